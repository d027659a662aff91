/*
 * Shows the after-sales detail of one order (refund only, return and refund, or exchange) and
 * handles the user's next step on it. The order number and order type come in through the Intent.
 * getData sends one of three detail requests based on the type, and the matching show*Detail
 * callback copies the after-sales fields into this activity before calling showData. showData sets
 * the titles, the status banner and the two bottom buttons from orderSuccess, status and asType.
 * Product orders with a tracking pair also ask for logistics, and the result fills the courier
 * row; pet orders use uploaded images for that row instead. The bottom buttons act on their
 * current label, and a successful cancel or confirm, or an OK result from a child screen, sets
 * RESULT_OK and reloads through getData.
 */
package com.ralnezo.ui.myorder.salse;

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
 * 售后详情
 */
public class MyReturnOrderDetailActivity extends BaseActivity implements IOrderV2View, ISalesOrderView, ILogisticsDetailView {

    /**
     * Request codes for startActivityForResult. UPLOAD is used for the logistics upload screens
     * and AGAIN for re-applying. onActivityResult treats both the same way: on RESULT_OK it passes
     * the result up and reloads.
     */
    private static final int UPLOAD =256;
    private static final int AGAIN =257;

    /**
     * Views bound from the layout. ll_tk, ll_th_tk and ll_hh are the extra panels made visible
     * after approval for refund only, return and refund, and exchange respectively.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_order_status_tip)
    TextView tvOrderStatusTip;
    @BindView(R.id.tv_kuaidi_status)
    TextView tvKuaidiStatus;
    @BindView(R.id.ll_kuaid)
    LinearLayout llKuaid;
    @BindView(R.id.tv_kuaidi_address)
    TextView tvKuaidiAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_tk)
    LinearLayout llTk;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_th_tk)
    LinearLayout llThTk;
    @BindView(R.id.tv_return_type_title)
    TextView tvReturnTypeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_number_title)
    TextView tvOrderNumberTitle;
    @BindView(R.id.tv_order_number_result)
    TextView tvOrderNumberResult;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reason_result)
    TextView tvReasonResult;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_des_img)
    RecyclerView rvDesImg;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_amount_result)
    TextView tvAmountResult;
    @BindView(R.id.ll_hh)
    LinearLayout llHh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The two bottom buttons. onViewClicked decides what to do by comparing their text with the
     * exact labels set in showData, so a label change must be made in both places.
     */
    @BindView(R.id.tv_click_1)
    SuperTextView tvClick1;
    @BindView(R.id.tv_click_2)
    SuperTextView tvClick2;


    /**
     * Read from the Intent extras. In getData, orderType "1" selects the product request, "2" the
     * service request and "3" the pet request; other values are not handled.
     */
    private String orderNo;
    private String orderType;

    /**
     * Shown and dismissed by the presenters through showLoading and closeLoading.
     */
    private RLoadingDialog rLoadingDialog;

    private OrderV2Presenter orderV2Presenter;
    private SalesOrderPresenter salesOrderPresenter;

    /**
     * Filled by whichever show*Detail callback runs, mostly from the entity's after-sales part. id
     * is sent as the "id" parameter for cancel, confirm and delete. status, asType and
     * orderSuccess hold the string codes that showData switches on.
     */
    private String id;
    private String status;
    private String reasonName;
    private String description;
    private String orderSuccess;
    private String refuseReason;
    /**
     * Holds the value from getCt, which showData formats with DateUtil.timeToStrLong for the time
     * line.
     */
    private String ct;
    private String asOrderNo;
    private String price;
    private String asType;
    private String merchantId;
    private String merchantName;
    private String merchantIcon;
    private String images;

    /**
     * Only showProductOrderDetail sets the four express fields and icon; only showPetOrderDetail
     * sets userASImage and merASImage. Wherever both express pairs are checked, the merchant pair
     * (merExpressNo with merExpressCode) wins over the user pair.
     */
    private String merExpressCode;
    private String merExpressNo;
    private String userExpressCode;
    private String userExpressNo;
    private String icon;
    private String userASImage;
    private String merASImage;

