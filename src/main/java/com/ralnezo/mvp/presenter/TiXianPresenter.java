/*
 * Sends a TiXian request and loads TiXian records through TiXianBiz, then passes each asynchronous
 * outcome to an ITiXianView. Each public method shows a loading indicator and builds an
 * HttpRxCallback whose success, error and cancel branches all close it. It then hands that
 * callback, together with the lifecycle provider from getActivity(), to a new TiXianBiz. Every
 * branch checks getView() again because it can return null by the time a response arrives. Error
 * codes 601 and 40490 also make the TaziApplication call reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.TiXianBiz;
import com.ralnezo.mvp.iface.ITiXianView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TiXianPresenter extends BasePresenter<ITiXianView, LifecycleProvider> {

    private final String TAG = TiXianPresenter.class.getSimpleName();

    public TiXianPresenter(ITiXianView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * The map and sign are passed unchanged to TiXianBiz, and the Integer that the request yields
     * reaches the view through showTiXianResult.
     */
    public void sendTiXian(final Context context, TreeMap<String, Object> treeMap, String sign) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<Integer> callBack = new HttpRxCallback<Integer>(TAG + "sendTiXian") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showTiXianResult((Integer) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    // Unlike getTiXianRecord, a failure here reaches the view twice: once as a
                    // toast and once through showFail with the same message.
                    getView().showFail(errMsg);
                    // The reLogin call casts the application context to TaziApplication, so any
                    // other Application class would throw ClassCastException here.
                    if (601 == errno || 40490 == errno) {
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
        TiXianBiz taskBiz = new TiXianBiz();
        taskBiz.sendTiXian(getActivity(), callBack, context, treeMap, sign);
    }

    public void getTiXianRecord(final Context context, TreeMap<String, Object> treeMap, String sign) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<List> callBack = new HttpRxCallback<List>(TAG + "sendTiXian") {
            @Override
            public void onSuccess(Object... args) {

                if (getView() != null) {
                    getView().closeLoading();
                    // A non-empty list is forwarded as it is, while an empty result is swapped for
                    // a new ArrayList before it reaches showRecordResult.
                    if (((List) args[0]).size() > 0) {
                        getView().showRecordResult((List) args[0]);
                    } else {
                        getView().showRecordResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        TiXianBiz taskBiz = new TiXianBiz();
        taskBiz.getTiXianRecord(getActivity(), callBack, context, treeMap, sign);
    }
}
