/*
 * Runs the goods order confirmation screen, from choosing an address to paying. Each onResume asks
 * AddressPresenter for the user's addresses. The first reply picks one address: the id passed in,
 * else the default, else the first. The order is then priced through OrderPresenter for that
 * address's province. The priced result fills the shop list, moves products with buy type "1" into
 * a separate list, and keeps product and freight sums so a chosen coupon can be applied to the
 * shown total. Submitting flattens the shop list into item lines for addOrder, and success opens a
 * pay popup that may lead to a success screen.
 */
package com.ralnezo.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.ralnezo.adapter.ProductSureOrderAdapter;
import com.ralnezo.adapter.ProductSureOrderInvalidAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CommitProductDataEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.ProductSureOrderEntity;
import com.ralnezo.mvp.iface.IAddressView;
import com.ralnezo.mvp.iface.IOrderView;
import com.ralnezo.mvp.presenter.AddressPresenter;
import com.ralnezo.mvp.presenter.OrderPresenter;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.coupons.CouponSelectActivity;
import com.ralnezo.ui.myorder.ProductOrderSuccessActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopAddressTip;
import com.ralnezo.widget.PopPay;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the view for both presenters: address replies arrive in showResult(List) and pricing
 * replies in showProductSureOrderResult. Submit replies arrive in showSubmitResult, and failures
 * in showToast.
 */
