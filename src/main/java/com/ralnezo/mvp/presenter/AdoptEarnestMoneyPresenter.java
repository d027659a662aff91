/*
 * Requests earnest-money data and applications for a screen and forwards each reply to an
 * AdoptEarnestMoneyView. Each public method shows loading and builds an HttpRxCallback that closes
 * loading and calls the matching view method. It then passes that callback, the context and the
 * request map to a fresh AdoptEarnestMoneyBiz. The view and lifecycle provider come from
 * BasePresenter, and the view is re-checked inside every callback. The two list methods hand the
 * view an empty list when the reply list is empty. Errors with status 601 or 40490 trigger
 * reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.ralnezo.mvp.biz.AdoptEarnestMoneyBiz;
import com.ralnezo.mvp.iface.AdoptEarnestMoneyView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdoptEarnestMoneyPresenter extends BasePresenter<AdoptEarnestMoneyView, LifecycleProvider> {

    /**
     * Prefix joined to a method name to label some of the callbacks below.
     */
    private final String TAG="AdoptEarnestMoneyPresenter";

    /**
     * Stores the view and provider in BasePresenter for later getView() and getActivity() calls.
     */
    public AdoptEarnestMoneyPresenter(AdoptEarnestMoneyView view, LifecycleProvider provider) {
        super(view, provider);

    }


    /**
     * Fetches the summary; on success params[0] must be an AdoptEarnestMoneyInfoEntity or the cast
     * throws.
     */
    public void adoptEarnestMoneyInfo(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Built with the no-argument constructor, unlike the list and apply callbacks, so it
        // carries no TAG-based label.
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().adoptEarnestMoneyInfo((AdoptEarnestMoneyInfoEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Logged before the view check, so the error is recorded even when no view
                // remains.
                LogUtils.d("devlog", "onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only these two statuses call reLogin; the application context must be a
                    // TaziApplication or the cast throws.
                    if (601 == status || 40490 == status) {
                        //重新登陆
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
        new AdoptEarnestMoneyBiz().adoptEarnestMoneyInfo((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    public void adoptEarnestMoneyLogDjList(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Label is TAG plus the method name with no separator, e.g.
        // "AdoptEarnestMoneyPresenteradoptEarnestMoneyLogDjList".
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG+"adoptEarnestMoneyLogDjList") {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    // params[0] must be a List. A non-empty one is passed through, and an empty
                    // one is swapped for a new ArrayList, so the view sees an empty list either
                    // way. A null reply would throw at size().
                    if (((List) params[0]).size() > 0) {
                        getView().adoptEarnestMoneyLogDjList((List) params[0]);
                    } else {
                        getView().adoptEarnestMoneyLogDjList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == status || 40490 == status) {
                        //重新登陆
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation only clears loading; no toast and no view result.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        new AdoptEarnestMoneyBiz().adoptEarnestMoneyLogDjList((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Fetches one log entry as an AdoptEarnestMoneyLogInfoEntity; its errors are logged the same
     * way as in adoptEarnestMoneyInfo.
     */
    public void adoptEarnestMoneyLogInfo(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().adoptEarnestMoneyLogInfo((AdoptEarnestMoneyLogInfoEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                LogUtils.d("devlog", "onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == status || 40490 == status) {
                        //重新登陆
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
        new AdoptEarnestMoneyBiz().adoptEarnestMoneyLogInfo((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }


    /**
     * Same list handling as adoptEarnestMoneyLogDjList, routed through the Biz and view methods
     * named adoptEarnestMoneyLogList.
     */
    public void adoptEarnestMoneyLogList(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG+"adoptEarnestMoneyLogList") {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) params[0]).size() > 0) {
                        getView().adoptEarnestMoneyLogList((List) params[0]);
                    } else {
                        getView().adoptEarnestMoneyLogList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == status || 40490 == status) {
                        //重新登陆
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
        new AdoptEarnestMoneyBiz().adoptEarnestMoneyLogList((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Submits an application; success calls adoptEarnestMoneyApply() on the view without reading
     * params.
     */
    public void adoptEarnestMoneyApply(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG+"adoptEarnestMoneyApply") {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().adoptEarnestMoneyApply();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == status || 40490 == status) {
                        //重新登陆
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
        // A new AdoptEarnestMoneyBiz per call; getActivity() must be a LifecycleProvider or the
        // cast throws before the request is sent.
        new AdoptEarnestMoneyBiz().adoptEarnestMoneyApply((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

}
