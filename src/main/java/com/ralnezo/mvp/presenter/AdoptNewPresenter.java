/*
 * Fetches three adoption lists through AdoptNewBiz and passes the results to an IAdoptNewView.
 * Each public method follows the same steps: show a loading indicator, build an HttpRxCallback,
 * then give that callback to a fresh AdoptNewBiz call together with getActivity(), the context and
 * the request map. Whichever callback fires (success, error or cancel), it closes the indicator.
 * On success the first result element goes to the view as a List. On error the message is shown,
 * and codes 601 or 40490 also trigger reLogin on the application.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AdoptNewBiz;
import com.ralnezo.mvp.iface.IAdoptNewView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class AdoptNewPresenter extends BasePresenter<IAdoptNewView, LifecycleProvider> {

    public AdoptNewPresenter(IAdoptNewView view, LifecycleProvider liftP) {
        super(view, liftP);
    }

    /**
     * context is final because the anonymous callback captures it. Its application context must be
     * a TaziApplication, otherwise the cast in onError throws for codes 601 and 40490.
     */
    public void myAdoptList(final Context context, TreeMap<String, Object> treeMap) {
        // Loading is shown before the request and closed in onSuccess, onError and onCancel, so
        // the indicator comes down whichever way the request ends. Every view call is
        // null-checked, so a callback that arrives when getView() yields null changes nothing.
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The biz layer must place a List in objects[0]. The cast is unchecked, so the
                    // view receives whatever element type the biz produced, and a null is passed
                    // through unchanged.
                    getView().showMyAdoptList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    // The toast is shown first, so the user sees the server message even when the
                    // relogin follows. Any code other than 601 or 40490 only produces the toast.
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptNewBiz().myAdoptList(getActivity(), httpRxCallback, context, treeMap);
    }

    public void myAdoptReleaseList(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMyAdoptReleaseList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptNewBiz().myAdoptReleaseList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * This method calls the biz method merchantAdoptApply, not one named like itself. Its result
     * goes to showMerchantAdoptApplyList, the same view method used by
     * AdoptPresenter.merchantAdoptApply.
     */
    public void merchantLookAdoptApply(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMerchantAdoptApplyList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptNewBiz().merchantAdoptApply(getActivity(), httpRxCallback, context, treeMap);
    }
}
