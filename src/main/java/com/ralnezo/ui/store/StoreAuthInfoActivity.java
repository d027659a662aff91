/*
 * Shows a merchant's authentication details. initView reads merchantId from the launching intent,
 * and initData sends it to the presenter. The presenter answers through showStoreAuthInfo, which
 * fills each field only when its value passes MyUtil.checkIsNotNull, adding a label in front.
 * Personal merchants get a different title and have the company-details block hidden. The back
 * button closes the screen.
 */
package com.ralnezo.ui.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreAuthInfoEntity;
import com.ralnezo.mvp.iface.IStoreAuthView;
import com.ralnezo.mvp.presenter.StoreAuthInfoPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

public class StoreAuthInfoActivity extends BaseActivity implements IStoreAuthView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_merchant_info)
    LinearLayout llMerchantInfo;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_legal_name)
    TextView tvLegalName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.fre_bg)
    FrameLayout freBg;
    @BindView(R.id.img_bis)
    ImageView imgBis;
    private String merchantId;
    private StoreAuthInfoPresenter storeAuthInfoPresenter;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_auth_info;
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        // getStringExtra yields null when the intent has no "merchantId", and that null is then
        // sent as the request parameter.
        merchantId = getIntent().getStringExtra("merchantId");
    }

    @Override
    protected void initData() {
        storeAuthInfoPresenter = new StoreAuthInfoPresenter(this, this);
        // merchantId is the only request parameter.
        TreeMap<String, Object> paramsTree = new TreeMap<>();
        paramsTree.put("merchantId",merchantId);
        storeAuthInfoPresenter.getStoreAuth(this,paramsTree);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showStoreAuthInfo(StoreAuthInfoEntity storeAuthInfoEntity) {
        // A field whose value fails the check keeps whatever text the layout gave it, so stale or
        // placeholder text can remain.
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getSocialCode())){
            tvCode.setText("企业注册号:" + storeAuthInfoEntity.getSocialCode());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getName())){
            tvName.setText("企业名称:" + storeAuthInfoEntity.getName());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getAuthType())){
            tvAuthType.setText("类型:" + storeAuthInfoEntity.getAuthType());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getCompanyAddress())){
            tvAddress.setText("住所:" + storeAuthInfoEntity.getCompanyAddress());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getLegalName())){
            tvLegalName.setText("法定代表人:" + storeAuthInfoEntity.getLegalName());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getSetupDate())){
            tvTime.setText("成立时间:" + storeAuthInfoEntity.getSetupDate());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getRegistMoney())){
            // The registered capital gets a currency suffix appended after the value.
            tvMoney.setText("注册资本:" + storeAuthInfoEntity.getRegistMoney() + "人民币");
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getBisDate())){
            tvDate.setText("营业期限:" + storeAuthInfoEntity.getBisDate());
        }
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getDiscription())){
            // The description is shown as-is, with no label.
            tvDes.setText(storeAuthInfoEntity.getDiscription());
        }
        // Type 1 is personal, and any other value, 2 included, is shown as a company with the
        // details block visible.
        if (storeAuthInfoEntity.getType() == 1){
            //1是个人，2公司
            tvTitle.setText("私舍声明");
            llMerchantInfo.setVisibility(View.GONE);
        }else {
            tvTitle.setText("工商资质");
            llMerchantInfo.setVisibility(View.VISIBLE);
        }

        // Glide shows the default banner image while loading and if loading fails. Without a photo
        // value, imgBis keeps its layout image.
        if (MyUtil.checkIsNotNull(storeAuthInfoEntity.getBisPhoto())){
            Glide.with(this).load(storeAuthInfoEntity.getBisPhoto())
                    .error(R.mipmap.img_banner_default).placeholder(R.mipmap.img_banner_default).into(imgBis);
        }
    }

    @Override
    public void showLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Tapping the back icon closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
