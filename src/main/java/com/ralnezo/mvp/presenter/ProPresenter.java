/*
 * Fetches a list through ProBiz and shows it on IProView. proList shows loading, then builds an
 * HttpRxCallback. It passes that callback to ProBiz.proList together with the activity cast to
 * LifecycleProvider, the context and the request map. Success, error and cancel each close
 * loading, but only while a view is attached. A successful result reaches the view as a list that
 * is never null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ProBiz;
import com.ralnezo.mvp.iface.IProView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ProPresenter extends BasePresenter<IProView, LifecycleProvider> {

    public ProPresenter(IProView iProView, LifecycleProvider lifecycleProvider) {
        super(iProView, lifecycleProvider);
    }

    /**
     * 获取专家团队数据
     */
    public void proList(final Context context, TreeMap<String, Object> callBack) {
        // Loading is shown before the request is handed to the biz layer, and each callback branch
        // below closes it.
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                // The callback runs only when the biz layer invokes it, so the view is checked
                // again at that point rather than relying on the earlier check.
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty result is replaced by a new empty ArrayList, so showProList
                    // never receives null. t must hold at least one element, because t[0] is read
                    // without a length check.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showProList((List) t[0]);
                    } else {
                        getView().showProList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 call reLogin on the application object. That cast
                    // requires the application context of the captured context to be a
                    // TaziApplication, otherwise it throws ClassCastException.
                    if (601 == errorCode || 40490 == errorCode) {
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

        ProBiz biz = new ProBiz();
        biz.proList((LifecycleProvider) getActivity(), callback, context, callBack);
    }
}
