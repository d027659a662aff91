/*
 * Shows an order number and its price in a popup that slides up from the bottom, lets the user
 * pick WeChat Pay or Alipay, and starts the payment through PayPresenter. The pay button sends the
 * order number to the presenter. The IPayView callbacks then finish the job: showWxResult builds a
 * WeChat PayReq, and showOrderResult runs Alipay on a worker thread whose result comes back to
 * mHandler on the creating thread. The WeChat outcome reaches this class only as a local broadcast
 * to wxReceiver, which is registered in initView and unregistered in onDismiss. Both paths set
 * paySuccess and dismiss on success; on failure they relabel the button as a retry.
 */
package com.ralnezo.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PayResult;
import com.ralnezo.entity.PayWX;
import com.ralnezo.mvp.iface.IPayView;
import com.ralnezo.mvp.presenter.PayPresenter;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 付款对话框
 */
public class PopPay extends BasePopupWindow implements IPayView {


    /**
     * Kept as an Activity rather than a plain Context because PayTask takes it; toasts and the
     * broadcast manager also use it.
     */
    private Activity mContext;

    /**
     * Tag that lets mHandler pick out the Alipay result message from any other message.
     */
    private static final int SDK_PAY_FLAG = 11122;

    /**
     * Created by regToWx during initView, so it is non-null before the pay button or showWxResult
     * can use it.
     */
    private IWXAPI api;
    /**
     * Sent as "orderSn" in both pay requests and as "outTradeNo" in the Alipay success callback.
     */
    private String orderNo;
    private PayPresenter payPresenter;
    /**
     * Shown in the popup and reused to build the "继续支付¥" retry label after a failed or cancelled
     * payment.
     */
    private double price;


    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom, matching the BOTTOM gravity set in the constructor.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    public PopPay(LifecycleProvider mLifecycleProvider, Activity activity, String orderNo, double price) {
        super(activity);
        // Must come before initView, because every findViewById there resolves against this
        // layout.
        setContentView(R.layout.pop_pay);
        this.mContext = activity;
        this.orderNo = orderNo;
        this.price = price;
        setPopupGravity(Gravity.BOTTOM);
        initView();
        // Created after initView, which is fine because the click lambdas read payPresenter only
        // when tapped.
        payPresenter = new PayPresenter(this, mLifecycleProvider);
    }

    private TextView tvToPay;
    public static final int PAY_WX = 0;
    public static final int PAY_ALIPAY = 1;

    /**
     * Starts as PAY_WX, so pressing pay before choosing a row takes the WeChat route.
     */
    public int payType = PAY_WX;

    /**
     * Set true only on the two success paths (Alipay status "9000" or a broadcast with result
     * true) and never reset in this class.
     */
    public boolean paySuccess = false;

    /**
     * Kept as a field so onDismiss can unregister the same receiver.
     */
    private LocalBroadcastManager localBroadcastManager = null;

