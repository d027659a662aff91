/*
 * Loads five product and service lists (ads, recommended products, recommended merchants, paged
 * merchants and recommended services) through a new ProductServiceBiz per call. Each result goes
 * to its own IProductServiceView method. Every method builds an HttpRxCallback and passes it to
 * the matching biz method with the activity cast to LifecycleProvider, the context and the request
 * map. Loading handling differs: productAdList never shows or closes loading,
 * serviceRecommendMerchantList does so only when isShowLoading is true, and the other three always
 * show it first and close it in each callback. On success a null or empty payload is turned into a
 * new empty ArrayList.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ProductServiceBiz;
import com.ralnezo.mvp.iface.IProductServiceView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ProductServicePresenter extends BasePresenter<IProductServiceView, LifecycleProvider> {

    public ProductServicePresenter(IProductServiceView iProductServiceView, LifecycleProvider lifecycleProvider) {
        super(iProductServiceView, lifecycleProvider);
    }

    /**
     * 商品广告
     */
    public void productAdList(final Context context, TreeMap<String, Object> callBack) {

        // No showLoading call precedes this request and none of its callbacks closes loading, so
        // the ad request never touches the indicator.
        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    // A null or empty result becomes a new empty ArrayList, so showProductAdResult
                    // never gets null. A non-null t[0] must be a List or the cast throws
                    // ClassCastException.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showProductAdResult((List) t[0]);
                    } else {
                        getView().showProductAdResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Errors still show a toast even though no loading was shown.
                    getView().showToast(errorMsg);
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation does nothing here, which matches the absence of any loading indicator
            // for this request.
            @Override
            public void onCancel() {
            }
        };

        ProductServiceBiz biz = new ProductServiceBiz();
        biz.productAdList((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 推荐商品
     */
    public void recommendProductList(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        // This is the only callback in the class given a tag string at construction, and the tag
        // is the plain method name without a class prefix.
        final HttpRxCallback callback = new HttpRxCallback("recommendProductList") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Same null-or-empty rule as the ad list: the view receives either the
                    // returned list or a new empty ArrayList.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showRecommendProductResult((List) t[0]);
                    } else {
                        getView().showRecommendProductResult(new ArrayList<>());
                    }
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

        ProductServiceBiz biz = new ProductServiceBiz();
        // The biz method is recommendProduct, while the result is delivered to
        // showRecommendProductResult.
        biz.recommendProduct((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 服务商家推荐列表
     */
    public void serviceRecommendMerchantList(final Context context, TreeMap<String, Object> callBack, final boolean isShowLoading) {
        // isShowLoading is final so the callback can capture it, and the same flag decides whether
        // success, error and cancel close loading. With false, loading is neither shown nor
        // closed, but results and error toasts still reach the view.
        if (isShowLoading && getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    // Closing is skipped when loading was never shown, keeping show and close
                    // paired.
                    if (isShowLoading) {
                        getView().closeLoading();
                    }
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showServiceRecommendMerchantResult((List) t[0]);
                    } else {
                        getView().showServiceRecommendMerchantResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    if (isShowLoading) {
                        getView().closeLoading();
                    }
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 trigger reLogin whatever the value of isShowLoading.
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // The flag is tested before the view, mirroring the guard on the show call at the
                // top of the method.
                if (isShowLoading && getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        ProductServiceBiz biz = new ProductServiceBiz();
        biz.serviceRecommendMerchantList((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 适用商家分页列表服务
     */
    public void serviceMerchantPageList(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty page reaches showServiceMerchantPageResult as a new empty
                    // ArrayList, never as null.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showServiceMerchantPageResult((List) t[0]);
                    } else {
                        getView().showServiceMerchantPageResult(new ArrayList<>());
                    }

                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // reLogin requires the application context to be a TaziApplication, otherwise
                    // the cast throws ClassCastException.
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

        // Each method creates its own ProductServiceBiz, so no biz instance is shared between
        // requests.
        ProductServiceBiz biz = new ProductServiceBiz();
        biz.serviceMerchantPageList((LifecycleProvider) getActivity(), callback, context, callBack);
    }

    /**
     * 推荐服务
     */
    public void recommendServiceList(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Same substitution as the other list methods: null or empty becomes a new
                    // empty ArrayList before showRecommendServiceResult is called.
                    if (t[0] != null && ((List) t[0]).size() != 0) {
                        getView().showRecommendServiceResult((List) t[0]);
                    } else {
                        getView().showRecommendServiceResult(new ArrayList<>());
                    }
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

        ProductServiceBiz biz = new ProductServiceBiz();
        // The request map is passed through unchanged; this presenter never reads or alters it.
        biz.recommendServiceList((LifecycleProvider) getActivity(), callback, context, callBack);
    }
}
