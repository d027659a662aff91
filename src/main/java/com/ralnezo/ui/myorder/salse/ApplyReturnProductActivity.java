/*
 * Shows a return request screen for one order. It reads the order number and type from the
 * launching intent, asks OrderV2Presenter for the matching detail, and fills the header, price
 * lines and item list when a show callback returns. Only the product callback records the order
 * status, which the refund-only option checks. Each of the three return options starts
 * ApplyReturnProductResultActivity with request code 100, and a successful result closes this
 * screen with RESULT_OK too.
 */
package com.ralnezo.ui.myorder.salse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.adapter.ProductOrderDetailSubAdapter;
import com.ralnezo.adapter.ServiceOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ApplyReturnProductActivity extends BaseActivity implements IOrderV2View {
    private OrderV2Presenter orderV2Presenter;
    /**
     * Stays "-1" until showProductOrderDetail replaces it; pet and service details never change
     * it, so for those orders, and before any product detail arrives, the refund-only check
     * passes.
     */
    private String status = "-1";//默认状态，待定
    private Intent applyIntent = null;//跳转意图
    private String orderNo;//订单号
    private String orderType; //订单类型
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.tv_db_time)
    TextView tvDbTime;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_return_product;
    }

    @Override
    protected void initBundleData() {
        // Both extras are read before initData uses them; a missing orderType is null, and
        // switching on a null String in initData throws NullPointerException.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("申请退货");
    }

    @Override
    protected void initData() {
        // The presenter is created here, so no show callback can run before initData.
        orderV2Presenter = new OrderV2Presenter(this, this);
        // Request parameters are the order number plus queryType fixed at 0, kept in key order by
        // the TreeMap.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 0);
        // Chooses the detail request by order type; a value other than "1", "2" or "3" sends no
        // request and leaves every field empty.
        switch (orderType) {
            case "3"://PET
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
            case "2"://服务
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
            case "1"://商品
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * Fills the screen for a product order, hides the platform guarantee block, and stores the
     * status that the refund-only option checks.
     */
    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity data) {
        tvOrderNo.setText("订单编号: " + data.getOrderNo());
        // The discount text is appended only when MyUtil.checkIsNotNull accepts the coupon price;
        // otherwise just the total is shown.
        if (MyUtil.checkIsNotNull(data.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + data.getTotalPrice() + "， 优惠¥" + data.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + data.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + data.getPrice());
        llPlatform.setVisibility(View.GONE);
        // A new adapter and layout manager are installed on every call, so a repeated callback
        // replaces the list instead of appending to it.
        ProductOrderDetailSubAdapter adapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(adapter);
        adapter.setNewData(data.getItemList());
        status = data.getStatus();
    }

    /**
     * Pet orders are the only kind that show the platform guarantee block, with a period that
     * starts at the order's ct value.
     */
    @Override
    public void showPetOrderDetail(PetOrderDetailEntity data) {
        tvOrderNo.setText("订单编号: " + data.getOrderNo());
        tvAllPrice.setText("总价¥" + data.getTotalPrice());
        tvActualPrice.setText("实付款¥" + data.getPrice());
        llPlatform.setVisibility(View.VISIBLE);
        // Long.parseLong throws NumberFormatException if ct is null or not a whole number, before
        // the guarantee text is set.
        Long startTime = Long.parseLong(data.getCt());
        // Adds 1000*60*60*24*7 = 604,800,000, a week in milliseconds; the product is computed in
        // int but stays under Integer.MAX_VALUE, so it does not overflow.
        Long endTime = Long.parseLong(data.getCt()) + (1000 * 60 * 60 * 24 * 7);
        tvDbTime.setText(DateUtil.formatTimeDifference5(startTime) + "-" + DateUtil.formatTimeDifference5(endTime) + "为平台担保期");
        PetOrderDetailSubAdapter adapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(adapter);
        adapter.setNewData(data.getItemBeanList());
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity data) {
        tvOrderNo.setText("订单编号: " + data.getOrderNo());
        tvAllPrice.setText("总价¥" + data.getTotalPrice());
        tvActualPrice.setText("实付款¥" + data.getPrice());
        llPlatform.setVisibility(View.GONE);
        ServiceOrderDetailSubAdapter adapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(adapter);
        adapter.setNewData(data.getItemBeanList());
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> baseV2OrderEntityList) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void productRemind() {

    }

    /**
     * Handles the back arrow and the three return options; every option passes the same orderNo
     * and orderType and differs only in the type extra, 1, 2 or 3.
     */
    @OnClick({R.id.iv_back, R.id.ll_return_money, R.id.ll_return_money_product, R.id.ll_return_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_return_money:
                // Refund only is refused with a toast when the stored status is "2"; the other two
                // options have no such check.
                if(status.equals("2")){
                    ToastUtils.showToast(this,"商品已发货,不能选择退款");
                    return;
                }
                applyIntent = new Intent(this, ApplyReturnProductResultActivity.class);
                applyIntent.putExtra("type", 1);
                applyIntent.putExtra("orderNo", orderNo);
                applyIntent.putExtra("orderType", orderType);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(applyIntent, 100);
                break;
            case R.id.ll_return_money_product:
                applyIntent = new Intent(this, ApplyReturnProductResultActivity.class);
                applyIntent.putExtra("type", 2);
                applyIntent.putExtra("orderNo", orderNo);
                applyIntent.putExtra("orderType", orderType);
                startActivityForResult(applyIntent, 100);
                break;
            case R.id.ll_return_product:
                applyIntent = new Intent(this, ApplyReturnProductResultActivity.class);
                applyIntent.putExtra("type", 3);
                applyIntent.putExtra("orderNo", orderNo);
                applyIntent.putExtra("orderType", orderType);
                startActivityForResult(applyIntent, 100);


                break;
        }
    }

    /**
     * When the result screen for request 100 reports RESULT_OK, this screen passes RESULT_OK to
     * its own caller and closes; any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