    private LogisticsDetailPresenter logisticsDetailPresenter;
    /**
     * Stays null until showLogisticsResult stores the presenter's list. A product courier-row tap
     * opens the detail screen only when this list is non-null and non-empty.
     */
    private List<LogisticsDetailEntity> mLogisticsDetailEntityList = null;

    @Override
    protected void initBundleData() {
        // Both extras are read once here and reused by every reload and by each screen this
        // activity opens.
        orderType = getIntent().getStringExtra("orderType");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_return_product_order_datail;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        // The second argument is passed straight to the RLoadingDialog constructor; the dialog is
        // reused for every request made from this screen.
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // All three presenters take this activity as their view, so their results come back
        // through the callbacks below. They must exist before getData, which goes through
        // orderV2Presenter.
        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        logisticsDetailPresenter = new LogisticsDetailPresenter(this, this);
        getData();
    }

    /**
     * Builds the request parameters and picks the detail call by orderType. The TreeMap keeps the
     * keys sorted, and queryType is always 0 here. For an orderType outside "1" to "3", nothing is
     * sent and no callback fills the screen. Also called after cancel, confirm, upload and
     * re-apply to show the new state.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 0);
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

    @Override
    protected void initEvents() {

    }

    /**
     * Needs asType, orderSuccess, status and the other text fields already set, so each
     * show*Detail callback assigns them first. titleType prefixes most labels: asType "2" gives
     * the title "退货退款详情" and the reason heading "退货退款原因". An asType outside "1" to "3" leaves
     * titleType empty.
     */
    private void showData() {
        String titleType = "";
        // Only refund only and return-and-refund show an amount, formatted as "¥" plus price (for
        // example "¥12.50"). Exchange hides the amount row.
        switch (asType) {
            case "1":
                //仅退款
                titleType = "退款";
                llAmount.setVisibility(View.VISIBLE);
                tvAmountResult.setText("¥" + price);
                break;
            case "2":
                //退货退款
                titleType = "退货退款";
                llAmount.setVisibility(View.VISIBLE);
                tvAmountResult.setText("¥" + price);
                break;
            case "3":
                //换货
                titleType = "换货";
                llAmount.setVisibility(View.GONE);
                break;
        }
        // For a rejected application (status "2"), this title is later replaced by "驳回详情".
        tvTitle.setText(titleType + "详情");
        tvReturnTypeTitle.setText(titleType + "信息");
        tvReasonTitle.setText(titleType + "原因");
        tvReasonResult.setText(reasonName);
        tvTime.setText(DateUtil.timeToStrLong(ct));
        tvOrderNumberTitle.setText(titleType + "编号");
        tvOrderNumberResult.setText(asOrderNo);
        tvDes.setText(description);
        // images is a comma-separated list. For example, "a.jpg,b.jpg" splits into two entries and
        // the grid gets a span count of 2. The span count equals the image count, so every picture
        // sits in one row. With no images, the grid is never set up.
        if (MyUtil.checkIsNotNull(images)) {
            String[] ss = images.split(",");
            List<String> listImage = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                listImage.add(ss[i]);
            }
            SubTalkImageAdapter adapter = new SubTalkImageAdapter(new ArrayList<>());
            rvDesImg.setLayoutManager(new GridLayoutManager(mContext, listImage.size()));
            rvDesImg.setAdapter(adapter);
            adapter.setNewData(listImage);
            // Tapping a picture opens the preview with the full list and the tapped index, so the
            // preview starts on that picture.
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
        //orderSuccess; //0：是售后状态 1:是退款成功状态 2：已关闭订单
        //  status;       //0:申请中 1:申请成功  2:申请驳回 3:您已发货 4:商家已确认收货 5:商家已发货 6：您已确认收货
        switch (orderSuccess) {
            // orderSuccess "0" means after-sales is still in progress, and the banner then depends
            // on status. Values "1" (completed) and "2" (closed) ignore status.
            case "0":
                //退款售后中
                switch (status) {
                    // While the application is pending, the second button reads "取消售后".
                    // onViewClicked matches that text to show the cancel confirmation popup.
                    case "0":
                        //0:申请中
                        tvOrderStatus.setText(titleType + "申请中");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_tk);
                        tvOrderStatusTip.setVisibility(View.VISIBLE);
                        tvOrderStatusTip.setText(titleType + "申请中,请耐心等待");
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("取消售后");
                        break;
                    // After approval, the banner depends on asType. Refund only offers just "联系卖家"
                    // and the refund panel. Return-and-refund and exchange show their panel plus
                    // the "上传物流信息" button, which leads to the upload screen.
                    case "1":
                        //申请成功 //换货 ：请您填写物流信息  退款退货：请填写退货退款物流信息
                        switch (asType) {
                            case "1":
                                tvOrderStatus.setText("申请退款成功");
                                tvTopTime.setVisibility(View.GONE);
                                imgTop.setImageResource(R.mipmap.icon_order_tk);
                                tvOrderStatusTip.setVisibility(View.VISIBLE);
                                tvOrderStatusTip.setText("商家已同意退款申请，退款处理中");
                                llTk.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("联系卖家");
                                tvClick2.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvOrderStatus.setText("请退货并填写物流信息");
                                tvTopTime.setVisibility(View.GONE);
                                imgTop.setImageResource(R.mipmap.icon_order_tk);
                                tvOrderStatusTip.setVisibility(View.VISIBLE);
                                tvOrderStatusTip.setText("商家已同意退货退款申请，请尽快上传物流信息");
                                llThTk.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("联系卖家");
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("上传物流信息");//退货退款
                                break;
                            case "3":
                                tvOrderStatus.setText("请换货并填写物流信息");
                                tvTopTime.setVisibility(View.GONE);
                                imgTop.setImageResource(R.mipmap.icon_order_tk);
                                tvOrderStatusTip.setVisibility(View.VISIBLE);
                                tvOrderStatusTip.setText("商家已同意换货申请，请尽快上传物流信息");
                                llHh.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvClick1.setVisibility(View.VISIBLE);
                                tvClick1.setText("联系卖家");
                                tvClick2.setVisibility(View.VISIBLE);
                                tvClick2.setText("上传物流信息");//换货
                                break;
                        }
                        // Sets the same icon that each inner case already sets, so the icon is
                        // also set when asType matches none of the three cases.
                        imgTop.setImageResource(R.mipmap.icon_order_tk);
                        break;
                    // For a rejection, the tip joins the type-specific string resource, the
                    // server's refuseReason and a shared closing line. Every approval panel is
                    // hidden, and the only button offered is "再次申请".
                    case "2":
                        //申请失败
                        tvTitle.setText("驳回详情");
                        tvOrderStatusTip.setVisibility(View.VISIBLE);
                        switch (asType) {
                            case "1":
                                tvOrderStatusTip.setText(getString(R.string.sales_tip1) + "\n驳回原因:" + refuseReason + "\n" + getString(R.string.sales_tip7));
                                break;
                            case "2":
                                tvOrderStatusTip.setText(getString(R.string.sales_tip2) + "\n驳回原因:" + refuseReason + "\n" + getString(R.string.sales_tip7));
                                break;
                            case "3":
                                tvOrderStatusTip.setText(getString(R.string.sales_tip3) + "\n驳回原因:" + refuseReason + "\n" + getString(R.string.sales_tip7));
                                break;
                        }
                        tvOrderStatus.setText(titleType + "已驳回");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_close);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.GONE);
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("再次申请");
                        llTk.setVisibility(View.GONE);
                        llThTk.setVisibility(View.GONE);
                        llHh.setVisibility(View.GONE);
                        break;
                    // The user has shipped the goods back. The second line under the status shows
                    // a waiting message and only the contact button remains.
                    case "3":
                        //已发货
                        tvOrderStatus.setText(titleType + "您已发货");
                        tvTopTime.setVisibility(View.VISIBLE);
                        tvTopTime.setText("请耐心等待卖家收货");
                        imgTop.setImageResource(R.mipmap.icon_order_dsh);
                        tvOrderStatusTip.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setVisibility(View.GONE);
                        llTk.setVisibility(View.GONE);
                        llThTk.setVisibility(View.GONE);
                        llHh.setVisibility(View.GONE);
                        break;
                    // The merchant has confirmed receipt. The tip tells the user to wait for the
                    // merchant's shipment, and only the contact button is offered.
                    case "4":
                        //商家已确认收货 等待商家发货
                        tvOrderStatus.setText(titleType + "商家已确认收货");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_tk);
                        tvOrderStatusTip.setVisibility(View.VISIBLE);
                        tvOrderStatusTip.setText(titleType + "商家已确认收货,等待商家待发货");
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setVisibility(View.GONE);
                        llTk.setVisibility(View.GONE);
                        llThTk.setVisibility(View.GONE);
                        llHh.setVisibility(View.GONE);
                        break;
                    // The merchant has shipped. "确认收货" appears, and confirming it calls
                    // getUserConfirm through the popup in onViewClicked.
                    case "5":
                        tvOrderStatus.setText(titleType + "商家已发货");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_tk);
                        tvOrderStatusTip.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setVisibility(View.VISIBLE);
                        tvClick2.setText("确认收货");
                        llTk.setVisibility(View.GONE);
                        llThTk.setVisibility(View.GONE);
                        llHh.setVisibility(View.GONE);
                        break;
                    // The user has confirmed receipt. Only the contact button is left.
                    case "6":
                        tvOrderStatus.setText(titleType + "您已确认收货");
                        tvTopTime.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_order_dpj);
                        tvOrderStatusTip.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        tvClick1.setVisibility(View.VISIBLE);
                        tvClick1.setText("联系卖家");
                        tvClick2.setVisibility(View.GONE);
                        llTk.setVisibility(View.GONE);
                        llThTk.setVisibility(View.GONE);
                        llHh.setVisibility(View.GONE);
                        break;
                }
                break;
            // Completed after-sales. The tip text comes from a string resource chosen by asType,
            // and the only action is "删除订单".
            case "1":
                tvOrderStatus.setText(titleType + "已完成");
                tvOrderStatusTip.setVisibility(View.VISIBLE);
                switch (asType) {
                    case "1":
                        tvOrderStatusTip.setText(getString(R.string.sales_tip4));
                        break;
                    case "2":
                        tvOrderStatusTip.setText(getString(R.string.sales_tip5));
                        break;
                    case "3":
                        tvOrderStatusTip.setText(getString(R.string.sales_tip6));
                        break;
                }
                tvTopTime.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.icon_order_dpj);
                llBottom.setVisibility(View.VISIBLE);
                tvClick1.setVisibility(View.GONE);
                tvClick2.setVisibility(View.VISIBLE);
                tvClick2.setText("删除订单");
                llTk.setVisibility(View.GONE);
                llThTk.setVisibility(View.GONE);
                llHh.setVisibility(View.GONE);
                break;
            // Closed after-sales. No tip is shown, and the only action is "删除订单".
            case "2":
                tvOrderStatus.setText(titleType + "已关闭");
                tvOrderStatusTip.setVisibility(View.GONE);
                tvTopTime.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.icon_order_dpj);
                llBottom.setVisibility(View.VISIBLE);
                tvClick1.setVisibility(View.GONE);
                tvClick2.setVisibility(View.VISIBLE);
                tvClick2.setText("删除订单");
                llTk.setVisibility(View.GONE);
                llThTk.setVisibility(View.GONE);
                llHh.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Callback for orderType "1". It fills the item list, copies the after-sales fields and calls
     * showData, then decides the courier row. The row only becomes visible when
     * showLogisticsResult arrives, or is hidden here when no complete tracking pair exists.
     */
    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {
        ProductOrderDetailSubAdapter adapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemList());

        id = entity.getAftersales().getId();
        merchantId = entity.getUserId();
        merchantName = entity.getUserName();
        merchantIcon = entity.getUserIcon();
        status = entity.getAftersales().getStatus();
        asType = entity.getAftersales().getAsType();
        orderSuccess = entity.getAftersales().getOrderSuccess();
        price = entity.getPrice();
        reasonName = entity.getAftersales().getReasonName();
        description = entity.getAftersales().getDescription();
        refuseReason = entity.getAftersales().getRefuseReason();
        ct = entity.getAftersales().getCt();
        asOrderNo = entity.getAftersales().getAsOrderNo();
        images = entity.getAftersales().getImages();
        showData();
        // The first item's icon is passed as the "img" extra to the logistics detail screen.
        icon = entity.getItemList().get(0).getIcon();
        //店铺到用户
        //用户到店铺
        merExpressNo = entity.getAftersales().getMerExpressNo();
        merExpressCode = entity.getAftersales().getMerExpressCode();
        userExpressNo = entity.getAftersales().getUserExpressNo();
        userExpressCode = entity.getAftersales().getUserExpressCode();
        // The merchant-to-user shipment is checked first, so when both parties have shipped, the
        // merchant's parcel is the one tracked. The same order is kept in showLogisticsResult and
        // in the courier-row tap.
        if (MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode)) {
            //显示快递详情
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("logisticCode", merExpressNo);
            map.put("orderNo", orderNo);
            map.put("shipperCode", merExpressCode);
            logisticsDetailPresenter.logisticsDetail(this, map);
            // The status label depends only on orderSuccess: "0" reads in transit, and any other
            // value reads signed for. The label text is later passed on as the "orderStatus"
            // extra.
            switch (orderSuccess) {
                case "0":
                    tvKuaidiStatus.setText("运输中");
                    break;
                default:
                    tvKuaidiStatus.setText("已签收");
                    break;
            }
        } else if (MyUtil.checkIsNotNull(userExpressNo) && MyUtil.checkIsNotNull(userExpressCode)) {
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("logisticCode", userExpressNo);
            map.put("orderNo", orderNo);
            map.put("shipperCode", userExpressCode);
            logisticsDetailPresenter.logisticsDetail(this, map);
            switch (orderSuccess) {
                case "0":
                    tvKuaidiStatus.setText("运输中");
                    break;
                default:
                    tvKuaidiStatus.setText("已签收");
                    break;
            }
        } else {
            // Neither tracking pair is complete, so there is nothing to show or open.
            llKuaid.setVisibility(View.GONE);
        }

    }


    /**
     * Callback for orderType "3". No tracking request is made. If either party has uploaded a
     * shipping image, the courier row shows text based on orderSuccess, and tapping it opens the
     * image instead of a tracking list.
     */
    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {
        PetOrderDetailSubAdapter adapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemBeanList());

        id = entity.getAftersales().getId();
        merchantId = entity.getUserId();
        merchantName = entity.getUserName();
        merchantIcon = entity.getUserIcon();
        status = entity.getAftersales().getStatus();
        asType = entity.getAftersales().getAsType();
        orderSuccess = entity.getAftersales().getOrderSuccess();
        price = entity.getPrice();
        reasonName = entity.getAftersales().getReasonName();
        description = entity.getAftersales().getDescription();
        refuseReason = entity.getAftersales().getRefuseReason();
        ct = entity.getAftersales().getCt();
        asOrderNo = entity.getAftersales().getAsOrderNo();
        images = entity.getAftersales().getImages();
        showData();
        userASImage = entity.getAftersales().getUserASImage();
        merASImage = entity.getAftersales().getMerASImage();

        if (MyUtil.checkIsNotNull(userASImage) || MyUtil.checkIsNotNull(merASImage)) {
            //显示快递状态
            //用户到商家
            //商家到用户
            switch (orderSuccess) {
                case "0":
                    llKuaid.setVisibility(View.VISIBLE);
                    tvKuaidiStatus.setText("运输中");
                    tvKuaidiAddress.setText("您的宝贝正在派送中，点击查看详情");
                    break;
                default:
                    llKuaid.setVisibility(View.VISIBLE);
                    tvKuaidiStatus.setText("已签收");
                    tvKuaidiAddress.setText("您的宝贝已签收，点击查看详情");
                    break;
            }

        }

    }

    /**
     * Callback for orderType "2". It has the same field copy as the other two, but no courier-row
     * handling.
     */
    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {
        ServiceOrderDetailSubAdapter adapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        adapter.setNewData(entity.getItemBeanList());

        id = entity.getAftersales().getId();
        merchantId = entity.getUserId();
        merchantName = entity.getUserName();
        merchantIcon = entity.getUserIcon();
        status = entity.getAftersales().getStatus();
        asType = entity.getAftersales().getAsType();
        orderSuccess = entity.getAftersales().getOrderSuccess();
        price = entity.getPrice();
        reasonName = entity.getAftersales().getReasonName();
        description = entity.getAftersales().getDescription();
        refuseReason = entity.getAftersales().getRefuseReason();
        ct = entity.getAftersales().getCt();
        asOrderNo = entity.getAftersales().getAsOrderNo();
        images = entity.getAftersales().getImages();
        showData();
    }


    /**
     * Handles every click for this screen. Back closes the screen. The two buttons act on the
     * label showData last gave them. The courier row opens tracking details for products or the
     * shipping image for pets.
     */
    @OnClick({R.id.iv_back, R.id.tv_click_1, R.id.tv_click_2, R.id.ll_kuaid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //联系卖家
            case R.id.tv_click_1:
                // showData only ever labels this button "联系卖家". The text check keeps any other
                // label from triggering the call.
                String client1 = tvClick1.getText().toString();
                if (MyUtil.checkIsNotNull(client1)) {
                    if (client1.equals("联系卖家")) {
                        UserHelpUtils.callPhone(this);
                    }
                }
                break;
            case R.id.tv_click_2:
                String client2 = tvClick2.getText().toString();
                if (MyUtil.checkIsNotNull(client2)) {
                    if (client2.equals("取消售后")) {
                        // Cancel, confirm and delete each ask first through a popup. Only "sure"
                        // dismisses the popup and sends the request with the id from the last
                        // loaded detail. "Cancel" just dismisses it.
                        PopDeleteOrderTip popDeleteOrderTip1 = new PopDeleteOrderTip(mContext, "确定取消售后订单吗？");
                        popDeleteOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip1.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", id);
                                salesOrderPresenter.getSalesCancel(MyReturnOrderDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip1.dismiss();
                            }
                        });
                        popDeleteOrderTip1.showPopupWindow();
                    } else if (client2.equals("上传物流信息")) {
                        // Product orders go to the product upload screen and pet orders to the pet
                        // upload screen. Service orders (type "2") open nothing here. Either
                        // screen reports back under UPLOAD.
                        if (orderType.equals("1")) {
                            Intent intent = new Intent(this,UploadProductLogisticsActivity.class);
                            intent.putExtra("orderNo",orderNo);
                            intent.putExtra("orderType",orderType);
                            startActivityForResult(intent,UPLOAD);
                        }else if (orderType.equals("3")){
                            Intent intent = new Intent(this, UploadPetLogisticsActivity.class);
                            intent.putExtra("orderNo",orderNo);
                            intent.putExtra("orderType",orderType);
                            startActivityForResult(intent,UPLOAD);
                        }
                    } else if (client2.equals("确认收货")) {
                        PopDeleteOrderTip popDeleteOrderTip2 = new PopDeleteOrderTip(mContext, "确认收货后,钱会打到商家账户");
                        popDeleteOrderTip2.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip2.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", id);
                                salesOrderPresenter.getUserConfirm(MyReturnOrderDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip2.dismiss();
                            }
                        });
                        popDeleteOrderTip2.showPopupWindow();
                    } else if (client2.equals("删除订单")) {
                        PopDeleteOrderTip popDeleteOrderTip1 = new PopDeleteOrderTip(mContext, "确定删除订单吗？删除后无法恢复");
                        popDeleteOrderTip1.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                            @Override
                            public void onSureClicked() {
                                popDeleteOrderTip1.dismiss();
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("id", id);
                                salesOrderPresenter.deleteOrder(MyReturnOrderDetailActivity.this, map);
                            }

                            @Override
                            public void onCancelClicked() {
                                popDeleteOrderTip1.dismiss();
                            }
                        });
                        popDeleteOrderTip1.showPopupWindow();
                    }else if (client2.equals("再次申请")){
                        // Re-applying for a product opens the apply form. Service and pet orders
                        // open the result screen with a "type" extra of 1 or 3 respectively. All
                        // three report back under AGAIN so the rejection banner can be refreshed.
                        switch (orderType){
                            case "1":
                                Intent intent = new Intent(mContext, ApplyReturnProductActivity.class);
                                intent.putExtra("orderNo",orderNo);
                                intent.putExtra("orderType",orderType);
                                startActivityForResult(intent,AGAIN);
                                break;
                            case  "2":
                                Intent intent2 = new Intent(mContext, ApplyReturnProductResultActivity.class);
                                intent2.putExtra("orderNo",orderNo);
                                intent2.putExtra("orderType",orderType);
                                intent2.putExtra("type",1);
                                startActivityForResult(intent2,AGAIN);
                                break;
                            case "3":
                                Intent intent3 = new Intent(mContext, ApplyReturnProductResultActivity.class);
                                intent3.putExtra("orderNo",orderNo);
                                intent3.putExtra("orderType",orderType);
                                intent3.putExtra("type",3);
                                startActivityForResult(intent3,AGAIN);
                                break;
                        }
                    }
                }
                break;
            case R.id.ll_kuaid:
                //跳转到快递详情
                if (orderType.equals("1")) {
                    if (mLogisticsDetailEntityList != null && mLogisticsDetailEntityList.size() > 0) {
                        Intent intent = new Intent(this, LogisticsDetailActivity.class);
                        intent.putExtra("mLogisticsDetailEntityList", (Serializable) mLogisticsDetailEntityList);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderStatus", tvKuaidiStatus.getText().toString());
                        if (MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode)) {
                            intent.putExtra("logisticCode", merExpressNo);
                            intent.putExtra("shipperCode", merExpressCode);
                            intent.putExtra("img", icon);
                        } else {
                            intent.putExtra("logisticCode", userExpressNo);
                            intent.putExtra("shipperCode", userExpressCode);
                            intent.putExtra("img", icon);
                        }
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(this, "暂无物流信息");
                    }
                }else if (orderType.equals("3")){
                    //跳转到图片
                    Intent intent = new Intent(this, LookPetLogisticsImgActivity.class);
                    if (MyUtil.checkIsNotNull(merASImage)&& MyUtil.checkIsNotNull(merASImage)) {
                        intent.putExtra("imgPath", merASImage);
                    }else {
                        intent.putExtra("imgPath", userASImage);
                    }
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * Result of the tracking request. It makes the courier row visible and keeps the list for the
     * row's click handler. The entry at the end of the list supplies the address line. With an
     * empty or null list, the line instead shows the tracking number and carrier code of the pair
     * that was queried.
     */
    @Override
    public void showLogisticsResult(List<LogisticsDetailEntity> list) {
        llKuaid.setVisibility(View.VISIBLE);
        this.mLogisticsDetailEntityList = list;
        if (list != null && list.size() > 0) {
            tvKuaidiAddress.setText(list.get(list.size() - 1).getAcceptStation());
        } else {
            if (MyUtil.checkIsNotNull(merExpressNo) && MyUtil.checkIsNotNull(merExpressCode)) {
                tvKuaidiAddress.setText("快递单号: " + merExpressNo + "   快递公司编号" + merExpressCode);
            } else {
                tvKuaidiAddress.setText("快递单号: " + userExpressNo + "   快递公司编号" + userExpressCode);

            }
        }
    }

    /**
     * Loading and toast callbacks used by all three presenters.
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
     * Interface callbacks this screen has no use for are left empty.
     */
    @Override
    public void showMerchantConfirm() {

    }

    /**
     * 取消售后
     */
    @Override
    public void showSalesCancel() {
        // The cancel succeeded. RESULT_OK tells the caller that something changed, and reloading
        // re-renders the banner and buttons for the new status.
        setResult(RESULT_OK);
        getData();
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

    /**
     * 删除售后订单
     */
    @Override
    public void showSalesDeleteOrder() {
        // The after-sales order was deleted, so this screen closes after telling the caller to
        // refresh.
        ToastUtils.showToast(this, "删除订单成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> list) {

    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void showUserConfirm() {
        // Receipt confirmed. As with cancel, the caller is told and the detail is reloaded.
        setResult(RESULT_OK);
        getData();
    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantExPress() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void petExpress() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the upload or re-apply screens counts. The change is passed up to
        // this screen's caller, and the detail is reloaded to show the new status.
        if (resultCode == RESULT_OK) {
            if (requestCode==UPLOAD||requestCode==AGAIN){
                setResult(RESULT_OK);
                getData();
            }
        }
    }
}
