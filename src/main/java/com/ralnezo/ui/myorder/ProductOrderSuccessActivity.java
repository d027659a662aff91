/*
 * Shows the payment-success screen for a product order: it reads the order number, paid amount and
 * pay method from the launching Intent, fills four text views, and offers back or a jump to the
 * order's detail screen. initView reads the fields that initBundleData sets, so the bundle must be
 * read first.
 */
package com.ralnezo.ui.myorder;

import android.content.Intent;
import android.widget.TextView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.widget.PopPay;

/**
 * 商品订单支付成功：订单号、实付金额、支付方式，可查看订单详情
 */
public class ProductOrderSuccessActivity extends BaseActivity {

    /**
     * Comes from the extra "orderNo" and is null when that extra is absent; it is passed unchanged
     * to the detail screen.
     */
    private String orderNo;
    private double price;
    private int payWay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_order_success;
    }

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("orderNo");
        price = getIntent().getDoubleExtra("price", 0);
        // A missing "payWay" defaults to PopPay.PAY_WX, and the label below shows 支付宝 only for
        // PAY_ALIPAY, so every other value reads as 微信.
        payWay = getIntent().getIntExtra("payWay", PopPay.PAY_WX);
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付成功");
        ((TextView) findViewById(R.id.tv_order_no)).setText(orderNo);
        ((TextView) findViewById(R.id.tv_order_money)).setText("¥" + DefaultValue.setCostDefaultValue(String.valueOf(price)));
        ((TextView) findViewById(R.id.tv_order_paid_type)).setText(payWay == PopPay.PAY_ALIPAY ? "支付宝" : "微信");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_order_detail).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProductOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("position", 0);
            intent.putExtra("isMerchant", false);
            startActivity(intent);
            // Closes this screen after starting the detail screen, so pressing back there does not
            // return to this success page.
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }
}
