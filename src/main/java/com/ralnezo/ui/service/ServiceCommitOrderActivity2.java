/*
 * Shows an order form for one service passed in through the intent, lets the user change the
 * count, pick a coupon and an appointment time, and submits the order through
 * ServiceOrderPresenter. The displayed totals are worked out as unit price times count minus the
 * coupon value, and are filled or recomputed in three places: initView, the counter listener, and
 * the coupon result in onActivityResult. Presenter results come back through the IServiceOrderView
 * and ICouponsView callbacks. After a submit succeeds, a payment popup opens, and a paid order
 * leads on to the order detail screen.
 */
package com.ralnezo.ui.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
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
import com.ralnezo.ui.coupons.CouponSelectActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.CustomNumCounterView;
import com.ralnezo.widget.PopAppointmentTime;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import razerdp.basepopup.BasePopupWindow;

/**
 * 服务订单提交页面
 */
public class ServiceCommitOrderActivity2 extends BaseActivity implements IServiceOrderView,ICouponsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Request code passed to startActivityForResult for the coupon picker and matched again in
     * onActivityResult.
     */
    public static final int COUPONS = 10024;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_coupons)
    SuperTextView tvCoupons;
    @BindView(R.id.img_coupons_arrow)
    ImageView imgCouponsArrow;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.view_line_user_type)
    View viewLineUserType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.view_line_user_time)
    View viewLineUserTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_can_return)
    LinearLayout llCanReturn;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the "service" intent extra in initBundleData; initView, initData and onClick
     * dereference it with no null check, so it must be present.
     */
    public Service service;
    @BindView(R.id.tv_change_num)
    CustomNumCounterView tvChangeNum;
    private RLoadingDialog mLoadingDialog;
    /**
     * Starts as service.myBookTime and is replaced by the time picker; whether it is non-empty
     * decides which validity check the submit uses.
     */
    private String myBookTime;//预约时间
    /**
     * Reloaded from the logged-in user in onResume; empty means no bound phone, which checkPhone
     * turns into a redirect to the binding screen.
     */
    private String phone = "";
    /**
     * Blocks repeat submissions: it is cleared when addServiceOrder is called and set back to true
     * only in showToast.
     */
    private boolean sureClick = true;
    private ServiceOrderPresenter serviceOrderPresenter;
    private CouponsPresenter couponsPresenter;
    /**
     * Last coupon count from the server, kept so onActivityResult can restore the badge when the
     * coupon choice is cleared; null until showUserCouponsCountResult runs.
     */
    private CouponsCountEntity mCouponsCountEntity;
    /**
     * The chosen coupon; null until the picker returns one, and its price is subtracted from price
     * × count wherever the total is recomputed.
     */
    private CouponsEntity couponsEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_commit_order2;
    }

    @Override
    protected void initBundleData() {
        // The cast assumes the extra holds a Service; without the extra, service stays null and
        // the later dereferences throw.
        service = (Service) getIntent().getSerializableExtra("service");
    }

    @Override
    protected void initView() {
        tvTitle.setText("提交订单");
        mLoadingDialog = new RLoadingDialog(mContext, false);
        // Loads the service icon center-cropped and then through MyBitmapTransformation, showing
        // the grey default image while loading and on error.
        Glide.with(this)
                .load(service.icon).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .transform(new MyBitmapTransformation(this))
                .into(img);
        tvStoreName.setText(service.merchantName);
        tvServiceTitle.setText(service.title);
        tvDes.setText(service.content);
        tvPrice.setText("¥" + service.price);
        tvServicePrice.setText("¥" + service.price);
        tvOrderPrice.setText("¥" + service.price);
        // tvTotalPrice holds the bare number with no ¥ sign, because showSubmitResult parses its
        // text with Double.valueOf; the ¥ goes only on the display labels.
        tvTotalPrice.setText(service.price + "");
        myBookTime = service.myBookTime;
        // Recomputes both totals on every counter change, so a coupon chosen earlier stays applied
        // to the new count.
        tvChangeNum.setUpdateGoodsNumberListener(new CustomNumCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                // Total is unit price times count minus the coupon value, e.g. price 30, count 2,
                // coupon "10" gives 50, with a floor of 0.01 when the coupon exceeds the total.
                // getPrice() must be a numeric string here or parseDouble throws.
                if (couponsEntity != null) {
                    double total = service.price * goodsNumber - Double.parseDouble(couponsEntity.getPrice());
                    if (total < 0) {
                        total = 0.01;
                    }
                    tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String
                            .valueOf(total)));
                    tvOrderPrice.setText("¥" + DefaultValue.setCostDefaultValue((String.valueOf(total))));
                } else {
                    // Without a coupon the total is price × count with no floor, e.g. 30 × 3 gives
                    // 90 before DefaultValue formatting.
                    tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String
                            .valueOf(service.price * goodsNumber)));
                    tvOrderPrice.setText("¥" + DefaultValue.setCostDefaultValue((String.valueOf(service.price * goodsNumber))));
                }
            }
        });
        // The service counts as used directly, with the time row hidden, only when both start and
        // end times are empty; if either is set it counts as a booked service and the time row
        // shows myBookTime.
        if (TextUtils.isEmpty(service.starttime) && TextUtils.isEmpty(service.endtime)) {
            tvUserType.setText("直接使用");
            llTime.setVisibility(View.GONE);
            viewLineUserTime.setVisibility(View.GONE);
        } else {
            tvUserType.setText("预约使用");
            llTime.setVisibility(View.VISIBLE);
            viewLineUserTime.setVisibility(View.VISIBLE);
            tvTime.setText(myBookTime);
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Both presenters get this activity as context and as view, so their results come back
        // through the show… callbacks below.
        serviceOrderPresenter = new ServiceOrderPresenter(this, this);
        couponsPresenter = new CouponsPresenter(this, this);
        // Asks for the coupon count for order type "3" at the single-unit price, not price ×
        // count; the answer arrives in showUserCouponsCountResult.
        TreeMap<String, Object> map1 = new TreeMap<>();
        map1.put("orderType", "3");
        map1.put("orderPrice", "" + service.price);
        couponsPresenter.getUserCouponsCount(this, map1);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showServiceOrderResult(List<AppointmentBean> abe) {

    }

    @Override
    public void showUserCouponsCountResult(CouponsCountEntity couponsCountEntity) {
        // couponsCountEntity is dereferenced directly, so it must not be null. A non-empty count
        // other than "0" shows e.g. "3张可用"; otherwise the badge gets a white background, grey text
        // and "暂无可用".
        mCouponsCountEntity = couponsCountEntity;
        if (MyUtil.checkIsNotNull(couponsCountEntity.getCount()) && !mCouponsCountEntity.getCount().equals("0")) {
            tvCoupons.setText(mCouponsCountEntity.getCount() + "张可用");
        } else {
            tvCoupons.setSolid(Color.parseColor("#ffffff"));
            tvCoupons.setTextColor(Color.parseColor("#666666"));
            tvCoupons.setText("暂无可用");
            tvCoupons.setTextSize(14);
        }
    }

    @Override
    public void showDetailResult(AppointmentBean abe) {

    }

    @Override
    public void showSubmitResult(String orderNo) {
        // The caller gets RESULT_OK as soon as the order exists, before payment and whatever its
        // outcome.
        setResult(RESULT_OK);
        // Parses the bare number kept in tvTotalPrice; text with a currency sign in it would throw
        // NumberFormatException here.
        Double price = Double.valueOf(tvTotalPrice.getText().toString());
        PopPay popPay = new PopPay(this, this, orderNo, price);
        popPay.showPopupWindow();
        popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a paid popup goes further; closing it without payment does nothing more
                // here.
                if (popPay.paySuccess) {
                    mLoadingDialog.show();
                    ToastUtils.showToast(ServiceCommitOrderActivity2.this, "支付成功");
                    // Keeps the loading dialog up for 2000 ms after the success toast, then on the
                    // UI thread hides it, opens ServiceOrderDetailActivity with the orderNo and
                    // closes this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mLoadingDialog.dismiss();
                                    Intent intent = new Intent(ServiceCommitOrderActivity2.this, ServiceOrderDetailActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }, 2000);

                }
            }
        });
        // Taps outside the payment popup do not close it, so it is dismissed only from within.
        popPay.setOutSideDismiss(false);
    }

    @Override
    public void showNewCouponsListResult(List<PopCouponsEntity> couponsList) {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String info) {
        // Every presenter message, failures included, allows submitting again through sureClick.
        sureClick = true;
        ToastUtils.showToast(this, info);
    }

    @Override
    public void showCouponsListResult(List<CouponsEntity> couponsList, String msg) {

    }

    @Override
    public void showCheckCodeResult(int msg) {

    }

    @Override
    public void showCheckCodeFail(String msg) {

    }

    @OnClick({R.id.iv_back, R.id.ll_coupons, R.id.ll_user_type, R.id.ll_time, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_coupons:
                // Passes the service id as a one-element "ids" list, the current subtotal price ×
                // count as "orderPrice", order type "3" and the current coupon (null if none); the
                // picker's answer returns to onActivityResult under COUPONS.
                List<String> couponIds = new ArrayList<>();
                couponIds.add(service.id);
                Intent intent = new Intent(this, CouponSelectActivity.class);
                intent.putExtra("ids", (Serializable) couponIds);
                intent.putExtra("orderPrice", "" + service.price * tvChangeNum.getGoodsNumber());
                intent.putExtra("orderType", "3");
                intent.putExtra("couponsEntity", couponsEntity);
                startActivityForResult(intent, COUPONS);
                break;
            case R.id.ll_time:
                PopAppointmentTime popAppointmentTime = new PopAppointmentTime(this, service);
                popAppointmentTime.setOnDateSelected(new PopAppointmentTime.OnDateSelected() {
                    @Override
                    public void onDateSelected(int year, String date, String time) {
                        // Builds the booking string from the year, the picked date with "/" turned
                        // into ".", a space and the time; submit later converts it with
                        // DateUtil.strDateToStrTime.
                        myBookTime = year + "." + date.replace("/", ".") + " " + time;
                        tvTime.setText(myBookTime);
                    }
                });
                // The popup opens only when isShowPop() allows it; otherwise the tap does nothing.
                if (popAppointmentTime.isShowPop()) {
                    popAppointmentTime.showPopupWindow();
                }
                break;
            case R.id.tv_submit:
                // Nothing is sent when no phone is bound; checkPhone has already shown the toast
                // and opened the binding screen.
                if (checkPhone()) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("amount", tvChangeNum.getGoodsNumber());
                    map.put("phone", phone);
                    map.put("serviceId", service.id);
                    if (MyUtil.checkIsNotNull(myBookTime)) {
                        // A booked time is checked against the effective window only when both
                        // bounds are non-empty, and the check uses String.compareTo, so the
                        // converted time and both bounds must share one fixed-width format for
                        // text order to match time order.
                        String time = DateUtil.strDateToStrTime(myBookTime);
                        if (!TextUtils.isEmpty(service.effectiveStartTime) && !TextUtils.isEmpty(service.effectiveEndTime)) {
                            if ((time.compareTo(service.effectiveStartTime) < 0 || time.compareTo(service.effectiveEndTime) > 0)) {
                                ToastUtils.showToast(this, "服务已过期");
                                return;
                            }
                        }
                        map.put("time", time);
                    } else {
                        // Without a booking time, both bounds are parsed as epoch milliseconds.
                        // Any parse failure leaves the end at 0, so the current time exceeds it
                        // and the order is refused; with bounds 1000 and 2000, any current time
                        // outside that range is refused.
                        long effectivity_start_time = 0;
                        long effectivity_end_time = 0;
                        try {
                            effectivity_start_time = Long.parseLong(service.effectiveStartTime);
                            effectivity_end_time = Long.parseLong(service.effectiveEndTime);
                        } catch (Exception e) {
                            effectivity_start_time = 0;
                        }
                        long current_date = new Date().getTime();
                        if (current_date > effectivity_end_time || current_date < effectivity_start_time) {
                            ToastUtils.showToast(mContext, "该服务不在有效期内");
                            return;
                        }

                    }
                    // The coupon id is sent only when a coupon with a non-empty id was chosen.
                    if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId())) {
                        map.put("couponItemId", couponsEntity.getId());
                    }
                    // After the first tap sureClick is false, so further taps send nothing until
                    // showToast sets it back.
                    if (sureClick) {
                        sureClick = false;
                        serviceOrderPresenter.addServiceOrder(this, map);
                    }
                }
                break;
        }
    }

    /**
     * Returns true when a phone is present; otherwise it shows a toast, opens BindingPhoneActivity
     * with isBinding true and returns false, and onResume reloads the phone when the user comes
     * back.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, data is dereferenced, so the picker must return an intent.
        if (resultCode == RESULT_OK && requestCode == COUPONS) {
            couponsEntity = (CouponsEntity) data.getSerializableExtra("couponsEntity");
            // A coupon with an id gets a white badge with 14 sp text showing its price; an empty
            // price shows "-¥0.00" and leaves the totals unchanged.
            if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId())) {
                String conponPrice = couponsEntity.getPrice();
                tvCoupons.setSolid(Color.parseColor("#ffffff"));
                tvCoupons.setTextColor(Color.parseColor("#FF0303"));
                tvCoupons.setTextSize(14);
                if (MyUtil.checkIsNotNull(conponPrice)) {
                    tvCoupons.setText("-¥" + conponPrice);
                    Double coupons = Double.parseDouble(conponPrice);
                    // A coupon above count × price gives a floor of 0.01. Otherwise the total is
                    // count × price − coupon to two decimals, e.g. 30 × 2 − 10 = "50.00".
                    if (coupons > service.price * tvChangeNum.getGoodsNumber()) {
                        tvOrderPrice.setText("¥0.01");
                        tvTotalPrice.setText("0.01");
                    } else {
                        tvOrderPrice.setText("¥" + String.format("%.2f", service.price * tvChangeNum.getGoodsNumber() - coupons));
                        tvTotalPrice.setText("" + String.format("%.2f", service.price * tvChangeNum.getGoodsNumber() - coupons));
                    }
                } else {
                    tvCoupons.setText("-¥0.00");
                }
            } else {
                // No coupon was returned: the badge goes back to the count style, or to the
                // "暂无可用" style when showUserCouponsCountResult has not set mCouponsCountEntity.
                if (mCouponsCountEntity != null && MyUtil.checkIsNotNull(mCouponsCountEntity.getCount()) && !mCouponsCountEntity.getCount().equals("0")) {
                    tvCoupons.setSolid(Color.parseColor("#FF0303"));
                    tvCoupons.setTextColor(Color.parseColor("#ffffff"));
                    tvCoupons.setText(mCouponsCountEntity.getCount() + "张可用");
                    tvCoupons.setTextSize(12);
                } else {
                    tvCoupons.setSolid(Color.parseColor("#ffffff"));
                    tvCoupons.setTextColor(Color.parseColor("#666666"));
                    tvCoupons.setText("暂无可用");
                    tvCoupons.setTextSize(14);
                }
                // With no coupon, the totals go back to price × count by plain string
                // concatenation, without the two-decimal formatting used in the coupon path.
                tvOrderPrice.setText("¥" + service.price * tvChangeNum.getGoodsNumber());
                tvTotalPrice.setText("" + service.price * tvChangeNum.getGoodsNumber());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from BindingPhoneActivity picks up a newly bound
        // number; getUserBean() must be non-null here. An empty phone leaves tvPhone unchanged.
        phone = UserHelpUtils.getInstance().getUserBean().getPhone();
        if (MyUtil.checkIsNotNull(phone)) {
            tvPhone.setText(InputUtils.hidePhoneNum(phone));
        }
    }
}
