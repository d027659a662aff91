/*
 * Loads the attribute list of a goods item and submits new attributes, reporting each outcome to
 * an IGoodsAttributeView. Both public methods follow the same order: show the loading indicator,
 * build an HttpRxCallback whose success, error and cancel paths each close that indicator, then
 * hand the callback to a new GoodsAttributeBiz that performs the request. The view is the only
 * state the two methods share. Every callback checks getView() for null before using it, so with
 * no view attached a response does nothing.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.GoodsAttributeBiz;
import com.ralnezo.mvp.iface.IGoodsAttributeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品属性查询与添加
 *
 */
public class GoodsAttributePresenter extends BasePresenter<IGoodsAttributeView, LifecycleProvider> {
    private final String TAG = GoodsAttributePresenter.class.getSimpleName();

    public GoodsAttributePresenter(IGoodsAttributeView view, LifecycleProvider activity) {
        super(view, activity);
    }


    /**
     * Queries attributes for spuId and goodsType. The two values go straight to
     * GoodsAttributeBiz.attributeQuery, and the view receives a list through showResult.
     */
    public void getAttributeList(final Context context, String spuId, int goodsType) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getAddressList") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // t[0] is treated as a List. An empty one is swapped for a new ArrayList, so
                    // showResult gets either the non-empty response list or a fresh empty list.
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Error codes 601 and 40490 both send the application to re-login after the
                    // message is shown.
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation only closes the loading indicator; the view gets no result call.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new GoodsAttributeBiz().attributeQuery(getActivity(), rxHttpCallback, context, spuId, goodsType);
    }

    /**
     * Sends params and SkuAttr to GoodsAttributeBiz.addAttributeSend. The reply is delivered
     * through showAddResult rather than showResult, so the view receives the two kinds of answer
     * on separate methods.
     */
    public void addAttribute(final Context context, TreeMap<String, Object> params, String SkuAttr) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getAddressList") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) t[0]).size() > 0) {
                        getView().showAddResult((List) t[0]);
                    } else {
                        getView().showAddResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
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

        new GoodsAttributeBiz().addAttributeSend(getActivity(), rxHttpCallback, context, params, SkuAttr);
    }
}
