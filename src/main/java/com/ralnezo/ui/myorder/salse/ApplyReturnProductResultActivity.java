/*
 * Lets a user apply for a refund, a return with refund, or an exchange on one order, and submits
 * that request. The launch extras set the request type and the order type. initData fetches the
 * matching order detail and sets the labels for the request type, and the detail callbacks then
 * fill in the price summary and item list. Picking a reason loads the reason list into a popup
 * once and reuses it afterwards. Submitting needs a reason: if photos are chosen, each one is
 * uploaded and the request is sent after the last upload completes; otherwise it is sent at once.
 */
package com.ralnezo.ui.myorder.salse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.adapter.ProductOrderDetailSubAdapter;
import com.ralnezo.adapter.ServiceOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnReasonEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.IReturnReasonView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.ReturnPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopReturnReasonFilter;
import com.ralnezo.widget.PxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 申请退货退款页面
 **/
public class ApplyReturnProductResultActivity extends BaseActivity implements IUploadFileView, IOrderV2View, IReturnReasonView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv_pet_img)
    RecyclerView rvPetImg;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.tv_db_time)
    TextView tvDbTime;
    @BindView(R.id.tv_db_amount)
    TextView tvDbAmount;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.ll_return_amount)
    LinearLayout llReturnAmount;
    @BindView(R.id.ll_return_product_info)
    LinearLayout llReturnProductInfo;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    /**
     * Picks the labels, the image grid visibility, the reason category and the asType sent with
     * the request; defaults to 1 when the launch extra is missing.
     */
    private int type = 1; //1.申请退款，2.申请退货退款 3 申请换货
    private MyDialog myDialog;
    /**
     * token stays null until showToken delivers the upload token requested in initData, and every
     * photo upload reads it.
     */
    private String token, orderNo, orderType;
    private String userId;
    private UploadFilePresenter uploadFilePresenter;
    private ReturnPresenter returnReasonPresenter;
    /**
     * Created on the first tap on the reason row and kept for later taps, so the reason list is
     * requested at most once.
     */
    private PopReturnReasonFilter popTypeFilter = null;
    /**
     * Collects the uploaded image URLs; its size is compared with the selected photo count to know
     * when every upload has returned.
     */
    private List<String> imgList = new ArrayList<>();
    private GridImageAdapter mDesAdapter; //申请原因图片
    /**
     * -1 means no reason picked yet and blocks submission; it is replaced by the id of the reason
     * the user taps.
     */
    private int reasonId = -1;
    /**
     * Kept so the popup can mark the current choice each time it is shown again.
     */
    private ReturnReasonEntity returnReasonEntity;
    private OrderV2Presenter orderV2Presenter;

    @Override
    protected void initBundleData() {
        // Only orderNo and orderType are read here; initData switches on orderType as a String, so
        // a missing extra would throw NullPointerException there.
        type = getIntent().getIntExtra("type", 1);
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


        // Shared by the presenter loading callbacks and the upload flow; the back button can
        // cancel it, but touches outside it cannot.
        myDialog = new MyDialog(this, "加载中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        llReturnProductInfo.setVisibility(View.VISIBLE);

        // Four-column grid with 8dp spacing for up to three description photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPetImg.setLayoutManager(manager);
        rvPetImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mDesAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // Passing the adapter's current data as the selected data keeps earlier picks
                // checked, so the result is the whole new selection and not an addition to it.
                PictureSelector.create(ApplyReturnProductResultActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(3)
                        .isWebp(false)
                        .setSelectMaxFileSize(1024 * 10)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Replaces the grid contents with the full selection returned by
                                // the picker.
                                mDesAdapter.setList(result);
                                mDesAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mDesAdapter.setSelectMax(3);
        rvPetImg.setAdapter(mDesAdapter);
    }

    @Override
    protected void initData() {
        // The user id becomes part of each uploaded file name built in onViewClicked.
        userId = UserHelpUtils.getInstance().getUserId();
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Requests the upload token early so it is normally stored by showToken before the user
        // submits photos.
        uploadFilePresenter.getToken(ApplyReturnProductResultActivity.this);
        returnReasonPresenter = new ReturnPresenter(this, this);
        orderV2Presenter = new OrderV2Presenter(this, this);
        // TreeMap keeps the request parameters in key order; queryType is sent as the fixed value
        // 0.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 0);
        // Order type "1" loads a product detail, "2" a service detail and "3" a pet detail; any
        // other value loads no detail and leaves the summary empty.
        switch (orderType) {
            case "1":
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
            case "2":
                // The type switch below runs after this one, so for a service order with type 2 or
                // 3 the grid is set visible again.
                rvPetImg.setVisibility(View.GONE);
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
            case "3":
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
            default:
                break;
        }
        // Type 1 hides the photo grid, and type 3 hides the refund amount row; a type outside 1 to
        // 3 leaves the layout's own labels.
        switch (type) {
            case 1:
                tvTitle.setText("申请退款");
                tvCommit.setText("提交申请退款");
                llReturnAmount.setVisibility(View.VISIBLE);
                tvReasonTitle.setText("退款原因");
                rvPetImg.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("申请退货退款");
                tvCommit.setText("提交申请退货退款");
                llReturnAmount.setVisibility(View.VISIBLE);
                tvReasonTitle.setText("退货原因");
                rvPetImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("申请换货");
                tvCommit.setText("提交申请换货");
                llReturnAmount.setVisibility(View.GONE);
                tvReasonTitle.setText("换货原因");
                rvPetImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_return_product_result;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Hides the keyboard first so it does not cover the popup.
            case R.id.ll_reason: //原因选择
                PxUtils.hideSoftKeyBoard(this, etDes);
                if (popTypeFilter == null) {
                    popTypeFilter = new PopReturnReasonFilter(this);
                    TreeMap<String, Object> map = new TreeMap<>();
                    // Maps to a reason category: product orders use the request type (1, 2 or 3),
                    // service orders use "4" and pet orders "6"; any other order type sends an
                    // empty map.
                    switch (orderType) {
                        case "1":
                            switch (type) {
                                case 1:
                                    map.put("reasonType", "1");
                                    break;
                                case 2:
                                    map.put("reasonType", "2");
                                    break;
                                case 3:
                                    map.put("reasonType", "3");
                                    break;
                            }
                            break;
                        case "2":
                            map.put("reasonType", "4");
                            break;
                        case "3":
                            map.put("reasonType", "6");
                            break;
                    }

                    // The popup is shown only when showReturnReasonResult receives the list.
                    returnReasonPresenter.getReturnReasonList(ApplyReturnProductResultActivity.this, map);
                } else {
                    // Later taps reuse the loaded list and mark the current choice on it.
                    popTypeFilter.showPopupWindow();
                    popTypeFilter.getFilterAdapter().setReturnReasonEntity(returnReasonEntity);
                    popTypeFilter.getFilterAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.tv_commit: //提交申请
                // The hint names refund, return or exchange reason to match the request type;
                // submission stops until a reason is chosen.
                if (reasonId == -1) {
                    switch (type) {
                        case 1:
                            ToastUtils.showToast(this, "请选择退款原因");
                            break;
                        case 2:
                            ToastUtils.showToast(this, "请选择退货原因");
                            break;
                        case 3:
                            ToastUtils.showToast(this, "请选择换货原因");
                            break;
                    }
                    return;
                }
                // With photos chosen, submission waits for the uploads; the dialog stays up until
                // uploadComplete has seen every one.
                if (mDesAdapter.getData() != null && mDesAdapter.getData().size() > 0) {
                    if (myDialog != null) {
                        myDialog.show();
                    }
                    // 重新提交时丢弃上一次上传的地址
                    imgList.clear();
                    // Each photo's file type feeds a generated name under the "pet" group, and the
                    // image is compressed before it is uploaded with the stored token and tag 1.
                    for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                        String noSuffix = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                        String format = ImageUtils.parseFileName(this.userId, "pet", noSuffix);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath()), format, this.token, 1);
                    }
                } else {
                    // Without photos the request is sent at once, with the same fields as the
                    // photo path but no images entry.
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("asType", type);
                    map.put("description", etDes.getText().toString());
                    map.put("orderNo", orderNo);
                    map.put("orderType", orderType);
                    map.put("reasonId", reasonId);
                    returnReasonPresenter.addSales(ApplyReturnProductResultActivity.this, map);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        if (myDialog != null) {
            myDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showToken(String token) {
        // Stored for later uploads; nothing is sent when it arrives.
        this.token = token;
    }

    @Override
    public void uploadComplete(int byWhat, String urlPath) {
        // The returned path is relative and is prefixed with the storage base address before it is
        // stored.
        String url = BaseInterface.QINIU_BASE + urlPath;
        LogUtils.d("yang", "path==" + url);
        imgList.add(url);
        if (imgList != null && imgList.size() == mDesAdapter.getData().size()) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            String photoPaths = "";
            for (int j = 0; j < imgList.size(); j++) {
                // Joins the URLs into one comma-separated string, with checkIsNotNull on the text
                // built so far deciding whether a comma comes before each URL.
                photoPaths += (MyUtil.checkIsNotNull(photoPaths) ? "," : "") + imgList.get(j);
            }

            TreeMap<String, Object> map = new TreeMap<>();
            map.put("asType", type);
            map.put("description", etDes.getText().toString());
            map.put("orderNo", orderNo);
            map.put("orderType", orderType);
            map.put("reasonId", reasonId);
            // Same fields as the no-photo request plus the joined image URLs.
            map.put("images", photoPaths);
            LogUtils.d("yang", "map==" + map.toString());
            returnReasonPresenter.addSales(ApplyReturnProductResultActivity.this, map);
        }
    }

    @Override
    public void showUrl(String url, int what) {

    }

    @Override
    public void showPrivateToken(String token) {

    }

    /**
     * 商品订单详情
     */
    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity transferEntity) {
        // Fills the order number, price lines and item list for a product order; the platform
        // guarantee row is hidden for this order type.
        tvOrderNo.setText("订单编号: " + transferEntity.getOrderNo());
        // The discount is shown only when the coupon price counts as set under checkIsNotNull.
        if (MyUtil.checkIsNotNull(transferEntity.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice() + "， 优惠¥" + transferEntity.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + transferEntity.getPrice());
        llPlatform.setVisibility(View.GONE);
        // The count is the number of item entries, not a sum of quantities.
        tvReturnNum.setText("共" + transferEntity.getItemList().size() + "件");
        // The refund amount shown is the full amount actually paid.
        tvReturnAmount.setText("¥" + transferEntity.getPrice());
        // A new adapter and layout manager are attached on each detail callback, replacing
        // whatever rvSub showed before.
        ProductOrderDetailSubAdapter productListAdapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(productListAdapter);
        productListAdapter.setNewData(transferEntity.getItemList());
    }

    /**
     * 宠物订单详情
     */
    @Override
    public void showPetOrderDetail(PetOrderDetailEntity transferEntity) {
        // Pet orders also show the platform guarantee row with its date range.
        tvOrderNo.setText("订单编号: " + transferEntity.getOrderNo());
        if (MyUtil.checkIsNotNull(transferEntity.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice() + "， 优惠¥" + transferEntity.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + transferEntity.getPrice());
        llPlatform.setVisibility(View.VISIBLE);
        // getCt must be a numeric millisecond timestamp, or Long.parseLong throws
        // NumberFormatException.
        Long startTime = Long.parseLong(transferEntity.getCt());
        // 7 * 60 * 60 * 24 * 1000 = 604,800,000 ms fits in an int, so the guarantee end is seven
        // days after the order time.
        Long endTime = Long.parseLong(transferEntity.getCt()) + 7 * 60 * 60 * 24 * 1000;//加7天
        tvDbTime.setText(DateUtil.formatTimeDifference5(startTime) + "-" + DateUtil.formatTimeDifference5(endTime) + "为平台担保期");
        tvReturnNum.setText("共" + transferEntity.getItemBeanList().size() + "件");
        tvReturnAmount.setText("¥" + transferEntity.getPrice());
        PetOrderDetailSubAdapter productListAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(productListAdapter);
        productListAdapter.setNewData(transferEntity.getItemBeanList());
    }

    /**
     * 服务订单详情
     */
    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity transferEntity) {
        // Service orders hide the guarantee row, like product orders.
        tvOrderNo.setText("订单编号: " + transferEntity.getOrderNo());
        if (MyUtil.checkIsNotNull(transferEntity.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice() + "， 优惠¥" + transferEntity.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + transferEntity.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + transferEntity.getPrice());
        llPlatform.setVisibility(View.GONE);
        // The service item list sets both the count and the rows shown.
        tvReturnNum.setText("共" + transferEntity.getItemBeanList().size() + "件");
        tvReturnAmount.setText("¥" + transferEntity.getPrice());
        ServiceOrderDetailSubAdapter productListAdapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(productListAdapter);
        productListAdapter.setNewData(transferEntity.getItemBeanList());
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> entityList) {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void cancelOrder() {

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
    public void deleteOrder() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void showReturnReasonResult(List<ReturnReasonEntity> entityList) {
        // The list is loaded before the popup is shown, and the current choice, null on first
        // load, is passed for marking.
        popTypeFilter.getFilterAdapter().setNewData(entityList);
        popTypeFilter.showPopupWindow();
        popTypeFilter.getFilterAdapter().setReturnReasonEntity(returnReasonEntity);
        //选择原因
        popTypeFilter.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popTypeFilter.dismiss();
                returnReasonEntity = popTypeFilter.getFilterAdapter().getItem(position);
                tvReason.setText(returnReasonEntity.getReason());
                reasonId = returnReasonEntity.getId();
                popTypeFilter.getFilterAdapter().notifyDataSetChanged();
                tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));//设置背景颜色
            }
        });

    }

    @Override
    public void showAddSalesResult() {
        // RESULT_OK tells the launching screen the request was accepted before this screen closes.
        ToastUtils.showToast(this, "申请成功,等待审核");
        setResult(RESULT_OK);
        finish();
    }
}
