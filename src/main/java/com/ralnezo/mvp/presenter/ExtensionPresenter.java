/*
 * Fetches an extension price and submits an extension through ExtensionBiz, and passes each result
 * to an ExtensionView. Both methods follow the same shape. They show loading, build an
 * HttpRxCallback whose three handlers close loading, then call ExtensionBiz with getActivity(),
 * the callback, the context and the caller's map. On error the message is shown as a toast, and
 * codes 601 or 40490 call reLogin on the TaziApplication.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ConfigEntity;
import com.ralnezo.entity.ExtensionPaidEntity;
import com.ralnezo.mvp.biz.ExtensionBiz;
import com.ralnezo.mvp.iface.ExtensionView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ExtensionPresenter extends BasePresenter<ExtensionView, LifecycleProvider> {

    private final String TAG = "ExtensionPresenter";

    public ExtensionPresenter(ExtensionView iView, LifecycleProvider activity) {
        super(iView, activity);
    }

    /**
     * A successful reply's values[0] is cast to ConfigEntity and given to extensionPrice. Any
     * other type throws ClassCastException inside onSuccess.
     */
    public void getExtensionPrice(final Context context, TreeMap<String, Object> treeMap) {
        //价格
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback callback = new HttpRxCallback(TAG + "getExtensionPrice"){
            @Override
            public void onSuccess(Object ...values){
                if(getView() != null){
                    getView().closeLoading();
                    getView().extensionPrice((ConfigEntity) values[0]);
                }
            }
            @Override
            public void onError(int code, String msg){
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);

                    // The cast needs the application context to be a TaziApplication, and it runs
                    // only while getView() is non-null.
                    if(601 == code || 40490 == code){
                        TaziApplication realApplication = (TaziApplication)context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel(){
                if(getView() != null)
                    getView().closeLoading();
            }
        };
        new ExtensionBiz().extensionPrice(getActivity(), callback, context, treeMap);
    }

    /**
     * Same flow as getExtensionPrice, except the result is cast to ExtensionPaidEntity and goes to
     * addExtension.
     */
    public void getExtensionAdd(final Context context, TreeMap<String, Object> treeMap) {
        if(getView() != null)
            getView().showLoading();

        // Built with the no-argument constructor, so this callback gets no TAG-based label, unlike
        // the one in getExtensionPrice.
        HttpRxCallback callback = new HttpRxCallback(){
            @Override
            public void onSuccess(Object ...values){
                if(getView() != null){
                    getView().closeLoading();
                    getView().addExtension((ExtensionPaidEntity) values[0]);
                }
            }
            @Override
            public void onError(int code, String msg){
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);

                    if(601 == code || 40490 == code){
                        TaziApplication realApplication = (TaziApplication)context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel(){
                if(getView() != null)
                    getView().closeLoading();
            }
        };
        new ExtensionBiz().  extensionAdd(getActivity(), callback, context, treeMap);
    }


}
