/*
 * Requests one product's detail through ProductDetailBiz and shows it on IProductDetailView.
 * productDetail shows loading, then passes an HttpRxCallback, the activity cast to
 * LifecycleProvider, the context and the request map to ProductDetailBiz.productDetail. Success,
 * error and cancel each close loading only if a view is still attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ProductDetailEntity;
import com.ralnezo.mvp.biz.ProductDetailBiz;
import com.ralnezo.mvp.iface.IProductDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ProductDetailPresenter extends BasePresenter<IProductDetailView, LifecycleProvider> {

    public ProductDetailPresenter(IProductDetailView iProductDetailView, LifecycleProvider lifecycleProvider) {
        super(iProductDetailView, lifecycleProvider);
    }

    /**
     * 获取商品详情
     */
    public void productDetail(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                // The view is checked again here because the callback runs later, when the biz
                // layer reports back.
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success argument is cast straight to ProductDetailEntity with no
                    // substitution. A null t[0] reaches the view as null, and any other type
                    // throws ClassCastException.
                    getView().showProductDetailResult((ProductDetailEntity) t[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Every error first closes loading and shows errorMsg as a toast. Only codes
                    // 601 and 40490 also call reLogin, which needs the application context to be a
                    // TaziApplication.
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

        ProductDetailBiz biz = new ProductDetailBiz();
        biz.productDetail((LifecycleProvider) getActivity(), callback, context, callBack);
    }

}
