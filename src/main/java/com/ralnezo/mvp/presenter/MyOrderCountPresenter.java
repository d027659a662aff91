/*
 * Fetches two count entities, one through MyOrderCountBiz.myOrderCount and one through myCount,
 * and passes each to its own view method. Neither request shows a loading indicator, so the
 * handlers only forward results or toast errors, and onCancel does nothing. The success and error
 * handlers check getView for null first, and codes 601 or 40490 also call TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;
import com.ralnezo.mvp.biz.MyOrderCountBiz;
import com.ralnezo.mvp.iface.IMyOrderCountView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class MyOrderCountPresenter extends BasePresenter<IMyOrderCountView, LifecycleProvider> {
    public MyOrderCountPresenter(IMyOrderCountView view,LifecycleProvider lifecycleProvider) {
        super(view,lifecycleProvider);
    }
    /**
     * Requests the order count with params unchanged. No loading indicator is shown, so no handler
     * has one to close.
     */
    public void myOrderCount(final Context context, TreeMap<String, Object> params ) {
        LogUtils.d("alex","myOrderCount");
        HttpRxCallback<MyOrderCountEntity> productApplyCallback = new HttpRxCallback("myOrderCount1") {

            @Override
            public void onSuccess(Object... result) {
                if(null != getView()) {
                    // result[0] must be a MyOrderCountEntity or this cast throws
                    // ClassCastException.
                    getView().showMyOrderCountResult((MyOrderCountEntity) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(null != getView()) {
                    getView().showToast(message);
                    if (601==code || 40490==code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            // Left empty because nothing was started in the view that cancellation would need to
            // undo.
            @Override
            public void onCancel() {
            }
        };
        MyOrderCountBiz MyOrderCountbiz = new MyOrderCountBiz();
        MyOrderCountbiz.myOrderCount((LifecycleProvider) getActivity(), productApplyCallback, context, params);
    }
    /**
     * Same shape as myOrderCount, calling MyOrderCountBiz.myCount and delivering a MyCountEntity
     * to showMyCountResult.
     */
    public void myCount(final Context context, TreeMap<String, Object> params){
        HttpRxCallback<MyCountEntity> productApplyCallback = new HttpRxCallback<MyCountEntity>("myCount") {

            @Override
            public void onSuccess(Object... result) {
                if(null != getView()) {
                    getView().showMyCountResult((MyCountEntity) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(null != getView()) {
                    getView().showToast(message);
                    if (601==code || 40490==code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
        MyOrderCountBiz MyOrderCountbiz = new MyOrderCountBiz();
        MyOrderCountbiz.myCount((LifecycleProvider) getActivity(), productApplyCallback, context, params);
    }

}
