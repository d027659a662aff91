/*
 * Shows a product order's delivery address, items and prices, and lets the user attach a courier
 * company and tracking number to it. initData asks OrderV2Presenter for the order detail, and
 * showProductOrderDetail fills the screen; on a return order it also keeps the after-sales id and
 * type. The company comes back from ExpressCompanyActivity and the number is typed or scanned with
 * MyCaptureActivity; both arrive through onActivityResult. Submitting sends them through
 * SalesOrderPresenter for a return order or OrderV2Presenter otherwise, and either success
 * callback ends the screen with RESULT_OK.
 */
package com.ralnezo.ui.merchant;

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
import com.ralnezo.adapter.ProductOrderDetailSubAdapter;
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
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MerchantUploadProductLogisticsActivity extends BaseActivity implements IOrderV2View, ISalesOrderView {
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
    private OrderV2Presenter orderV2Presenter;
    private SalesOrderPresenter salesOrderPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Stays null until a KUAI_DI result arrives; both the submit check and buttonCheck treat null
     * as "no company chosen", and the current value is passed back to ExpressCompanyActivity on
     * each visit.
     */
    private WuliuCompany wuliuCompany = null;
    private String orderNo;
    /**
     * Decides whether showProductOrderDetail reads the after-sales record and which presenter the
     * submit click calls.
     */
    private boolean returnOrder;
    private ProductOrderDetailSubAdapter productOrderDetailSubAdapter;
    /**
     * id and type are set only by showProductOrderDetail when returnOrder is true, so a
     * return-order submit sends whatever they hold at that moment.
     */
    private String id;
    private String type;
    /**
     * Request codes that onActivityResult uses to tell a scanner result from a company selection.
     */
    public static final int SCAN = 1001;
    public static final int KUAI_DI = 1002;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_upload_product_logistics;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        // A missing extra leaves orderNo null, and returnOrder falls back to false.
        orderNo = getIntent().getStringExtra("orderNo");
        returnOrder = getIntent().getBooleanExtra("returnOrder", false);
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        rLoadingDialog = new RLoadingDialog(this, true);
        productOrderDetailSubAdapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(productOrderDetailSubAdapter);
        // Re-evaluates the submit colour after every edit, including the setText done for a scan
        // result.
        etKuaidiNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                buttonCheck();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        orderV2Presenter = new OrderV2Presenter(this, this);
        // The TreeMap keeps the request keys sorted by name; this detail query always sends
        // queryType 1.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("orderNo", orderNo);
        treeMap.put("queryType", 1);
        orderV2Presenter.getProductOrderDetail(this, treeMap);
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> entities) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

        // For a return order the after-sales asType is remapped before it is sent as "type": "2"
        // stays "2", "3" becomes "1", and any other value leaves type as it was.
        if (returnOrder) {
            id = productOrderDetailEntity.getAftersales().getId();
            switch (productOrderDetailEntity.getAftersales().getAsType()) {
                case "2":
                    type = "2";
                    break;
                case "3":
                    type = "1";
                    break;
            }
        }
        productOrderDetailSubAdapter.setNewData(productOrderDetailEntity.getItemList());
        // The address block is shown only when name, phone and address all pass checkIsNotNull; if
        // any one is empty the whole block is hidden.
        if (MyUtil.checkIsNotNull(productOrderDetailEntity.getUserExpressName()) &&
                MyUtil.checkIsNotNull(productOrderDetailEntity.getUserExpressPhone()) &&
                MyUtil.checkIsNotNull(productOrderDetailEntity.getUserExpressAddress())) {
            llAddress.setVisibility(View.VISIBLE);
            // Name and phone are joined by three spaces, so "A" and "B" display as "A   B".
            tvNamePhone.setText(productOrderDetailEntity.getUserExpressName() + "   " +
                    productOrderDetailEntity.getUserExpressPhone());
            tvDetailAddress.setText(productOrderDetailEntity.getUserExpressAddress());
        } else {
            llAddress.setVisibility(View.GONE);
        }
        tvOrderNo.setText("订单编号: " + productOrderDetailEntity.getOrderNo());

        // The discount part is appended only when a coupon price is present; otherwise only the
        // total is shown.
        if (MyUtil.checkIsNotNull(productOrderDetailEntity.getCouponPrice())) {
            tvAllPrice.setText("总价¥" + productOrderDetailEntity.getTotalPrice() + "，" +
                    " 优惠¥" + productOrderDetailEntity.getCouponPrice());
        } else {
            tvAllPrice.setText("总价¥" + productOrderDetailEntity.getTotalPrice());
        }

        tvActualPrice.setText("实付款¥" + productOrderDetailEntity.getPrice());
    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productExpress() {
        ToastUtils.showToast(this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void productRemind() {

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
    public void qrCodeValidate() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> entities) {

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
     * Wired by the generated binding class; each of the four ids has its own branch.
     */
    @OnClick({R.id.iv_back, R.id.ll_kuaidi, R.id.ll_scan, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_kuaidi:
                Intent intent = new Intent(this, ExpressCompanyActivity.class);
                // The current selection, possibly null, goes along so the picker can show it.
                intent.putExtra("wuLiuEntity", wuliuCompany);
                startActivityForResult(intent, KUAI_DI);
                break;
            case R.id.ll_scan:
                // The scanner opens only once the camera permission is granted; a denial only
                // shows a toast.
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                startActivityForResult(new Intent(MerchantUploadProductLogisticsActivity.this, MyCaptureActivity.class), SCAN);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // "never" means the permission was denied permanently, so asking
                                // again would not show a dialog; the user is sent to the system
                                // permission settings instead.
                                if (never) {
                                    ToastUtils.showToast(MerchantUploadProductLogisticsActivity.this, "被永久拒绝授权，请手动授予相机权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(MerchantUploadProductLogisticsActivity.this);
                                } else {
                                    ToastUtils.showToast(MerchantUploadProductLogisticsActivity.this, "获取打开相机权限失败");
                                }
                            }
                        });
                break;
            case R.id.tv_commit:
                // Checks run in order, company first and then number; the first one that fails
                // shows a toast and returns, so no request is sent.
                if (wuliuCompany == null) {
                    ToastUtils.showToast(this, "请选择快递公司");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString())) {
                    ToastUtils.showToast(this, "请扫描快递单号");
                    return;
                }
                // A return order is identified by the after-sales id and type taken from the
                // detail, a normal order by orderNo; both send the company's shipperCode as
                // expressCode.
                if (returnOrder) {
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("id", id);
                    treeMap.put("expressCode", wuliuCompany.shipperCode);
                    treeMap.put("expressNo", etKuaidiNumber.getText().toString());
                    treeMap.put("type", type);
                    salesOrderPresenter.getMerchantExpress(this, treeMap);
                } else {
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("orderNo", orderNo);
                    treeMap.put("expressCode", wuliuCompany.shipperCode);
                    treeMap.put("expressNo", etKuaidiNumber.getText().toString());
                    orderV2Presenter.productExpress(this, treeMap);
                }
                break;
        }
    }

    /**
     * Only changes the colour: grey #D6D6D6 while the company or the number is missing, the
     * primary colour once both are set. Clicks are checked again in onViewClicked whatever the
     * colour.
     */
    public void buttonCheck() {
        if (wuliuCompany == null || !MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString())) {
            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
        } else {
            tvCommit.setSolid(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous company and number stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCAN:
                    // The scanner hands back its text under "SCAN_RESULT", which replaces anything
                    // already typed in the number field.
                    String result = data.getStringExtra("SCAN_RESULT");
                    etKuaidiNumber.setText(result);
                    buttonCheck();
                    break;
                case KUAI_DI:
                    // The new selection replaces the old one, and its shipperName is shown as the
                    // chosen company.
                    wuliuCompany = (WuliuCompany) data.getSerializableExtra("wuLiuEntity");
                    tvKuaidiName.setText(wuliuCompany.shipperName);
                    buttonCheck();
                    break;
            }
        }
    }

    @Override
    public void showUserExPress() {

    }

    @Override
    public void showMerchantExPress() {
        ToastUtils.showToast(this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMerchantConfirm() {

    }

    @Override
    public void showUserConfirm() {

    }

    @Override
    public void showSalesAudit() {

    }

    @Override
    public void showSalesCancel() {

    }

    @Override
    public void showSalesDeleteOrder() {

    }
}
