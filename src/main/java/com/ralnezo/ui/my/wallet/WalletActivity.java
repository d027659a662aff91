/*
 * Shows the merchant wallet totals and links to the income detail, withdrawal and bond pages.
 * initView asks MerchantInfoPresenter for merchant info with an empty parameter map. The presenter
 * replies through showMerchantInfo and the loading and toast callbacks. After the withdrawal
 * screen returns RESULT_OK, the same request runs again so the balances reflect the withdrawal.
 */
package com.ralnezo.ui.my.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MerchantInfoEntity;
import com.ralnezo.mvp.iface.IMerchantView;
import com.ralnezo.mvp.presenter.MerchantInfoPresenter;
import com.ralnezo.ui.adoptapp.mine.bond.BondActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

//钱包
public class WalletActivity extends BaseActivity implements IMerchantView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_dsy)
    TextView tvDsy;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_withdraw_money)
    LinearLayout llWithdrawMoney;
    @BindView(R.id.ll_bond)
    LinearLayout llBond;
    private RLoadingDialog mLoadingDialog;
    private MerchantInfoPresenter merchantInfoPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("钱包");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        // showLoading and closeLoading use mLoadingDialog, so it is created before the first
        // request is made below.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        merchantInfoPresenter = new MerchantInfoPresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        merchantInfoPresenter.merchantInfo(this, map);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMerchantInfo(MerchantInfoEntity result) {
        tvDsy.setText(result.getToYield());
        tvLjsy.setText(result.getGrandTotal());
        // tvMoney shows frozen plus withdrawable money only when both strings pass
        // MyUtil.checkIsNotNull; for example, "10.5" and "2.25" give "12.75". Otherwise tvMoney
        // keeps its earlier text. Double.parseDouble throws on a non-numeric string.
        if (MyUtil.checkIsNotNull(result.getFrozenPrice()) && MyUtil.checkIsNotNull(result.getCanWithdraw())) {
            double frozenPrice = Double.parseDouble(result.getFrozenPrice());
            double canWithdraw = Double.parseDouble(result.getCanWithdraw());
            tvMoney.setText(String.format("%.2f", frozenPrice + canWithdraw));
        }

        tvWithdrawMoney.setText(result.getCanWithdraw());
        tvOrderNum.setText(result.getMonthOrderCount());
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
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, 2131296460, R.id.ll_record, R.id.ll_withdraw_money, R.id.ll_bond})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_record:
                Intent intent = new Intent(this, InComeDetailActivity.class);
                intent.putExtra("isMerchant", true);
                startActivity(intent);
                break;
            case R.id.ll_withdraw_money:
                // intent was declared in the ll_record case, and switch cases share one scope, so
                // it is only reassigned here.
                intent= new Intent(this, WithDrawMoneyActivity2.class);
                intent.putExtra("isMerchant", true);
                // Request code 257 is matched in onActivityResult to reload the balances.
                startActivityForResult(intent,257);
                break;
            case R.id.ll_bond:
                startActivity(new Intent(this, BondActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the withdrawal screen, requested with 257, triggers a
        // reload. Other results leave the shown values as they are.
        if (resultCode == RESULT_OK && requestCode == 257){
            TreeMap<String, Object> map = new TreeMap<>();
            merchantInfoPresenter.merchantInfo(this, map);
        }
    }
}
