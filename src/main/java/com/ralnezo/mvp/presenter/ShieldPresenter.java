/*
 * Manages the user's block list: loading it, adding an entry and removing one. Each operation goes
 * through a fresh ShieldBiz with a callback that closes the view's loading state. List results go
 * to showBlacklistResult. Add and cancel both report an Integer through showUnLikeResult, so the
 * callback alone does not tell the view which action finished. Errors show the server message and,
 * for codes 601 and 40490, ask the application to log in again.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ShieldBiz;
import com.ralnezo.mvp.iface.ISheildView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ShieldPresenter extends BasePresenter<ISheildView, LifecycleProvider> {

    private final String TAG = "ShieldPresenter";

    public ShieldPresenter(ISheildView iBaseView, LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    /**
     * Argument order is token then params, while addShield takes params then token. Callers must
     * match each signature.
     */
    public void getShieldList(Context context,String token, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getAddressList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Requires e[0] to be a non-null List. A list of size 0 is replaced by a new
                    // empty ArrayList, and a list with 5 entries is passed through unchanged.
                    if (((List)e[0]).size() > 0) {
                        ((ISheildView)getView()).showBlacklistResult((List)e[0]);
                    } else {
                        ((ISheildView)getView()).showBlacklistResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // reLogin runs only for 601 or 40490, after the toast, and needs the
                    // application to be a TaziApplication.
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
        ShieldBiz shieldBiz = new ShieldBiz();
        // ShieldBiz receives context, token and params in that order.
        shieldBiz.shieldListQuery(getActivity(), httpRxCallback,context, token, params);

    }
    /**
     * 添加屏蔽
     */
    public void addShield(Context context,  TreeMap<String, Object> params, String token) {
        // Adds a block entry described by params. The Integer from success is forwarded unchanged
        // to showUnLikeResult.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendAddAddress") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    ((ISheildView)getView()).showUnLikeResult((Integer) e[0]);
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
        ShieldBiz shieldBiz = new ShieldBiz();
        shieldBiz.addShield(getActivity(), httpRxCallback, context, token, params);
    }
    /**
     * 取消屏蔽
     */
    public void cancelShield(Context context,  String token, String id) {
        // Removes the entry with the given id. It reports through the same showUnLikeResult as
        // addShield.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "updateAddAddress") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    ((ISheildView)getView()).showUnLikeResult((Integer) e[0]);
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
                    // Cancel only clears loading; the view gets no result call.
                    getView().closeLoading();
                }
            }
        };
        ShieldBiz shieldBiz = new ShieldBiz();
        shieldBiz.cancelShield(getActivity(), httpRxCallback, context, token, id);
    }
}
