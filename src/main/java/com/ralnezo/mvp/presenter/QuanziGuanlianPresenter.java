/*
 * Fetches a filtered list through QuanziGuanlianBiz and shows it on IQuanziGuanlianView.
 * quanziGuanlianList shows loading, then builds an HttpRxCallback. It passes that callback to
 * QuanziGuanlianBiz.quanziGuanlianList with the activity cast to LifecycleProvider, the context
 * and the request map. Success, error and cancel each close loading while a view is attached.
 * Success passes on a list that is never null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.QuanziGuanlianBiz;
import com.ralnezo.mvp.iface.IQuanziGuanlianView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QuanziGuanlianPresenter extends BasePresenter<IQuanziGuanlianView, LifecycleProvider> {

    public QuanziGuanlianPresenter(IQuanziGuanlianView iQuanziGuanlianView, LifecycleProvider lifecycleProvider) {
        super(iQuanziGuanlianView, lifecycleProvider);
    }

    /**
     * 圈子筛选
     */
    public void quanziGuanlianList(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                // The view is checked again because this callback fires only when the biz layer
                // reports back, possibly after the view has gone.
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty result is replaced by a new empty ArrayList, so
                    // showQuanziGuanlianList never receives null. t must hold at least one
                    // element, as t[0] is read directly.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showQuanziGuanlianList((List) t[0]);
                    } else {
                        getView().showQuanziGuanlianList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 call reLogin, which requires the application context to
                    // be a TaziApplication; other codes only close loading and toast.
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

        // A new biz is created per call, and the request map is passed through without being read
        // here.
        QuanziGuanlianBiz biz = new QuanziGuanlianBiz();
        biz.quanziGuanlianList((LifecycleProvider) getActivity(), callback, context, callBack);
    }

}
