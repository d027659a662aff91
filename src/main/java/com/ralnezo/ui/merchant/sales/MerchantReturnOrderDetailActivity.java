/*
 * Loads one after-sales order by orderNo through OrderV2Presenter, choosing the product, service
 * or pet request from orderType. The matching show*Detail callback fills the item list, copies the
 * after-sales record into fields through takeSales, and calls showData, which sets titles, status
 * texts and button labels from orderSuccess, status and asType. onViewClicked reads those labels
 * back to choose an action: agreeing and confirming receipt go through SalesOrderPresenter, while
 * refusing and shipping open other screens for a result. Every success sets RESULT_OK and reloads
 * through getData. Tracking entries arrive from LogisticsDetailPresenter in showLogisticsResult;
 * pet orders show voucher images instead.
 */
package com.ralnezo.ui.merchant.sales;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.adapter.ProductOrderDetailSubAdapter;
import com.ralnezo.adapter.ServiceOrderDetailSubAdapter;
import com.ralnezo.adapter.SubTalkImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.LogisticsDetailEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.ILogisticsDetailView;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.presenter.LogisticsDetailPresenter;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.ui.merchant.MerchantUploadPetLogisticsActivity;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.myorder.LogisticsDetailActivity;
import com.ralnezo.ui.myorder.LookPetLogisticsImgActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * 商家售后详情: one after-sales order as its merchant sees it (the buyer's twin is
 * MyReturnOrderDetailActivity). The merchant agrees or refuses a request, confirms the returned
 * goods, ships an exchange, and follows the buyer's return shipment. Extras: "orderNo" and
 * "orderType" ("1" goods, "2" service, "3" pet), both Strings.
 */
public class MerchantReturnOrderDetailActivity extends BaseActivity implements IOrderV2View, ISalesOrderView, ILogisticsDetailView {

