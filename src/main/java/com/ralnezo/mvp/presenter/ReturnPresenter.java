package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReturnBiz;
import com.ralnezo.mvp.iface.IReturnReasonView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ReturnPresenter extends BasePresenter<IReturnReasonView, LifecycleProvider> {

    private final String TAG = "ReturnPresenter";

    public ReturnPresenter(IReturnReasonView view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void getReturnReasonList(Context context, TreeMap<String,Object> params){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getReturnReasonList") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // Any non-empty list is passed as received. An empty one is replaced with a
                    // new ArrayList, so the view always receives a List.
                    if(((List)data[0]).size() > 0){
                        getView().showReturnReasonResult((List) data[0]);
                    }else{
                        getView().showReturnReasonResult(new ArrayList<>());
                    }

                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    // The application context must be a TaziApplication for the cast before
                    // reLogin.
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };
        ReturnBiz returnBiz = new ReturnBiz();
        // queryReturnReason receives getActivity() cast to LifecycleProvider, the callback, the
        // context and params.
        returnBiz.queryReturnReason((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    public void addSales(Context context, TreeMap<String,Object> params){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "addSales") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // Submitting yields no data for the view, so showAddSalesResult is called with
                    // no arguments once loading is closed.
                    getView().showAddSalesResult();
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };
        ReturnBiz returnBiz = new ReturnBiz();
        // addSales gets a fresh ReturnBiz, so no biz state carries over from an earlier reason
        // query.
        returnBiz.addSales((LifecycleProvider) getActivity(), subscriber, context, params);
    }
}
