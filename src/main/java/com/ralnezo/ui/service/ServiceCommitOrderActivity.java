/*
 * Order confirmation screen for a single Service passed in the intent. It shows the service's
 * title, unit price, refund option and booking time, and lets the user change the quantity with a
 * counter that rescales the totals. It submits the order through ServiceOrderPresenter. A submit
 * goes through only when a phone number is bound and the service is inside its validity window,
 * and the sureClick flag blocks repeat submits until showToast re-enables it. showSubmitResult
 * then opens a PopPay popup for the order number and total, and a successful payment leads on to
 * ServiceOrderDetailActivity.
 */
package com.ralnezo.ui.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AppointmentBean;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.PopCouponsEntity;
import com.ralnezo.entity.Service;
import com.ralnezo.mvp.iface.ICouponsView;
import com.ralnezo.mvp.iface.IServiceOrderView;
import com.ralnezo.mvp.presenter.CouponsPresenter;
import com.ralnezo.mvp.presenter.ServiceOrderPresenter;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.CustomNumCounterView;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements both presenter view interfaces, but only the loading, toast and submit-result
 * callbacks do any work here.
 */
public class ServiceCommitOrderActivity extends BaseActivity implements IServiceOrderView, ICouponsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_book_use)
    TextView tvBookUse;
    @BindView(R.id.tv_book_use_time)
    TextView tvBookUseTime;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.ll_can_return)
    LinearLayout llCanReturn;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_num)
    CustomNumCounterView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_book_use)
    RelativeLayout rlBookUse;

    /**
     * Empty until read from preferences; checkPhone refuses a submit while it is empty.
     */
    private String phone = "";
    private ServiceOrderPresenter presenter;
    /**
     * Blocks duplicate orders: it is set false just before the request and set true again only in
     * showToast.
     */
    private boolean sureClick = true;
    /**
     * Filled from the intent in initBundleData, and initData reads it without a check, so the
     * launching intent must carry a Service under the key service.
     */
    public Service service;

    private RLoadingDialog mLoadingDialog;
    private CouponsPresenter couponsPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_service_order;
    }

    @Override
    protected void initBundleData() {
        service = (Service) getIntent().getSerializableExtra("service");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("提交");

        ivBack.setOnClickListener((view -> {
            finish();
        }));
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(mContext,false);

        presenter = new ServiceOrderPresenter(this, this);

        if (MyUtil.checkIsNotNull(service.title)) {
            tvServiceTitle.setText(service.title);
        }
        // All three price labels start at the single-unit price; the counter listener below
        // rescales only tvPrice1 and tvTotalPrice.
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price)));
        tvPrice1.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price)));
        tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price)));

        // Only the exact string y shows the can-return row; null or any other value hides it.
        if ("y".equals(service.isNoReturn)) {//是否支持到不退款
            llCanReturn.setVisibility(View.VISIBLE);
        } else {
            llCanReturn.setVisibility(View.GONE);
        }

        // The booking row is hidden only when both start and end times are empty. If either one is
        // set, the plain use label is hidden and the chosen booking time is shown instead.
        if (TextUtils.isEmpty(service.starttime) && TextUtils.isEmpty(service.endtime)) {//是否支持预约使用
            tvBookUse.setVisibility(View.GONE);
            rlBookUse.setVisibility(View.GONE);
        } else {
            tvUse.setVisibility(View.GONE);
            rlBookUse.setVisibility(View.VISIBLE);

            tvBookUseTime.setText(service.myBookTime);
        }

        // Each quantity change sets subtotal and total to unit price times count, for example
        // price 25 with count 3 gives 75 before formatting.
        tvNum.setUpdateGoodsNumberListener(new CustomNumCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price * goodsNumber)));
                tvPrice1.setText(DefaultValue.setCostDefaultValue(String.valueOf(service.price * goodsNumber)));
            }
        });

        tvSubmit.setOnClickListener((v) -> {
            closeKeyboard();
            if (checkPhone()) {
                // The TreeMap keeps request keys in sorted order: amount, phone, serviceId, then
                // time when it is present.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("amount", String.valueOf(tvNum.getGoodsNumber()));
                map.put("phone", phone);
                map.put("serviceId", service.id);
                // With a booking time, validity is checked against that time; without one, it is
                // checked against the current clock.
                if (service.myBookTime != null) {
                    String bookTimeStr = DateUtil.strDateToStrTime(service.myBookTime);
                    if (!TextUtils.isEmpty(service.effectiveStartTime) && !TextUtils.isEmpty(service.effectiveEndTime)) {
                        // The bounds are compared as strings, which follows time order only when
                        // the converted booking time and both bounds share one fixed-width format.
                        // The check is skipped if either bound is empty.
                        if (bookTimeStr.compareTo(service.effectiveStartTime) < 0 || bookTimeStr.compareTo(service.effectiveEndTime) > 0) {
                            ToastUtils.showToast(this, "服务已过期");
                            return;
                        }
                    }
                    map.put("time", bookTimeStr);
                } else {
                    // In this branch the bounds are read as epoch milliseconds.
                    long startTime = 0L;
                    long endTime = 0L;
                    try {
                        startTime = Long.parseLong(service.effectiveStartTime);
                        endTime = Long.parseLong(service.effectiveEndTime);
                    } catch (Exception e) {
                        // Any parse failure, including a null or empty bound, leaves endTime at 0
                        // because the end is parsed second or not at all. The range check below
                        // then fails and the order is refused.
                        startTime = 0L;
                    }

                    long currentTime = new Date().getTime();
                    // Both ends are inclusive: with start 1000 and end 5000, a clock reading of
                    // 5000 passes and 5001 is refused.
                    if (currentTime <= endTime && currentTime >= startTime) {
                    } else {
                        ToastUtils.showToast(mContext, "该服务不在有效期内");
                        return;
                    }
                }

                // A tap while a request is pending does nothing, although the checks above still
                // run and can show their toasts.
                if (sureClick) {
                    sureClick = false;
                    presenter.addServiceOrder(this, map);
                }
            }
        });


        // phone is read here and again in onResume, so a number bound on the next screen is
        // seen when the user returns.
        SharedPreferences sp = mContext.getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        phone = sp.getString("phone", "");
        if (MyUtil.checkIsNotNull(phone)) {
            tvPhone.setText(InputUtils.hidePhoneNum(phone));
        }
    }

    /**
     * With no bound phone, it opens BindingPhoneActivity in binding mode and returns false so the
     * submit handler stops; onResume picks up the number when the user comes back.
     */
    private boolean checkPhone() {
        if (!MyUtil.checkIsNotNull(phone)) {
            ToastUtils.showToast(mContext, "请先绑定手机号码");
            Intent intent = new Intent(mContext, BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }


    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        // Any message from the presenter re-enables submit, so the user can retry after it.
        sureClick = true;
    }

    @Override
    public void showSubmitResult(String orderNo) {
        // RESULT_OK is set as soon as the order exists, before payment, so a caller sees success
        // even if payment is later abandoned.
        setResult(RESULT_OK);
        // The total label's text is parsed back into the amount, so it must hold plain numeric
        // text; otherwise Double.valueOf throws NumberFormatException.
        Double amount = Double.valueOf(tvTotalPrice.getText().toString());
        PopPay popPay = new PopPay(this, this, orderNo, amount);
        popPay.showPopupWindow();
        popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a payment the popup marks as successful leads onward; any other dismissal
                // leaves the user here with the order already created.
                if (popPay.paySuccess) {
                    mLoadingDialog.show();
                    ToastUtils.showToast(ServiceCommitOrderActivity.this, "支付成功");
                    Handler handler = new Handler();
                    // After a two-second pause with the loading dialog showing, the detail screen
                    // opens for this order number and this screen finishes.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mLoadingDialog.dismiss();
                                    Intent intent = new Intent(ServiceCommitOrderActivity.this, ServiceOrderDetailActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }, 2000L);
                }
            }
        });
        // Taps outside the popup do not close it.
        popPay.setOutSideDismiss(false);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    /**
     * The coupon and appointment callbacks below are empty, so this screen ignores those results.
     */
    @Override
    public void showCouponsListResult(List<CouponsEntity> entityList, String amount) {

    }

    @Override
    public void showServiceOrderResult(List<AppointmentBean> list) {

    }

    @Override
    public void showDetailResult(AppointmentBean bean) {

    }

    @Override
    public void showNewCouponsListResult(List<PopCouponsEntity> popCouponsEntityList) {

    }

    @Override
    public void showCheckCodeResult(int offlineCouponsId) {


    }

    @Override
    public void showCheckCodeFail(String errMsg) {
    }

    @Override
    public void showUserCouponsCountResult(CouponsCountEntity couponsCountEntity) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored number each time the screen returns to the front; if the number is
        // now empty, tvPhone keeps whatever it showed before.
        phone = getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("phone", "");
        if (MyUtil.checkIsNotNull(phone)) {
            tvPhone.setText(InputUtils.hidePhoneNum(phone));
        }
    }
}
