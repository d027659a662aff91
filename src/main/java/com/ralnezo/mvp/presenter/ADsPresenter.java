/*
 * Requests advertisements for an IADsView. getADs builds an HttpRxCallback and passes it to a new
 * ADsBiz, together with the caller's TreeMap of parameters and the presenter's activity cast to
 * LifecycleProvider. On success the first result, which must be a List, goes to showADResult, and
 * on error the message is shown as a toast. No loading indicator is shown, and every view call is
 * skipped when getView() returns null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ADsBiz;
import com.ralnezo.mvp.iface.IADsView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class ADsPresenter extends BasePresenter<IADsView, LifecycleProvider> {
    private final String TAG = "ADsPresenter";

    public ADsPresenter(IADsView view, LifecycleProvider tag) {
        super(view, tag);
    }

    public void getADs(final Context context, TreeMap<String, Object> map) {
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getCity") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().showADResult((List) t[0]);

                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToast(msg);
                    // Codes 601 and 40490 also call reLogin, but only while a view is attached.
                    if (601 == code || 40490 == code) {
                        TaziApplication taziApplication = (TaziApplication) context.getApplicationContext();
                        taziApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };
        ADsBiz productBiz = new ADsBiz();
        productBiz.adsQuery((LifecycleProvider) this.getActivity(), httpRxCallback, context, map);
    }
}
