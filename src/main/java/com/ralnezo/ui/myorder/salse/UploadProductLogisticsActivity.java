/*
 * Shows an after-sales product order and lets the user choose an express company and enter or scan
 * a tracking number, then submits both. initBundleData reads the order number and type from the
 * intent. initData creates the two presenters and then calls getData, which needs them to fetch
 * the detail. showProductOrderDetail fills the views and stores the after-sales id and type that
 * the commit request sends. Picker and scanner results come back through onActivityResult, and
 * buttonCheck recolours the commit button after each change. A successful submit arrives at
 * showUserExPress, which returns RESULT_OK and closes the screen.
 */
package com.ralnezo.ui.myorder.salse;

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

public class UploadProductLogisticsActivity extends BaseActivity implements IOrderV2View, ISalesOrderView
{

    /**
     * Request code for the camera scanner screen, matched in onActivityResult.
     */
    public static final int SCAN = 1001;
    /**
     * Request code for the express company picker, matched in onActivityResult.
     */
    public static final int KUAI_DI = 1002;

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
    @BindView(R.id.tv_kuaidi_name)
    TextView tvKuaidiName;
    @BindView(R.id.ll_kuaidi)
    LinearLayout llKuaidi;
    @BindView(R.id.et_kuaidi_number)
    EditText etKuaidiNumber;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;


    /**
     * Fetches order details; results come back through the IOrderV2View callbacks below.
     */
    private OrderV2Presenter orderV2Presenter;

    /**
     * Sends the express submission; success is reported through showUserExPress.
     */
    private SalesOrderPresenter salesOrderPresenter;

    private RLoadingDialog rLoadingDialog;

    private String orderNo;
    /**
     * Selects the detail request in getData: "1" product, "2" service, "3" pet; any other value
     * sends no request.
     */
    private String orderType;

    /**
     * After-sales record id taken from the product detail and sent as "id" on commit; stays null
     * until showProductOrderDetail runs.
     */
    private String id;

    /**
     * Value sent as "type" on commit, mapped from the after-sales asType in
     * showProductOrderDetail.
     */
    private String type;

    //快递公司实体
    private WuliuCompany wuliuCompany = null;

    @Override
    protected void initBundleData()
    {
        // Both extras are supplied by the activity that starts this screen.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_upload_product_logistics;
    }

    @Override
    protected void initImageLoad()
    {

    }

    /**
     * 获取数据
     */
    private void getData()
    {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("orderNo", orderNo);
        // queryType 0 goes with every detail request, whatever the order type.
        map.put("queryType", 0);
        switch (orderType)
        {
            case "1":
                orderV2Presenter.getProductOrderDetail(this, map);
                break;
            case "3":
                orderV2Presenter.getPetOrderDetail(this, map);
                break;
            case "2":
                orderV2Presenter.getServiceOrderDetail(this, map);
                break;
        }
    }

