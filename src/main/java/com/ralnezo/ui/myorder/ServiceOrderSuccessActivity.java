/*
 * Shows the details of one service order passed in the launching intent under "bean", then
 * refreshes it from the server through ServiceOrderPresenter and PayInfoPresenter, which call back
 * into the view methods here. Each detail response updates only the order state, redraws the
 * screen through initDetail and asks for payment info. Cancelled and expired orders also ask for
 * refund info. While the order awaits use, a QR code of the order number and user id is shown, and
 * a Timer re-requests the detail every 10 seconds until the screen is destroyed. Optional panels
 * start hidden and appear only through the state switch or a non-null payment or refund result.
 */
package com.ralnezo.ui.myorder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AppointmentBean;
import com.ralnezo.entity.PayInfo;
import com.ralnezo.entity.ReturnInfo;
import com.ralnezo.entity.VerifyServiceCode;
import com.ralnezo.mvp.iface.IPayInfoView;
import com.ralnezo.mvp.iface.IServiceOrderView;
import com.ralnezo.mvp.presenter.PayInfoPresenter;
import com.ralnezo.mvp.presenter.ServiceOrderPresenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.UserHelpUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import qiu.niorgai.StatusBarCompat;

/**
 * 订单详情
 */
public class ServiceOrderSuccessActivity extends BaseActivity implements IServiceOrderView,IPayInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_make_order_time)
    TextView tvMakeOrderTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.simpleRatingBar)
    BaseRatingBar simpleRatingBar;
    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_to_comment)
    TextView tvToComment;
    @BindView(R.id.ll_return_info)
    LinearLayout llReturnInfo;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_refund_ct)
    TextView tvRefundCt;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;

    /**
     * Current user's id, used for the payment and refund queries; the order detail query instead
     * uses the user id carried in appointmentBean.
     */
    private String userId;
    /**
     * Order read from the intent; every request reads its orderSn, so the "bean" extra is
     * required. Later responses overwrite only its state, and its other fields keep the intent's
     * values.
     */
    private AppointmentBean appointmentBean;
    private ServiceOrderPresenter presenter;
    /**
     * Created on first use by showDetailResult or initDetail, then reused.
     */
    private PayInfoPresenter payInfoPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_detail;

    }


    @Override
    protected void initBundleData() {
        appointmentBean = (AppointmentBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));
        ivBack.setOnClickListener(view -> finish());
        // Hides every state-dependent panel until the first detail response decides what to show.
        llCode.setVisibility(View.GONE);
        llPayInfo.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        tvToComment.setVisibility(View.GONE);
        llReturnInfo.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        presenter = new ServiceOrderPresenter(this, this);

        // Requests the detail of the order from the intent; the result arrives in
        // showDetailResult.
        presenter.getOrderDetail(this, appointmentBean.orderSn, appointmentBean.userId);
    }

    @Override
    public void showToast(String result) {
    }

    @Override
    public void showCheckCodeResult(int resultCode) {

    }


    @Override
    public void showServiceOrderResult(List<AppointmentBean> serviceOrders) {

    }

    @Override
    public void showDetailResult(AppointmentBean serviceOrderBean) {
        // Cancels any running poll first, because initDetail starts a new Timer for state 0, and
        // without this each response would add another timer. Example: a state-0 response at t=0
        // schedules a poll at t=10s, and that poll's response cancels and reschedules, so requests
        // stay about 10 s apart after each reply.
        stopTask();
        // Copies only the state; the merchant, service and amount that initDetail shows still come
        // from the intent's bean.
        appointmentBean.state = serviceOrderBean.state;
        initDetail();
        if (payInfoPresenter == null) {
            payInfoPresenter = new PayInfoPresenter(this, this);
        }
        // Payment info is requested on every detail response, including each poll, whatever the
        // state.
        payInfoPresenter.getPayInfo(this, appointmentBean.orderSn, userId);
    }


    @Override
    public void showSubmitResult(String result) {
    }


    @Override
    public void showCheckCodeFail(String errorMsg) {

    }


    private void initDetail() {
        tvCompanyName.setText(appointmentBean.merchant.name);
        Glide.with(this).load(appointmentBean.service.icon).error(R.mipmap.img_default_grey2).into(ivIcon);
        tvServiceTitle.setText(appointmentBean.service.title);
        tvContent.setText(appointmentBean.service.content);
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(appointmentBean.service.price)));
        tvNum.setText(String.valueOf(appointmentBean.amount));
        // Hidden again on each redraw because the state can change between polls, for example from
        // 0 to 1, and the QR panel must not stay visible.
        llCode.setVisibility(View.GONE);
        llPayInfo.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        tvToComment.setVisibility(View.GONE);
        llReturnInfo.setVisibility(View.GONE);
        // A state with no case here keeps every panel hidden and leaves tvState as it was.
        switch (appointmentBean.state) {
            case 4:
                tvState.setText("服务待支付");
                break;
            case 0:
                tvState.setText("服务待使用");
                llCode.setVisibility(View.VISIBLE);

                VerifyServiceCode serviceCode = new VerifyServiceCode();
                serviceCode.orderSn = appointmentBean.orderSn;
                serviceCode.userId = appointmentBean.userId;

                // The QR content is the JSON of a VerifyServiceCode holding this order's number
                // and user id, drawn at 500 px.
                Bitmap qrCode = CodeUtils.createQRCode(new Gson().toJson(serviceCode), 500);
                ivQrCode.setImageBitmap(qrCode);

                //每10秒轮询一次订单详情，刷新状态
                timer = new Timer();
                // A cancelled Timer cannot be reused, so a new one is created each time; the first
                // run is after 10 s, then every 10 s until stopTask.
                task = new Task();
                timer.schedule(task, 10000, 10 * 1000);

                break;
            case 1:
                tvState.setText("服务已完成");

                break;
            case 2:
                tvState.setText("服务已取消");
                // Cancelled and expired orders fetch refund info, and the answer lands in
                // showReturnInfoResult.
                if (payInfoPresenter == null) {
                    payInfoPresenter = new PayInfoPresenter(this, this);
                }
                payInfoPresenter.getReturnInfo(this, appointmentBean.orderSn, userId);
                break;
            case 3:
                tvState.setText("服务已过期");
                if (payInfoPresenter == null) {
                    payInfoPresenter = new PayInfoPresenter(this, this);
                }
                payInfoPresenter.getReturnInfo(this, appointmentBean.orderSn, userId);

                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Polling timer and its task; both are non-null only while a state-0 poll is scheduled.
     */
    private Timer timer;
    private Task task;

    public class Task extends TimerTask {
        /**
         * Runs on the Timer's background thread, so the request is posted to the UI thread, where
         * the presenter and views are used.
         */
        public void run() {
            runOnUiThread(() -> {
                if (presenter != null) {
                    presenter.getOrderDetail(ServiceOrderSuccessActivity.this, appointmentBean.orderSn, appointmentBean.userId);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no detail request is sent for a destroyed screen.
        stopTask();
        System.gc();
    }

    private void stopTask() {
        // Nulls both references after cancelling, so repeated calls from every detail response and
        // from onDestroy do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public void showPayInfoResult(PayInfo payInfo) {
        if (payInfo != null) {
            llPayInfo.setVisibility(View.VISIBLE);

            // The total paid is computed here as unit price times amount, not taken from payInfo;
            // for example, price 30 and amount 2 give 60, which setCostDefaultValue then formats.
            tvPayPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(appointmentBean.service.price * Integer.valueOf(appointmentBean.amount))));
            tvPayTime.setText(DateUtil.timeToStrLong(payInfo.ct));
            tvMakeOrderTime.setText(DateUtil.timeToStrLong(payInfo.orderCt));
            // Any platform other than "alipay" is shown as WeChat (微信).
            if (payInfo.payPlatform.equals("alipay")){
                tvPayWay.setText("支付宝");
            }else{
                tvPayWay.setText("微信");
            }
            tvPayNo.setText(payInfo.payNo);
            tvTradeNo.setText(payInfo.orderNo);
        } else {
            // A null result hides the panel, so a poll that returns no payment info removes what
            // an earlier response showed.
            llPayInfo.setVisibility(View.GONE);

        }
    }

    @Override
    public void showReturnInfoResult(ReturnInfo returnInfo) {
        if (returnInfo != null) {
            llReturnInfo.setVisibility(View.VISIBLE);

            // Reason and quantity are copied from the state label and amount already on screen, so
            // this relies on initDetail having drawn the same order. Refund amount, time and
            // number come from returnInfo, and a null returnInfo leaves the panel hidden.
            tvRefundReason.setText(tvState.getText().toString());
            tvRefundPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(returnInfo.refundFee)));
            tvRefundNum.setText(tvNum.getText().toString());
            tvRefundCt.setText(DateUtil.timeToStrLong(returnInfo.ct));
            tvRefundNo.setText(returnInfo.retiredSn);
        }
    }
}
