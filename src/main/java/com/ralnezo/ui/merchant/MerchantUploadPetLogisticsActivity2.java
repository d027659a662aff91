/*
 * Lets a merchant attach a courier company and tracking number to a pet order. If the returnOrder
 * extra is true, the details go to the order's after-sales record instead. On load, initData asks
 * OrderV2Presenter for the order detail, and showPetOrderDetail fills in the address, items,
 * prices and guarantee window; for return orders it also keeps the after-sales id and type. The
 * courier and a scanned number both arrive through onActivityResult, and every input change
 * recolours the submit button via buttonCheck. Submitting checks both inputs and sends them
 * through SalesOrderPresenter for return orders or OrderV2Presenter otherwise; either success
 * callback returns RESULT_OK and closes the screen.
 */
package com.ralnezo.ui.merchant;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.entity.WuliuCompany;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.SalesOrderPresenter;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.myorder.ExpressCompanyActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantUploadPetLogisticsActivity2 extends BaseActivity implements IOrderV2View, ISalesOrderView {


    /**
     * Request codes given to startActivityForResult and matched in onActivityResult: SCAN for the
     * camera scanner, KUAI_DI for the courier picker.
     */
    public static final int SCAN = 1001;
    public static final int KUAI_DI = 1002;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.et_kuaidi_number)
    EditText etKuaidiNumber;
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
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    private RLoadingDialog rLoadingDialog;
    private PetOrderDetailSubAdapter petOrderDetailSubAdapter;
    /**
     * Order number from the launching intent; it keys both the detail query and the normal,
     * non-return submission.
     */
    private String orderNo;
    private OrderV2Presenter orderV2Presenter;
    /**
     * Selected courier; it is null until the picker returns one, and while it is null both
     * buttonCheck and the submit click treat the form as incomplete.
     */
    private WuliuCompany wuliuCompany = null;
    private SalesOrderPresenter salesOrderPresenter;
    /**
     * After-sales type sent with a return-order submission; showPetOrderDetail sets it only when
     * asType is "3", so any other asType leaves it null on first load.
     */
    private String type;
    /**
     * Read from the intent, defaulting to false; it decides whether after-sales fields are read
     * from the detail and which presenter and payload the submit uses.
     */
    private boolean returnOrder;
    /**
     * After-sales record id taken from the order detail and sent as "id" in a return-order
     * submission.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_upload_product_logistics;
    }

    @Override
    protected void initBundleData() {
        // Read before initData, which puts orderNo straight into the detail request; a missing
        // returnOrder extra means a normal order.
        orderNo = getIntent().getStringExtra("orderNo");
        returnOrder = getIntent().getBooleanExtra("returnOrder", false);
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        rLoadingDialog = new RLoadingDialog(this, true);
        // Starts empty; the order's items arrive later through setNewData in showPetOrderDetail.
        petOrderDetailSubAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(petOrderDetailSubAdapter);
        // Every edit to the tracking number re-evaluates the submit button's colour, including
        // text set by setText from a scan result.
        etKuaidiNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                buttonCheck();
            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Both presenters take this activity as their view; the sales presenter is used only for
        // return-order submission.
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        orderV2Presenter = new OrderV2Presenter(this, this);
        // Parameters travel in a TreeMap, so they are held sorted by key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        map.put("queryType", 1);
        orderV2Presenter.getPetOrderDetail(this, map);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Callbacks with empty bodies exist only to satisfy the two view interfaces. On this screen
     * only the pet detail, the two express-success callbacks, and the loading and toast callbacks
     * do any work.
     */
    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> data) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity data) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity data) {
        // For return orders, the after-sales id and type are captured here so the later submit can
        // send them.
        if (returnOrder) {
            id = data.getAftersales().getId();
            switch (data.getAftersales().getAsType()) {
                case "3":
                    type = "3";
                    break;
            }
        }
        petOrderDetailSubAdapter.setNewData(data.getItemBeanList());
        // The coupon amount is shown only when it passes MyUtil.checkIsNotNull; otherwise just the
        // total appears.
        if (MyUtil.checkIsNotNull(data.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + data.getTotalPrice() + "， 优惠¥" + data.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + data.getTotalPrice());
        }

        tvActualPrice.setText("实付款¥" + data.getPrice());
        llPlatform.setVisibility(View.VISIBLE);
        tvDbAmount.setText("¥" + data.getPlatform());
        tvOrderNo.setText("订单编号: " + data.getOrderNo());
        // The address block is shown only when name, phone and address all pass the check; if any
        // one is missing, the whole block is hidden.
        if (MyUtil.checkIsNotNull(data.getUserExpressName()) && MyUtil.checkIsNotNull(data.getUserExpressPhone()) && MyUtil.checkIsNotNull(data.getUserExpressAddress())) {
            llAddress.setVisibility(View.VISIBLE);
            tvNamePhone.setText(data.getUserExpressName() + "   " + data.getUserExpressPhone());
            tvDetailAddress.setText(data.getUserExpressAddress());
        } else {
            llAddress.setVisibility(View.GONE);
        }

        llPlatform.setVisibility(View.VISIBLE);
        // ct must be numeric text or parseLong throws. The end of the guarantee window adds 7 * 24
        // * 3600 * 1000 = 604,800,000 ms, which is seven days and still fits in an int. For
        // example, ct "1700000000000" gives an end of 1700604800000.
        Long startTime = Long.parseLong(data.getCt());
        Long endTime = Long.parseLong(data.getCt()) + 7 * 24 * 3600 * 1000;
        tvDbTime.setText(DateUtil.formatTimeDifference5(startTime) + "-" + DateUtil.formatTimeDifference5(endTime) + "为平台担保期");

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity data) {

    }

    @Override
    public void showMerchantConfirm() {

    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showMerchantExPress() {
        // Does the same toast, RESULT_OK and finish as petExpress, so the caller sees the same
        // outcome from either submission path.
        ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showSalesCancel() {

    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void showSalesDeleteOrder() {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> data) {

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
     * A single handler serves all four clickable views; the binding class wires them with
     * debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.ll_kuaidi, R.id.ll_scan, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_kuaidi://快递公司选择
                Intent intent = new Intent(MerchantUploadPetLogisticsActivity2.this, ExpressCompanyActivity.class);
                // Passes the current selection, which is null before the first pick, under the
                // same key that onActivityResult reads the chosen courier back from.
                intent.putExtra("wuLiuEntity", wuliuCompany);
                startActivityForResult(intent, KUAI_DI);
                break;
            case R.id.ll_scan://扫码
                // The scanner opens only after camera permission is granted. A permanent denial
                // opens the app's permission settings page; any other denial only shows a toast.
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                Intent intent = new Intent(MerchantUploadPetLogisticsActivity2.this, MyCaptureActivity.class);
                                startActivityForResult(intent, SCAN);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "被永久拒绝授权，请手动授予相机权限");
                                    XXPermissions.startPermissionActivity(MerchantUploadPetLogisticsActivity2.this);
                                } else {
                                    ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "获取打开相机权限失败");
                                }
                            }
                        });


                break;
            case R.id.tv_commit://确认提交
                // Checks run courier first, then tracking number, and each failure shows a toast
                // and returns without sending anything; the button colour alone blocks nothing.
                if (wuliuCompany == null) {
                    ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "请选择快递公司");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString())) {
                    ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "请扫描快递单号");
                    return;
                }
                // Return orders are keyed by after-sales id plus type through SalesOrderPresenter,
                // and normal orders by orderNo through OrderV2Presenter. Both send the courier's
                // shipperCode and the typed number.
                if(returnOrder){
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("id", id);
                    map.put("expressCode", wuliuCompany.shipperCode);
                    map.put("expressNo", etKuaidiNumber.getText().toString());
                    map.put("type", type);
                    salesOrderPresenter.getMerchantExpress(this, map);
                }else{
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("orderNo", orderNo);
                    map.put("expressCode", wuliuCompany.shipperCode);
                    map.put("expressNo", etKuaidiNumber.getText().toString());
                    orderV2Presenter.petExpress(this, map);
                }


                break;
        }
    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void productExpress() {

    }

    /**
     * Only recolours the button: grey while the courier or the number is missing, the primary
     * colour once both are set. It does not enable or disable the click.
     */
    public void buttonCheck() {
        if (wuliuCompany == null || !MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString())) {
            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
        } else {
            tvCommit.setSolid(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void petExpress() {
        ToastUtils.showToast(MerchantUploadPetLogisticsActivity2.this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the previous courier and number stay in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCAN:
                    // The scanner's text arrives under SCAN_RESULT, and setting it also fires the
                    // text watcher.
                    String stringExtra = data.getStringExtra("SCAN_RESULT");
                    etKuaidiNumber.setText(stringExtra);
                    buttonCheck();
                    break;
                case KUAI_DI:
                    // Replaces the held courier with the one returned under wuLiuEntity and shows
                    // its shipperName.
                    wuliuCompany = (WuliuCompany) data.getSerializableExtra("wuLiuEntity");
                    tvKuaidiName.setText(wuliuCompany.shipperName);
                    buttonCheck();
                    break;
            }
        }
    }
}
