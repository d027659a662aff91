/*
 * Shows one product order to either the buyer or the merchant, and runs the actions allowed for
 * that order's state. initBundleData reads orderNo and isMerchant, and initData builds three
 * presenters and calls refresh. refresh asks OrderV2Presenter for the detail, and the reply
 * arrives in showProductOrderDetail. That method fills the views, sends a logistics query whose
 * reply comes back through showLogisticsResult, and sets the four bottom buttons for the role and
 * status. onViewClicked picks an action from the same status values, and presenter callbacks or
 * sub-screen results then set RESULT_OK and either reload or close the screen.
 */
package com.ralnezo.ui.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.ProductOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.LogisticsDetailEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.ILogisticsDetailView;
import com.ralnezo.mvp.iface.IOrderReturnV2View;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.LogisticsDetailPresenter;
import com.ralnezo.mvp.presenter.OrderReturnV2Presenter;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements three presenter view interfaces so it can take callbacks from all of them. Only the
 * product-order, logistics, refund, loading and toast callbacks do work here; the service, pet,
 * express, QR and comment callbacks are left empty.
 */
public class ProductOrderDetailActivity extends BaseActivity implements IOrderV2View, ILogisticsDetailView, IOrderReturnV2View {


    /**
     * Request code for the comment screen; onActivityResult reloads the order when this code comes
     * back with RESULT_OK.
     */
    private static final int COMMENT = 1009;
    /**
     * Fetches the tracking list once the loaded order has both an express number and an express
     * code.
     */
    private LogisticsDetailPresenter logisticsDetailPresenter;
    /**
     * Shown and dismissed by the presenters through showLoading and closeLoading.
     */
    private RLoadingDialog rLoadingDialog;
    /**
     * Handles the detail load, cancel, delete, confirm receipt and remind-seller requests.
     */
    private OrderV2Presenter orderV2Presenter;
    /**
     * Used only for the buyer's refund request on a paid order.
     */
    private OrderReturnV2Presenter orderReturnV2Presenter;
    /**
     * Chooses the queryType sent by refresh and which button set showProductOrderDetail builds. It
     * is false when the extra is absent.
     */
    private boolean isMerchant;
    /**
     * Key sent with almost every request from this screen. It comes from the intent and is never
     * replaced by the loaded entity; only PopPay uses the entity's own order number.
     */
    private String orderNo;
    /**
     * Null until the first detail arrives. The bottom-button handlers check it before they switch
     * on its status.
     */
    private ProductOrderDetailEntity mProductDetailEntity = null;
    /**
     * Last tracking list received. Tapping the logistics row opens the detail screen only when
     * this list is non-empty.
     */
    private List<LogisticsDetailEntity> mLogisticsDetailEntityList = null;


