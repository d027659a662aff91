/*
 * Payment screen for an existing order. It reads the amount, order number and order type from the
 * launching intent, lets the user pick WeChat or Alipay, and asks PayPresenter to create a payment
 * for that order. The presenter answers through the IPayView callbacks, which hand the returned
 * payment data to RxPayUtils together with the same order number and type. The choice is held in
 * paidType and mirrored by two check boxes that are kept mutually exclusive.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PayWX;
import com.ralnezo.mvp.iface.IPayView;
import com.ralnezo.mvp.presenter.PayPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.pay.RxPayUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class OrderPaidActivity extends BaseActivity implements IPayView {

    /**
     * Request code tested in onActivityResult. A RESULT_OK result with this code closes this
     * screen and passes RESULT_OK back to whoever started it.
     */
    public static final int FINISH = 0x1002;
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
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;

    private String paidType = "1";  //1:微信 2:支付宝
    private String amount;
    private String orderNo;
    private int orderType;
    private RLoadingDialog loadingDialog;
    private String userId;
    private PayPresenter payPresenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_paid;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        amount = getIntent().getStringExtra("amount");
        orderNo = getIntent().getStringExtra("orderNo");
        // Falls back to order type 3 when the caller sets no orderType extra. Here the value is
        // only forwarded to RxPayUtils with each payment.
        orderType = getIntent().getIntExtra("orderType",3);
        tvPaidMoney.setText(amount);
        loadingDialog = new RLoadingDialog(OrderPaidActivity.this, true);
        StatusBarCompat.setStatusBarColor(OrderPaidActivity.this, Color.parseColor("#F7F7F7"));
        setImmersiveStatusBar(true);
        // userId is read once here and is sent only with the Alipay request.
        userId = UserHelpUtils.getInstance().getUserId();
        payPresenter = new PayPresenter(OrderPaidActivity.this, OrderPaidActivity.this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void showSuccessCallBack() {

    }

    @Override
    public void showOrderResult(String result) {
        // Alipay path. The string the presenter delivers for the order is passed to RxPayUtils
        // together with orderNo and orderType.
        new RxPayUtils(OrderPaidActivity.this, this).aLiPay(result, orderNo,orderType);
    }


    @Override
    public void showWxResult(PayWX payWX) {
        // WeChat path. The PayWX object from the presenter goes to RxPayUtils in the same way.
        new RxPayUtils(OrderPaidActivity.this, this).wechatPay(payWX, orderNo,orderType);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(OrderPaidActivity.this, msg);
    }

    @OnClick({R.id.cb_pay_wx, R.id.ll_wx, R.id.cb_pay_alipay, R.id.ll_zfb, R.id.tv_paid, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A CheckBox toggles itself before this handler runs, so both boxes are set explicitly
            // afterwards. Tapping an already checked box therefore leaves it checked, and the pair
            // behaves like radio buttons.
            case R.id.cb_pay_wx:
            case R.id.ll_wx:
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
                // Any paidType other than "1" takes the Alipay branch. Both requests send only the
                // order number under orderSn; the Alipay request also carries userId.
                if (paidType.equals("1")) {
                    TreeMap<String, Object> treeMap2 = new TreeMap<>();//TreeMap会自动按照字典顺序进行排序
                    treeMap2.put("orderSn", orderNo);
                    payPresenter.sendWXPay(mContext, treeMap2);

                } else {
                    TreeMap<String, Object> treeMap2 = new TreeMap<>();
                    treeMap2.put("orderSn", orderNo);
                    payPresenter.sendPay(mContext, treeMap2, userId);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result leaves this screen open
        // so the user can try again.
        if (RESULT_OK == resultCode && requestCode == FINISH) {
            setResult(RESULT_OK);
            finish();
        }

    }

}
