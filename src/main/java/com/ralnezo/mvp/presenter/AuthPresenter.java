/*
 * Sends the two identity-verification requests for an IAuthView and turns each outcome back into
 * view calls. Each public method first shows the view's loading indicator. It then builds an
 * HttpRxCallback and hands the params, context and callback to a new AuthBiz. Success, error and
 * cancel all close the loading indicator, so the spinner clears whichever way the request ends.
 * Errors are shown as a toast, and codes 601 or 40490 also make the application run reLogin. The
 * two methods differ only in which AuthBiz call they make.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AuthBiz;
import com.ralnezo.mvp.iface.IAuthView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class AuthPresenter extends BasePresenter<IAuthView, LifecycleProvider> {

    public AuthPresenter(IAuthView view, LifecycleProvider activity) {
        super(view, activity);
    }

    //个人认证
    public void privateAuth(final Context context, TreeMap<String, Object> params){
        // getView() can return null, so every use is guarded. The callbacks check again because
        // they run later, when the view may already be gone.
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback("privateAuth"){

            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAuthResult();
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only these two codes trigger reLogin; any other error just shows msg. The
                    // cast needs the application context to be a TaziApplication, and context is
                    // final because the anonymous callback captures it.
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

        AuthBiz biz = new AuthBiz();
        // A new AuthBiz is made for every call, so the presenter keeps no request state between
        // calls.
        biz.privateAuth(getActivity(),callback,context,params);
    }

    //企业认证
    public void merchantAuth(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback("merchantAuth"){

            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAuthResult();
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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

        AuthBiz biz = new AuthBiz();
        biz.merchantAuth(getActivity(),callback,context,params);
    }
}
