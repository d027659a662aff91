/*
 * Loads the payment details and the refund details of one order for an IPayInfoView. Each method
 * shows loading, then asks a new PayBiz for the record by order id plus a type string. The
 * callback closes loading and either passes the first result value to the view, or shows the error
 * text and asks TaziApplication to log in again for codes 601 and 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PayInfo;
import com.ralnezo.entity.ReturnInfo;
import com.ralnezo.mvp.biz.PayBiz;
import com.ralnezo.mvp.iface.IPayInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Description 支付及退款详情
 */
public class PayInfoPresenter extends BasePresenter<IPayInfoView, LifecycleProvider> {

    private final String TAG = "PayInfoPresenter";

    public PayInfoPresenter(IPayInfoView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * 1. 获取支付详情
     */
    public void getPayInfo(final Context mContext, String orderId, String orderType) {
        // orderId and orderType go straight to PayBiz.getPayInfo as given. Nothing here checks
        // them for null or empty values.
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success value is cast to PayInfo without a check.
                    getView().showPayInfoResult((PayInfo) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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

        new PayBiz().getPayInfo(getActivity(), httpRxCallback,mContext,orderId,orderType);
    }

    /**
     * 2. 获取退款详情
     */
    public void getReturnInfo(final Context mContext,String orderId,String refundType) {
        // Same flow as getPayInfo, except that refundType goes to PayBiz.getReturnInfo and the
        // result arrives as ReturnInfo.
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The unchecked cast means PayBiz.getReturnInfo must put a ReturnInfo in
                    // value[0].
                    getView().showReturnInfoResult((ReturnInfo) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation only hides loading. No toast is shown and no re-login happens.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        new PayBiz().getReturnInfo(getActivity(), httpRxCallback, mContext,orderId,refundType);
    }
}
