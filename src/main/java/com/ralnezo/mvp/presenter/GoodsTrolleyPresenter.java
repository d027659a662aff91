/*
 * Manages the shopping cart: adding, listing, deleting and changing quantities each go through a
 * new GoodsTrolleyBiz call whose HttpRxCallback reports to IGoodsTrolleyView. Adding and deleting
 * both end in showAddResult, listing delivers the items plus a count, and quantity updates end in
 * showEditNumResult. Error handling differs by method: getTrolleyList only toasts, and the others
 * also call reLogin for codes 601 or 40490. updateNum neither shows loading first nor acts on
 * cancel.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.GoodsTrolleyBiz;
import com.ralnezo.mvp.iface.IGoodsTrolleyView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品购物车
 */
public class GoodsTrolleyPresenter extends BasePresenter<IGoodsTrolleyView, LifecycleProvider> {
    /**
     * Prefix joined directly to a method name to tag each callback.
     */
    private final String TAG = "GoodsTrolleyPresenter";

    public GoodsTrolleyPresenter(IGoodsTrolleyView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Adds an item; the presenter does not use productImageUrl and passes it straight on to
     * GoodsTrolleyBiz.addTrolley.
     */
    public void addTrolley(final Context context, TreeMap<String, Object> params, String productImageUrl) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "addTrolley") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAddResult();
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
        new GoodsTrolleyBiz().addTrolley(getActivity(), callback, context, params, productImageUrl);
    }

    public void getTrolleyList(final Context context, TreeMap<String, Object> params, final String productImageUrl) {
        if (getView() != null) getView().showLoading();
        // Tag resolves to "GoodsTrolleyPresentergetGoodInfoDetail", the same tag updateNum uses.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getGoodInfoDetail") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A non-empty list is sent with results[1] cast to Integer. An empty list is
                    // replaced by a new empty list and a count of 0, and results[1] is not read,
                    // so results {[], 3} reaches the view as ([], 0).
                    if (((List) results[0]).size() > 0) {
                        getView().showTrolleyResult((List) results[0], (Integer) results[1]);
                    } else {
                        getView().showTrolleyResult(new ArrayList<>(), 0);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // This error path has no reLogin branch, so codes 601 and 40490 only produce a
                // toast here.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        new GoodsTrolleyBiz().getTrolleyList(getActivity(), callback, context, params, productImageUrl);
    }

    /**
     * Deletes cart items; success reuses showAddResult, so the view handles both add and delete
     * completion through one method.
     */
    public void delTrolley(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "delTrolley") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAddResult();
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
        new GoodsTrolleyBiz().delTrolley(getActivity(), callback, context, params);
    }

    /**
     * Changes an item's quantity without calling showLoading, so no indicator appears while the
     * request runs.
     */
    public void updateNum(final Context context, TreeMap<String, Object> params, final String productImageUrl) {
        HttpRxCallback callback = new HttpRxCallback(TAG + "getGoodInfoDetail") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showEditNumResult();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the toast is shown; closeLoading is not called on this path.
                if (getView() != null) {
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancel is ignored entirely for quantity updates.
            @Override
            public void onCancel() {
            }
        };
        // productImageUrl is only forwarded to the biz call; no callback reads it.
        new GoodsTrolleyBiz().updateNum(getActivity(), callback, context, params, productImageUrl);
    }
}
