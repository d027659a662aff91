/*
 * Collects a deposit for an adoption order, letting the user choose WeChat Pay (paidType "1", the
 * default) or Alipay (paidType "2") and then asking PayPresenter for payment data. For WeChat,
 * showWxResult builds a PayReq and hands it to the IWXAPI made in regToWx; the outcome comes back
 * later as a local broadcast handled by wxReceiver. For Alipay, showOrderResult runs PayTask on a
 * worker thread and posts the result map to mHandler on the main thread, where a success status
 * sends a server callback through the presenter. Both wxReceiver and showSuccessCallBack open
 * AdoptPaidSuccessActivity with request code 100, and its RESULT_OK is passed on to this screen's
 * caller before finishing.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PayResult;
import com.ralnezo.entity.PayWX;
import com.ralnezo.mvp.iface.IPayView;
import com.ralnezo.mvp.presenter.PayPresenter;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;

public class AdoptPaidActivity extends BaseActivity implements IPayView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_pay_alipay)
    CheckBox cbPayAlipay;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_paid)
    SuperTextView tvPaid;
    private RLoadingDialog rLoadingDialog;
    /**
     * Read from the "adoptNo" extra; it is sent as orderSn in both payment requests and as
     * outTradeNo in the Alipay success callback.
     */
    private String orderNo;
    private String price;
    /**
     * "1" selects WeChat and "2" Alipay; because it starts at "1", tapping pay without choosing a
     * method uses WeChat.
     */
    private String paidType = "1";
    private PayPresenter payPresenter;
    private IWXAPI api;
    private String userId;
    private String id;

    /**
     * Set to true by both the Alipay handler and the WeChat receiver when a payment succeeds.
     */
    public boolean paySuccess = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_paid;
    }

    /**
     * Tags messages posted from the Alipay worker thread so mHandler can tell them apart; any
     * other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 11122;



    private LocalBroadcastManager localBroadcastManager = null;

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("adoptNo");
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        // Shows the price string exactly as it was passed in, with no formatting.
        tvPaidMoney.setText(price);
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        // The WeChat API must exist before a pay tap reaches api.isWXAppInstalled, so it is
        // created while the view is set up.
        regToWx();
        //获取本地广播管理者
        IntentFilter filter = new IntentFilter("com.ralnezo.chongdu.wx_pay");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(wxReceiver, filter);
        tvTitle.setText("支付保证金");
        userId = UserHelpUtils.getInstance().getUserId();
    }

    @Override
    protected void initData() {
        payPresenter = new PayPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }


    @OnClick({R.id.iv_back, R.id.cb_pay_wx, R.id.ll_wx, R.id.cb_pay_alipay, R.id.ll_zfb, R.id.tv_paid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_pay_wx:
            case R.id.ll_wx:
                // Tapping either the checkbox or its row selects the method, and the code itself
                // keeps the two checkboxes mutually exclusive.
                paidType = "1";
                cbPayWx.setChecked(true);
                cbPayAlipay.setChecked(false);
                break;
            case R.id.cb_pay_alipay:
            case R.id.ll_zfb:
                paidType = "2";
                cbPayWx.setChecked(false);
                cbPayAlipay.setChecked(true);
                break;
            case R.id.tv_paid:
                switch (paidType) {
                    case "1":
                        // WeChat is checked twice before any request: that it is installed, then
                        // that its supported API level reaches the threshold below; each failure
                        // only shows a toast and sends nothing.
                        if (api.isWXAppInstalled()) {
                            //判断api是否支持支付功能
                            if (api.getWXAppSupportAPI() >= 570425345) {
                                TreeMap<String, Object> paramsWx = new TreeMap<>();
                                paramsWx.put("orderSn", orderNo);
                                payPresenter.sendWXPay(mContext, paramsWx);
                            } else {
                                ToastUtils.showToast(mContext, "当前微信不支持支付");
                            }
                        } else {
                            ToastUtils.showToast(mContext, "您未安装微信");
                        }
                        break;
                    case "2":
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("orderSn", orderNo);
                        // Unlike the WeChat request, the Alipay request also carries the current
                        // user id.
                        payPresenter.sendPay(mContext, params, userId);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderResult(String orderInfo) {
        // payV2 blocks while the Alipay flow runs, so it runs off the main thread, and its result
        // goes back through mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdoptPaidActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWxResult(PayWX payWX) {
        // packageValue is a fixed literal; every other field is copied as received from the PayWX
        // reply.
        PayReq req = new PayReq();
        req.appId = payWX.appid;
        req.partnerId = payWX.partnerid;
        req.prepayId = payWX.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payWX.noncestr;
        req.timeStamp = payWX.timestamp;
        req.sign = payWX.sign;
        // sendReq only starts WeChat; the payment outcome arrives later through the wx_pay
        // broadcast, not from this call.
        api.sendReq(req);
    }

    @Override
    public void showSuccessCallBack() {
        // The loading dialog covers a fixed 3000 ms wait, then the success screen opens.
        rLoadingDialog.show();
        // open the success screen after a short delay
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rLoadingDialog.dismiss();
                Intent intent = new Intent(AdoptPaidActivity.this, AdoptPaidSuccessActivity.class);
                intent.putExtra("adoptNo", orderNo);
                // Request code 100 lets onActivityResult pass the success screen's RESULT_OK back
                // to this activity's caller.
                startActivityForResult(intent, 100);
            }

        }, 3000);
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showToast(this,str);
    }

    /**
     * Left empty, so loading events from the presenter show nothing here; the dialog is used only
     * around the success delay.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AdoptPaidSuccessActivity sets RESULT_OK in its initView, so any normal return from it
        // closes this screen too.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //支付保证金
                case 100:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
    /**
     * Creates the API with an app id and registers that same id; the two calls must agree.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess = true;
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("outTradeNo", orderNo);
                        // The trade number is read in two steps: first the
                        // alipay_trade_app_pay_response object from the result string, then its
                        // trade_no field.
                        params.put("tradeNo", JsonUtil.getJsonValuesString(JsonUtil.getJsonValuesString(payResult.getResult(), "alipay_trade_app_pay_response"), "trade_no"));
                        payPresenter.showSuccessCallBack(mContext, params);
                        // The success toast appears at once, before the server callback has
                        // answered.
                        showToast("支付成功");
                    } else {
                        if ("6001".equals(resultStatus)) {
                            showToast("您取消了支付");
                        } else {
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    //接受广播类
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralnezo.chongdu.wx_pay")) {
                // result defaults to false when the extra is missing, so only an explicit true
                // opens the success screen; the msg toast is shown in both cases.
                boolean result = intent.getBooleanExtra("result", false);
                if (result) {
                    paySuccess = true;
                    Intent intent1 = new Intent(AdoptPaidActivity.this, AdoptPaidSuccessActivity.class);
                    intent1.putExtra("adoptNo", orderNo);
                    startActivityForResult(intent1, 100);
                }
                String msg = intent.getStringExtra("msg");
                ToastUtils.showToast(AdoptPaidActivity.this, msg);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager is a process-wide singleton, so without this the receiver and the
        // activity it refers to would outlive the screen.
        if (localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }

    }
}
