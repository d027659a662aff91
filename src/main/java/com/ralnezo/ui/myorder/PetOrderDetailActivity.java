/*
 * Shows one pet order to either its buyer or its merchant and drives the actions each side may
 * take on it. The order number and role come from the launching intent. refresh asks
 * OrderV2Presenter for the detail, and the presenter calls showPetOrderDetail, which fills the
 * shared mPetOrderDetailEntity and sets which rows are visible and what the action buttons say.
 * onViewClicked reads the same status, postage type and refund state to decide what each button
 * does. Actions go back through the two presenters, whose callbacks set RESULT_OK so the caller
 * can reload, then either refresh this screen or finish it.
 */
package com.ralnezo.ui.myorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.PetQrCodeEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderReturnV2View;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.OrderReturnV2Presenter;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity2;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.myorder.salse.ApplyReturnProductResultActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.ui.webview.AgreementActivity;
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

/**
 * Serves as the view for both order presenters, so it must implement every callback of both
 * interfaces, including ones this screen leaves empty.
 */
public class PetOrderDetailActivity extends BaseActivity implements IOrderV2View, IOrderReturnV2View {
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;

    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_pick_address)
    LinearLayout llPickAddress;
    @BindView(R.id.tv_pick_address)
    TextView tvPickAddress;
    @BindView(R.id.tv_paid_status)
    TextView tvPaidStatus;
    @BindView(R.id.tv_kuaid)
    TextView tvKuaid;
    @BindView(R.id.tv_kuaid_detail)
    TextView tvKuaidDetail;
    @BindView(R.id.tv_product_all_price)
    TextView tvProductAllPrice;
    @BindView(R.id.tv_product_freight_title)
    TextView tvProductFreightTitle;
    @BindView(R.id.tv_product_freight)
    TextView tvProductFreight;

    @BindView(R.id.tv_product_db)
    TextView tvProductDb;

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
    /**
     * tvClick0 to tvClick3 are a fixed row of four action buttons. Their labels and visibility are
     * set per state in showPetOrderDetail, and onViewClicked chooses the matching action from the
     * same state fields, so the two methods must be changed together.
     */
    @BindView(R.id.tv_click_0)
    SuperTextView tvClick0;
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;
    @BindView(R.id.tv_click_3)
    SuperTextView tvClick3;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.tv_coupons_price)
    TextView tvCouponsPrice;
    @BindView(R.id.ll_postage_type)
    LinearLayout llPostageType;

    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_kuaid)
    LinearLayout llKuaid;
    @BindView(R.id.ll_db)
    LinearLayout llDb;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created in initData, before the first refresh. Every order-level request except the refund
     * goes through it.
     */
    private OrderV2Presenter orderV2Presenter;
    private RLoadingDialog rLoadingDialog;
    private PetOrderDetailSubAdapter petOrderDetailSubAdapter;

    /**
     * Taken from the intent. It is sent to the server as orderNo, merOrderNo or orderSn, and it is
     * written into the pickup QR code.
     */
    private String orderNo;

    /**
     * Request code for the QR scanner; onActivityResult turns its result into a verification
     * request.
     */
    public static final int SCAN = 1003;
    /**
     * Request code for the review screen; a RESULT_OK from it reloads the order.
     */
    public static final int COMMENT = 1004;

    private int mPosition;
    /**
     * Chooses both the queryType sent in refresh and which of the two button layouts and action
     * sets apply. It defaults to false, the buyer view, when the extra is missing.
     */
    private boolean isMerchant;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_order_detail;
    }

    @Override
    protected void initBundleData() {
        // refresh reads this and isMerchant, so the intent extras must be read before initData
        // runs. getStringExtra yields null when the orderNo extra is absent.
        orderNo = getIntent().getStringExtra("orderNo");
        mPosition = getIntent().getIntExtra("position", 0);
        isMerchant = getIntent().getBooleanExtra("isMerchant", false);
    }

    @Override
    protected void initView() {
        // Colours the status bar with the primary colour before the screen content is used.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        // The loading dialog is built here, and showLoading and closeLoading use it. Presenter
        // calls must therefore come after initView.
        rLoadingDialog = new RLoadingDialog(this, true);

        // The list starts empty and is replaced with the order's pet items each time
        // showPetOrderDetail runs.
        petOrderDetailSubAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(petOrderDetailSubAdapter);
        petOrderDetailSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter's current data, so the tapped position always matches the items
                // from the latest response. The item's id is passed on as the petId extra.
                PetOrderDetailEntity.ItemBean bean = petOrderDetailSubAdapter.getData().get(position);
                Intent intent = new Intent(PetOrderDetailActivity.this, PetDetailActivity.class);
                intent.putExtra("petId", bean.getId());
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the detail request from the shared order number and role. For a merchant the map is
     * {orderNo, queryType=1}; for a buyer queryType is 0. The response arrives later in
     * showPetOrderDetail. Each action callback calls this again to redraw the screen.
     */
    private void refresh() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", isMerchant ? 1 : 0);
        orderV2Presenter.getPetOrderDetail(this, map);
    }

    /**
     * Used only to issue the immediate-refund request from the buyer's refund dialog.
     */
    private OrderReturnV2Presenter orderReturnV2Presenter;

    @Override
    protected void initData() {
        // Both presenters get this activity as context and as view, so their results come back
        // through the callbacks below.
        orderV2Presenter = new OrderV2Presenter(this, this);
        orderReturnV2Presenter = new OrderReturnV2Presenter(this, this);
        // The first load. Every later reload also goes through refresh.
        refresh();
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Runs after the immediate refund succeeds. RESULT_OK tells the launching screen its list is
     * stale, the toast says 立即退款成功 (refund succeeded), and refresh redraws the order in its
     * refunded state.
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
     * Stays null until the first detail response. Most click handlers check for null before
     * reading it, because the buttons can be tapped before the data arrives.
     */
    private PetOrderDetailEntity mPetOrderDetailEntity = null;

    /**
     * Renders a fresh detail in three passes. First it writes fields common to all orders. Next it
     * sets row visibility for the delivery method (postageType). Last it sets the header, icon and
     * action buttons from status, with separate branches for buyer and merchant. Each pass only
     * sets the views it names, so a view that a branch does not touch keeps its state from the
     * previous render or the layout.
     */
    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {
        mPetOrderDetailEntity = petOrderDetailEntity;
        Glide.with(this)
                .load(mPetOrderDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvMerchantName.setText(mPetOrderDetailEntity.getUserName());
        // Replaces the whole item list rather than appending, so repeated refreshes do not
        // duplicate pets.
        petOrderDetailSubAdapter.setNewData(mPetOrderDetailEntity.getItemBeanList());
        // Amounts are shown as the server's strings with a ¥ prefix and no number formatting. The
        // coupon amount below gets a -¥ prefix to show a deduction.
        tvProductAllPrice.setText("¥" + mPetOrderDetailEntity.getTotalPrice());
        tvProductFreight.setText("¥" + mPetOrderDetailEntity.getPostage());
        tvProductDb.setText("¥" + mPetOrderDetailEntity.getPlatform());
        tvActualPrice.setText("¥" + mPetOrderDetailEntity.getPrice());
        tvOrderNo.setText("订单编号: " + mPetOrderDetailEntity.getOrderNo());
        // ct is the creation timestamp as a string. The status 0 countdown below also parses it as
        // milliseconds.
        tvCreatTime.setText("创建时间: " + DateUtil.timeToStrLong(mPetOrderDetailEntity.getCt()));
        // The coupon row is shown only when couponPrice passes MyUtil.checkIsNotNull; otherwise
        // the whole row is hidden.
        if (MyUtil.checkIsNotNull(petOrderDetailEntity.getCouponPrice())) {
            llCoupons.setVisibility(View.VISIBLE);
            tvCouponsPrice.setText("-¥" + petOrderDetailEntity.getCouponPrice());
        } else {
            llCoupons.setVisibility(View.GONE);
        }
        String postageType = mPetOrderDetailEntity.getPostageType();
        String status = mPetOrderDetailEntity.getStatus();
        // postageType picks the delivery method: "0" is self-pickup (自提), "1" road transport (汽运),
        // "2" air transport (空运) and "3" express courier (快递). A non-empty value outside these
        // four matches no case and changes none of these rows.
        if (MyUtil.checkIsNotNull(postageType)) {
            switch (postageType) {
                case "0":
                    tvProductFreightTitle.setText("运费(自提)");
                    llPostageType.setVisibility(View.GONE);
                    // A merchant viewing a pickup order sees none of the QR, logistics,
                    // shipping-address or pickup-address rows.
                    if (isMerchant) {
                        llQrCode.setVisibility(View.GONE);
                        llKuaid.setVisibility(View.GONE);
                        llAddress.setVisibility(View.GONE);
                        llPickAddress.setVisibility(View.GONE);
                    } else {
                        // the pickup QR code is only shown once the order is paid and not closed
                        if (!status.equals("0") && !status.equals("6")) {
                            llQrCode.setVisibility(View.VISIBLE);
                            // The QR content is this entity serialized by Gson. The merchant's
                            // scan handler in onActivityResult reads the keys petorderSn and
                            // userId back from it, so the serialized names must stay in step with
                            // those keys. 500 is the bitmap size passed to CodeUtils.
                            PetQrCodeEntity petQrCodeEntity = new PetQrCodeEntity();
                            petQrCodeEntity.setPetorderSn(orderNo);
                            petQrCodeEntity.setUserId(mPetOrderDetailEntity.getBuyUserId());
                            Bitmap bitmap = CodeUtils.createQRCode(new Gson().toJson(petQrCodeEntity), 500);
                            imgQrCode.setImageBitmap(bitmap);
                        }
                        llKuaid.setVisibility(View.GONE);
                        llAddress.setVisibility(View.GONE);
                        // The buyer of a pickup order always gets the pickup address row, whatever
                        // the status; the shipping address and logistics rows are hidden.
                        llPickAddress.setVisibility(View.VISIBLE);
                        tvPickAddress.setText(mPetOrderDetailEntity.getAddress());
                    }
                    break;
                case "1":
                    tvProductFreightTitle.setText("运费(汽运)");
                    llPostageType.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    // The shipping address card appears only when name, phone and address are all
                    // present. With any one missing, the whole card is hidden rather than shown
                    // partly filled.
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressName()) && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressPhone())
                            && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressAddress())) {
                        llAddress.setVisibility(View.VISIBLE);
                        tvNamePhone.setText(mPetOrderDetailEntity.getUserExpressName() + "   " + mPetOrderDetailEntity.getUserExpressPhone());
                        tvDetailAddress.setText(mPetOrderDetailEntity.getUserExpressAddress());
                    } else {
                        llAddress.setVisibility(View.GONE);
                    }
                    llPickAddress.setVisibility(View.GONE);
                    // The logistics row is offered only once a logistics image exists. Tapping it
                    // opens that image in LookPetLogisticsImgActivity.
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getImage())) {
                        llKuaid.setVisibility(View.VISIBLE);
                    } else {
                        llKuaid.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    // Air transport uses the same address and logistics rules as road transport;
                    // only the freight title differs.
                    tvProductFreightTitle.setText("运费(空运)");
                    llPostageType.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressName()) && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressPhone())
                            && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressAddress())) {
                        llAddress.setVisibility(View.VISIBLE);
                        tvNamePhone.setText(mPetOrderDetailEntity.getUserExpressName() + "   " + mPetOrderDetailEntity.getUserExpressPhone());
                        tvDetailAddress.setText(mPetOrderDetailEntity.getUserExpressAddress());
                    } else {
                        llAddress.setVisibility(View.GONE);
                    }
                    llPickAddress.setVisibility(View.GONE);
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getImage())) {
                        llKuaid.setVisibility(View.VISIBLE);
                    } else {
                        llKuaid.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    // Express courier shows the same rows as the other shipped methods. Its
                    // difference lies in onViewClicked, where the merchant's upload goes to
                    // MerchantUploadPetLogisticsActivity2.
                    tvProductFreightTitle.setText("运费(快递)");
                    llPostageType.setVisibility(View.VISIBLE);
                    llQrCode.setVisibility(View.GONE);
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressName()) && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressPhone())
                            && MyUtil.checkIsNotNull(mPetOrderDetailEntity.getUserExpressAddress())) {
                        llAddress.setVisibility(View.VISIBLE);
                        tvNamePhone.setText(mPetOrderDetailEntity.getUserExpressName() + "   " + mPetOrderDetailEntity.getUserExpressPhone());
                        tvDetailAddress.setText(mPetOrderDetailEntity.getUserExpressAddress());
                    } else {
                        llAddress.setVisibility(View.GONE);
                    }
                    llPickAddress.setVisibility(View.GONE);
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getImage())) {
                        llKuaid.setVisibility(View.VISIBLE);
                    } else {
                        llKuaid.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            // With no postageType, only the freight title, QR and pickup rows are reset; the
            // address and logistics rows keep whatever state they had.
            tvProductFreightTitle.setText("运费");
            llQrCode.setVisibility(View.GONE);
            llPickAddress.setVisibility(View.GONE);
        }

        // The payment time row appears only when payTime is present, so an unpaid order shows no
        // empty 支付时间 line.
        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPayTime())) {
            tvPaidTime.setVisibility(View.VISIBLE);
            tvPaidTime.setText("支付时间: " + DateUtil.timeToStrLong(mPetOrderDetailEntity.getPayTime()));
        } else {
            tvPaidTime.setVisibility(View.GONE);
        }
        // The ship time row follows the same rule, keyed on sendTime.
        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getSendTime())) {
            tvFahuoTime.setVisibility(View.VISIBLE);
            tvFahuoTime.setText("发货时间: " + DateUtil.timeToStrLong(mPetOrderDetailEntity.getSendTime()));
        } else {
            tvFahuoTime.setVisibility(View.GONE);
        }

        // Buyer layout. status "0" awaits payment, "1" is paid, "2" is shipped or awaiting pickup
        // verification, "3" is completed, "4" reviewed, "5" follow-up reviewed and "6" closed. The
        // buyer branch sets only tvClick1 to tvClick3; tvClick0 keeps the state it has from the
        // layout.
        if (!isMerchant) {
            switch (status) {
                case "0":
                    tvOrderStatus.setText("等待买家付款");
                    tvPaidStatus.setText("需付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    // An unpaid order closes 15 minutes after creation: ct + 15 * 60000 ms. For
                    // example, ct "1000000" gives a close time of 1900000. ct must be a plain
                    // millisecond number, because Long.parseLong throws on any other text.
                    long closeTime = Long.parseLong(mPetOrderDetailEntity.getCt()) + 15 * 60000;
                    // The remaining time text from DateUtil is followed by 后自动关闭 (closes
                    // automatically after).
                    tvTopTime.setText(DateUtil.formatTimeDifference1(closeTime) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);
                    // In status 0 the buyer can cancel (tvClick2) or pay (tvClick3); onViewClicked
                    // maps these to the cancel dialog and the pay popup.
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick2.setText("取消订单");
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick3.setText("立即付款");
                    break;
                case "1":
                    imgTop.setImageResource(R.mipmap.icon_order_yfk);
                    tvPaidStatus.setText("实付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    // Paid pickup orders branch on reStatus. "2" means the refund has finished,
                    // which leaves only delete; any other value shows the pickup time, a refund
                    // button and a contact button.
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus())
                                && mPetOrderDetailEntity.getReStatus().equals("2")) {//已完成
                            tvOrderStatus.setText("退款完成");
                            tvTopTime.setText("");
                            tvTopTime.setVisibility(View.GONE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                        } else {
                            tvOrderStatus.setText("宠物待自提");
                            tvTopTime.setVisibility(View.VISIBLE);
                            // pickUpTime may come as text that already contains a "-", which is
                            // shown as it is, or as a timestamp that DateUtil.timeToStr turns into
                            // text.
                            if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPickUpTime()) && mPetOrderDetailEntity.getPickUpTime().contains("-")) {
                                tvTopTime.setText("自提时间: " + mPetOrderDetailEntity.getPickUpTime());
                            } else {
                                tvTopTime.setText("自提时间: " + DateUtil.timeToStr(mPetOrderDetailEntity.getPickUpTime()));
                            }

                            // tvClick1 here opens the immediate-refund dialog, and tvClick3 phones
                            // through UserHelpUtils.
                            tvClick1.setVisibility(View.VISIBLE);
                            tvClick1.setText("立即退款");
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("联系卖家");
                        }
                    } else {
                        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus())
                                && mPetOrderDetailEntity.getReStatus().equals("2")) {//已完成
                            tvOrderStatus.setText("退款完成");
                            tvTopTime.setText("");
                            tvTopTime.setVisibility(View.GONE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("删除订单");
                            tvClick3.setVisibility(View.GONE);
                        } else {
                            // Paid shipped orders that are not refunded offer refund, contact
                            // seller, and a remind-to-ship request (tvClick3), which goes through
                            // productRemind.
                            tvOrderStatus.setText("买家已付款");
                            tvTopTime.setText("请耐心等待卖家发货");
                            tvTopTime.setVisibility(View.VISIBLE);
                            tvClick1.setVisibility(View.VISIBLE);
                            tvClick1.setText("立即退款");
                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("联系卖家");
                            tvClick3.setVisibility(View.VISIBLE);
                            tvClick3.setText("提醒卖家发货");
                        }
                    }

                    break;
                case "2":
                    tvPaidStatus.setText("实付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    // A pickup order in status 2 awaits the merchant's verification scan, so the
                    // buyer can only call the seller.
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                        tvOrderStatus.setText("待核销");
                        tvTopTime.setText("");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.VISIBLE);
                        tvClick3.setText("联系卖家");
                    } else {
                        // For a shipped order tvClick3 is confirm receipt. onViewClicked guards it
                        // with a dialog, because confirming releases payment to the merchant.
                        tvOrderStatus.setText("卖家已发货");
                        tvTopTime.setText("");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick3.setVisibility(View.VISIBLE);
                        tvClick2.setText("联系卖家");
                        tvClick3.setText("确认收货");

                        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus()) && mPetOrderDetailEntity.getReStatus().equals("0")) {
                            tvClick1.setVisibility(View.GONE);
                            tvClick1.setText("换货/售后");
                        } else if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus()) && mPetOrderDetailEntity.getReStatus().equals("1")) {
                            tvClick1.setVisibility(View.GONE);
                            tvClick1.setText("售后中");
                        } else if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus()) && mPetOrderDetailEntity.getReStatus().equals("2")) {
                            tvClick1.setVisibility(View.GONE);
                            tvClick1.setText("售后完成");
                        } else {
                            tvClick1.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Completed orders offer delete (tvClick2) and a review (tvClick3), which opens
                // AddPetCommentV2Activity with the COMMENT request code.
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("交易已完成");
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.VISIBLE);
                    tvClick2.setText("删除订单");
                    tvClick3.setText("评价");
                    break;
                // Statuses 4 and 5 differ only in the header text; both allow delete and nothing
                // else.
                case "4":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已评价");
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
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
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_dpj);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.GONE);
                    tvClick2.setText("删除订单");
                    break;
                // Closed orders can only be deleted; the header shows the close icon.
                case "6":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("已关闭");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.VISIBLE);
                    tvClick3.setVisibility(View.GONE);
                    tvClick2.setText("删除订单");
                    break;
            }

        } else {
            // Merchant layout. tvClick0 (call) is shown in every status and tvClick1 and tvClick2
            // are hidden in every status. tvClick3 appears only for a paid, unrefunded order: as
            // 扫码核销 (scan to verify) for pickup, or as 上传物流信息 (upload logistics) otherwise.
            switch (status) {
                case "0":
                    tvPaidStatus.setText("需付款");
                    tvOrderStatus.setText("等待买家付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    // Same 15-minute close window as the buyer view, worked out from ct in the
                    // same way.
                    long closeTime = Long.parseLong(mPetOrderDetailEntity.getCt()) + 15 * 60000;
                    tvTopTime.setText(DateUtil.formatTimeDifference1(closeTime) + "后自动关闭");
                    tvTopTime.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_order_dfk);

                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
                case "1":
                    tvPaidStatus.setText("实付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    imgTop.setImageResource(R.mipmap.icon_order_yfk);
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus())
                                && mPetOrderDetailEntity.getReStatus().equals("2")) {//已完成
                            // The merchant wording 用户已退款 (buyer has refunded) replaces the buyer's
                            // 退款完成 for the same reStatus "2".
                            tvOrderStatus.setText("用户已退款");
                            tvTopTime.setText("");
                            tvTopTime.setVisibility(View.GONE);

                            tvClick0.setVisibility(View.VISIBLE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.GONE);
                        } else {
                            tvOrderStatus.setText("宠物待自提");
                            tvTopTime.setVisibility(View.VISIBLE);
                            if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPickUpTime()) && mPetOrderDetailEntity.getPickUpTime().contains("-")) {
                                tvTopTime.setText("自提时间: " + mPetOrderDetailEntity.getPickUpTime());
                            } else {
                                tvTopTime.setText("自提时间: " + DateUtil.timeToStr(mPetOrderDetailEntity.getPickUpTime()));
                            }
                            tvClick0.setVisibility(View.VISIBLE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.VISIBLE);
                            // onViewClicked answers this label by asking for camera permission and
                            // opening the scanner for the buyer's pickup QR code.
                            tvClick3.setText("扫码核销");
                        }
                    } else {
                        if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus())
                                && mPetOrderDetailEntity.getReStatus().equals("2")) {//已完成
                            tvOrderStatus.setText("用户已退款");
                            tvTopTime.setText("");
                            tvTopTime.setVisibility(View.GONE);
                            imgTop.setImageResource(R.mipmap.icon_order_yfk);

                            tvClick0.setVisibility(View.VISIBLE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.GONE);
                        } else {
                            tvOrderStatus.setText("买家已付款");
                            tvTopTime.setText("");
                            tvTopTime.setVisibility(View.GONE);
                            imgTop.setImageResource(R.mipmap.icon_order_yfk);

                            tvClick0.setVisibility(View.VISIBLE);
                            tvClick1.setVisibility(View.GONE);
                            tvClick2.setVisibility(View.GONE);
                            tvClick3.setVisibility(View.VISIBLE);
                            // The upload target depends on postageType in onViewClicked: express
                            // "3" uses one upload screen, and every other method uses the other.
                            tvClick3.setText("上传物流信息");
                        }
                    }

                    break;
                case "2":
                    tvPaidStatus.setText("实付款");
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    // Both postage branches of merchant status 2 set the same text, icon and
                    // buttons.
                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {

                        tvOrderStatus.setText("宠物配送中");
                        tvTopTime.setText("");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);

                        tvClick0.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.GONE);
                    } else {
                        tvOrderStatus.setText("宠物配送中");
                        tvTopTime.setText("");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);

                        tvClick0.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.GONE);
                        tvClick3.setVisibility(View.GONE);
                    }

                    break;
                // Completed, reviewed, follow-up reviewed and closed orders give the merchant only
                // the call button; they differ in header text and icon.
                case "3":
                    tvPaidStatus.setText("实付款");
                    tvOrderStatus.setText("交易已完成");
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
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
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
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
                    tvKuaid.setText("已签收");
                    tvKuaidDetail.setText("您的宝贝已签收，点击查看详情");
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
                    tvKuaid.setText("运输中");
                    tvKuaidDetail.setText("您的宝贝正在派送中，点击查看详情");
                    tvTopTime.setText("");
                    tvTopTime.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_order_close);
                    tvClick0.setVisibility(View.VISIBLE);
                    tvClick1.setVisibility(View.GONE);
                    tvClick2.setVisibility(View.GONE);
                    tvClick3.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The order no longer exists, so the screen closes instead of refreshing. RESULT_OK lets the
     * caller drop it from its list.
     */
    @Override
    public void deleteOrder() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Cancelling keeps the order, now closed, so the screen reloads to show its new status.
     */
    @Override
    public void cancelOrder() {
        setResult(RESULT_OK);
        refresh();
    }

    /**
     * Only a toast is shown, 提醒卖家发货成功 (seller reminded to ship). The order status does not change,
     * so there is no refresh and no result.
     */
    @Override
    public void productRemind() {
        ToastUtils.showToast(this, "提醒卖家发货成功");
    }

    /**
     * Confirming receipt moves the order on, so the result is set and the screen reloads.
     */
    @Override
    public void orderComfirm() {
        setResult(RESULT_OK);
        ToastUtils.showToast(this, "收货成功");
        refresh();
    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    /**
     * Request code for the after-sales application. Its RESULT_OK replaces this screen with the
     * return detail.
     */
    private static final int APPLY_SALES = 1005;

    /**
     * Request code whose RESULT_OK sets the result and closes this screen.
     */
    private static final int APPLY_MONEY = 1006;

    /**
     * Called after the server accepts a scanned pickup code. The popup reads 宠物自提已核销成功 (pickup
     * verified). setResult and refresh run at once, without waiting for the popup to be dismissed.
     */
    @Override
    public void qrCodeValidate() {
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(mContext, "宠物自提已核销成功");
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
    public void addComment() {

    }


    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> baseV2OrderEntities) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {

    }

    /**
     * The presenters call this around their requests; it needs rLoadingDialog from initView.
     */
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
     * Butter Knife sends taps on every listed view here, and the switch dispatches on the view id.
     * For the action buttons, the branch chosen inside must match the labels that
     * showPetOrderDetail gave for the same status.
     */
    @OnClick({R.id.iv_back, R.id.tv_click_1, R.id.tv_click_2, R.id.tv_click_3, R.id.ll_db,
            R.id.ll_merchant_name, R.id.ll_kuaid, R.id.tv_dh, R.id.tv_click_0, 2131297123})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens AgreementActivity with agreement 4. The page shown for that value is decided
            // there.
            case R.id.ll_db: {
                Intent intent1 = new Intent(this, AgreementActivity.class);
                intent1.putExtra("agreement", 4);
                startActivity(intent1);
                break;
            }
            // The store page opens only when the detail has loaded and merchantId is non-empty;
            // otherwise the tap does nothing.
            case R.id.ll_merchant_name:
                if (mPetOrderDetailEntity != null) {
                    String merchantId = mPetOrderDetailEntity.getMerchantId();
                    if (MyUtil.checkIsNotNull(merchantId)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }

                }
                break;
            // Navigation to the pickup address tries the first map app that MapNaviUtils checks
            // for, then the second. If neither is installed, a toast says so. Latitude and
            // longitude arrive as strings and are parsed to doubles, so they must be numeric.
            case R.id.tv_dh:
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(mPetOrderDetailEntity.getLatitude()), Double.parseDouble(mPetOrderDetailEntity.getLongitude()), mPetOrderDetailEntity.getAddress());
                } else if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(mPetOrderDetailEntity.getLatitude()), Double.parseDouble(mPetOrderDetailEntity.getLongitude()), mPetOrderDetailEntity.getAddress());
                } else {
                    ToastUtils.showToast(this, "你未安装高德地图或者百度地图");
                }
                break;

            // Passes the logistics image path taken from the detail to the viewer.
            case R.id.ll_kuaid: {
                Intent intent = new Intent(this, LookPetLogisticsImgActivity.class);
                intent.putExtra("imgPath", mPetOrderDetailEntity.getImage());
                startActivity(intent);
                break;
            }
            // The merchant's always-visible button only places a call through UserHelpUtils.
            case R.id.tv_click_0:
                UserHelpUtils.callPhone(this);
                break;
            // Buyer only. Status "1" asks to confirm 立即退款 (refund now) and then sends merOrderNo
            // to returnAmount. Status "2" routes by reStatus: "0" opens the after-sales
            // application, while "1" and "2" only show a toast (售后中, in progress, or 售后完成,
            // finished).
            case R.id.tv_click_1:
                if (!isMerchant) {
                    if (mPetOrderDetailEntity != null) {
                        switch (mPetOrderDetailEntity.getStatus()) {
                            case "1":
                                PopDeleteOrderTip popDeleteOrderTip4 = new PopDeleteOrderTip(mContext, "确定立即退款?");
                                popDeleteOrderTip4.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        // The popup is dismissed before the request starts, so the
                                        // presenter's loading dialog is not drawn under it.
                                        popDeleteOrderTip4.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("merOrderNo", orderNo);
                                        orderReturnV2Presenter.returnAmount(PetOrderDetailActivity.this, map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        popDeleteOrderTip4.dismiss();
                                    }
                                });
                                popDeleteOrderTip4.showPopupWindow();
                                break;
                            case "2":
                                String reStatus = mPetOrderDetailEntity.getReStatus();
                                if (MyUtil.checkIsNotNull(reStatus) && reStatus.equals("0")) {
                                    //判断是否退过货 退过货就不能再退了
                                    Intent intent = new Intent(mContext, ApplyReturnProductResultActivity.class);
                                    // orderType "3" is sent with every cancel, delete and
                                    // return-detail call here; type 3 goes only to the application
                                    // screen. Its RESULT_OK comes back under APPLY_SALES.
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("orderType", "3");
                                    intent.putExtra("type", 3);
                                    startActivityForResult(intent, APPLY_SALES);
                                } else if (reStatus.equals("1")) {
                                    ToastUtils.showToast(mContext, "售后中");
                                } else if (reStatus.equals("2")) {
                                    ToastUtils.showToast(mContext, "售后完成");
                                }
                                break;
                        }
                    }
                }
                break;
            // Buyer only. The action follows the tvClick2 label for each status: "0" cancels, "1"
            // deletes if the refund is done and calls otherwise, "2" calls, and "3" to "6" delete.
            // Each destructive action waits for a confirmation dialog.
            case R.id.tv_click_2:
                if (!isMerchant) {
                    if (mPetOrderDetailEntity != null) {
                        switch (mPetOrderDetailEntity.getStatus()) {
                            case "0":
                                //取消订单
                                PopDeleteOrderTip popDeleteOrderTip5 = new PopDeleteOrderTip(mContext, "确定取消订单吗？取消后无法恢复");
                                popDeleteOrderTip5.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        popDeleteOrderTip5.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        // Cancel sends orderNo with orderType "3". On success the
                                        // presenter calls cancelOrder, which refreshes.
                                        map.put("orderNo", orderNo);
                                        map.put("orderType", "3");
                                        orderV2Presenter.cancelOrder(PetOrderDetailActivity.this, map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        popDeleteOrderTip5.dismiss();
                                    }
                                });
                                popDeleteOrderTip5.showPopupWindow();
                                break;
                            case "1":
                                if (!isMerchant) {
                                    //判断如果是退款完成 就可以删除
                                    if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getReStatus()) && mPetOrderDetailEntity.getReStatus().equals("2")) {
                                        PopDeleteOrderTip popDeleteOrderTip3 = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                                        popDeleteOrderTip3.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                            @Override
                                            public void onSureClicked() {
                                                popDeleteOrderTip3.dismiss();
                                                TreeMap<String, Object> map = new TreeMap<>();
                                                // Delete sends the same two keys. On success
                                                // deleteOrder finishes the screen.
                                                map.put("orderNo", orderNo);
                                                map.put("orderType", "3");
                                                orderV2Presenter.deleteOrder(PetOrderDetailActivity.this, map);
                                            }

                                            @Override
                                            public void onCancelClicked() {
                                                popDeleteOrderTip3.dismiss();
                                            }
                                        });
                                        popDeleteOrderTip3.showPopupWindow();
                                    } else {
                                        //否则就呼叫
                                        UserHelpUtils.callPhone(this);
                                    }
                                }
                                break;
                            case "2":
                                //呼叫
                                UserHelpUtils.callPhone(this);
                                break;
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        popDeleteOrderTip.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("orderNo", orderNo);
                                        map.put("orderType", "3");
                                        orderV2Presenter.deleteOrder(PetOrderDetailActivity.this, map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        popDeleteOrderTip.dismiss();
                                    }
                                });
                                popDeleteOrderTip.showPopupWindow();
                                break;
                        }
                    }
                }
                break;

            // For a merchant, only status "1" does anything. Pickup orders get a permission
            // request and then the scanner; express orders go to
            // MerchantUploadPetLogisticsActivity2 and all others to
            // MerchantUploadPetLogisticsActivity, both with request code 1002. For a buyer, the
            // action follows the tvClick3 label for the status.
            case R.id.tv_click_3:
                if (isMerchant) {
                    //上传物流信息
                    switch (mPetOrderDetailEntity.getStatus()) {
                        case "1":
                            if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                                //扫码核销
                                XXPermissions.with(this)
                                        .permission(Manifest.permission.CAMERA)//相机
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                startActivityForResult(new Intent(PetOrderDetailActivity.this, MyCaptureActivity.class), SCAN);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtils.showToast(PetOrderDetailActivity.this, "被永久拒绝授权，请手动授予相机权限");
                                                    XXPermissions.startPermissionActivity(PetOrderDetailActivity.this);
                                                } else {
                                                    ToastUtils.showToast(PetOrderDetailActivity.this, "获取打开相机权限失败");
                                                }
                                            }
                                        });
                            } else if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("3")) {
                                Intent intent1 = new Intent(this, MerchantUploadPetLogisticsActivity2.class);
                                intent1.putExtra("orderNo", orderNo);
                                startActivityForResult(intent1, 1002);
                            } else {
                                Intent intent1 = new Intent(this, MerchantUploadPetLogisticsActivity.class);
                                intent1.putExtra("orderNo", orderNo);
                                startActivityForResult(intent1, 1002);
                            }
                            break;
                    }
                } else {
                    if (mPetOrderDetailEntity != null) {
                        switch (mPetOrderDetailEntity.getStatus()) {
                            case "0":
                                //付款
                                PopPay popPay = new PopPay(this, this, mPetOrderDetailEntity.getOrderNo(), Double.parseDouble(mPetOrderDetailEntity.getPrice()));
                                popPay.showPopupWindow();
                                // The popup's paySuccess flag is checked only when it closes, so
                                // the screen reloads once, after a successful payment.
                                popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (popPay.paySuccess) {
                                            setResult(RESULT_OK);
                                            refresh();
                                        }
                                    }
                                });
                                // Taps outside the popup do not close it, so the dismiss listener
                                // fires only after the popup itself is closed.
                                popPay.setOutSideDismiss(false);
                                break;
                            case "1":
                                // Paid pickup orders call the seller; other paid orders send the
                                // remind-to-ship request, answered in productRemind.
                                if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                                    //呼叫
                                    UserHelpUtils.callPhone(this);
                                } else {
                                    //否则就提醒卖家发货
                                    TreeMap<String, Object> map = new TreeMap<>();
                                    map.put("orderNo", orderNo);
                                    orderV2Presenter.productRemind(this, map);
                                }

                                break;
                            case "2":
                                if (MyUtil.checkIsNotNull(mPetOrderDetailEntity.getPostageType()) && mPetOrderDetailEntity.getPostageType().equals("0")) {
                                    //呼叫
                                    UserHelpUtils.callPhone(this);
                                } else {
                                    //确认收货
                                    PopDeleteOrderTip popDeleteOrderTip2 = new PopDeleteOrderTip(mContext, "确认收货后,钱会打到商家账户");
                                    popDeleteOrderTip2.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                        @Override
                                        public void onSureClicked() {
                                            popDeleteOrderTip2.dismiss();
                                            TreeMap<String, Object> map = new TreeMap<>();
                                            map.put("orderNo", orderNo);
                                            orderV2Presenter.orderComfirm(PetOrderDetailActivity.this, map);
                                        }

                                        @Override
                                        public void onCancelClicked() {
                                            popDeleteOrderTip2.dismiss();
                                        }
                                    });
                                    popDeleteOrderTip2.showPopupWindow();
                                }
                                break;
                            case "3":
                                // Review uses COMMENT, so a RESULT_OK from the review screen
                                // reloads this order.
                                Intent intent = new Intent(this, AddPetCommentV2Activity.class);
                                intent.putExtra("orderNo", orderNo);
                                startActivityForResult(intent, COMMENT);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. Upload (1002) and review reload the order, a scan
     * becomes a verification request, after-sales switches to the return detail, and APPLY_MONEY
     * simply closes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1002 is the request code used for both logistics upload screens.
                case 1002:
                    setResult(RESULT_OK);
                    refresh();
                    break;
                case SCAN:
                    // The scanner returns the decoded text under SCAN_RESULT. The buyer's QR code
                    // is JSON, so petorderSn and userId are read from it and sent as orderSn and
                    // userId. The outcome comes back through qrCodeValidate.
                    String result = data.getStringExtra("SCAN_RESULT");
                    String petorderSn = JsonUtil.getJsonValuesString(result, "petorderSn");
                    String userId = JsonUtil.getJsonValuesString(result, "userId");
                    //去验证二维码是否有效
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("orderSn", petorderSn);
                    map.put("userId", userId);
                    orderV2Presenter.qrCodeValidate(this, map);
                    break;
                case COMMENT:
                    setResult(RESULT_OK);
                    refresh();
                    break;
                case APPLY_SALES:
                    setResult(RESULT_OK);
                    // After a successful application, this screen is replaced by the return-order
                    // detail for the same order with orderType "3". Finishing keeps the back stack
                    // from returning to the outdated order view.
                    Intent intent = new Intent(this, MyReturnOrderDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderType", "3");
                    startActivity(intent);
                    finish();
                    break;
                case APPLY_MONEY:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
