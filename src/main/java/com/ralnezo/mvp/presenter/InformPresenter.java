/*
 * Sends an inform request. addInform shows the loading indicator and builds a callback that hides
 * it again on success, error or cancel. It passes the caller's params and url to InformBiz, with
 * the activity as lifecycle provider. On success the first result value is unboxed to an int for
 * showInformResult; on error the message is toasted and codes 601 or 40490 trigger reLogin on the
 * application.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.InformBiz;
import com.ralnezo.mvp.iface.IInformView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class InformPresenter extends BasePresenter<IInformView, LifecycleProvider> {

    private final String TAG = "InformPresenter";

    public InformPresenter(IInformView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    public void addInform(Context context, TreeMap<String, Object> params, String url) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "sendAddAddress") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // data[0] must be an Integer, since a null or any other type fails at the
                    // cast.
                    getView().showInformResult((int) data[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new InformBiz().addInform((LifecycleProvider) getActivity(), callback, context, params, url);
    }
}
