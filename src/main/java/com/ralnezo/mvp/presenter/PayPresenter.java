/*
 * Runs the payment flow for an IPayView. It can create an order, request WeChat Pay parameters,
 * and report a finished WeChat payment back to the server. The first two show a loading indicator
 * and close it in every callback. The report call shows none and does nothing on cancel. All three
 * hand their callback to a new PayBiz, and all three ask TaziApplication to log in again on error
 * codes 601 and 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PayWX;
import com.ralnezo.mvp.biz.PayBiz;
import com.ralnezo.mvp.iface.IPayView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * Description 支付接口消息处理
 */
public class PayPresenter extends BasePresenter<IPayView, LifecycleProvider> {

    private final String TAG = "PayPresenter";

    public PayPresenter(IPayView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * 生成订单
     */
    public void sendPay(final Context mContext, TreeMap<String,Object> map,String type) {
        // map carries the order fields, and type is passed beside it to PayBiz.sendPay. This
        // method inspects neither.
        if(getView() != null){
            getView().showLoading();
        }

        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendAddAddress") {

                @Override
                public void onSuccess(Object... value) {
                if(getView() != null){
                    getView().closeLoading();
                    // The order result is the first value cast to String and handed to
                    // showOrderResult.
                    getView().showOrderResult((String)value[0]);
                }
                }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode|| 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        new PayBiz().sendPay(getActivity(), httpRxCallback,mContext,map,type);
    }

    /**
     *  微信支付
     */
    public void sendWXPay(final Context mContext, TreeMap<String,Object> map) {
        // Same flow as sendPay, but it sends only map to PayBiz.sendWXPay and expects a PayWX
        // back.
        if(getView() != null){
            getView().showLoading();
        }

        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendAddAddress") {

            @Override
            public void onSuccess(Object... value) {
                if(getView() != null) {
                    getView().closeLoading();
                    // The PayWX arrives as the first success value. The cast is unchecked.
                    getView().showWxResult((PayWX) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode|| 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        new PayBiz().sendWXPay(getActivity(), httpRxCallback,mContext,map);
    }

    /**
     *  微信支付后的成功回调
     */
    public void showSuccessCallBack(final Context mContext, TreeMap<String,Object> map) {

        // No loading is shown for this call, so the success and error paths have nothing to close.
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "showSuccessCallBack") {

            @Override
            public void onSuccess(Object... value) {
                if(getView() != null){
                    // Success passes nothing to the view. showSuccessCallBack only signals that
                    // the server accepted the report.
                    getView().showSuccessCallBack();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if(getView() != null){
                    // Unlike the other callbacks, the re-login check below sits outside the view
                    // null check, so codes 601 and 40490 still trigger it after the view is gone.
                    getView().showToast(errorInfo);
                }
                // 登录过期或令牌失效时重新登录
                if (601 == errorCode|| 40490 == errorCode) {
                    ((TaziApplication) mContext.getApplicationContext()).reLogin();
                }
            }

            // Cancellation does nothing at all, since no loading was shown.
            @Override
            public void onCancel() {
            }
        };

        new PayBiz().showSuccessCallBack(getActivity(), httpRxCallback,mContext,map);
    }
}
