/*
 * Loads a store's authentication info. It shows loading and sends the params through
 * StoreAuthInfoBiz. On completion it closes loading and either hands a StoreAuthInfoEntity to the
 * view or shows the error message, calling reLogin for codes 601 and 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.StoreAuthInfoEntity;
import com.ralnezo.mvp.biz.StoreAuthInfoBiz;
import com.ralnezo.mvp.iface.IStoreAuthView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class StoreAuthInfoPresenter extends BasePresenter<IStoreAuthView, LifecycleProvider> {

    private final String TAG = "StoreAuthInfoPresenter";

    public StoreAuthInfoPresenter(IStoreAuthView iBaseView, LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    public void getStoreAuth(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Built with the no-argument HttpRxCallback constructor, so no tag string is given here,
        // unlike the other presenters.
        HttpRxCallback httpRxCallback = new HttpRxCallback(){
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // e[0] must be a StoreAuthInfoEntity, or the cast throws ClassCastException.
                    getView().showStoreAuthInfo((StoreAuthInfoEntity) e[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        StoreAuthInfoBiz storeAuthInfoBiz = new StoreAuthInfoBiz();
        // Only the params map goes to the biz call, with no separate token argument.
        storeAuthInfoBiz.storeAuthInfo(getActivity(), httpRxCallback,context, params);
    }
}
