/*
 * Shows the outcome of an order after payment. The order number comes in through the intent extra
 * "orderNo", and the screen then asks the server for the payment details. BuyInfoPresenter reports
 * back through the IBuyInfoView methods: showLoading and closeLoading around the request,
 * showToast for messages, and showBuyInfoResult with the data that fills the views. The result's
 * postage type chooses which section is shown, and postage type "0" also gets a QR code. A tap
 * opens the order detail screen or simply closes this one.
 */
package com.ralnezo.ui.myorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BuyInfoEntity;
import com.ralnezo.entity.PetQrCodeEntity;
import com.ralnezo.mvp.iface.IBuyInfoView;
import com.ralnezo.mvp.presenter.BuyInfoPresenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class PetOrderSuccessActivity extends BaseActivity implements IBuyInfoView {

    @BindView(R.id.tv_ps_price)
    TextView tvPsPrice;
    @BindView(R.id.ll_ps)
    LinearLayout llPs;
    @BindView(R.id.img_qcode)
    ImageView imgQcode;
    @BindView(R.id.ll_zt)
    LinearLayout llZt;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_paid_type)
    TextView tvOrderPaidType;

    /**
     * Read in initBundleData and used both for the request and in the QR payload. It is null if
     * the extra was not supplied.
     */
    private String orderNo;

    /**
     * Created in initView, so showLoading and closeLoading rely on initView having run first.
     */
    private RLoadingDialog rLoadingDialog;

    private BuyInfoPresenter buyInfoPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_complete;
    }

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra( "orderNo" );
    }


    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The request parameters go into a TreeMap, so they are kept sorted by key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put( "orderNo", orderNo );

        // The activity is passed both as context and as the view, so the answer arrives in
        // showBuyInfoResult on this instance.
        buyInfoPresenter = new BuyInfoPresenter(this,this);
        buyInfoPresenter.getPayInfo(this,map);
    }

    @Override
    public void showBuyInfoResult(BuyInfoEntity buyInfoEntity) {
        tvOrderNo.setText(buyInfoEntity.getOrderNo());
        // The same price goes to two views: with a "¥" prefix for the order total, and unchanged
        // for the ps price.
        tvOrderMoney.setText("¥"+buyInfoEntity.getPrice());
        tvPsPrice.setText(buyInfoEntity.getPrice());
        tvOrderTime.setText(DateUtil.timeToStrLong(buyInfoEntity.getPayTime()));

        String postageType = buyInfoEntity.getPostageType();
        String payType = buyInfoEntity.getPayType();



        // Only the codes "1" and "2" have a label. Any other value leaves tvOrderPaidType with its
        // layout text.
        switch (payType){
            case "1":
                tvOrderPaidType.setText("支付宝");
                break;
            case "2":
                tvOrderPaidType.setText("微信");
                break;
        }

        // Code "0" shows the zt section and the order money row and hides ps. Codes "1" and "2" do
        // the reverse. Any other value leaves every visibility as laid out.
        switch (postageType){
            case "0":
                llPs.setVisibility(View.GONE);
                llZt.setVisibility(View.VISIBLE);
                llOrderMoney.setVisibility(View.VISIBLE);
                // The QR payload is the JSON of a PetQrCodeEntity. Its order number comes from the
                // intent extra, not the response, and its user id comes from the response.
                PetQrCodeEntity qrCodeEntity = new PetQrCodeEntity();
                qrCodeEntity.setPetorderSn(orderNo);
                qrCodeEntity.setUserId(buyInfoEntity.getUserId());
                String json = new Gson().toJson(qrCodeEntity);
                // The value 500 is the size argument for the generated bitmap.
                Bitmap bitmap = CodeUtils.createQRCode(json, 500);
                imgQcode.setImageBitmap(bitmap);
                break;
            case "1":
            case"2":
                llPs.setVisibility(View.VISIBLE);
                llZt.setVisibility(View.GONE);
                llOrderMoney.setVisibility(View.GONE);
                break;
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
        ToastUtils.showToast(this,msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_detail:
                // The number is read from the displayed text, which showBuyInfoResult fills from
                // the server response. A tap before the result has arrived can therefore fail this
                // check and show the toast instead.
                if(MyUtil.checkIsNotNull(tvOrderNo.getText().toString())){
                    Intent intent = new Intent(PetOrderSuccessActivity.this,PetOrderDetailActivity.class);
                    intent.putExtra( "orderNo" ,tvOrderNo.getText().toString());
                    // Fixed values are passed for "position" and "isMerchant", whatever the order
                    // is.
                    intent.putExtra( "position" ,0);
                    intent.putExtra( "isMerchant" ,false);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(PetOrderSuccessActivity.this,"网络异常");
                }
                // This runs on both branches: RESULT_OK is set, and the screen closes whether or
                // not the detail screen was started.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
