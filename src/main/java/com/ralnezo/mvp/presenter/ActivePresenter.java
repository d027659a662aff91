/*
 * Loads and submits activity data for an IActiveView through four methods. Each builds an
 * HttpRxCallback and passes it to a new ActiveBiz or ProductServiceBiz, along with the caller's
 * TreeMap of parameters and the presenter's activity cast to LifecycleProvider. Every method shows
 * loading first and closes it in onSuccess, onError and onCancel. Each view call is guarded by a
 * getView() null check. Error messages are shown as toasts, and codes 601 or 40490 also call the
 * application's reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.HomeActiveEntity;
import com.ralnezo.mvp.biz.ActiveBiz;
import com.ralnezo.mvp.biz.ProductServiceBiz;
import com.ralnezo.mvp.iface.IActiveView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ActivePresenter extends BasePresenter<IActiveView, LifecycleProvider> {
    private final String TAG = "ActivePresenter";

    public ActivePresenter(IActiveView view, LifecycleProvider tag) {
        super(view, tag);

    }

    //    获取活动列表
    public void getActiveList(final Context context, TreeMap<String, Object> map) {
        // Loading opens before the request and all three callback outcomes call closeLoading, so
        // any new outcome path must do the same or the indicator stays visible.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getActiveList") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A non-empty list is forwarded as is, and an empty one is swapped for a new
                    // ArrayList. For example, three items reach showActiveResult unchanged, while
                    // zero items deliver a fresh empty list.
                    if (((List) t[0]).size() > 0) {
                        getView().showActiveResult((List) t[0]);

                    } else {
                        getView().showActiveResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Codes 601 and 40490 also trigger reLogin, and the application context must
                    // be a TaziApplication or this cast throws ClassCastException.
                    if (601 == code || 40490 == code) {
                        TaziApplication taziApplication = (TaziApplication) context.getApplicationContext();
                        taziApplication.reLogin();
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
        // Activity lists come from ActiveBiz, while the management list and add requests below go
        // through ProductServiceBiz.
        ActiveBiz productServiceBiz = new ActiveBiz();
        productServiceBiz.activeList((LifecycleProvider) this.getActivity(), httpRxCallback, context, map);
    }

    //    获取活动管理列表
    public void activeManagerList(final Context context, TreeMap<String, Object> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    List list = (List) t[0];
                    // Null and empty responses both become a new empty ArrayList, so
                    // showActiveManagerResult never receives null, and a non-empty list passes
                    // through unchanged.
                    if (list == null || list.size() == 0) {
                        getView().showActiveManagerResult(new ArrayList<>());
                    } else {
                        getView().showActiveManagerResult((List) t[0]);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        TaziApplication taziApplication = (TaziApplication) context.getApplicationContext();
                        taziApplication.reLogin();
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
        ProductServiceBiz productServiceBiz = new ProductServiceBiz();
        productServiceBiz.activeManagerList((LifecycleProvider) this.getActivity(), httpRxCallback, context, map);
    }

    //    添加活动
    public void activeAdd(final Context context, TreeMap<String, Object> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // showAddActiveResult takes no arguments, so whatever the response carries in
                    // t is not used.
                    getView().showAddActiveResult();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        TaziApplication taziApplication = (TaziApplication) context.getApplicationContext();
                        taziApplication.reLogin();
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
        ProductServiceBiz productServiceBiz = new ProductServiceBiz();
        productServiceBiz.activeAdd((LifecycleProvider) this.getActivity(), httpRxCallback, context, map);
    }

    //   首页活动

    public void homeActive(Context context, TreeMap<String, Object> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // There are three cases: t or t[0] is null, t[0] is of another type, or t[0]
                    // is a HomeActiveEntity. Only the last forwards the response, and the others
                    // pass a new HomeActiveEntity, so the view never gets null. Checking t before
                    // t[0] avoids a NullPointerException on a null array.
                    if (t != null && t[0]!=null) {
                        if (t[0] instanceof HomeActiveEntity) {
                            getView().showHomeActiveResult((HomeActiveEntity) t[0]);
                        } else {
                            getView().showHomeActiveResult(new HomeActiveEntity());
                        }
                    } else {
                        getView().showHomeActiveResult(new HomeActiveEntity());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The log line runs before the null check, so it is written even when no view is
                // attached.
                LogUtils.d("yang", "onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        TaziApplication taziApplication = (TaziApplication) context.getApplicationContext();
                        taziApplication.reLogin();
                    }
                }
            }

            // Cancellation only closes loading, with no toast and no reLogin.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        ActiveBiz activeBiz = new ActiveBiz();
        // context is not declared final here, yet the callback can still read it because it is
        // effectively final.
        activeBiz.homeActive((LifecycleProvider) this.getActivity(), httpRxCallback, context, map);
    }

}