public class GoodsCommitOrderActivity extends BaseActivity implements IAddressView, IOrderView {
    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;

    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_coupons)
    SuperTextView tvCoupons;


    @BindView(R.id.rv_invalid)
    RecyclerView rvInvalid;
    @BindView(R.id.ll_invalid)
    LinearLayout llInvalid;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    /**
     * Request code used to open the address list; onActivityResult compares it against resultCode,
     * not requestCode.
     */
    public static final int ACTIVITY_CODE = 10023;
    @BindView(R.id.tv_name_phone)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_coupons_arrow)
    ImageView imgCouponsArrow;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_product_all_price)
    TextView tvProductAllPrice;
    @BindView(R.id.tv_all_freight)
    TextView tvAllFreight;
    /**
     * Request code for the coupon screen; its reply is handled only when resultCode is RESULT_OK.
     */
    public static final int COUPONS = 10024;
    /**
     * Coupon returned by the coupon screen. Submit sends its id as couponItemId, and every
     * repricing clears it.
     */
    private CouponsEntity couponsEntity;

    private RLoadingDialog mLoadingDialog;
    /**
     * Order type from the intent, default 0. getOrderData sends num only when it is 0, and submit
     * sends it unchanged.
     */
    private int type;
    private int num;
    private String userId;
    private AddressPresenter addressPresenter = null;
    /**
     * -1 means no address chosen yet, and submit refuses while it holds that value. It is set by
     * the intent, the first address reply, or an address result.
     */
    private long addressId = -1;
    /**
     * Only the first address reply after creation picks an address and prices the order. Later
     * replies from onResume only toggle the section visibility.
     */
    private boolean isFirst = true;
    private boolean isDefault = false;
    /**
     * Cleared just before addOrder and set back to true only in showToast. While a submit is
     * pending, further taps build the request but never send it.
     */
    private boolean sureClick = true;//防止重复点击
    /**
     * Replaced in initBundleData by the intent extra, which is null when the caller did not supply
     * it. It is passed as-is to the pricing request.
     */
    private List<String> skuIdList = new ArrayList<>();//skuId列表

    private PopAddressTip popAddressTip = null;
    private OrderPresenter orderPresenter;
    private ProductSureOrderAdapter productSureOrderAdapter;
    private ProductSureOrderInvalidAdapter productSureOrderInvalidAdapter;

    /**
     * Gets the id of every priced product, including ones later moved to the invalid list, and is
     * sent to the coupon screen as "ids".
     */
    private List<String> productIdList = new ArrayList<>();//所有商品的id

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commit_goods_order;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {
        // Missing extras fall back to -1 (no address), type 0 and quantity 1.
        addressId = getIntent().getLongExtra("addressId", -1);
        type = getIntent().getIntExtra("type", 0);
        num = getIntent().getIntExtra("num", 1);
        skuIdList = getIntent().getStringArrayListExtra("skuIdList");

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1BBBAF"));
    }


    @Override
    protected void initData() {
        // Both adapters start empty and are filled only once a pricing reply arrives.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        userId = UserHelpUtils.getInstance().getUserId();
        addressPresenter = new AddressPresenter(this, this);
        orderPresenter = new OrderPresenter(this, this);
        productSureOrderAdapter = new ProductSureOrderAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(productSureOrderAdapter);
        productSureOrderInvalidAdapter = new ProductSureOrderInvalidAdapter(new ArrayList<>());
        rvInvalid.setLayoutManager(new LinearLayoutManager(this));
        rvInvalid.setAdapter(productSureOrderInvalidAdapter);
    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.tv_update_address, R.id.img_back, R.id.tv_submit, R.id.ll_coupons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                this.startActivityForResult(intent, ACTIVITY_CODE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_coupons:
                // A coupon can only be chosen after pricing, because the coupon screen needs the
                // server's total price.
                if (mProductSureOrderEntity == null) {
                    ToastUtils.showToast(this, "网络连接错误");
                    break;
                }
                Intent intentCoupons = new Intent(this, CouponSelectActivity.class);
                // The cast lets putExtra pick its Serializable overload; the list is an ArrayList,
                // which is serializable.
                intentCoupons.putExtra("ids", (Serializable) productIdList);
                intentCoupons.putExtra("orderPrice", mProductSureOrderEntity.getTotalPrice() + "");
                intentCoupons.putExtra("orderType", "2");
                intentCoupons.putExtra("couponsEntity", couponsEntity);
                this.startActivityForResult(intentCoupons, COUPONS);
                break;
            case R.id.tv_submit:
                closeKeyboard();
                // Checks run in order: address, then pricing result, then at least one deliverable
                // shop. Each failure shows a toast and sends nothing.
                if (addressId == -1) {
                    ToastUtils.showToast(this, "请填写收货地址");
                    return;
                }

                if (mProductSureOrderEntity == null) {
                    ToastUtils.showToast(this, "网络连接错误");
                    return;
                }
                if (productSureOrderAdapter.getData() == null || productSureOrderAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "没有可配送的商品");
                    return;
                }

                TreeMap<String, Object> treeMap = new TreeMap<>();
                treeMap.put("addressId", addressId);
                treeMap.put("type", type);
                List<CommitProductDataEntity> list = new ArrayList<>();
                if (productSureOrderAdapter.getData() != null && productSureOrderAdapter.getData().size() > 0) {
                    for (int i = 0; i < productSureOrderAdapter.getData().size(); i++) {
                        // Each product of each shop becomes one item line, and the shop-level
                        // remark is copied onto each line of that shop. For example, shops holding
                        // 2 and 1 products give 3 lines, the first two carrying shop 0's remark.
                        for (int j = 0; j < productSureOrderAdapter.getData().get(i).getProductList().size(); j++) {
                            CommitProductDataEntity itemEntity = new CommitProductDataEntity();
                            itemEntity.setCurrentPrice(productSureOrderAdapter.getData().get(i).getProductList().get(j).getPrice());
                            itemEntity.setPostage(productSureOrderAdapter.getData().get(i).getProductList().get(j).getFreight());
                            itemEntity.setProductId(productSureOrderAdapter.getData().get(i).getProductList().get(j).getId());
                            itemEntity.setQuantity(productSureOrderAdapter.getData().get(i).getProductList().get(j).getNum());
                            itemEntity.setSkuId(productSureOrderAdapter.getData().get(i).getProductList().get(j).getSkuId());
                            itemEntity.setRemark(productSureOrderAdapter.getData().get(i).getRemark());
                            list.add(itemEntity);
                        }
                    }
                }

                treeMap.put("orderItemList", list);
                // The coupon key is added only when a coupon with a non-empty id was chosen.
                if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId())) {
                    treeMap.put("couponItemId", couponsEntity.getId());
                }
                Gson gson = new Gson();
                LogUtils.d("dev", "orderItemList==" + gson.toJson(list));

                if (sureClick) {
                    sureClick = false;
                    orderPresenter.addOrder(this, treeMap, userId);
                }

                break;
            default:
                break;

        }
    }


    /**
     * Left empty; this screen does not use the count form of the address reply.
     */
    @Override
    public void showResult(int itemCount) {

    }

    @Override
    public void showResult(List<AddressBean> list) {
        if (list != null && list.size() > 0) {
            llTopBg.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.VISIBLE);
            relBottom.setVisibility(View.VISIBLE);
            llShopInfo.setVisibility(View.VISIBLE);
            // isFirst is cleared before the search, so if a passed-in id is not in the list, no
            // address is shown and no pricing is requested.
            if (isFirst) {
                isFirst = false;
                if (addressId != -1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (addressId == list.get(i).id) {
                            tvName.setText(list.get(i).name + " " + list.get(i).phoneNumber);
                            tvAddress.setText(list.get(i).province + list.get(i).city + list.get(i).region + list.get(i).street);
                            addressId = list.get(i).id;
                            getOrderData(list.get(i).code);
                            isDefault = true;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDefault == 1) {
                            tvName.setText(list.get(i).name + " " + list.get(i).phoneNumber);
                            tvAddress.setText(list.get(i).province + list.get(i).city + list.get(i).region + list.get(i).street);
                            addressId = list.get(i).id;
                            getOrderData(list.get(i).code);
                            isDefault = true;
                            break;

                        }
                    }
                    // When no entry has isDefault == 1, the first address is used instead.
                    if (!isDefault && list.size() > 0) {
                        tvName.setText(list.get(0).name + " " + list.get(0).phoneNumber);
                        tvAddress.setText(list.get(0).province + list.get(0).city + list.get(0).region + list.get(0).street);
                        addressId = list.get(0).id;
                        getOrderData(list.get(0).code);
                        isDefault = false;
                    }

                }


            }

        } else {
            // With no addresses, the order sections are hidden and a prompt is shown. Neither a
            // touch outside nor back can close it: confirming opens the address list, and
            // cancelling closes this screen.
            llTopBg.setVisibility(View.GONE);
            llHaveAddress.setVisibility(View.GONE);
            relBottom.setVisibility(View.GONE);
            llShopInfo.setVisibility(View.GONE);
            // The prompt is created once and reused on later empty replies; its listener is set
            // again each time.
            if (popAddressTip == null)
                popAddressTip = new PopAddressTip(this, "你还没有收货地址，赶紧设置一个吧");
            popAddressTip.setOutSideDismiss(false);
            popAddressTip.setBackPressEnable(false);
            popAddressTip.setOnItemClicked(new PopAddressTip.OnItemClicked() {
                @Override
                public void onSureClicked() {
                    popAddressTip.dismiss();
                    Intent intent = new Intent(GoodsCommitOrderActivity.this, AddressListActivity.class);
                    startActivityForResult(intent, ACTIVITY_CODE);
                }

                @Override
                public void onCancelClicked() {
                    finish();
                }
            });
            popAddressTip.showPopupWindow();
        }

    }


    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    /**
     * Every message routed here also re-enables submit, which lets a failed addOrder be retried.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        sureClick = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including after returning from the address or coupon screens, and
        // feeds showResult(List).
        addressPresenter.getAddressList(this, userId, 1);
    }

    private ProductSureOrderEntity mProductSureOrderEntity;
    /**
     * Sums of the shop-level freight and product prices from the latest pricing. They are used
     * only to recompute the shown total when a coupon is applied.
     */
    private Double mFreightPrice = 0.0;
    private Double mProductPrice = 0.0;

    @Override
    public void showProductSureOrderResult(ProductSureOrderEntity productSureOrderEntity) {
        this.mProductSureOrderEntity = productSureOrderEntity;
        // A coupon chosen for earlier pricing is dropped, since the total shown below has none.
        couponsEntity = null;
        mFreightPrice = 0.0;
        mProductPrice = 0.0;
        // The coupon badge shows the available count, unless the count is blank or "0".
        if (MyUtil.checkIsNotNull(mProductSureOrderEntity.getUseCouponCount()) && !mProductSureOrderEntity.getUseCouponCount().equals("0")) {
            tvCoupons.setSolid(Color.parseColor("#FF0303"));
            tvCoupons.setTextColor(Color.parseColor("#ffffff"));
            tvCoupons.setText(mProductSureOrderEntity.getUseCouponCount() + "张可用");
            tvCoupons.setTextSize(12);
        } else {
            tvCoupons.setSolid(Color.parseColor("#ffffff"));
            tvCoupons.setTextColor(Color.parseColor("#666666"));
            tvCoupons.setText("暂无可用");
            tvCoupons.setTextSize(14);
        }
        tvTotalNum.setText("共" + mProductSureOrderEntity.getTotalNum() + "件");
        tvTotalPrice.setText("¥" + String.format("%.2f", mProductSureOrderEntity.getTotalPrice()));
        List<ProductSureOrderEntity.ListBean.ProductListBean> invalidList = new ArrayList<>();
        // Blank price strings are skipped, and other values are parsed as doubles. For example,
        // shop freights "10.00" and "5.5" make mFreightPrice 15.50. The sums and productIdList are
        // taken before invalid products are removed.
        for (int i = 0; i < mProductSureOrderEntity.getList().size(); i++) {
            if (MyUtil.checkIsNotNull(mProductSureOrderEntity.getList().get(i).getFreightPrice()))
                mFreightPrice = mFreightPrice + Double.parseDouble(mProductSureOrderEntity.getList().get(i).getFreightPrice());
            if (MyUtil.checkIsNotNull(mProductSureOrderEntity.getList().get(i).getPrice()))
                mProductPrice = mProductPrice + Double.parseDouble(mProductSureOrderEntity.getList().get(i).getPrice());
            for (int j = 0; j < mProductSureOrderEntity.getList().get(i).getProductList().size(); j++) {
                productIdList.add(mProductSureOrderEntity.getList().get(i).getProductList().get(j).getId());
                // Products with buy type "1" are copied into the invalid list here and removed
                // from their shops in the next loop.
                if (mProductSureOrderEntity.getList().get(i).getProductList().get(j).getBuyType().equals("1")) {
                    invalidList.add(mProductSureOrderEntity.getList().get(i).getProductList().get(j));
                }
            }
        }

        // Removing at j shifts the next product into slot j, so j-- makes the loop test that slot
        // again. For example, with [A(1), B(1), C(0)]: A is removed, j goes -1 then 0, B is
        // removed, and C is kept.
        for (int i = 0; i < mProductSureOrderEntity.getList().size(); i++) {
            for (int j = 0; j < mProductSureOrderEntity.getList().get(i).getProductList().size(); j++) {
                if (mProductSureOrderEntity.getList().get(i).getProductList().get(j).getBuyType().equals("1")) {
                    mProductSureOrderEntity.getList().get(i).getProductList().remove(j);
                    j--;
                }
            }
        }
        // Shops left with no products are dropped by the same index step-back, so the adapter and
        // submit only see shops with deliverable items.
        for (int i = 0; i < mProductSureOrderEntity.getList().size(); i++) {
            if (mProductSureOrderEntity.getList().get(i).getProductList() == null ||mProductSureOrderEntity.getList().get(i).getProductList().size() == 0) {
                mProductSureOrderEntity.getList().remove(i);
                i--;
            }
        }

        productSureOrderAdapter.setNewData(mProductSureOrderEntity.getList());
        tvProductAllPrice.setText("¥" + String.format("%.2f", mProductPrice));
        tvAllFreight.setText("¥" + String.format("%.2f", mFreightPrice));

        // If any product is invalid, the invalid list is shown and the shop-info section is
        // hidden; otherwise the reverse.
        if (invalidList.size() > 0) {
            llInvalid.setVisibility(View.VISIBLE);
            llShopInfo.setVisibility(View.GONE);
            productSureOrderInvalidAdapter.setNewData(invalidList);
        } else {
            llInvalid.setVisibility(View.GONE);
            llShopInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ACTIVITY_CODE) {
            if (data != null) {
                // The address screen returns its choice as the serializable "address" extra.
                // Choosing one reprices the order for its code.
                AddressBean mAddressBean = (AddressBean) data.getSerializableExtra("address");
                tvName.setText(mAddressBean.name + " " + mAddressBean.phoneNumber);
                tvAddress.setText(mAddressBean.province + mAddressBean.city + mAddressBean.region + mAddressBean.street);
                addressId = mAddressBean.id;
                getOrderData(mAddressBean.code);
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == COUPONS) {
                // The coupon screen's reply is read without a null check on data. A null or
                // id-less coupon falls through to restoring the badge and the server total.
                couponsEntity = (CouponsEntity) data.getSerializableExtra("couponsEntity");
                if (couponsEntity != null && MyUtil.checkIsNotNull(couponsEntity.getId())) {
                    String price = couponsEntity.getPrice();
                    tvCoupons.setSolid(Color.parseColor("#ffffff"));
                    tvCoupons.setTextColor(Color.parseColor("#FF0303"));
                    tvCoupons.setTextSize(14);
                    if (MyUtil.checkIsNotNull(price)) {
                        tvCoupons.setText("-¥" + price);
                        Double cPrice = Double.parseDouble(price);
                        // A coupon worth more than the product sum shows ¥0.01. Otherwise the
                        // total is products - coupon + freight; for example, 100 - 20 + 10 shows
                        // ¥90.00.
                        if (cPrice > mProductPrice) {
                            tvTotalPrice.setText("¥0.01");

                        } else {
                            tvTotalPrice.setText("¥" + String.format("%.2f", mProductPrice - cPrice + mFreightPrice));

                        }
                    } else {
                        tvCoupons.setText("-¥0.00");

                    }

                } else {
                    // Without a usable coupon, the badge and total return to what the last pricing
                    // reply showed.
                    if (MyUtil.checkIsNotNull(mProductSureOrderEntity.getUseCouponCount()) && !mProductSureOrderEntity.getUseCouponCount().equals("0")) {
                        tvCoupons.setSolid(Color.parseColor("#FF0303"));
                        tvCoupons.setTextColor(Color.parseColor("#ffffff"));
                        tvCoupons.setText(mProductSureOrderEntity.getUseCouponCount() + "张可用");
                        tvCoupons.setTextSize(12);

                    } else {
                        tvCoupons.setSolid(Color.parseColor("#ffffff"));
                        tvCoupons.setTextColor(Color.parseColor("#666666"));
                        tvCoupons.setText("暂无可用");
                        tvCoupons.setTextSize(14);

                    }
                    tvTotalPrice.setText("¥" + String.format("%.2f", mProductSureOrderEntity.getTotalPrice()));

                }


            }
        }
    }

    /**
     * Builds the pricing request. Only the first two characters of the address code are kept,
     * padded with "0000"; for example, "440305" becomes provinceCode "440000". Codes that are
     * blank or shorter than two characters send no provinceCode.
     */
    private void getOrderData(String code) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", type);
        if (type == 0) {
            treeMap.put("num", num);
        }
        if (MyUtil.checkIsNotNull(code) && code.length() >= 2) {
            treeMap.put("provinceCode", code.substring(0, 2) + "0000");
        }
        treeMap.put("skuIdList", skuIdList);
        orderPresenter.sureOrder(this, treeMap);

    }

    /**
     * RESULT_OK is set before payment, so the caller sees success even if the user leaves without
     * paying.
     */
    @Override
    public void showSubmitResult(String orderId) {
        setResult(RESULT_OK);

        // The amount to pay is parsed back from the shown total. It therefore includes any coupon
        // recomputation done in onActivityResult.
        String price = tvTotalPrice.getText().toString().replace("¥", "");
        final PopPay popPay = new PopPay(this, this, orderId, Double.parseDouble(price));
        popPay.showPopupWindow();
        popPay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After a successful payment, the order number, amount and pay type go to the
                // success screen. This screen closes on any dismissal, paid or not.
                if (popPay.paySuccess) {
                    ToastUtils.showToast(GoodsCommitOrderActivity.this, "支付成功");
                    Intent intent = new Intent(GoodsCommitOrderActivity.this, ProductOrderSuccessActivity.class);
                    intent.putExtra("price", Double.parseDouble(price));
                    intent.putExtra("orderNo", orderId);
                    intent.putExtra("payWay", popPay.payType);
                    intent.putExtra("isMakeOrder", true);
                    startActivity(intent);
                }
                finish();
            }
        });
        popPay.setOutSideDismiss(false);

    }

}
