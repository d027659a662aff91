/*
 * Starts a payment through the Alipay or WeChat SDK from the given activity and reports outcomes
 * as toasts through IPayView. Alipay runs on a background thread, and its status string is mapped
 * to success, cancel or failure on the UI thread. WeChat first checks that the app is installed,
 * then fills a PayReq from the server's PayWX fields and sends it.
 */
package com.ralnezo.utils.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralnezo.entity.PayResult;
import com.ralnezo.entity.PayWX;
import com.ralnezo.mvp.iface.IPayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands the server's payment parameters to the Alipay or WeChat SDK for the old pay screen
 * (OrderPaidActivity); PopPay does the same for the live screens. An Alipay result of 9000 ends the
 * screen with RESULT_OK; WeChat reports through its callback activity.
 */
public class RxPayUtils {

    private final Activity activity;
    private final IPayView view;

    public RxPayUtils(Activity activity, IPayView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result comes back on
     * the main thread.
     */
    public void aLiPay(final String orderInfo, String orderNo, int orderType) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                // Any status other than 9000 or 6001, including a missing one, falls through to
                // the failure toast.
                String status = new PayResult(result).getResultStatus();
                if (TextUtils.equals(status, "9000")) {
                    view.showToast("支付成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if ("6001".equals(status)) {
                    view.showToast("您取消了支付");
                } else {
                    view.showToast("支付失败");
                }
            });
        }).start();
    }

    public void wechatPay(PayWX payWX, String orderNo, int orderType) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        // Without the WeChat app, the method stops after the toast and sends no request.
        if (!api.isWXAppInstalled()) {
            view.showToast("您未安装微信");
            return;
        }
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = payWX.appid;
        req.partnerId = payWX.partnerid;
        req.prepayId = payWX.prepayid;
        // The package value is always this fixed string; every other field is copied unchanged
        // from PayWX.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payWX.noncestr;
        req.timeStamp = payWX.timestamp;
        req.sign = payWX.sign;
        api.sendReq(req);
    }
}