    /**
     * Reloads the order. queryType is 1 for the merchant view and 0 for the buyer view. Each
     * success path in this class calls this method, and the reply redraws the whole screen in
     * showProductOrderDetail.
     */
    public void refresh() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", isMerchant ? 1 : 0);
        orderV2Presenter.getProductOrderDetail(this, map);

    }

    /**
     * Position extra from the launching screen, 0 when it is absent.
     */
    private int mPosition;
    /**
     * Lists the order's items. It starts empty and is refilled on every load by setNewData.
     */
    private ProductOrderDetailSubAdapter productOrderDetailSubAdapter;

    @Override
    protected void initBundleData() {
        // A missing orderNo extra gives null, and refresh would then send a null order number.
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        mPosition = intent.getIntExtra("position", 0);
        isMerchant = intent.getBooleanExtra("isMerchant", false);

    }

    @Override
    protected void initEvents() {


    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_order_detail;
    }

    @Override
    protected void initView() {
        // Tints the status bar with the primary colour resource before the rest of the view is set
        // up.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.mobile.auth.R.color.colorPrimary));

        rLoadingDialog = new RLoadingDialog(this, true);


        // Created with an empty list so the RecyclerView has an adapter before the first load
        // finishes.
        productOrderDetailSubAdapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(productOrderDetailSubAdapter);
        // The tapped index points into the adapter's data, which is the order's item list. The
        // item's id is sent as goodsId to the goods detail page.
        productOrderDetailSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ProductOrderDetailEntity.ItemListBean itemListBean = productOrderDetailSubAdapter.getData().get(i);
                Intent intent = new Intent(ProductOrderDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", itemListBean.getId());
                startActivity(intent);

            }
        });


    }

    @Override
    protected void initImageLoad() {

    }


    @Override
    protected void initData() {
        // The presenters must exist before refresh is called, because refresh uses
        // orderV2Presenter at once. Each presenter gets this activity as both its context and its
        // view.
        orderV2Presenter = new OrderV2Presenter(this, this);
        logisticsDetailPresenter = new LogisticsDetailPresenter(this, this);
        orderReturnV2Presenter = new OrderReturnV2Presenter(this, this);
        refresh();
    }


    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> mOrderListEntityList) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    /**
     * Called after confirm receipt succeeds. RESULT_OK tells the caller the order changed, and
     * refresh redraws the screen with the new status and buttons.
     */
    @Override
    public void orderComfirm() {
        setResult(RESULT_OK);
        ToastUtils.showToast(this, "收货成功");
        refresh();
    }

    /**
     * After a cancel, the screen stays open and reloads, so the same order is shown again with its
     * new status.
     */
    @Override
    public void cancelOrder() {
        setResult(RESULT_OK);
        refresh();
    }

    /**
     * A deleted order cannot be reloaded, so the screen closes instead of calling refresh.
     */
    @Override
    public void deleteOrder() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void addComment() {

    }

    /**
     * The remind-seller request does not change the order, so only a toast is shown and nothing is
     * reloaded.
     */
    @Override
    public void productRemind() {
        ToastUtils.showToast(this, "提醒卖家发货成功");
    }

    /**
     * Called after the buyer's refund request succeeds. The reload shows the new reStatus, which
     * in the paid state changes the label and buttons.
     */
    @Override
    public void returnAmountResultSuccess() {
        setResult(RESULT_OK);
        ToastUtils.showToast(this, "立即退款成功");
        refresh();
    }

    @Override
    public void returnAmountResultError() {

    }

    /**
     * Fills the screen from one order: avatar, name, items, prices, times, coupon, address,
     * tracking row, status text and the bottom buttons. It runs on every refresh. Each optional
     * row is shown or hidden on every call, so a later load can hide what an earlier one showed.
     * Unknown status values hit the default cases and leave the earlier texts and button states in
     * place.
     */
    @Override
    public void showProductOrderDetail(final ProductOrderDetailEntity productOrderDetailEntity) {
        // Stored before anything else so that click handlers and showLogisticsResult can read the
        // order that is now on screen.
        mProductDetailEntity = productOrderDetailEntity;
        // The user's icon is loaded with the default avatar as placeholder and error image, and
        // MyBitmapTransformation is applied.
        Glide.with(this)
                .load(productOrderDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvMerchantName.setText(productOrderDetailEntity.getUserName());
        // Replaces the item rows with this order's list.
        productOrderDetailSubAdapter.setNewData(productOrderDetailEntity.getItemList());
        // Prices are shown as the raw strings from the entity with a ¥ prefix, with no number
        // formatting.
        tvProductAllPrice.setText("¥" + productOrderDetailEntity.getTotalPrice());
        tvActualPrice.setText("¥" + productOrderDetailEntity.getPrice());
        tvOrderNo.setText("订单编号: " + orderNo);
        tvCreatTime.setText("创建时间: " + DateUtil.timeToStrLong(productOrderDetailEntity.getCt()));

        // The coupon row appears only when couponPrice passes MyUtil.checkIsNotNull. The amount is
        // shown with a minus sign, for example "10" becomes "-¥10".
        if (MyUtil.checkIsNotNull(mProductDetailEntity.getCouponPrice())) {
            llCoupons.setVisibility(View.VISIBLE);
            tvCouponsPrice.setText("-¥" + mProductDetailEntity.getCouponPrice());
        } else {
            llCoupons.setVisibility(View.GONE);
        }

        // Freight is read from the first item only. With an empty or null list the freight text is
        // left as it was.
        if (productOrderDetailEntity.getItemList() != null && productOrderDetailEntity.getItemList().size() > 0) {
            tvProductFreight.setText("¥" + productOrderDetailEntity.getItemList().get(0).getFreight());
        }
        //收货人地址
        if (MyUtil.checkIsNotNull(mProductDetailEntity.getUserExpressName())
                && MyUtil.checkIsNotNull(mProductDetailEntity.getUserExpressPhone())
                && MyUtil.checkIsNotNull(mProductDetailEntity.getUserExpressAddress())
        ) {
            llAddress.setVisibility(View.VISIBLE);
            // The name and phone share one line, joined by three spaces.
            tvNamePhone.setText(mProductDetailEntity.getUserExpressName() + "   " + mProductDetailEntity.getUserExpressPhone());
            tvDetailAddress.setText(mProductDetailEntity.getUserExpressAddress());
        } else {
            llAddress.setVisibility(View.GONE);
        }
        // The payment time row appears only when payTime passes the check, and uses the same date
        // formatting as the creation time.
        if (MyUtil.checkIsNotNull(mProductDetailEntity.getPayTime())) {
            tvPaidTime.setVisibility(View.VISIBLE);
            tvPaidTime.setText("支付时间: " + DateUtil.timeToStrLong(mProductDetailEntity.getPayTime()));

        } else {
            tvPaidTime.setVisibility(View.GONE);
        }

        // The shipping time row follows the same rule, using sendTime.
        if (MyUtil.checkIsNotNull(mProductDetailEntity.getSendTime())) {
            tvFahuoTime.setVisibility(View.VISIBLE);
            tvFahuoTime.setText("发货时间: " + DateUtil.timeToStrLong(mProductDetailEntity.getSendTime()));

        } else {
            tvFahuoTime.setVisibility(View.GONE);
        }

        // Both switches below work on this string. They compare it with "0" to "6" as text, not as
        // numbers.
        String status = productOrderDetailEntity.getStatus();
        //0:待付款  1 已付款 2待收货  3待评价 4已评价 5已追评 6已关闭
        if (MyUtil.checkIsNotNull(mProductDetailEntity.getExpressNo()) && MyUtil.checkIsNotNull(mProductDetailEntity.getExpressCode())) {
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("logisticCode", mProductDetailEntity.getExpressNo());
            map.put("orderNo", orderNo);
            map.put("shipperCode", mProductDetailEntity.getExpressCode());
            logisticsDetailPresenter.logisticsDetail(this, map);

            // The tracking label reads in transit for status 2 and signed for 3, 4 and 5. Other
            // statuses keep the earlier text, which is later passed to the logistics detail screen
            // as orderStatus.
            switch (status) {
                case "2":
                    tvKuaidiStatus.setText("运输中");
                    break;
                case "3":
                case "4":
                case "5":
                    tvKuaidiStatus.setText("已签收");
                    break;
                default:
                    break;
            }

        } else {
            llKuaid.setVisibility(View.GONE);
        }

        // Buyer view. Each case sets the payment label, the status title, the countdown line, the
        // top icon and the visibility and text of tvClick1 to tvClick3. onViewClicked picks
        // actions from status and reStatus, not from button text, so both places must change
        // together.
        if (!isMerchant) {

            switch (status) {
                case "0":
                    //待付款
                    tvPaidStatus.setText("需付款");
                    tvOrderStatus.setText("等待买家付款");
                    //付款倒计时
                    long expireTime = Long.parseLong(mProductDetailEntity.getCt()) + 15 * 60 * 1000;
                    tvTopTime.setText(DateUtil.formatTimeDifference1(expireTime) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("取消订单");
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick3.setText("立即付款");
                    break;
                case "1":
                    //已付款
                    if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("2")) {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("退款完成");
                        tvTopTime.setText("");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("删除订单");
                        tvClick3.setVisibility(View.GONE);

                    } else if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("1")) {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("退款进行中");
                        tvTopTime.setText("请耐心等待退款");
                        tvTopTime.setVisibility(View.VISIBLE);
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("联系卖家");
                        tvClick3.setVisibility(View.GONE);

                    } else {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("买家已付款");
                        tvTopTime.setText("请耐心等待卖家发货");
                        tvTopTime.setVisibility(View.VISIBLE);
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("立即退款");
                        tvClick3.setVisibility(View.VISIBLE);
                        tvClick3.setText("提醒卖家发货");
                    }
                    break;
                case "2":
                    //已发货
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("卖家已发货");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dsh);
                    // In the shipped state tvClick1 shows the after-sales state for reStatus "0",
                    // "1" or "2". A missing or other value hides it. Contact seller and confirm
                    // receipt are always offered here.
                    if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("0")) {
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("退换/售后");
                    } else if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("1")) {
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("售后中");
                    } else if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("2")) {
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("售后完成");
                    } else {
                        tvClick1.setVisibility(View.GONE);
                    }
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick2.setText("联系卖家");
                    tvClick3.setText("确认收货");

                    break;
                // Status 3 offers delete and comment; the comment button opens the comment screen
                // under the COMMENT request code.
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("交易已完成");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick2.setText("删除订单");
                    tvClick3.setText("评价");

                    break;
                // Statuses 4, 5 and 6 leave only the delete button; tvClick3 is hidden.
                case "4":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已评价");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.GONE);
                    tvClick2.setText("删除订单");

                    break;
                case "5":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已追评");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.GONE);
                    tvClick2.setText("删除订单");

                    break;
                case "6":

                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已关闭");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.GONE);
                    tvClick2.setText("删除订单");
                    break;
                default:
                    break;
            }
        } else {
            switch (status) {
                case "0":
                    //待付款
                    tvPaidStatus.setText("需付款");
                    tvOrderStatus.setText("等待买家付款");
                    //付款倒计时
                    long expireTime = Long.parseLong(mProductDetailEntity.getCt()) + 15 * 60 * 1000;
                    tvTopTime.setText(DateUtil.formatTimeDifference1(expireTime) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "1":
                    tvPaidStatus.setText("实付款");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_yfk);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    // A finished refund ("2") changes the title and removes the upload button. Any
                    // other reStatus keeps the upload option.
                    if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("2")) {
                        tvOrderStatus.setText("用户已退款");
                        tvClick3.setVisibility(View.GONE);
                    } else {
                        tvOrderStatus.setText("买家已付款");
                        tvClick3.setVisibility(View.VISIBLE);
                        tvClick3.setText("上传物流信息");
                    }
                    break;
                case "2":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已发货");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dsh);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("交易已完成");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "4":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已评价");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "5":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已追评");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);

                    break;
                case "6":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已关闭");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);

    }

    /**
     * Makes the tracking row visible and stores the list for the row's click. The last element's
     * acceptStation is shown as the current entry. With a null or empty list the row shows the
     * express number and company code instead; it reads these from mProductDetailEntity, which was
     * set before the query went out.
     */
    @Override
    public void showLogisticsResult(List<LogisticsDetailEntity> logisticsDetailEntityList) {
        llKuaid.setVisibility(View.VISIBLE);
        mLogisticsDetailEntityList = logisticsDetailEntityList;
        if (mLogisticsDetailEntityList != null && mLogisticsDetailEntityList.size() > 0) {
            tvKuaidiAddress.setText(mLogisticsDetailEntityList.get(mLogisticsDetailEntityList.size() - 1).getAcceptStation());
        } else {
            tvKuaidiAddress.setText("快递单号: " + mProductDetailEntity.getExpressNo() + "   快递公司编号" + mProductDetailEntity.getExpressCode());
        }
    }

    /**
     * ButterKnife routes taps on the listed ids here. Each bottom-button case checks isMerchant
     * and, for the buyer, the loaded status, matching the labels set in showProductOrderDetail.
     * Nothing happens for a button whose status has no case.
     */
    @OnClick({R.id.ll_kuaid, R.id.ll_merchant_name, 2131297123, R.id.iv_back, R.id.tv_click_0, R.id.tv_click_1, R.id.tv_click_2, R.id.tv_click_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click_3:
                // The merchant's only tvClick3 action is the logistics upload; request code 1001
                // makes onActivityResult reload the order.
                if (isMerchant) {
                    Intent intent = new Intent(this, MerchantUploadProductLogisticsActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivityForResult(intent, 1001);
                } else {
                    if (mProductDetailEntity != null) {
                        switch (mProductDetailEntity.getStatus()) {
                            case "0":
                                //去支付
                                PopPay popPay = new PopPay(this, this, mProductDetailEntity.getOrderNo(), Double.parseDouble(mProductDetailEntity.getPrice()));
                                popPay.showPopupWindow();
                                popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (popPay.paySuccess) {
                                            setResult(RESULT_OK);
                                            refresh();
                                        }
                                    }
                                });
                                popPay.setOutSideDismiss(false);
                                break;
                            case "1":
                                //已付款提醒发货

                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("orderNo", orderNo);
                                orderV2Presenter.productRemind(this, map);
                                break;
                            case "2":
                                //确认收货提示框
                                PopDeleteOrderTip cancelOrderTip1 = new PopDeleteOrderTip(mContext, "确认收货后,钱会打到商家账户");
                                cancelOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        //确定提交
                                        cancelOrderTip1.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("orderNo", orderNo);
                                        orderV2Presenter.orderComfirm(ProductOrderDetailActivity.this, map);

                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        //取消

                                        cancelOrderTip1.dismiss();
                                    }
                                });
                                cancelOrderTip1.showPopupWindow();
                                break;
                            case "3":
                                //评论

                                Intent intent = new Intent(this, AddProductCommentV2Activity.class);
                                intent.putExtra("orderNo", orderNo);
                                startActivityForResult(intent, COMMENT);
                                break;
                        }
                    }
                }

                break;
            case R.id.tv_click_2:
                // tvClick2 does nothing for the merchant, which matches its being hidden in every
                // merchant case.
                if (!isMerchant) {
                    if (mProductDetailEntity != null) {
                        switch (mProductDetailEntity.getStatus()) {
                            case "0":
                                //取消订单
                                PopDeleteOrderTip cancelOrderTip = new PopDeleteOrderTip(mContext, "确定取消订单吗？取消后无法恢复");
                                cancelOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        //确定提交
                                        cancelOrderTip.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("orderNo", orderNo);
                                        // orderType "1" goes with every cancel and delete request
                                        // here, and is also passed to both after-sales screens.
                                        map.put("orderType", "1");
                                        orderV2Presenter.cancelOrder(ProductOrderDetailActivity.this, map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        //取消

                                        cancelOrderTip.dismiss();
                                    }
                                });
                                cancelOrderTip.showPopupWindow();

                                break;
                            case "1":
                                //已付款
                                if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("2")) {
                                    PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                                    popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                        @Override
                                        public void onSureClicked() {
                                            //确定提交
                                            popDeleteOrderTip.dismiss();
                                            TreeMap<String, Object> map = new TreeMap<>();
                                            map.put("orderNo", orderNo);
                                            map.put("orderType", "1");
                                            orderV2Presenter.deleteOrder(ProductOrderDetailActivity.this, map);
                                        }

                                        @Override
                                        public void onCancelClicked() {
                                            //取消

                                            popDeleteOrderTip.dismiss();
                                        }
                                    });
                                    popDeleteOrderTip.showPopupWindow();

                                } else if (MyUtil.checkIsNotNull(mProductDetailEntity.getReStatus()) && mProductDetailEntity.getReStatus().equals("1")) {
                                    //联系卖家
                                    UserHelpUtils.callPhone(this);
                                } else {
                                    //立即退款
                                    PopDeleteOrderTip returnAmountTip = new PopDeleteOrderTip(mContext, "确定立即退款?");
                                    returnAmountTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                        @Override
                                        public void onSureClicked() {
                                            //确定提交
                                            returnAmountTip.dismiss();
                                            TreeMap<String, Object> map = new TreeMap<>();
                                            // The refund request sends the order number under the
                                            // key merOrderNo, not orderNo.
                                            map.put("merOrderNo", orderNo);
                                            orderReturnV2Presenter.returnAmount(ProductOrderDetailActivity.this, map);
                                        }

                                        @Override
                                        public void onCancelClicked() {
                                            //取消

                                            returnAmountTip.dismiss();
                                        }
                                    });
                                    returnAmountTip.showPopupWindow();

                                }

                                break;

                            case "2":
                                //联系卖家
                                UserHelpUtils.callPhone(this);
                                break;
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                                // Statuses 3 to 6 all show delete on tvClick2, so they share one
                                // confirmation dialog. A confirmed delete ends in deleteOrder,
                                // which closes the screen.
                                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        //确定提交
                                        popDeleteOrderTip.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("orderNo", orderNo);
                                        map.put("orderType", "1");
                                        orderV2Presenter.deleteOrder(ProductOrderDetailActivity.this, map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        //取消

                                        popDeleteOrderTip.dismiss();
                                    }
                                });
                                popDeleteOrderTip.showPopupWindow();
                                break;
                        }
                    }
                }


                break;
            case R.id.tv_click_1:
                // tvClick1 acts only for the buyer with status 2. reStatus "0" opens the
                // after-sales application; "1" and "2" only show a toast.
                if (!isMerchant) {
                    if (mProductDetailEntity != null) {
                        switch (mProductDetailEntity.getStatus()) {
                            case "2":
                                String reStatus = mProductDetailEntity.getReStatus();
                                if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("0")) {
                                    Intent intent = new Intent(mContext, ApplyReturnProductActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("orderType", "1");
                                    // APPLY_SALES makes onActivityResult replace this screen with
                                    // the return order detail on success.
                                    startActivityForResult(intent, APPLY_SALES);
                                } else if (reStatus.equals("1")) {
                                    ToastUtils.showToast(this, "售后中");
                                } else if (reStatus.equals("2")) {
                                    ToastUtils.showToast(this, "售后完成");
                                }
                                break;
                        }
                    }
                }

                break;
            case R.id.tv_click_0:
                // Shown for every merchant status; calls through UserHelpUtils.callPhone.
                UserHelpUtils.callPhone(this);
                break;
            case R.id.ll_kuaid://物流详情
                // The tracking detail screen opens only after a non-empty tracking list has
                // arrived. Otherwise a toast says there is no logistics information.
                if (mLogisticsDetailEntityList != null && mLogisticsDetailEntityList.size() > 0) {
                    Intent intent = new Intent(this, LogisticsDetailActivity.class);
                    // The list is passed as a Serializable extra, together with the express
                    // number, the express code, the status label shown and the first item's icon.
                    intent.putExtra("mLogisticsDetailEntityList", (Serializable) mLogisticsDetailEntityList);
                    intent.putExtra("logisticCode", mProductDetailEntity.getExpressNo());
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("shipperCode", mProductDetailEntity.getExpressCode());
                    intent.putExtra("orderStatus", tvKuaidiStatus.getText().toString());
                    intent.putExtra("img", mProductDetailEntity.getItemList().get(0).getIcon());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "暂无物流信息");
                }
                break;
            case R.id.ll_merchant_name:
                //店铺详情
                if (mProductDetailEntity != null) {
                    String merchantId = mProductDetailEntity.getMerchantId();
                    if (MyUtil.checkIsNotNull(merchantId)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }

                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Request code for the after-sales application, matched in onActivityResult.
     */
    private static final int APPLY_SALES = 10010;

    /**
     * Only RESULT_OK is handled, so a sub-screen closed any other way leaves this page as it is.
     * Each case passes RESULT_OK on to this screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a comment is posted, the reload shows the new status and buttons.
                case COMMENT://评论
                    setResult(RESULT_OK);
                    refresh();
                    break;
                case APPLY_SALES:
                    //申请退货成功
                    setResult(RESULT_OK);
                    // After a successful after-sales application, the return order detail opens
                    // for the same order and this screen closes.
                    Intent intent = new Intent(this, MyReturnOrderDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderType", "1");
                    startActivity(intent);
                    finish();
                    break;
                // 1001 is the logistics upload started from the merchant's tvClick3.
                case 1001:
                    //上传物流信息成功后，刷新页面
                    setResult(RESULT_OK);
                    refresh();
                    break;
            }
        }
    }

    /**
     * ButterKnife fills these fields from the layout ids named in each annotation.
     */
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_product_all_price)
    TextView tvProductAllPrice;
    @BindView(R.id.tv_product_freight_title)
    TextView tvProductFreightTitle;
    @BindView(R.id.tv_product_freight)
    TextView tvProductFreight;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_paid_status)
    TextView tvPaidStatus;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_kuaid)
    LinearLayout llKuaid;
    @BindView(R.id.tv_kuaidi_status)
    TextView tvKuaidiStatus;
    @BindView(R.id.tv_kuaidi_address)
    TextView tvKuaidiAddress;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    /**
     * The four SuperTextView slots make up the bottom button bar. showProductOrderDetail sets
     * their text and visibility for each status, and onViewClicked decides what each tap does.
     */
    @BindView(R.id.tv_click_3)
    SuperTextView tvClick3;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_click_0)
    SuperTextView tvClick0;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_coupons_price)
    TextView tvCouponsPrice;
}