    @Override
    protected void initView()
    {
        tvTitle.setText("物流信息");
        rLoadingDialog = new RLoadingDialog(this, false);
        // afterTextChanged also fires for the setText in onActivityResult, so scanned numbers
        // recolour the button as well as typed ones.
        etKuaidiNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                buttonCheck();
            }
        });
    }

    @Override
    protected void initData()
    {
        orderV2Presenter = new OrderV2Presenter(this, this);
        salesOrderPresenter = new SalesOrderPresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents()
    {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity)
    {
        // Maps asType to the submitted type: "2" stays "2", "3" becomes "1"; any other asType
        // leaves type as it was, null at first.
        switch (entity.getAftersales().getAsType())
        {
            case "2":
                type = "2";
                break;
            case "3":
                type = "1";
                break;
        }
        // A new adapter is attached each time a detail arrives, replacing any earlier list.
        ProductOrderDetailSubAdapter productOrderDetailSubAdapter = new ProductOrderDetailSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(productOrderDetailSubAdapter);
        productOrderDetailSubAdapter.setNewData(entity.getItemList());
        id = (entity.getAftersales().getId());
        tvOrderNo.setText("订单编号: " + entity.getOrderNo());
        // The coupon part is added only when MyUtil.checkIsNotNull accepts the coupon price, e.g.
        // total 100 and coupon 10 give "总价¥100， 优惠¥10", otherwise just "总价¥100".
        if (MyUtil.checkIsNotNull(entity.getCouponPrice()))
        {
            tvAllPrice.setText("总价" + "¥" + entity.getTotalPrice() + "， " + "优惠" + "¥" + entity.getCouponPrice());
        } else
        {
            tvAllPrice.setText("总价" + "¥" + entity.getTotalPrice());
        }
        tvActualPrice.setText("实付款¥" + entity.getPrice());
        // The platform section is always hidden on this screen.
        llPlatform.setVisibility(View.GONE);
    }


    /**
     * This and the other empty callbacks below belong to the two view interfaces but have no
     * effect on this screen.
     */
    @Override
    public void addComment()
    {

    }

    @Override
    public void cancelOrder()
    {

    }

    @Override
    public void deleteOrder()
    {

    }

    @Override
    public void petExpress()
    {

    }

    @Override
    public void productRemind()
    {

    }

    @Override
    public void productExpress()
    {

    }

    @Override
    public void orderComfirm()
    {

    }

    /**
     * Success of the express submission: confirm with a toast, hand RESULT_OK back to the starting
     * activity and close.
     */
    @Override
    public void showUserExPress()
    {
        ToastUtils.showToast(this, "上传物流信息成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Called by the presenters around their requests.
     */
    @Override
    public void showLoading()
    {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading()
    {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg)
    {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Service and pet details are not shown, and id and type are not set for them.
     */
    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity)
    {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity)
    {

    }

    @Override
    public void qrCodeValidate()
    {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> entity)
    {

    }

    @Override
    public void showReturnOrderListResult(List<ReturnOrderEntity> entity)
    {

    }

    @Override
    public void showSalesCancel()
    {

    }

    @Override
    public void showSalesDeleteOrder()
    {

    }

    @Override
    public void showSalesAudit()
    {

    }

    @Override
    public void showMerchantConfirm()
    {

    }

    @Override
    public void showMerchantExPress()
    {

    }

    @Override
    public void showUserConfirm()
    {

    }


    /**
     * Single click handler for the back button, company picker, commit button and scan row.
     */
    @OnClick({R.id.iv_back, R.id.ll_kuaidi, R.id.tv_commit,R.id.ll_scan})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_kuaidi:
                Intent intent2 = new Intent(this, ExpressCompanyActivity.class);
                // Passes the current selection, null before the first pick, to the picker.
                intent2.putExtra("wuLiuEntity", wuliuCompany);
                startActivityForResult(intent2, KUAI_DI);
                break;
            // Validation order is company first, then number, so only the first missing item is
            // reported.
            case R.id.tv_commit:
                //判断是否选择快递公司和输入单号
                if (wuliuCompany == null)
                {
                    ToastUtils.showToast(this, "请选择快递公司");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString()))
                {
                    ToastUtils.showToast(this, "请扫描快递单号");
                    return;
                }
                // Submission body: after-sales id, the company's shipperCode, the entered number
                // and the mapped type.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", id);
                map.put("expressCode", wuliuCompany.shipperCode);
                map.put("expressNo", etKuaidiNumber.getText().toString());
                map.put("type", type);
                salesOrderPresenter.getUserExpress(this, map);
                break;
            case R.id.ll_scan:
                // Camera permission is requested first; the scanner opens only once it is granted.
                XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback()
                        {
                            @Override
                            public void onGranted(List<String> permissions, boolean all)
                            {
                                //显示打开相机获取二维码结果
                                startActivityForResult(new Intent(UploadProductLogisticsActivity.this, MyCaptureActivity.class), SCAN);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never)
                            {
                                // never is true for a permanent denial, so the user is sent to the
                                // app's permission settings instead of just being told.
                                if (never)
                                {
                                    ToastUtils.showToast(UploadProductLogisticsActivity.this, "被永久拒绝授权，请手动授予相机权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(UploadProductLogisticsActivity.this);
                                }
                                else
                                {
                                    ToastUtils.showToast(UploadProductLogisticsActivity.this, "获取打开相机权限失败");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous company and number stay as they were.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case SCAN:
                    // The scanner returns its text in the "SCAN_RESULT" extra, which replaces
                    // whatever was typed.
                    String result = data.getStringExtra("SCAN_RESULT");
                    etKuaidiNumber.setText(result);
                    buttonCheck();
                    break;
                case KUAI_DI:
                    // The returned entity replaces the previous selection and its shipperName is
                    // shown.
                    wuliuCompany = (WuliuCompany) data.getSerializableExtra("wuLiuEntity");
                    tvKuaidiName.setText(wuliuCompany.shipperName);
                    buttonCheck();
                    break;
            }
        }
    }

    /**
     * 按钮颜色需要验证
     */
    public void buttonCheck()
    {
        // Only changes the colour; commit clicks are still checked separately in onViewClicked, so
        // a grey button can still be tapped and gets a toast.
        if (wuliuCompany != null && MyUtil.checkIsNotNull(etKuaidiNumber.getText().toString()))
        {
            tvCommit.setSolid(getResources().getColor(R.color.colorPrimary));
        } else
        {
            // Grey shows that a company or a number is still missing.
            tvCommit.setSolid(Color.parseColor("#D6D6D6"));
        }
    }
}
