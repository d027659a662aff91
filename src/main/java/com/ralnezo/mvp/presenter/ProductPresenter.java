/*
 * Drives three product requests (add, edit and SKU list), each through a new ProductBiz, and
 * reports back to IProductView. Every method follows the same order: show loading, build an
 * HttpRxCallback tagged with TAG plus the method name, then call the matching biz method. That
 * call receives the activity as LifecycleProvider, the callback, the context and the request map
 * unchanged. Add and edit ignore the success payload and only signal success, while skuList
 * forwards the first payload as a list. Errors toast the message, and codes 601 and 40490 also ask
 * the application to log in again.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ProductBiz;
import com.ralnezo.mvp.iface.IProductView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class ProductPresenter extends BasePresenter<IProductView, LifecycleProvider> {

    /**
     * Simple class name used as the prefix of each callback tag; for example, ProductPresenter
     * plus addProduct gives ProductPresenteraddProduct.
     */
    private final String TAG = ProductPresenter.class.getSimpleName();

    public ProductPresenter(IProductView iProductView, LifecycleProvider lifecycleProvider) {
        super(iProductView, lifecycleProvider);
    }

    /**
     * 添加商品
     */
    public void addProduct(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback(TAG + "addProduct") {
            @Override
            public void onSuccess(Object... t) {
                // The view is checked again when the callback fires, since it runs after the biz
                // layer answers.
                if (getView() != null) {
                    getView().closeLoading();
                    // Success carries no data to the view: whatever t holds is ignored and only
                    // showProductAddSuccess is called.
                    getView().showProductAddSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // reLogin needs the application context to be a TaziApplication; any other
                    // application class makes this cast throw ClassCastException.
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

        ProductBiz biz = new ProductBiz();
        biz.addProduct((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 修改商品
     */
    public void editProduct(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback(TAG + "editProduct") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // As in addProduct, the payload is ignored and only the edit-success signal
                    // reaches the view.
                    getView().showProductEditSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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

        // A fresh ProductBiz is created per call, so the three requests share no biz instance.
        ProductBiz biz = new ProductBiz();
        biz.editProduct((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 获取sku列表
     */
    public void skuList(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback(TAG + "skuList") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // t[0] is passed on as is, with no empty-list substitution. A null payload
                    // reaches showSkuList as null, and a non-List payload throws
                    // ClassCastException.
                    getView().showSkuList((List) t[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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

        ProductBiz biz = new ProductBiz();
        biz.skuList((LifecycleProvider) getActivity(), callback, context, callBack);
    }

}
