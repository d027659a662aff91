/*
 * Store management dashboard bound to activity_merchant_manager2. initView sets only the title to
 * 店铺管理; the other bound views for balances, amounts, order counts and shop actions keep what the
 * layout gives them, and the remaining lifecycle hooks are empty. A single onClick handler is
 * registered for a set of views.
 */
package com.ralnezo.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

/**
 * 店铺管理
 */
public class MerchantManagerActivity2 extends BaseActivity {

    /**
     * Each annotated field is assigned the view with the named id when the activity is bound.
     */
    @BindView(R.id.tv_go_withdraw_amount)
    SuperTextView tvGoWithdrawAmount;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_frozen_amount)
    TextView tvFrozenAmount;
    @BindView(R.id.tv_wait_amount)
    TextView tvWaitAmount;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_shouhou)
    TextView tvShouhou;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_rz)
    SuperTextView tvRz;
    @BindView(R.id.tv_shop_type)
    SuperTextView tvShopType;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_product)
    SuperTextView tvProduct;
    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_month_amount)
    TextView tvMonthAmount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_today_order)
    LinearLayout llTodayOrder;
    @BindView(R.id.ll_month_order)
    LinearLayout llMonthOrder;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_manager2;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺管理");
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

    /**
     * One handler serves every listed view and switches on the clicked view's id. Only
     * R.id.iv_back has a case, which finishes the screen; a click on any other view falls through
     * and does nothing.
     */
    @OnClick({2131296870, 2131297032, 2131297953, 2131298060, 2131297934, 2131298071, 2131298087, 2131298182,
            2131297955, 2131298048, 2131298231, 2131297841, 2131298179})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
