/*
 * Shows the details of one wallet record. `initBundleData` reads the record id and a merchant
 * flag, and `initData` asks `WalletRecordPresenter` for the record with a map holding only "id".
 * The presenter answers through `walletRecordInfo`, which fills the header, the payment fields,
 * the signed amount and the status. It also keeps `type` and `orderNo` so that `onClick` can later
 * open the matching order detail screen. For record types 1, 8, 2, 9 and 3 an order card is shown,
 * and tapping it opens a pet, product or service order detail for types 1, 2 and 3.
 */
package com.ralnezo.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WalletRecordEntity;
import com.ralnezo.entity.WalletRecordInfoEntity;
import com.ralnezo.mvp.iface.WalletRecordView;
import com.ralnezo.mvp.presenter.WalletRecordPresenter;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

public class BillCommonActivity extends BaseActivity implements WalletRecordView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;
    @BindView(R.id.img_product_header)
    ImageView imgProductHeader;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_des)
    TextView tvProductDes;
    @BindView(R.id.ll_order_detail)
    CardView llOrderDetail;
    private WalletRecordPresenter walletRecordPresenter;
    private String id;
    /**
     * Created with `true` in `initView`; it is shown and hidden from the presenter through
     * `showLoading` and `closeLoading`.
     */
    private RLoadingDialog rLoadingDialog;
    /**
     * Defaults to `true` when the extra is absent, and is passed on to every order detail screen
     * opened from here.
     */
    private boolean isMerchant;
    /**
     * Used for the amount text when the record's use type is "1", the credit case.
     */
    private int redColorTv = Color.parseColor("#FF0303");
    private int blackColorTv = Color.parseColor("#ff000000");
    /**
     * Last record type received, kept for the order card click; it starts empty, so a click before
     * any data arrives does nothing.
     */
    private String type = "";
    /**
     * Order number of the last record, used as the "orderNo" extra when an order detail is opened.
     */
    private String orderNo = "";

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
        isMerchant = getIntent().getBooleanExtra("isMerchant", true);
    }

    @Override
    protected void initView() {
        tvTitle.setText("账单详情");

        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        walletRecordPresenter = new WalletRecordPresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        walletRecordPresenter.getWalletRecordInfo(this, map);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill_common;
    }

    @Override
    public void walletRecordList(List<WalletRecordEntity> orderList) {

    }

    @Override
    public void walletRecordInfo(WalletRecordInfoEntity entity) {
        // Loads without the memory or disk cache, so the header image is fetched again on every
        // display.
        Glide.with(this)
                .load(entity.getImage())
                .placeholder( R.mipmap.default_avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvTitle2.setText(entity.getTitle());
        // Pay type codes "0" to "3" each map to a label; a null or unknown code leaves the label
        // as it was.
        if (MyUtil.checkIsNotNull(entity.getPayType())) switch (entity.getPayType()) {
            case "0":
                tvPayType.setText("平台");
                break;
            case "1":
                tvPayType.setText("支付宝");
                break;
            case "2":
                tvPayType.setText("微信");
                break;
            case "3":
                tvPayType.setText("余额");
                break;
        }
        tvPayTime.setText(TimeUtils.formatTimeDifference4(entity.getCt()));
        tvPayNo.setText(entity.getPayNo());


        String sign = "";
        // `type` is stored even when it is null or empty; in that case the switch is skipped and
        // the card keeps its layout visibility.
        if (MyUtil.checkIsNotNull(type = entity.getType())) {
            switch (type) {
                case "1":
                // Types 8 and 9 show the card, but `onClick` has no branch for them, so tapping
                // the card does nothing.
                case "8":
                case "2":
                case "9":
                case "3":
                {
                    llOrderDetail.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(entity.getImage())
                            .placeholder(R.mipmap.default_avatar)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imgProductHeader);
                    tvProductTitle.setText(entity.getTitle());
                    tvProductDes.setText("订单号:" + entity.getOrderNo());
                    break;
                }
                default:
                    llOrderDetail.setVisibility(View.GONE);
                    break;
            }
        }
        // Use type "1" gives a red "+" amount, "2" a black "-" and "0" a black unsigned amount;
        // with price 12.50 and type "1" the text is "+12.50". Any other or missing use type leaves
        // no sign and keeps the current color.
        if (MyUtil.checkIsNotNull(entity.getUseType())) {
            switch (entity.getUseType()) {
                case "0":
                    sign = "";
                    tvMoney.setTextColor(blackColorTv);
                    break;
                case "2":
                    sign = "-";
                    tvMoney.setTextColor(blackColorTv);
                    break;
                case "1":
                    sign = "+";
                    tvMoney.setTextColor(redColorTv);
                    break;
            }
        }
        tvMoney.setText(sign + entity.getPrice());
        // Status "0", any unknown value and a missing value all hide the status label; "1" to "4"
        // show it with their own text.
        if (MyUtil.checkIsNotNull(entity.getProgressType())) {
            switch (entity.getProgressType()) {
                case "0":
                    tvOrderStatus.setText("");
                    tvOrderStatus.setVisibility(View.GONE);
                    break;
                case "1":
                    tvOrderStatus.setText("进行中");
                    tvOrderStatus.setVisibility(View.VISIBLE);

                    break;
                case "2":
                    tvOrderStatus.setText("已完成");
                    tvOrderStatus.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvOrderStatus.setText("待收收益");
                    tvOrderStatus.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvOrderStatus.setText("有退款");
                    tvOrderStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvOrderStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvOrderStatus.setVisibility(View.GONE);
        }
        // Stored last, so a tap on the card uses the order number of the most recent record.
        orderNo = entity.getOrderNo();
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

    @OnClick({R.id.iv_back, R.id.ll_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_order_detail:
                // Each branch opens its detail screen only when an order number exists, always at
                // position 0 and with the merchant flag.
                if (MyUtil.checkIsNotNull(type)) {
                    switch (type) {
                        case "1":

                            if (MyUtil.checkIsNotNull(orderNo)) {
                                Intent intent = new Intent(BillCommonActivity.this, PetOrderDetailActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("position", 0);
                                intent.putExtra("isMerchant", isMerchant);
                                startActivity(intent);
                            }
                            break;
                        case "2":

                            if (MyUtil.checkIsNotNull(orderNo)) {
                                Intent intent = new Intent(BillCommonActivity.this, ProductOrderDetailActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("position", 0);
                                intent.putExtra("isMerchant", isMerchant);
                                startActivity(intent);
                            }
                            break;
                        case "3":

                            if (MyUtil.checkIsNotNull(orderNo)) {
                                Intent intent = new Intent(BillCommonActivity.this, ServiceOrderDetailActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("position", 0);
                                intent.putExtra("isMerchant", isMerchant);
                                startActivity(intent);
                            }
                            break;
                    }
                }
                break;
        }
    }
}
