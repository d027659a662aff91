/*
 * Backs the store screens with three requests: loading a store page by id, loading a store's
 * detail from a params map, and editing a store. Each method shows loading, then passes a new
 * callback and getActivity() to a fresh StoreBiz. On completion it closes loading before routing
 * the result: a StoreBean to showStoreResult, a StoreDetailEntity to showStoreResult2, or an
 * Integer to showResult. Errors show the server message and also trigger reLogin for codes 601 and
 * 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.mvp.biz.StoreBiz;
import com.ralnezo.mvp.iface.IStoreView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class StorePresenter extends BasePresenter<IStoreView, LifecycleProvider> {

    private final String TAG = "StorePresenter";

    public StorePresenter(IStoreView iBaseView, LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    /**
     * Queries by store_id alone, and no token is passed to StoreBiz.
     */
    public void getStorePage(Context context, String store_id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getStoreInfoDetail") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Success must carry a StoreBean as e[0] for this cast.
                    getView().showStoreResult((StoreBean)e[0]);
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
        StoreBiz storeBiz = new StoreBiz();
        storeBiz.storePageQuery(getActivity(), httpRxCallback,context, store_id);
    }
    /**
     * A second detail query keyed by params rather than an id. Its result type and view method
     * differ from getStorePage, so the view can handle the two separately.
     */
    public void getStoreDetail2(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getStoreInfoDetail2") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showStoreResult2((StoreDetailEntity)e[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Same reLogin rule as the other methods, which requires a TaziApplication
                    // context.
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
        StoreBiz storeBiz = new StoreBiz();
        storeBiz.storeDetailQuery2(getActivity(), httpRxCallback,context, params);
    }

    /**
     * Edits a store using params and token. The Integer result reaches showResult as is.
     */
    public void editStore(Context context, TreeMap<String, Object> params, String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getStoreInfoDetail") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((Integer)e[0]);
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
                // Cancel leaves the view without a result and only closes loading.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        StoreBiz storeBiz = new StoreBiz();
        // Unlike the two queries, editStore passes the token after params.
        storeBiz.editStore(getActivity(), httpRxCallback,context, params, token);
    }

}
