/*
 * Loads payment info for an IBuyInfoView. It shows loading, sends params through a new BuyInfoBiz,
 * and on success casts the first result to BuyInfoEntity and passes it to showBuyInfoResult. All
 * three callback paths close loading. Errors toast msg, and codes 601 or 40490 call the
 * application's reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.BuyInfoEntity;
import com.ralnezo.mvp.biz.BuyInfoBiz;
import com.ralnezo.mvp.iface.IBuyInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class BuyInfoPresenter extends BasePresenter<IBuyInfoView, LifecycleProvider> {

    private final String TAG = "BuyInfoPresenter";

    public BuyInfoPresenter(IBuyInfoView view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void getPayInfo(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG +"getPayInfo") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The cast is checked only at runtime. A null first result reaches
                    // showBuyInfoResult as null, and any other type throws ClassCastException.
                    BuyInfoEntity entity = (BuyInfoEntity) e[0];
                    getView().showBuyInfoResult(entity);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Needs the application context to be a TaziApplication; otherwise this cast
                    // throws.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        BuyInfoBiz biz = new BuyInfoBiz();
        // A new biz is built for each call, and params pass through unchanged.
        biz.getPayInfo(this.getActivity(),callback,context,params);
    }
}
