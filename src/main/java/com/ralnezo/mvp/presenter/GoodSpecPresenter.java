/*
 * Handles custom product specifications: each method shows loading, sends its params through a new
 * GoodSpecBiz call with an HttpRxCallback, and reports back to IGoodsSpecView. The two list
 * requests give the view a non-null list even when the server returns none. checkPrice returns the
 * caller's selected specs instead of any server payload. Errors close loading, show the message
 * and call reLogin on the application for codes 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.mvp.biz.GoodSpecBiz;
import com.ralnezo.mvp.iface.IGoodsSpecView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 自定义规格
 */
public class GoodSpecPresenter extends BasePresenter<IGoodsSpecView, LifecycleProvider> {
    public GoodSpecPresenter(IGoodsSpecView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Loads the spec groups; the callbacks in this presenter use the no-argument HttpRxCallback
     * constructor, so they carry no tag.
     */
    public void skuSpecGroupList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty first result is replaced by a new empty ArrayList, so
                    // skuSpecGroupView never receives null: an empty server list and a missing one
                    // both arrive as [].
                    if (results[0] != null && ((List) results[0]).size() != 0) {
                        getView().skuSpecGroupView((List) results[0]);
                    } else {
                        getView().skuSpecGroupView(new ArrayList<>());
                    }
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
        new GoodSpecBiz().skuSpecGroupList(getActivity(), callback, context, params);
    }

    /**
     * Adds a customer-defined spec; the response is normalised to a non-null list in the same way
     * before addCustomerSkuSpecView.
     */
    public void addCustomerSpec(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (results[0] != null && ((List) results[0]).size() != 0) {
                        getView().addCustomerSkuSpecView((List) results[0]);
                    } else {
                        getView().addCustomerSkuSpecView(new ArrayList<>());
                    }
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
        new GoodSpecBiz().addCustomerSpec(getActivity(), callback, context, params);
    }

    /**
     * Checks the price for a chosen spec combination; selectSpecList is final because the success
     * callback captures it.
     */
    public void checkPrice(final Context context, TreeMap<String, Object> params, final List<GoodSpecEntity.ValuesBean> selectSpecList) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The view receives the same list the caller passed in, not data from the
                    // response, so results is ignored here.
                    getView().showCheckPrice(selectSpecList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Errors go to showCheckPriceError rather than showToast, so the view handles
                    // a failed check through its own method; the reLogin rule still applies.
                    getView().showCheckPriceError(msg);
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
        // Only params are sent; selectSpecList never leaves the presenter and comes back to the
        // view only on success.
        new GoodSpecBiz().checkPrice(getActivity(), callback, context, params);
    }
}
