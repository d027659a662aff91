/*
 * Drives two order requests through OrderBiz. sureOrder fetches a ProductSureOrderEntity from a
 * parameter map, and addOrder posts params to a caller-given url and expects a String back. Each
 * shows loading and builds an HttpRxCallback that closes loading in every handler when getView is
 * non-null. It passes that callback, with the lifecycle provider from getActivity, to a new
 * OrderBiz. Errors are shown as a toast, and codes 601 or 40490 also ask TaziApplication to log in
 * again.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ProductSureOrderEntity;
import com.ralnezo.mvp.biz.OrderBiz;
import com.ralnezo.mvp.iface.IOrderView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class OrderPresenter extends BasePresenter<IOrderView, LifecycleProvider> {
    private final String TAG="OrderPresenter";
    public OrderPresenter(IOrderView iOrderView, LifecycleProvider lifecycleProvider) {
        super(iOrderView, lifecycleProvider);
    }

    /**
     * Sends the map to OrderBiz.sureOrder and, on success, passes the ProductSureOrderEntity in
     * result[0] to showProductSureOrderResult.
     */
    public void sureOrder(final Context context, TreeMap<String, Object> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<ProductSureOrderEntity> sureCallback = new HttpRxCallback<ProductSureOrderEntity>(TAG+"sureOrder") {
            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showProductSureOrderResult((ProductSureOrderEntity) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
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
        OrderBiz orderBiz = new OrderBiz();
        // getActivity must return a LifecycleProvider for this cast to succeed.
        orderBiz.sureOrder((LifecycleProvider) getActivity(), sureCallback, context, map);
    }

    /**
     * Posts params to the caller-supplied url through OrderBiz.addOrder; the callback is typed
     * Object because the payload is cast here instead.
     */
    public void addOrder(final Context context, TreeMap<String, Object> params, String url) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback = new HttpRxCallback<Object>(TAG+"addOrder") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // result[0] must be a String or null; any other type makes this cast throw
                    // ClassCastException inside onSuccess.
                    getView().showSubmitResult((String)result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Only these two codes send the user through TaziApplication.reLogin; other
                    // errors stop at the toast.
                    if (601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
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
        OrderBiz orderBiz = new OrderBiz();
        orderBiz.addOrder((LifecycleProvider) getActivity(), rxCallback, context, params, url);
    }

}