    /**
     * Request codes of the refuse and ship screens; either one coming back OK reloads the page.
     */
    private static final int REFUSE = 258;
    private static final int UPLOAD = 259;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ll_return_des1)
    LinearLayout llReturnDes1;
    @BindView(R.id.ll_type_tips1)
    LinearLayout llTypeTips1;
    @BindView(R.id.ll_type_tips2)
    LinearLayout llTypeTips2;
    @BindView(R.id.ll_type_tips3)
    LinearLayout llTypeTips3;
    @BindView(R.id.ll_type_tips4)
    LinearLayout llTypeTips4;
    @BindView(R.id.ll_type_tips5)
    LinearLayout llTypeTips5;
    @BindView(R.id.ll_return_des2)
    LinearLayout llReturnDes2;
    @BindView(R.id.tv_return_type_tips)
    TextView tvReturnTypeTips;
    @BindView(R.id.tv_return_type_title)
    TextView tvReturnTypeTitle;
    @BindView(R.id.tv_return_status)
    TextView tvReturnStatus;
    @BindView(R.id.tv_kuaidi_status)
    TextView tvKuaidiStatus;
    @BindView(R.id.tv_kuaidi_address)
    TextView tvKuaidiAddress;
    @BindView(R.id.ll_kuaid)
    LinearLayout llKuaid;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reason_result)
    TextView tvReasonResult;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_amount_result)
    TextView tvAmountResult;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_number_title)
    TextView tvOrderNumberTitle;
    @BindView(R.id.tv_order_number_result)
    TextView tvOrderNumberResult;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_des_img)
    RecyclerView rvDesImg;
    @BindView(R.id.tv_click_0)
    SuperTextView tvClick0;
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private String orderNo;
    /**
     * Only "1", "2" and "3" are handled. Any other value makes getData send no request, so the
     * page stays empty.
     */
    private String orderType;

    private RLoadingDialog rLoadingDialog;
    private OrderV2Presenter orderV2Presenter;
    private SalesOrderPresenter salesOrderPresenter;
    private LogisticsDetailPresenter logisticsDetailPresenter;

    /**
     * Filled from the detail response before showData runs. id is the after-sales record id that
     * audit, confirm and the ship screens send to the server.
     */
    private String id;
    /**
     * takeSales turns a null status, asType or orderSuccess into "", because the String switches
     * in showData would throw on null.
     */
    private String status;
    private String asType;
    private String orderSuccess;
    private String reasonName;
    private String description;
    private String refuseReason;
    private String ct;
    private String asOrderNo;
    /**
     * Taken from the order entity, not the after-sales record. It fills the amount row with a "¥"
     * prefix.
     */
    private String price;
    private String images;
    /**
     * The type's label, used as a prefix for the titles, the status line and the agree toast. An
     * unknown asType leaves it empty, so the title reads just "详情".
     */
    private String titleType = "";

    /**
     * There are two express pairs: the merchant's shipment and the buyer's return. When both the
     * merchant's number and code are present, that pair wins, both for the query and for the
     * tracking screen.
     */
    private String merExpressCode;
    private String merExpressNo;
    private String userExpressCode;
    private String userExpressNo;
    private String icon;
    /**
     * These are the voucher images of a pet order. The merchant's image is preferred over the
     * buyer's, both in the row text and when the row is opened.
     */
    private String userASImage;
    private String merASImage;
    /**
     * Null until the first tracking answer arrives; the express row checks it before opening the
     * tracking screen.
     */
    private List<LogisticsDetailEntity> mLogisticsDetailEntityList = null;

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
        // A missing extra is treated as a product order.
        if (orderType == null) {
            orderType = "1";
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_return_order_detail;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        // showLoading and closeLoading both use this one dialog while a presenter request runs.
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        // Each presenter gets the activity both as its context and as its view callback. getData
        // needs orderV2Presenter, so all three are created before the first load.
        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        logisticsDetailPresenter = new LogisticsDetailPresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * queryType 1 asks for the order as its merchant sees it. Called again after every action so
     * the page shows the new status.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 1);
        // There is no default case, so an unknown orderType sends nothing.
        switch (orderType) {
            case "1":
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
            case "2":
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
            case "3":
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
        }
    }

    /**
     * Renders the page from the fields. The button labels also select the action in
     * onViewClicked, so a label changed here must change there too.
     */
    private void showData() {
        switch (asType) {
            case "1":
                titleType = "退款";
                break;
            case "2":
                titleType = "退货退款";
                break;
            case "3":
                titleType = "换货";
                break;
            default:
                titleType = "";
                break;
        }
        // An exchange moves no money, so the amount row is hidden only when asType is "3".
        llAmount.setVisibility("3".equals(asType) ? View.GONE : View.VISIBLE);
        tvAmountResult.setText("¥" + price);
        tvTitle.setText(titleType + "详情");
        tvReturnTypeTitle.setText(titleType + "信息");
        tvReasonTitle.setText(titleType + "原因");
        tvReasonResult.setText(reasonName);
        tvAmountTitle.setText(titleType + "金额");
        tvTime.setText(DateUtil.timeToStrLong(ct));
        tvOrderNumberTitle.setText(titleType + "编号");
        tvOrderNumberResult.setText(asOrderNo);
        tvDes.setText(description);
        // images is a comma-separated list with one picture per piece; for example, "a,b" gives
        // two thumbnails. The same list is handed to the preview screen, so position lines up with
        // it.
        if (MyUtil.checkIsNotNull(images)) {
            String[] ss = images.split(",");
            List<String> listImage = new ArrayList<>();
            for (String s : ss) {
                listImage.add(s);
            }
            SubTalkImageAdapter adapter = new SubTalkImageAdapter(new ArrayList<>());
            // There are at least three columns, and more when there are more pictures. Two images
            // use three columns; five images use five, so they stay on one row.
            rvDesImg.setLayoutManager(new GridLayoutManager(mContext, Math.max(3, listImage.size())));
            rvDesImg.setAdapter(adapter);
            adapter.setNewData(listImage);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Intent intent = new Intent(mContext, PreviewPicActivity.class);
                    intent.putExtra("urls", (Serializable) listImage);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            });
        }

        // The defaults are reset on every render because showData runs again after each action.
        // Without the reset, a button or tip from the previous state would stay visible after a
        // reload.
        llReturnDes1.setVisibility(View.GONE);
        llReturnDes2.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        tvClick0.setVisibility(View.VISIBLE);
        tvClick0.setText("联系买家");
        tvClick1.setVisibility(View.GONE);
        tvClick2.setVisibility(View.GONE);
        tvTopTime.setVisibility(View.GONE);
        imgTop.setImageResource(R.mipmap.icon_order_tk);
        //orderSuccess 0：售后中 1：已完成 2：已关闭
        //status 0:申请中 1:已同意 2:已驳回 3:买家已发货 4:商家已收货 5:商家已发货 6:买家已收货
        switch (orderSuccess) {
            case "0":
                switch (status) {
                    case "0":
                        tvOrderStatus.setText(titleType + "待处理");
                        tvTopTime.setVisibility(View.VISIBLE);
                        tvTopTime.setText("买家申请了" + titleType + "，请尽快处理");
                        // The tips of the request's type, then the common refuse and contact tips.
                        llReturnDes1.setVisibility(View.VISIBLE);
                        llReturnDes2.setVisibility(View.GONE);
                        llTypeTips1.setVisibility("1".equals(asType) ? View.VISIBLE : View.GONE);
                        llTypeTips2.setVisibility("2".equals(asType) ? View.VISIBLE : View.GONE);
                        llTypeTips3.setVisibility("3".equals(asType) ? View.VISIBLE : View.GONE);
                        llTypeTips4.setVisibility(View.VISIBLE);
                        llTypeTips5.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("拒绝申请");
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("同意" + titleType);
                        break;
                    case "1":
                        tvOrderStatus.setText(titleType + "已同意");
                        tvReturnStatus.setText("您已同意" + titleType + "申请");
                        // An agreed refund needs nothing more from the buyer; a return or an
                        // exchange waits for the buyer to send the goods back.
                        tvReturnTypeTips.setText("1".equals(asType) ? "退款将原路退回买家" : "等待买家寄回并上传物流信息");
                        break;
                    case "2":
                        tvOrderStatus.setText(titleType + "已拒绝");
                        imgTop.setImageResource(R.mipmap.icon_order_close);
                        tvReturnStatus.setText("您已拒绝" + titleType + "申请");
                        tvReturnTypeTips.setText("拒绝原因: " + (MyUtil.checkIsNotNull(refuseReason) ? refuseReason : ""));
                        break;
                    case "3":
                        tvOrderStatus.setText("买家已发货");
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);
                        tvReturnStatus.setText("买家已寄回，请查看物流并确认收货");
                        // For a return and refund, receipt releases the money. Otherwise, for an
                        // exchange, the merchant has to ship again.
                        tvReturnTypeTips.setText("2".equals(asType) ? "确认收货后，款项将退回买家" : "确认收货后，请为买家重新发货");
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("确认收货");
                        break;
                    case "4":
                        tvOrderStatus.setText("您已确认收货");
                        tvReturnStatus.setText("您已确认收到买家寄回的商品");
                        tvReturnTypeTips.setText("请为买家重新发货并上传物流信息");
                        // Only an exchange gets a ship button at this step, and its label is what
                        // onViewClicked uses to open the upload screen.
                        if ("3".equals(asType)) {
                            tvClick2.setVisibility(View.VISIBLE);
                            tvClick2.setText("上传物流信息");
                        }
                        break;
                    case "5":
                        tvOrderStatus.setText("您已发货");
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);
                        tvReturnStatus.setText("您已重新发货");
                        tvReturnTypeTips.setText("等待买家确认收货");
                        break;
                    case "6":
                        tvOrderStatus.setText("买家已确认收货");
                        imgTop.setImageResource(R.mipmap.icon_order_dpj);
                        tvReturnStatus.setText("买家已确认收货");
                        // Clears the tip text, since the status line already says everything.
                        tvReturnTypeTips.setText("");
                        break;
                }
                break;
            case "1":
                tvOrderStatus.setText(titleType + "已完成");
                imgTop.setImageResource(R.mipmap.icon_order_dpj);
                tvReturnStatus.setText(titleType + "已完成");
                tvReturnTypeTips.setText("3".equals(asType) ? "换货已完成" : "款项已退回买家");
                break;
            case "2":
                tvOrderStatus.setText(titleType + "已关闭");
                imgTop.setImageResource(R.mipmap.icon_order_close);
                tvReturnStatus.setText(titleType + "已关闭");
                tvReturnTypeTips.setText("买家已取消申请");
                break;
        }
    }

    /**
     * Copies the after-sales record's values into the fields showData reads.
     */
    private void takeSales(String id, String status, String asType, String orderSuccess, String reasonName,
                           String description, String refuseReason, String ct, String asOrderNo, String images) {
        this.id = id;
        // Only these three fields are switched on in showData, so only they need a non-null value.
        this.status = status == null ? "" : status;
        this.asType = asType == null ? "" : asType;
        this.orderSuccess = orderSuccess == null ? "" : orderSuccess;
        this.reasonName = reasonName;
        this.description = description;
        this.refuseReason = refuseReason;
        this.ct = ct;
        this.asOrderNo = asOrderNo;
        this.images = images;
    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {
        ProductOrderDetailSubAdapter adapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemList());
        // The items are shown even when there is no after-sales record. The method then returns
        // and leaves the rest of the page in its layout state.
        if (entity.getAftersales() == null) {
            ToastUtils.showToast(this, "该订单没有售后记录");
            return;
        }
        ProductOrderDetailEntity.AftersalesBean s = entity.getAftersales();
        price = entity.getPrice();
        takeSales(s.getId(), s.getStatus(), s.getAsType(), s.getOrderSuccess(), s.getReasonName(),
                s.getDescription(), s.getRefuseReason(), s.getCt(), s.getAsOrderNo(), s.getImages());
        showData();
        // showAddress reads asType, so it has to run after takeSales.
        showAddress(entity.getUserExpressName(), entity.getUserExpressPhone(), entity.getUserExpressAddress());
        if (entity.getItemList() != null && entity.getItemList().size() > 0) {
            // The first item's icon is passed to the tracking screen as "img".
            icon = entity.getItemList().get(0).getIcon();
        }
        merExpressNo = s.getMerExpressNo();
        merExpressCode = s.getMerExpressCode();
        userExpressNo = s.getUserExpressNo();
        userExpressCode = s.getUserExpressCode();
        // The merchant's shipment (an exchange sent back) comes before the buyer's return.
        if (MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode)) {
            queryLogistics(merExpressNo, merExpressCode);
        } else if (MyUtil.checkIsNotNull(userExpressNo) && MyUtil.checkIsNotNull(userExpressCode)) {
            queryLogistics(userExpressNo, userExpressCode);
        } else {
            llKuaid.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the tracking number as logisticCode and the company code as shipperCode, together with
     * the order number. The status text is set at once, without waiting: "运输中" while orderSuccess
     * is "0", and "已签收" otherwise. The row itself appears when showLogisticsResult answers.
     */
    private void queryLogistics(String logisticCode, String shipperCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("logisticCode", logisticCode);
        map.put("orderNo", orderNo);
        map.put("shipperCode", shipperCode);
        logisticsDetailPresenter.logisticsDetail(this, map);
        tvKuaidiStatus.setText("0".equals(orderSuccess) ? "运输中" : "已签收");
    }

    /**
     * The buyer's address matters only when an exchange goes back to the buyer.
     */
    private void showAddress(String name, String phone, String address) {
        if ("3".equals(asType) && MyUtil.checkIsNotNull(address)) {
            llAddress.setVisibility(View.VISIBLE);
            // Name and phone share one line, separated by three spaces.
            tvNamePhone.setText(name + "   " + phone);
            tvDetailAddress.setText(address);
        } else {
            llAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {
        PetOrderDetailSubAdapter adapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemBeanList());
        if (entity.getAftersales() == null) {
            ToastUtils.showToast(this, "该订单没有售后记录");
            return;
        }
        PetOrderDetailEntity.AftersalesBean s = entity.getAftersales();
        price = entity.getPrice();
        takeSales(s.getId(), s.getStatus(), s.getAsType(), s.getOrderSuccess(), s.getReasonName(),
                s.getDescription(), s.getRefuseReason(), s.getCt(), s.getAsOrderNo(), s.getImages());
        showData();
        showAddress(entity.getUserExpressName(), entity.getUserExpressPhone(), entity.getUserExpressAddress());
        userASImage = s.getUserASImage();
        merASImage = s.getMerASImage();
        // Pets travel with a shipping voucher image instead of a tracking number.
        if (MyUtil.checkIsNotNull(userASImage) || MyUtil.checkIsNotNull(merASImage)) {
            llKuaid.setVisibility(View.VISIBLE);
            tvKuaidiStatus.setText("0".equals(orderSuccess) ? "运输中" : "已签收");
            // The text names whose voucher is shown, using the same merchant-first choice as the
            // click on the row.
            tvKuaidiAddress.setText(MyUtil.checkIsNotNull(merASImage) ? "您已上传发货凭证，点击查看" : "买家已上传发货凭证，点击查看");
        } else {
            llKuaid.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {
        ServiceOrderDetailSubAdapter adapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemBeanList());
        if (entity.getAftersales() == null) {
            ToastUtils.showToast(this, "该订单没有售后记录");
            return;
        }
        ServiceOrderDetailEntity.AftersalesBean s = entity.getAftersales();
        price = entity.getPrice();
        takeSales(s.getId(), s.getStatus(), s.getAsType(), s.getOrderSuccess(), s.getReasonName(),
                s.getDescription(), s.getRefuseReason(), s.getCt(), s.getAsOrderNo(), s.getImages());
        showData();
        // A service order has nothing to ship, so the address and express rows are always hidden.
        llAddress.setVisibility(View.GONE);
        llKuaid.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.ll_kuaid, R.id.tv_click_0, R.id.tv_click_1, R.id.tv_click_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_click_0:
                UserHelpUtils.callPhone(this);
                break;
            case R.id.tv_click_1:
                // The label check ties the action to the state showData rendered. The refuse
                // screen opens only while the request is pending.
                if ("拒绝申请".equals(tvClick1.getText().toString())) {
                    Intent intent = new Intent(this, MerchantRefuseApplyActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderType", orderType);
                    startActivityForResult(intent, REFUSE);
                }
                break;
            case R.id.tv_click_2:
                String label = tvClick2.getText().toString();
                // The agree label is "同意" plus titleType, for example "同意换货" for an exchange, so a
                // prefix match covers all three types. The audit sends the record id with status
                // 1.
                if (label.startsWith("同意")) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("id", id);
                    map.put("status", 1);
                    salesOrderPresenter.getSalesAudit(this, map);
                } else if (label.equals("确认收货")) {
                    // Receipt is confirmed only after a second tap in the popup. Cancel just
                    // closes it.
                    PopDeleteOrderTip pop = new PopDeleteOrderTip(mContext, "温馨提示,确认收货?");
                    pop.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                        @Override
                        public void onSureClicked() {
                            pop.dismiss();
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("id", id);
                            salesOrderPresenter.getMerchantConfirm(MerchantReturnOrderDetailActivity.this, map);
                        }

                        @Override
                        public void onCancelClicked() {
                            pop.dismiss();
                        }
                    });
                    pop.showPopupWindow();
                } else if (label.equals("上传物流信息")) {
                    // Pet orders ship through the pet upload screen and all others through the
                    // product one. Either screen coming back OK reloads the page through
                    // onActivityResult.
                    Intent intent = new Intent(this, "3".equals(orderType)
                            ? MerchantUploadPetLogisticsActivity.class : MerchantUploadProductLogisticsActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("returnOrder", true);
                    startActivityForResult(intent, UPLOAD);
                }
                break;
            case R.id.ll_kuaid:
                // For pets, the row opens the voucher image, preferring the merchant's.
                if ("3".equals(orderType)) {
                    Intent intent = new Intent(this, LookPetLogisticsImgActivity.class);
                    intent.putExtra("imgPath", MyUtil.checkIsNotNull(merASImage) ? merASImage : userASImage);
                    startActivity(intent);
                } else if (mLogisticsDetailEntityList != null && mLogisticsDetailEntityList.size() > 0) {
                    Intent intent = new Intent(this, LogisticsDetailActivity.class);
                    intent.putExtra("mLogisticsDetailEntityList", (Serializable) mLogisticsDetailEntityList);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderStatus", tvKuaidiStatus.getText().toString());
                    // Uses the same merchant-first rule as showProductOrderDetail, so the screen
                    // gets the number that was actually queried.
                    boolean merchantShipped = MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode);
                    intent.putExtra("logisticCode", merchantShipped ? merExpressNo : userExpressNo);
                    intent.putExtra("shipperCode", merchantShipped ? merExpressCode : userExpressCode);
                    intent.putExtra("img", icon);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "暂无物流信息");
                }
                break;
        }
    }

    @Override
    public void showLogisticsResult(List<LogisticsDetailEntity> list) {
        // The row is shown even for an empty answer, so the merchant can still see the raw number
        // and code.
        llKuaid.setVisibility(View.VISIBLE);
        this.mLogisticsDetailEntityList = list;
        if (list != null && list.size() > 0) {
            // Shows the station text of the list's last entry. A null or empty list falls back to
            // the queried number and company code, merchant pair first.
            tvKuaidiAddress.setText(list.get(list.size() - 1).getAcceptStation());
        } else if (MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode)) {
            tvKuaidiAddress.setText("快递单号: " + merExpressNo + "   快递公司编号" + merExpressCode);
        } else {
            tvKuaidiAddress.setText("快递单号: " + userExpressNo + "   快递公司编号" + userExpressCode);
        }
    }

    @Override
    public void showSalesAudit() {
        ToastUtils.showToast(this, "已同意" + titleType + "申请");
        // RESULT_OK is set on each success so the opening screen learns of the change even if the
        // user leaves without another action.
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showMerchantConfirm() {
        ToastUtils.showToast(this, "确认收货成功");
        setResult(RESULT_OK);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and screens closed without OK, leave the page as it is.
        if (resultCode == RESULT_OK && (requestCode == REFUSE || requestCode == UPLOAD)) {
            setResult(RESULT_OK);
            getData();
        }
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
     * These callbacks are required by the presenter interfaces and are left empty here. The page
     * issues only the detail, audit, confirm and tracking requests.
     */
    @Override
    public void showSalesCancel() {

    }

    @Override
    public void showSalesDeleteOrder() {

    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> list) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void productRemind() {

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
}