    private void initView() {
        // Runs first so api exists before any click handler or callback needs it.
        regToWx();
        IntentFilter intentFilter = new IntentFilter("com.ralnezo.chongdu.wx_pay");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);  //实例化
        // Pairs with unregisterReceiver in onDismiss; until then wxReceiver hears every broadcast
        // with this action.
        localBroadcastManager.registerReceiver(wxReceiver, intentFilter);  //注册本地动态广播
        // Read once when the popup is built; the Alipay request later uses this value, not a fresh
        // one.
        String userId = UserHelpUtils.getInstance().getUserId();
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        TextView tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        CheckBox cbWxPay = (CheckBox) findViewById(R.id.cb_pay_wx);
        RelativeLayout rlWxPay = (RelativeLayout) findViewById(R.id.rl_pay_wx);
        CheckBox cbAiPay = (CheckBox) findViewById(R.id.cb_pay_alipay);
        RelativeLayout rlAiPay = (RelativeLayout) findViewById(R.id.rl_pay_alipay);
        tvToPay = (TextView) findViewById(R.id.tv_to_pay);
        RelativeLayout rlClose = (RelativeLayout) findViewById(R.id.rl_close);
        rlClose.setOnClickListener(v -> dismiss());
        tvOrderNo.setText(orderNo);
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(price)));
        tvToPay.setOnClickListener(v -> {
            // The WeChat path checks that the app is installed and supports payment before asking
            // the server; on either failure it only shows a toast.
            if (payType == PAY_WX) {
                //检查微信版本信息
                if (api.isWXAppInstalled()) {
                    int wxSdkVersion = api.getWXAppSupportAPI();
                    if (wxSdkVersion >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("orderSn", orderNo);
                        payPresenter.sendWXPay(mContext, treeMap);
                    } else {
                        ToastUtils.showToast(mContext, "当前微信不支持支付");
                    }
                } else {
                    ToastUtils.showToast(mContext, "您未安装微信");
                }
            } else if (PAY_ALIPAY == payType) {
                TreeMap<String, Object> parameter = new TreeMap<>();
                parameter.put("orderSn", orderNo);
                // Unlike the WeChat request, the Alipay request also carries the user id read
                // above.
                payPresenter.sendPay(mContext, parameter, userId);
            }
        });
        // Each row sets payType and sets both checkboxes, so exactly one shows as checked after
        // any row tap.
        rlWxPay.setOnClickListener(v -> {
            payType = PAY_WX;
            cbWxPay.setChecked(true);
            cbAiPay.setChecked(false);
        });
        rlAiPay.setOnClickListener(v -> {
            payType = PAY_ALIPAY;
            cbWxPay.setChecked(false);
            cbAiPay.setChecked(true);
        });
    }


    /**
     * Left empty, so the presenter's loading calls have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread. The result map is posted to
     * mHandler under SDK_PAY_FLAG so the UI changes run back on the popup's thread.
     */
    @Override
    public void showOrderResult(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String msg1;
                    // TextUtils.equals accepts null, so a missing status simply falls into the
                    // failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess = true;
                        dismiss();
                        msg1 = "支付成功";
                        TreeMap<String, Object> parameter = new TreeMap<>();
                        parameter.put("outTradeNo", orderNo);
                        // Reads the "alipay_trade_app_pay_response" value from the result string,
                        // then "trade_no" inside it.
                        parameter.put("tradeNo", JsonUtil.getJsonValuesString(JsonUtil.getJsonValuesString(payResult.getResult(), "alipay_trade_app_pay_response"), "trade_no"));
                        payPresenter.showSuccessCallBack(mContext, parameter);
                    } else {

                        // "6001" gets the cancel message; any other non-"9000" status, null
                        // included, gets the generic failure message. Both relabel the button as a
                        // retry with the same price.
                        if ("6001".equals(resultStatus)) {
                            tvToPay.setText("继续支付¥" + DefaultValue.setCostDefaultValue(String.valueOf(price)));
                            msg1 = "您取消了支付";
                        } else {
                            tvToPay.setText("继续支付¥" + DefaultValue.setCostDefaultValue(String.valueOf(price)));
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            msg1 = "支付失败";
                        }
                    }
                    // Reached on all three outcomes, so the user always sees a toast.
                    ToastUtils.showToast(mContext, msg1);
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Left empty; nothing happens here after the server confirms the Alipay success callback.
     */
    @Override
    public void showSuccessCallBack() {

    }


    @Override
    public void showWxResult(PayWX payWX) {
        // Copies the server's prepay fields into the request, with packageValue fixed to
        // "Sign=WXPay". sendReq returns nothing useful here, so the outcome arrives only through
        // wxReceiver.
        PayReq req = new PayReq();  //实例化微信支付请求对象
        req.appId = payWX.appid;  //填入你AppID
        req.partnerId = payWX.partnerid;  //填入你的商户号
        req.prepayId = payWX.prepayid;  //填入请求成功后返回的预支付ID
        req.packageValue = "Sign=WXPay"; //默认填"Sign=WXPay"即可
        req.nonceStr = payWX.noncestr;  //填入返回的随机字符串
        req.timeStamp = payWX.timestamp;
        req.sign = payWX.sign;  //填入请求成功后返回的签名
        api.sendReq(req);
    }


    private void regToWx() {
        //AppId 替换成你应用自己的
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void showToast(String msg) {
        // Lets the presenter show messages through the same toast helper that this popup uses.
        ToastUtils.showToast(mContext, msg);
    }


    /**
     * Handles the local WeChat pay broadcast, which runs on the main thread, so it may touch
     * tvToPay directly.
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralnezo.chongdu.wx_pay")) {
                // A broadcast without a "result" extra defaults to false and is handled as a
                // failure.
                boolean result = intent.getBooleanExtra("result", false);
                if (result) {
                    paySuccess = true;
                    dismiss();
                } else {
                    tvToPay.setText("继续支付¥" + DefaultValue.setCostDefaultValue(String.valueOf(price)));
                }
                // The "msg" extra is toasted whether the payment succeeded or not.
                String msg = intent.getStringExtra("msg");
                ToastUtils.showToast(mContext, msg);
            }
        }
    };

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The receiver is registered only during construction, so once this instance is dismissed
        // it no longer hears WeChat results.
        if (localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
    }
}
