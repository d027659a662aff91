/*
 * Shows one service order's detail screen, for either the buyer or the merchant as chosen by the
 * isMerchant extra, and runs the actions that fit the order's current state. refresh sends orderNo
 * and a query type through OrderV2Presenter, which calls back showServiceOrderDetail; that method
 * stores the entity in mServiceOrderDetailEntity and sets texts, images and button visibility from
 * serviceStatus and, for status "0", reStatus. The click handlers read that same stored entity to
 * pick an action, so they depend on a detail load having completed first. Presenter callbacks and
 * child-activity results set RESULT_OK for the caller, then either reload through refresh or
 * finish.
 */
package com.ralnezo.ui.myorder;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;
import com.ralnezo.adapter.ServiceOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.entity.ServiceQrCodeEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductResultActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.MapNaviUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

public class ServiceOrderDetailActivity extends BaseActivity implements IOrderV2View {
    /**
     * Request codes for startActivityForResult, kept distinct so onActivityResult can tell the
     * camera scan, the comment screen and the refund screen apart.
     */
    public static final int SCAN = 1004;
    public static final int COMMENT = 1005;
    public static final int REFRESH = 1006;
    private int mPosition;
    /**
     * Picks the query type sent in refresh and which of the two status switches and button sets
     * are used, both for display and for clicks.
     */
    private boolean isMerchant;
    private String orderNo;
    private OrderV2Presenter orderV2Presenter;
    private ServiceOrderDetailSubAdapter serviceOrderDetailSubAdapter;
    /**
     * Null until the first showServiceOrderDetail callback; each later refresh replaces it with a
     * fresh copy from the presenter.
     */
    private ServiceOrderDetailEntity mServiceOrderDetailEntity;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_coupons_price)
    TextView tvCouponsPrice;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_address)
    TextView tvMerchantAddress;
    @BindView(R.id.ll_merchant_address)
    LinearLayout llMerchantAddress;
    @BindView(R.id.tv_product_all_price)
    TextView tvProductAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_paid_status)
    TextView tvPaidStatus;
    @BindView(R.id.tv_click_0)
    SuperTextView tvClick0;
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;
    @BindView(R.id.tv_click_3)
    SuperTextView tvClick3;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void initBundleData() {
        // Each extra falls back to a default when the caller leaves it out: orderNo to null,
        // position to 0 and isMerchant to false, which gives the buyer view.
        orderNo = getIntent().getStringExtra("orderNo");
        mPosition = getIntent().getIntExtra("position", 0);
        isMerchant = getIntent().getBooleanExtra("isMerchant", false);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        rLoadingDialog = new RLoadingDialog(this, true);
        // Starts empty; rows arrive later through setNewData when the order detail loads.
        serviceOrderDetailSubAdapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(serviceOrderDetailSubAdapter);
        serviceOrderDetailSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row is the item
                // bean shown, and its id opens that service's own detail page.
                ServiceOrderDetailEntity.ItemBean ib = serviceOrderDetailSubAdapter.getData().get(position);
                Intent intent = new Intent(ServiceOrderDetailActivity.this, ServiceDetailActivity.class);
                intent.putExtra("serviceId", ib.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Built before refresh runs, because refresh calls straight into this presenter.
        orderV2Presenter = new OrderV2Presenter(this, this);
        refresh();
    }

    /**
     * Reloads the whole order; the answer comes back through showServiceOrderDetail and redraws
     * every view, so it is the common step after any action that changes the order's state.
     */
    private void refresh() {
        TreeMap<String, Object> treeMapClone = new TreeMap<>();
        treeMapClone.put("orderNo", orderNo);
        // The merchant view sends queryType 1 and the buyer view sends 0, so the same orderNo is
        // fetched from the side matching this screen's role.
        treeMapClone.put("queryType", isMerchant ? 1 : 0);
        orderV2Presenter.getServiceOrderDetail(this, treeMapClone);
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {
        mServiceOrderDetailEntity = serviceOrderDetailEntity;
        //设置展示的内容
        Glide.with(this).load(mServiceOrderDetailEntity.getUserIcon()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).transform(new MyBitmapTransformation(this)).into(imgHeader);
        tvMerchantName.setText(mServiceOrderDetailEntity.getUserName());

        // Swaps the adapter's list for this order's items, so a refresh never stacks rows on top
        // of old ones.
        serviceOrderDetailSubAdapter.setNewData(mServiceOrderDetailEntity.getItemBeanList());
        tvProductAllPrice.setText("¥" + mServiceOrderDetailEntity.getTotalPrice());
        tvActualPrice.setText("¥" + mServiceOrderDetailEntity.getPrice());
        tvOrderNo.setText("订单编号: " + mServiceOrderDetailEntity.getOrderNo());
        tvCreatTime.setText("创建时间: " + DateUtil.timeToStrLong(mServiceOrderDetailEntity.getCt()));
        // The coupon row is shown only when MyUtil.checkIsNotNull accepts the coupon price and is
        // hidden otherwise; the price is shown with a leading minus sign because it is subtracted.
        if (MyUtil.checkIsNotNull(serviceOrderDetailEntity.getCouponPrice())) {
            llCoupons.setVisibility(View.VISIBLE);
            tvCouponsPrice.setText("-¥" + serviceOrderDetailEntity.getCouponPrice());
        } else {
            llCoupons.setVisibility(View.GONE);
        }
        // Payment time is hidden when absent, for example on an order still awaiting payment.
        if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getPayTime())) {
            tvPaidTime.setVisibility(View.VISIBLE);
            tvPaidTime.setText("支付时间: " + DateUtil.timeToStrLong(mServiceOrderDetailEntity.getPayTime()));
        } else {
            tvPaidTime.setVisibility(View.GONE);
        }
        String serviceStatus = mServiceOrderDetailEntity.getServiceStatus();
        // Only the buyer view fills and shows the merchant address row; the merchant branch never
        // touches it, so it keeps its layout default there.
        if (!isMerchant) {
            tvMerchantAddress.setText(mServiceOrderDetailEntity.getAddress());
            llMerchantAddress.setVisibility(View.VISIBLE);
            switch (serviceStatus) {
                case "0":
                    tvPaidStatus.setText("实付款");
                    imgTop.setImageResource(R.mipmap.icon_order_yfk);
                    if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getTime())) {
                        tvTopTime.setText("预约时间: " + DateUtil.timeToStr(mServiceOrderDetailEntity.getTime()));
                        tvTopTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTopTime.setVisibility(View.GONE);
                    }
                    tvClick1.setVisibility(View.GONE);
                    // For an order awaiting use, reStatus picks the refund button's label and the
                    // status title: "0" offers to apply for a refund, "1" shows after-sales in
                    // progress, "2" shows refund complete, and any other value, including one
                    // checkIsNotNull rejects, hides the button. The click handler for tv_click_2
                    // reads the same reStatus values.
                    if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getReStatus()) && mServiceOrderDetailEntity.getReStatus().equals("0")) {
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("申请退款");
                        tvOrderStatus.setText("待使用");
                    } else if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getReStatus()) && mServiceOrderDetailEntity.getReStatus().equals("1")) {
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("售后中");
                        tvOrderStatus.setText("售后进行中");
                    } else if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getReStatus()) && mServiceOrderDetailEntity.getReStatus().equals("2")) {
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("退款完成");
                        tvOrderStatus.setText("退款完成");
                    } else {
                        tvClick2.setVisibility(View.GONE);
                        tvOrderStatus.setText("服务待使用");
                    }
                    // The "contact seller" label matches the tv_click_3 buyer case "0", which
                    // places a phone call.
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick3.setText("联系卖家");
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.VISIBLE);
                    // The QR code carries this order's number and the buyer's user id as JSON,
                    // drawn as a 500-pixel bitmap. The merchant scans it from the case "0" scan
                    // button, and onActivityResult reads the same two values back out of the scan
                    // text.
                    ServiceQrCodeEntity serviceQrCodeEntity = new ServiceQrCodeEntity();
                    serviceQrCodeEntity.setOrderSn(orderNo);
                    serviceQrCodeEntity.setUserId(mServiceOrderDetailEntity.getBuyUserId());
                    Bitmap qrCode = CodeUtils.createQRCode(new Gson().toJson(serviceQrCodeEntity), 500);
                    imgQrCode.setImageBitmap(qrCode);
                    break;
                case "1":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("服务已完成");
                    imgTop.setImageResource(R.mipmap.icon_order_ysy);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    // Completed, cancelled, expired and reviewed orders all offer delete on
                    // tv_click_2; the click handler groups those four statuses into one delete
                    // confirmation.
                    tvClick2.setText("删除订单");
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick3.setText("评价");
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    break;
                case "2":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已取消");
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("删除订单");
                    tvClick3.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    break;
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已过期");
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("删除订单");
                    tvClick3.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    break;
                case "4":
                    tvPaidStatus.setText("需付款");
                    tvOrderStatus.setText("等待买家付款");
                    // The auto-close moment is the creation time plus 900000. With ct "1000000"
                    // the target is 1900000, and formatTimeDifference1 turns that target into the
                    // text placed before the "closes automatically after" suffix. getCt must hold
                    // a plain number, or parseLong throws.
                    long time = Long.parseLong(mServiceOrderDetailEntity.getCt()) + 900000;
                    tvTopTime.setText(DateUtil.formatTimeDifference1(time) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("取消订单");
                    tvClick3.setVisibility(View.VISIBLE);
                    // The "pay now" label matches the tv_click_3 buyer case "4", which opens the
                    // payment popup.
                    tvClick3.setText("立即付款");
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    break;
                case "5":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已评价");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("删除订单");
                    tvClick3.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    break;
            }
        } else {
            // In the merchant view tv_click_0 is made visible in every matched case, and
            // tv_click_2 is hidden in each, so the buyer's delete, cancel and refund actions are
            // only reachable from the buyer view. The buyer branch never sets tv_click_0's
            // visibility.
            switch (serviceStatus) {
                case "0":
                    // The break inside this if leaves the whole switch, so a refunded order shows
                    // no scan button; only the final else, with no refund on record, offers one.
                    if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getReStatus()) && mServiceOrderDetailEntity.getReStatus().equals("2")) {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("退款完成");
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getTime())) {
                            tvTopTime.setText("预约时间: " + DateUtil.timeToStr(mServiceOrderDetailEntity.getTime()));
                            tvTopTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTopTime.setVisibility(View.GONE);
                        }

                        tvClick0.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.GONE);
                        break;
                    } else if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getReStatus()) && mServiceOrderDetailEntity.getReStatus().equals("1")) {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("售后进行中");
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getTime())) {
                            tvTopTime.setText("预约时间: " + DateUtil.timeToStr(mServiceOrderDetailEntity.getTime()));
                            tvTopTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTopTime.setVisibility(View.GONE);
                        }
                        tvClick0.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.GONE);
                        break;
                    } else {
                        tvPaidStatus.setText("实付款");
                        tvOrderStatus.setText("服务待使用");
                        imgTop.setImageResource(R.mipmap.icon_order_yfk);
                        if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getTime())) {
                            tvTopTime.setText("预约时间: " + DateUtil.timeToStr(mServiceOrderDetailEntity.getTime()));
                            tvTopTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTopTime.setVisibility(View.GONE);
                        }
                        tvClick0.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.VISIBLE);
                        // The "scan to verify" label matches the tv_click_3 merchant case "0",
                        // which asks for camera permission and then opens the scanner.
                        tvClick3.setText("扫码核销");
                    }
                    break;
                case "1":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("服务已完成");
                    imgTop.setImageResource(R.mipmap.icon_order_ysy);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "2":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已取消");
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已过期");
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "4":
                    tvPaidStatus.setText("需付款");
                    tvOrderStatus.setText("等待买家付款");
                    long time = Long.parseLong(mServiceOrderDetailEntity.getCt()) + 900000;
                    tvTopTime.setText(DateUtil.formatTimeDifference1(time) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "5":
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
            }

        }


    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> orderListResult) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {

    }

    @Override
    public void orderComfirm() {

    }


    @Override
    public void deleteOrder() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelOrder() {
        setResult(RESULT_OK);
        refresh();
    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void qrCodeValidate() {
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(mContext, "服务已核销成功");
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
        setResult(RESULT_OK);
        refresh();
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

    @OnClick({R.id.iv_back, R.id.tv_dh, R.id.ll_merchant_name, R.id.tv_click_0, R.id.tv_click_1, R.id.tv_click_2, R.id.tv_click_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dh:
                // Amap is tried first and Baidu Maps only when Amap is missing. Both are given the
                // destination parsed from the entity's latitude and longitude strings plus its
                // address, and a toast is shown when neither app is installed.
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(mServiceOrderDetailEntity.getLatitude()), Double.parseDouble(mServiceOrderDetailEntity.getLongitude()), mServiceOrderDetailEntity.getAddress());
                } else if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(mServiceOrderDetailEntity.getLatitude()), Double.parseDouble(mServiceOrderDetailEntity.getLongitude()), mServiceOrderDetailEntity.getAddress());
                } else {
                    ToastUtils.showToast(this, "你未安装高德地图或者百度地图");
                }
                break;
            case R.id.ll_merchant_name:
                // Opens the store page only when the order has loaded and carries a merchant id;
                // otherwise the tap is ignored.
                if (mServiceOrderDetailEntity != null) {
                    String merchantId = mServiceOrderDetailEntity.getMerchantId();
                    if (MyUtil.checkIsNotNull(merchantId)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_click_0:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.tv_click_2:
                if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getServiceStatus())) {
                    switch (mServiceOrderDetailEntity.getServiceStatus()) {
                        case "0":
                            //待使用
                            String reStatus = mServiceOrderDetailEntity.getReStatus();
                            // Only reStatus "0" opens the refund request screen, sending orderType
                            // "2", the same order type the delete and cancel requests send. It
                            // starts for REFRESH, so a completed request leads onActivityResult to
                            // switch to the return order detail.
                            if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("0")) {
                                Intent intent = new Intent(mContext, ApplyReturnProductResultActivity.class);
                                intent.putExtra("orderNo", mServiceOrderDetailEntity.getOrderNo());
                                intent.putExtra("orderType", "2");
                                intent.putExtra("type", 1);
                                startActivityForResult(intent, REFRESH);
                            } else if (reStatus.equals("1")) {
                                ToastUtils.showToast(mContext, "售后中");
                            } else if (reStatus.equals("2")) {
                                ToastUtils.showToast(mContext, "售后完成");
                            }
                            break;
                        // Statuses "1", "2", "3" and "5" fall through to the same delete
                        // confirmation; the delete request goes out only when the user confirms,
                        // and the result comes back through deleteOrder.
                        case "1":
                            //已完成
                        case "2":
                            //已取消
                        case "3":
                            //已过期
                        case "5":
                            //已评价
                            PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                            popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                @Override
                                public void onSureClicked() {
                                    popDeleteOrderTip.dismiss();
                                    TreeMap<String, Object> map = new TreeMap<>();
                                    map.put("orderNo", orderNo);
                                    map.put("orderType", "2");
                                    orderV2Presenter.deleteOrder(ServiceOrderDetailActivity.this, map);
                                }

                                @Override
                                public void onCancelClicked() {
                                    popDeleteOrderTip.dismiss();
                                }
                            });
                            popDeleteOrderTip.showPopupWindow();
                            break;
                        case "4":
                            //待付款
                            PopDeleteOrderTip popCancelOrderTip = new PopDeleteOrderTip(mContext, "确定取消订单吗？取消后无法恢复");
                            popCancelOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                @Override
                                public void onSureClicked() {
                                    popCancelOrderTip.dismiss();
                                    TreeMap<String, Object> map = new TreeMap<>();
                                    map.put("orderNo", orderNo);
                                    map.put("orderType", "2");
                                    orderV2Presenter.cancelOrder(ServiceOrderDetailActivity.this, map);
                                }

                                @Override
                                public void onCancelClicked() {
                                    popCancelOrderTip.dismiss();
                                }
                            });
                            popCancelOrderTip.showPopupWindow();
                            break;
                    }
                }
                break;
            case R.id.tv_click_3:
                if (isMerchant) {
                    if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getServiceStatus())) {
                        String serviceStatus = mServiceOrderDetailEntity.getServiceStatus();
                        switch (serviceStatus) {
                            case "0":
                                //待使用
                                XXPermissions.with(this)
                                        .permission(Manifest.permission.CAMERA)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                startActivityForResult(new Intent(ServiceOrderDetailActivity.this, MyCaptureActivity.class), SCAN);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtils.showToast(ServiceOrderDetailActivity.this, "被永久拒绝授权，请手动授予相机权限");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(ServiceOrderDetailActivity.this);
                                                } else {
                                                    ToastUtils.showToast(ServiceOrderDetailActivity.this, "获取打开相机权限失败");
                                                }
                                            }
                                        });
                                break;
                            case "1":
                                //已完成
                                break;
                            case "2":
                                //已取消
                                break;
                            case "3":
                                //已过期
                                break;
                            case "5":
                                //已评价
                                break;
                            case "4":
                                //待付款
                                break;
                        }
                    }
                } else {
                    if (MyUtil.checkIsNotNull(mServiceOrderDetailEntity.getServiceStatus())) {
                        String serviceStatus = mServiceOrderDetailEntity.getServiceStatus();
                        switch (serviceStatus) {
                            case "0":
                                //待使用
                                UserHelpUtils.callPhone(this);
                                break;
                            case "1":
                                //已完成
                                Intent intent2 = new Intent(this, AddServiceCommentV2Activity.class);
                                intent2.putExtra("orderNo", orderNo);
                                startActivityForResult(intent2, COMMENT);
                                break;
                            case "2":
                                //已取消
                                break;
                            case "3":
                                //已过期
                                break;
                            case "5":
                                //已评价
                                break;
                            case "4":
                                //待付款
                                PopPay popPay = new PopPay(this, this, orderNo, Double.parseDouble(mServiceOrderDetailEntity.getPrice()));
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
                                // Set after the popup is shown, so that taps outside it do not
                                // close it.
                                popPay.setOutSideDismiss(false);
                                break;
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REFRESH:
                    // After a refund request succeeds, the return order detail is opened for the
                    // same order and this screen closes, so going back skips the now-outdated
                    // detail view.
                    Intent intent = new Intent(this, MyReturnOrderDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderType", "2");
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                    break;
                case COMMENT:
                    setResult(RESULT_OK);
                    refresh();
                    break;
                case SCAN:
                    // Reads orderSn and userId from the scanned JSON text, the two values the
                    // buyer view sets on ServiceQrCodeEntity before drawing its code, and sends
                    // them to the presenter; a successful check comes back through qrCodeValidate.
                    String result = data.getStringExtra("SCAN_RESULT");
                    String orderSn = JsonUtil.getJsonValuesString(result, "orderSn");
                    String userId = JsonUtil.getJsonValuesString(result, "userId");
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("orderSn", orderSn);
                    map.put("userId", userId);
                    orderV2Presenter.qrCodeValidate(ServiceOrderDetailActivity.this, map);
                    break;
            }
        }
    }

}
