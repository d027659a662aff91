/*
 * Requests coupon data for an ICouponsView and passes each outcome back to it. Each public method
 * shows the view's loading indicator and builds an HttpRxCallback whose success, error and cancel
 * handlers close that indicator. It then hands the callback, getActivity(), the context and the
 * caller's map to a new CouponsBiz. The handlers reach the view only through getView() and do
 * nothing when it returns null. Error codes 601 and 40490 also call reLogin on the application
 * object.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.mvp.biz.CouponsBiz;
import com.ralnezo.mvp.iface.ICouponsView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CouponsPresenter extends BasePresenter<ICouponsView, LifecycleProvider> {
//优惠券
    private final String TAG = "CouponsPresenter";

    public CouponsPresenter(ICouponsView iView, LifecycleProvider activity) {
        super(iView, activity);
    }

    /**
     * context is final because the anonymous callback captures it for the reLogin cast. treeMap
     * goes unchanged to CouponsBiz.couponsList.
     */
    public void getCouponsList(final Context context, TreeMap<String, Object> treeMap, int isIndex) {

        // The indicator opened here is closed by whichever of onSuccess, onError or onCancel runs.
        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCouponsList") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // values[0] must be a List. A non-empty list is passed on as it is, and an
                    // empty one is replaced by a new ArrayList, so the view gets a list in either
                    // case. values[2] is cast to String and passed alongside it.
                    if (((List) values[0]).size() > 0) {
                        getView().showCouponsListResult((List) values[0],(String)values[2]);
                    } else {
                        List couponsEntityList = new ArrayList<>();
                        getView().showCouponsListResult(couponsEntityList,(String)values[2]);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    // After the toast, codes 601 and 40490 call reLogin. The cast throws
                    // ClassCastException if the application context is not a TaziApplication.
                    // Because this sits inside the getView() check, reLogin is skipped when
                    // getView() returns null.
                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new CouponsBiz().couponsList(getActivity(), callback, context, treeMap);

    }

    /**
     * Same flow as getCouponsList, but it calls CouponsBiz.newCouponsList and reports through
     * showNewCouponsListResult, which takes only the list.
     */
    public void getNewCouponsList(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getNewCouponsList") {
            @Override
            public void onSuccess(Object... values) {
                // Logs under the "devlog" tag before the null check, so the line is written even
                // when getView() returns null.
                LogUtils.d("devlog","onSuccess");
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) values[0]).size() > 0) {
                        getView().showNewCouponsListResult((List) values[0]);
                    } else {
                        List couponsEntityList = new ArrayList<>();
                        getView().showNewCouponsListResult(couponsEntityList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.d("devlog","onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new CouponsBiz().newCouponsList(getActivity(), callback, context, treeMap);

    }

    /**
     * values[0] is cast straight to CouponsCountEntity for showUserCouponsCountResult. Unlike the
     * list methods, there is no empty-result branch.
     */
    public void getUserCouponsCount(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getUserCouponsCount") {
            @Override
            public void onSuccess(Object... values) {
                LogUtils.d("devlog","onSuccess");
                if (getView() != null) {
                    getView().closeLoading();

                    getView().showUserCouponsCountResult((CouponsCountEntity)values[0]);

                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.d("devlog","onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new CouponsBiz().getUserCouponsCount(getActivity(), callback, context, treeMap);

    }
}
