/*
 * Shows the receipt for a paid deposit: it reads adoptNo from the intent, asks
 * AdoptDetailPresenter for the payment info, and fills in amount, pay time and method from the
 * AdoptPayInfoEntity it gets back. Apart from showAdoptPayInfo, the loading and toast methods, the
 * IAdoptDetailNewView callbacks do nothing. It sets RESULT_OK as soon as its view is built, and
 * the detail button opens AdoptRecordDetailActivity with the order id from the payment info.
 */
package com.ralnezo.ui.adoptapp.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.ralnezo.mvp.presenter.AdoptDetailPresenter;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class AdoptPaidSuccessActivity extends BaseActivity implements IAdoptDetailNewView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_paid_type)
    TextView tvPaidType;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;

    private RLoadingDialog rLoadingDialog;

    private String adoptNo;
    private AdoptDetailPresenter adoptPresenter;
    /**
     * Filled only by showAdoptPayInfo; until that reply arrives, tapping the detail button passes
     * a null id.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_paid_success;
    }

    @Override
    protected void initBundleData() {
        adoptNo = getIntent().getStringExtra("adoptNo");
    }

    @Override
    protected void initView() {
        // Set before any data loads, so even leaving by the back button returns RESULT_OK, which
        // AdoptPaidActivity's onActivityResult turns into its own RESULT_OK and finish.
        setResult(RESULT_OK);
        rLoadingDialog = new RLoadingDialog(this, true);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initData() {
        adoptPresenter = new AdoptDetailPresenter(this, this);

        TreeMap<String, Object> paramsPayInfo = new TreeMap<>();
        paramsPayInfo.put("adoptNo", adoptNo);
        // The reply comes back through showAdoptPayInfo, which also stores the order id the detail
        // button needs.
        adoptPresenter.adoptPayInfo(this, paramsPayInfo);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity adoptPayInfoEntity) {
        // getAdoptOrderId, not adoptNo, is what the record detail screen receives as "id".
        id = adoptPayInfoEntity.getAdoptOrderId();
        tvMoney.setText(adoptPayInfoEntity.getPrice());
        tvPaidTime.setText(TimeUtils.formatTimeDifference4(adoptPayInfoEntity.getPayTime()));
        // Any payType other than "1" or "2" leaves tvPaidType as it was.
        switch (adoptPayInfoEntity.getPayType()) {
            case "1":
                tvPaidType.setText("支付宝");
                break;
            case "2":
                tvPaidType.setText("微信");
                break;
            default:
                break;

        }
    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity adoptRecordDetailEntity) {

    }

    @Override
    public void showAdoptDel() {

    }

    @Override
    public void showUpdateImage() {

    }

    @Override
    public void showConfirmBackHome() {

    }

    @Override
    public void showConfirmSend() {

    }

    @Override
    public void showAdoptOrderCancel() {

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
    public void showToast(String str) {
        ToastUtils.showToast(this, str);
    }

    /**
     * tv_detail has no bound field, only this click handler.
     */
    @OnClick({R.id.iv_back, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:

                Intent intent=new Intent(this,AdoptRecordDetailActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);

                // Finishing after starting the detail screen takes this receipt off the back
                // stack, so going back from the details skips it; the RESULT_OK set earlier still
                // reaches the caller.
                finish();
                break;
            default:
                break;
        }
    }
}
