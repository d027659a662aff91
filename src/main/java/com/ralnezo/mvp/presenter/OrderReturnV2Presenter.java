/*
 * Sends a return-amount request built from params through OrderReturnV2Biz and reports only
 * success or failure to the view. The callback ignores any payload and calls
 * returnAmountResultSuccess or returnAmountResultError. In every outcome where the view is
 * present, it closes the loading indicator shown first.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.OrderReturnV2Biz;
import com.ralnezo.mvp.iface.IOrderReturnV2View;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class OrderReturnV2Presenter extends BasePresenter<IOrderReturnV2View, LifecycleProvider> {
    private final String TAG="OrderReturnV2Presenter";
    public OrderReturnV2Presenter(IOrderReturnV2View iOrderReturnView, LifecycleProvider lifecycleProvider) {
        super(iOrderReturnView, lifecycleProvider);
    }

    public void returnAmount(final Context context, TreeMap<String, Object> params) {
        if (null != getView()) {
            getView().showLoading();
        }
        HttpRxCallback<Object> returnCallback = new HttpRxCallback<Object>(TAG+"returnAmount") {
            @Override
            public void onSuccess(Object... result) {
                if (null != getView()) {
                    getView().closeLoading();
                    getView().returnAmountResultSuccess();
                }
            }

            @Override
            public void onError(int code,String message) {
                // On error the toast and returnAmountResultError run before closeLoading, the
                // reverse of the success path, and reLogin for codes 601 or 40490 comes last.
                if (null != getView()) {
                    getView().showToast(message);
                    getView().returnAmountResultError();
                    getView().closeLoading();
                    if(601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (null != getView()) {
                    getView().closeLoading();
                }
            }
        };
        OrderReturnV2Biz returnBiz = new OrderReturnV2Biz();
        // getActivity must return a LifecycleProvider or this cast throws before the request
        // starts.
        returnBiz.returnAmount((LifecycleProvider) getActivity(), returnCallback, context, params);
    }
}
