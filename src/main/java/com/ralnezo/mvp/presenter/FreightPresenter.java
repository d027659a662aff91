/*
 * Drives the freight template screen: each public method shows the view's loading indicator,
 * builds an HttpRxCallback and hands it with the parameters to a new FreightBiz request. The
 * callback routes the outcome back to IFreightView. Success closes loading and delivers the list,
 * the detail entity or a bare completion signal. An error closes loading, shows the message as a
 * toast and, for codes 601 or 40490, calls reLogin on the application, while cancel only closes
 * loading. Every callback checks getView() for null first, so a response that arrives when no view
 * is attached is dropped.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.mvp.biz.FreightBiz;
import com.ralnezo.mvp.iface.IFreightView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

/**
 * 运费模板
 */
public class FreightPresenter extends BasePresenter<IFreightView, LifecycleProvider> {
    /**
     * Prefix joined to a method name to tag each callback with no separator, so getFreightList's
     * callback is tagged "FreightPresentergetFreightList".
     */
    private final String TAG = "FreightPresenter";

    public FreightPresenter(IFreightView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Loads the freight template list; params is a TreeMap, which keeps its keys sorted, and
     * context is final because the error handler uses it to reach the application object.
     */
    public void getFreightList(final Context context, TreeMap<String, Object> params) {
        // Loading is shown before the request is built, so every callback path below closes it
        // again, cancel included.
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getFreightList") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first result is forwarded as a raw List whose element type is whatever
                    // FreightBiz produced; an empty list reaches the view as is.
                    getView().showFreightListResult((List) results[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Codes 601 and 40490 also trigger reLogin; the cast needs the application
                    // object to be a TaziApplication, otherwise a ClassCastException is thrown
                    // inside the callback.
                    if (601 == code || 40490 == code) {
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
        // A fresh FreightBiz serves each call and receives the lifecycle provider given to the
        // constructor, so the presenter itself keeps no per-request state.
        new FreightBiz().freightList(getActivity(), callback, context, params);
    }

    /**
     * Creates a freight template; the presenter reads no payload on success and only calls
     * showFreightAdd.
     */
    public void freightAdd(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "freightAdd") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFreightAdd();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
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
        new FreightBiz().freightAdd(getActivity(), callback, context, params);
    }

    /**
     * Edits a freight template with the same flow as freightAdd, ending in showFreightEdit on
     * success.
     */
    public void freightEdit(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "freightEdit") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFreightEdit();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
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
        new FreightBiz().freightEdit(getActivity(), callback, context, params);
    }

    /**
     * Deletes a freight template; success ends in showFreightDel, and errors follow the shared
     * toast and reLogin rule.
     */
    public void freightDel(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "freightDel") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFreightDel();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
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
        new FreightBiz().freightDel(getActivity(), callback, context, params);
    }

    public void freightDetailInfo(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "freightDetailInfo") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The detail result must be a FreightInfoEntity; any other type in results[0]
                    // throws ClassCastException here.
                    getView().showFreightInfo((FreightInfoEntity) results[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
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
        new FreightBiz().freightDetailInfo(getActivity(), callback, context, params);
    }
}
