/*
 * Shows a merchant's store dashboard: earnings figures plus six five-column tile grids for pet,
 * product and service listings and orders, where each tile opens a list screen with a type and a
 * tab index in the Intent. initBundleData reads the isMerchant flag and the businessType list.
 * initView builds the grids with placeholder counts, and initData hides cards based on those
 * extras and asks MerchantInfoPresenter for figures. Those figures arrive in showMerchantInfo,
 * which overwrites tile counts by position. The service verify tile asks for camera permission and
 * starts a scanner; onActivityResult sends the scanned order number and user id to
 * OrderV2Presenter, whose qrCodeValidate callback shows a confirmation popup.
 */
package com.ralnezo.ui.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.adapter.ShopManagerAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.MerchantInfoEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.mvp.iface.IMerchantView;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.presenter.MerchantInfoPresenter;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.ui.merchant.extension.ExtensionActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnActivity;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.ralnezo.ui.my.wallet.WithDrawMoneyActivity2;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the view for both presenters; of OrderV2Presenter's features this screen only triggers
 * the QR code validation, so only qrCodeValidate, the loading callbacks and showToast matter here.
 */
public class MerchantManagerActivity extends BaseActivity implements IMerchantView, IOrderV2View {

    /**
     * Request code for the scanner started from the service order grid; onActivityResult checks it
     * before reading the SCAN_RESULT extra.
     */
    public static final int SCAN_CODE = 1008;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.tv_month_amount)
    TextView tvMonthAmount;
    @BindView(R.id.tv_wait_amount)
    TextView tvWaitAmount;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_frozen_amount)
    TextView tvFrozenAmount;
    @BindView(R.id.rv_pet_manager)
    RecyclerView rvPetManager;
    @BindView(R.id.rv_product_manager)
    RecyclerView rvProductManager;
    @BindView(R.id.rv_pet_order)
    RecyclerView rvPetOrder;
    @BindView(R.id.rv_product_order)
    RecyclerView rvProductOrder;
    @BindView(R.id.rv_service_manager)
    RecyclerView rvServiceManager;
    @BindView(R.id.rv_service_order)
    RecyclerView rvServiceOrder;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;

    /**
     * Built in initData; showLoading and closeLoading dereference it, so they rely on initData
     * having run first.
     */
    private RLoadingDialog mLoadingDialog;
    private MerchantInfoPresenter merchantInfoPresenter;
    private OrderV2Presenter orderV2Presenter;

    /**
     * Read from UserHelpUtils in initData; onActivityResult uses a local of the same name taken
     * from the scan, not this field.
     */
    private String userId;
    @BindView(R.id.card_pet)
    CardView cardPet;
    @BindView(R.id.card_product)
    CardView cardProduct;
    @BindView(R.id.card_service)
    CardView cardService;

    /**
     * One adapter per grid, each fed the matching list below; showMerchantInfo changes the entity
     * objects in the order lists and then calls notifyDataSetChanged on the matching adapter.
     */
    private ShopManagerAdapter  petManagerAdapter;
    private ShopManagerAdapter  petOrderAdapter;
    private ShopManagerAdapter  productManagerAdapter;
    private ShopManagerAdapter  productOrderAdapter;
    private ShopManagerAdapter  serviceManagerAdapter;
    private ShopManagerAdapter  serviceOrderAdapter;


    /**
     * Image and label arrays are paired by index, and initView sizes each grid from the image
     * array, so the two arrays of a pair must keep the same length. Click handlers and
     * showMerchantInfo address tiles by position, so reordering entries changes what a tile opens.
     * This pet listing pair has four entries; the other pairs have five.
     */
    private int[] petManagerImg = new int[]{
        R.mipmap.icon_sales, R.mipmap.btn_sj, R.mipmap.btn_xj,
            R.mipmap.btn_shouqin};

    private String[] petManagerName = new String[]{"审核中", "已上架", "已下架","售罄"};
    private List<ShopManagerEntity> petManagerList = new ArrayList<>();

    /**
     * Positions 0 to 4 receive, in order, the wait-pay, wait-send, wait-get, wait-comment and
     * after-sales pet counts in showMerchantInfo, so this order must match the labels.
     */
    private int[] petOrderImg = new int[]{
           R.mipmap.btn_pay1, R.mipmap.btn_delivary1, R.mipmap.btn_yfh,
            R.mipmap.btn_score1, R.mipmap.btn_tuihuo};
    private String[] petOrderName = new String[]{"待付款", "待发货/自提", "配送中", "待评价", "换货/售后"};
    private List<ShopManagerEntity> petOrderList = new ArrayList<>();

    private int[] productManagerImg = new int[]{
            R.mipmap.icon_sales, R.mipmap.btn_sj, R.mipmap.btn_xj,
            R.mipmap.btn_shouqin, R.mipmap.btn_tuihuo};

    private String[] productManagerName = new String[]{"审核中", "已上架", "已下架","售罄", "换货/售后"};
    private List<ShopManagerEntity> productManagerList = new ArrayList<>();

    /**
     * Same five-slot layout as the pet order grid, filled from the product counts in
     * showMerchantInfo.
     */
    private int[] productOrderImg = new int[]{
            R.mipmap.btn_pay1, R.mipmap.btn_delivary1, R.mipmap.btn_yfh,
            R.mipmap.btn_score1, R.mipmap.btn_tuihuo};
    private String[] productOrderName = new String[]{"待付款", "待发货", "配送中", "待评价", "退换货/售后"};
    private List<ShopManagerEntity> productOrderList = new ArrayList<>();

    private int[] serviceManagerImg = new int[]{
            R.mipmap.icon_sales, R.mipmap.btn_sj, R.mipmap.btn_xj,
            R.mipmap.btn_shouqin, R.mipmap.btn_tuihuo};

    private String[] serviceManagerName = new String[]{"审核中", "已上架", "已下架","售罄", "换货/售后"};
    private List<ShopManagerEntity> serviceManagerList = new ArrayList<>();


    /**
     * Unlike the other order grids, the last tile starts the QR scanner instead of a list, and
     * showMerchantInfo always sets its count to "0".
     */
    private int[] serviceOrderImg = new int[]{
            R.mipmap.btn_pay1, R.mipmap.btn_delivary1, R.mipmap.btn_score1,
            R.mipmap.btn_tuihuo, R.mipmap.btn_hexiao};
    private String[] serviceOrderName = new String[]{"待付款", "待使用", "待评价", "退款/售后", "服务核销"};
    private List<ShopManagerEntity> serviceOrderList = new ArrayList<>();

    /**
     * Defaults to false when the extra is missing; false hides the product and service cards and
     * the settings icon in initData.
     */
    private boolean isMerchant = false;
    /**
     * Comma-separated list read from the Intent; null when the extra is absent, in which case
     * initData skips the card filtering.
     */
    private String businessType;

    @Override
    protected void initBundleData() {
        isMerchant = getIntent().getBooleanExtra("isMerchant", false);
        businessType = getIntent().getStringExtra("businessType");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_manager;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺管理");

        // Each grid starts with an empty adapter, and a five-span GridLayoutManager places up to
        // five tiles on one row before the list is filled and handed over.
        petManagerAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvPetManager.setLayoutManager(new GridLayoutManager(this,5));
        rvPetManager.setAdapter(petManagerAdapter);
        for (int i = 0; i < petManagerImg.length; i++) {
            // Each tile is built from its index, the string "0" in the second slot, and its image
            // and label.
            petManagerList.add(new ShopManagerEntity(i, "0", petManagerImg[i], petManagerName[i]));
        }
        petManagerAdapter.setNewData(petManagerList);
        petManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Listing tiles map to MyReleaseActivity tabs 0, 2 and 3, skipping tab 1; for example,
            // position 1 opens index 2. orderType goes in as the String "3" here but as the int 3
            // to MerchantReturnActivity, so each receiver has to read it with the matching getter.
            if (position == 0 || position == 1 || position == 2) {
                Intent intent = new Intent(MerchantManagerActivity.this, MyReleaseActivity.class);
                intent.putExtra("orderType", "3");
                intent.putExtra("isShowExtension", true);
                if (position == 0) {
                    intent.putExtra("index", 0);
                } else if (position == 1) {
                    intent.putExtra("index", 2);
                } else if (position == 2) {
                    intent.putExtra("index", 3);
                }
                startActivity(intent);
            } else if (position == 3 || position == 4) {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 3);
                startActivity(intent);
            }
        });

        petOrderAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvPetOrder.setLayoutManager(new GridLayoutManager(this,5));
        rvPetOrder.setAdapter(petOrderAdapter);
        for (int i = 0; i < petOrderImg.length; i++) {
            petOrderList.add(new ShopManagerEntity(i, "0", petOrderImg[i], petOrderName[i]));
        }
        petOrderAdapter.setNewData(petOrderList);
        petOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Order tiles 0 to 3 open MerchantOrderActivity at tab position + 1; for example,
            // position 2 opens index 3. Position 4, the after-sales tile, goes to
            // MerchantReturnActivity instead.
            if (position != 4){
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantOrderActivity.class);
                intent.putExtra("mOrderType", 3);
                intent.putExtra("index",position + 1);
                startActivity(intent);
            }else {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 3);
                startActivity(intent);
            }
        });

        productManagerAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvProductManager.setLayoutManager(new GridLayoutManager(this,5));
        rvProductManager.setAdapter(productManagerAdapter);
        for (int i = 0; i < productManagerImg.length; i++) {
            productManagerList.add(new ShopManagerEntity(i, "0", productManagerImg[i], productManagerName[i]));
        }
        productManagerAdapter.setNewData(productManagerList);
        productManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same position-to-tab mapping as the pet listing grid, with orderType "1" for
            // products.
            if (position == 0 || position == 1 || position == 2) {
                Intent intent = new Intent(MerchantManagerActivity.this, MyReleaseActivity.class);
                intent.putExtra("orderType", "1");
                intent.putExtra("isShowExtension", true);
                if (position == 0) {
                    intent.putExtra("index", 0);
                } else if (position == 1) {
                    intent.putExtra("index", 2);
                } else if (position == 2) {
                    intent.putExtra("index", 3);
                }
                startActivity(intent);
            } else if (position == 3 || position == 4) {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 1);
                startActivity(intent);
            }
        });

        productOrderAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvProductOrder.setLayoutManager(new GridLayoutManager(this,5));
        rvProductOrder.setAdapter(productOrderAdapter);
        for (int i = 0; i < productOrderImg.length; i++) {
            productOrderList.add(new ShopManagerEntity(i, "0", productOrderImg[i], productOrderName[i]));
        }
        productOrderAdapter.setNewData(productOrderList);
        productOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 4){
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantOrderActivity.class);
                intent.putExtra("mOrderType", 1);
                // Product order tiles are shifted by one like the pet and service grids, so
                // position 0 ("待付款") opens index 1.
                intent.putExtra("index",position + 1);
                startActivity(intent);
            }else {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 1);
                startActivity(intent);
            }
        });
        // When scrolling stops, recolors the two indicator bars. If the last item is fully visible
        // and the last move was rightward, viewLine2 gets the darker colour; otherwise viewLine1
        // does. The cast works because GridLayoutManager extends LinearLayoutManager.
        rvProductOrder.setOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 标志位，标志正在向右滑动
             */
            boolean isSlidingToLast = false;

            // Runs on every scroll state change, but only the idle state triggers a recolor, so
            // the bars update once the grid settles.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的条目位置
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // 判断是否滑动到了最后一个条目
                    if (lastVisibleItemPosition == (itemCount - 1) && isSlidingToLast) {

                        viewLine1.setBackgroundColor(Color.parseColor("#93E0DA"));
                        viewLine2.setBackgroundColor(Color.parseColor("#1BBBAF"));
                    }else {
                        viewLine1.setBackgroundColor(Color.parseColor("#1BBBAF"));
                        viewLine2.setBackgroundColor(Color.parseColor("#93E0DA"));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll step, so only the most recent step's direction
                // counts; a dx of 0 also counts as not sliding toward the end.
                if (dx > 0){
                    isSlidingToLast = true;
                }else {
                    isSlidingToLast = false;
                }
            }
        });

        serviceManagerAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvServiceManager.setLayoutManager(new GridLayoutManager(this,5));
        rvServiceManager.setAdapter(serviceManagerAdapter);
        for (int i = 0; i < serviceManagerImg.length; i++) {
            serviceManagerList.add(new ShopManagerEntity(i, "0", serviceManagerImg[i], serviceManagerName[i]));
        }
        serviceManagerAdapter.setNewData(serviceManagerList);
        // Same listing mapping as the pet and product grids, with orderType "2" for services.
        serviceManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0 || position == 1 || position == 2) {
                Intent intent = new Intent(MerchantManagerActivity.this, MyReleaseActivity.class);
                intent.putExtra("orderType", "2");
                intent.putExtra("isShowExtension", true);
                if (position == 0) {
                    intent.putExtra("index", 0);
                } else if (position == 1) {
                    intent.putExtra("index", 2);
                } else if (position == 2) {
                    intent.putExtra("index", 3);
                }
                startActivity(intent);
            } else if (position == 3 || position == 4) {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 2);
                startActivity(intent);
            }
        });

        serviceOrderAdapter = new ShopManagerAdapter(new ArrayList<>());
        rvServiceOrder.setLayoutManager(new GridLayoutManager(this,5));
        rvServiceOrder.setAdapter(serviceOrderAdapter);
        for (int i = 0; i < serviceOrderImg.length; i++) {
            serviceOrderList.add(new ShopManagerEntity(i, "0", serviceOrderImg[i], serviceOrderName[i]));
        }
        serviceOrderAdapter.setNewData(serviceOrderList);
        serviceOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The verify tile asks for the CAMERA permission through XXPermissions, and the
            // scanner starts for a result only in onGranted. Position 3 opens the service returns,
            // and positions 0 to 2 fall through to orders at index position + 1.
            if (position == 4){
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                startActivityForResult(new Intent(MerchantManagerActivity.this,
                                        MyCaptureActivity.class), SCAN_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the permission was permanently denied; then
                                // the toast is followed by XXPermissions opening its permission
                                // screen so the user can grant it by hand. Otherwise only a
                                // failure toast is shown.
                                if (never) {
                                    ToastUtils.showToast(MerchantManagerActivity.this, "被永久拒绝授权，请手动授予相机权限");
                                    XXPermissions.startPermissionActivity(MerchantManagerActivity.this);
                                } else {
                                    ToastUtils.showToast(MerchantManagerActivity.this, "获取打开相机权限失败");
                                }
                            }
                        });
            }else if (position == 3){
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantReturnActivity.class);
                intent.putExtra("orderType", 2);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MerchantManagerActivity.this, MerchantOrderActivity.class);
                intent.putExtra("mOrderType", 2);
                intent.putExtra("index",position + 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Created before the request below so that showLoading has a dialog if the presenter calls
        // it right away.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        userId = UserHelpUtils.getInstance().getUserId();

        merchantInfoPresenter = new MerchantInfoPresenter(this, this);
        // The merchant info request adds no parameters of its own; the result comes back through
        // showMerchantInfo.
        TreeMap<String, Object> map = new TreeMap<>();
        merchantInfoPresenter.merchantInfo(this, map);

        // Needed later by onActivityResult to send the scanned code for validation.
        orderV2Presenter = new OrderV2Presenter(this, this);

        // The businessType block below runs afterwards and can override these visibilities. For
        // example, a non-merchant with "1,2" ends up with the product and service cards visible
        // again.
        if (isMerchant) {
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setImageResource(R.mipmap.btn_set);
        } else {
            cardProduct.setVisibility(View.GONE);
            cardService.setVisibility(View.GONE);
            imgRight.setVisibility(View.GONE);
        }

        // A single type keeps one card: "1" keeps product, "2" keeps service and "3" keeps pet;
        // any other single value changes nothing. Two types set each card by whether the raw
        // string contains its digit, so "1,3" shows product and pet and hides service. Three or
        // more entries leave visibility as set above.
        if (MyUtil.checkIsNotNull(businessType)){
            String[] types = businessType.split(",");
            if (types.length == 1){
                if (types[0].equals("1")){
                    cardPet.setVisibility(View.GONE);
                    cardService.setVisibility(View.GONE);
                }else if (types[0].equals("2")){
                    cardPet.setVisibility(View.GONE);
                    cardProduct.setVisibility(View.GONE);
                }else if (types[0].equals("3")){
                    cardService.setVisibility(View.GONE);
                    cardProduct.setVisibility(View.GONE);
                }
            }else if (types.length == 2){
                if (businessType.contains("1")){
                    cardProduct.setVisibility(View.VISIBLE);
                }else {
                    cardProduct.setVisibility(View.GONE);
                }
                if (businessType.contains("2")){
                    cardService.setVisibility(View.VISIBLE);
                }else {
                    cardService.setVisibility(View.GONE);
                }
                if (businessType.contains("3")){
                    cardPet.setVisibility(View.VISIBLE);
                }else {
                    cardPet.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showMerchantInfo(MerchantInfoEntity entity) {
        // The today amount is frozenPrice plus canWithdraw, formatted to two decimals; for
        // example, "12.5" and "3" give "15.50". It is only computed when both are present, and
        // Double.parseDouble throws NumberFormatException on non-numeric text.
        tvTodayOrder.setText(entity.getTodayOrderCount());
        if (MyUtil.checkIsNotNull(entity.getFrozenPrice()) && MyUtil.checkIsNotNull(entity.getCanWithdraw())) {
            double frozenPrice = Double.parseDouble(entity.getFrozenPrice());
            double canWithdraw = Double.parseDouble(entity.getCanWithdraw());
            tvTodayAmount.setText("" + String.format("%.2f", frozenPrice + canWithdraw));
        }
        tvMonthAmount.setText(entity.getMonthOrderPrice());
        tvWaitAmount.setText(entity.getToYield());
        tvAllAmount.setText(entity.getGrandTotal());
        tvWithdrawAmount.setText(entity.getCanWithdraw());
        tvFrozenAmount.setText(entity.getFrozenPrice());

        String waitPayPet = entity.getWaitPayPet();
        String waitSendPet = entity.getWaitSendPet();
        String waitGetPet = entity.getWaitGetPet();
        String waitCommentPet = entity.getWaitCommentPet();
        String asPetCount = entity.getAsPetCount();
        // Counts are written by fixed position into lists that initView always fills with five
        // entries, so this callback must arrive after initView or get() throws
        // IndexOutOfBoundsException.
        petOrderList.get(0).setCount(waitPayPet);
        petOrderList.get(1).setCount(waitSendPet);
        petOrderList.get(2).setCount(waitGetPet);
        petOrderList.get(3).setCount(waitCommentPet);
        petOrderList.get(4).setCount(asPetCount);
        petOrderAdapter.notifyDataSetChanged();

        String waitPayProduct = entity.getWaitPayProduct();
        String waitSendProduct = entity.getWaitSendProduct();
        String waitGetProduct = entity.getWaitGetProduct();
        String waitCommentProduct = entity.getWaitCommentProduct();
        String asProductCount = entity.getAsProductCount();
        // Same slot order as the pet grid: pay, send, get, comment, after-sales.
        productOrderList.get(0).setCount(waitPayProduct);
        productOrderList.get(1).setCount(waitSendProduct);
        productOrderList.get(2).setCount(waitGetProduct);
        productOrderList.get(3).setCount(waitCommentProduct);
        productOrderList.get(4).setCount(asProductCount);
        productOrderAdapter.notifyDataSetChanged();

        String waitPayService = entity.getWaitPayService();
        String waitUseService = entity.getWaitUseService();
        String waitCommentService = entity.getWaitCommentService();
        String asServiceCount = entity.getAsServiceCount();
        // The entity supplies only four service counts; the fifth slot belongs to the verify tile.
        serviceOrderList.get(0).setCount(waitPayService);
        serviceOrderList.get(1).setCount(waitUseService);
        serviceOrderList.get(2).setCount(waitCommentService);
        serviceOrderList.get(3).setCount(asServiceCount);
        serviceOrderList.get(4).setCount("0");
        serviceOrderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity entity) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity entity) {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void addComment() {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity entity) {

    }

    @OnClick({R.id.iv_back,R.id.img_right, R.id.ll_today_order, R.id.ll_month_order, R.id.tv_go_withdraw_amount,
            R.id.ll_pet_manager, R.id.ll_product_manager, R.id.ll_service_manager, R.id.ll_shop_tuiguang})
    public void onViewClicked(View view) {
        // ButterKnife routes every id listed in @OnClick to this method, and the switch on the
        // view id picks the target screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:
                startActivity(new Intent(this, MerchantInfoActivity.class));
                break;
            case R.id.ll_today_order:
                // The today and month rows share one activity and differ only by the type extra: 1
                // for today, 2 for month.
                Intent todayIntent = new Intent(this, MerchantTodayMonthOrderActivity.class);
                todayIntent.putExtra("type", 1);
                startActivity(todayIntent);
                break;
            case R.id.ll_month_order:
                Intent monthIntent = new Intent(this, MerchantTodayMonthOrderActivity.class);
                monthIntent.putExtra("type", 2);
                startActivity(monthIntent);
                break;
            case R.id.ll_shop_tuiguang:
                startActivity(new Intent(this, ExtensionActivity.class));
                break;
            case R.id.tv_go_withdraw_amount:
                Intent intent = new Intent(this, WithDrawMoneyActivity2.class);
                intent.putExtra("isMerchant", true);
                startActivity(intent);
                break;
            case R.id.ll_pet_manager:
                // Card header rows open MyReleaseActivity at tab 0 with the same orderType strings
                // the listing grids use: "3" for pet, "1" for product and "2" for service.
                Intent petIntent = new Intent(this, MyReleaseActivity.class);
                petIntent.putExtra("orderType", "3");
                petIntent.putExtra("index", 0);
                petIntent.putExtra("isShowExtension", true);
                startActivity(petIntent);
                break;
            case R.id.ll_product_manager:
                Intent productIntent = new Intent(this, MyReleaseActivity.class);
                productIntent.putExtra("orderType", "1");
                productIntent.putExtra("index", 0);
                productIntent.putExtra("isShowExtension", true);
                startActivity(productIntent);
                break;
            case R.id.ll_service_manager:
                Intent serviceIntent = new Intent(this, MyReleaseActivity.class);
                serviceIntent.putExtra("orderType", "2");
                serviceIntent.putExtra("index", 0);
                serviceIntent.putExtra("isShowExtension", true);
                serviceIntent.putExtra("isShowExtension", true);
                startActivity(serviceIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing; on success data is read
        // without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_CODE) {
                String result = data.getStringExtra("SCAN_RESULT");
                // The scan text is parsed as JSON for orderSn and userId, and both go into the
                // request map; on success the presenter calls qrCodeValidate below.
                String orderSn = JsonUtil.getJsonValuesString(result, "orderSn");
                // This local comes from the scanned content and hides the userId field read in
                // initData.
                String userId = JsonUtil.getJsonValuesString(result, "userId");

                TreeMap<String, Object> map = new TreeMap<>();
                map.put("orderSn", orderSn);
                map.put("userId", userId);

               orderV2Presenter.qrCodeValidate(this,map);
            }
        }
    }

    @Override
    public void qrCodeValidate() {
        // Confirms that the scanned service was verified. Pressing confirm only dismisses the
        // popup; the grid counts are not reloaded here.
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(mContext, "服务已核销成功");
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
    }

}
