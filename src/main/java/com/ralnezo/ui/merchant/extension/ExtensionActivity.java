/*
 * Shows a store-promotion menu with a title and three entry images. Each image opens
 * MyReleaseActivity with index 2 and the extension flag on, passing an orderType that selects
 * which kind of listing is shown. The back icon closes the screen. Views and clicks are wired by
 * ButterKnife through ExtensionActivity_ViewBinding.
 */
package com.ralnezo.ui.merchant.extension;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.myrelease.MyReleaseActivity;

/**
 * tvTitle is the only bound field; everything else on this screen is fixed layout.
 */
public class ExtensionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_extension;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺推广");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }


    /**
     * One handler serves all four ids, and the switch picks the action by view id. Product sends
     * orderType "1", pet sends "3" and service sends "2". All three send index 2 and
     * isShowExtension true, so they differ only in orderType.
     */
    @OnClick({R.id.iv_back, R.id.img_product_top, R.id.img_pet_top, R.id.img_service_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_product_top:
                Intent intentProduct = new Intent(this, MyReleaseActivity.class);
                intentProduct.putExtra("orderType", "1");
                intentProduct.putExtra("index", 2);
                intentProduct.putExtra("isShowExtension", true);
                startActivity(intentProduct);
                break;
            case R.id.img_pet_top:
                Intent intentPet = new Intent(this, MyReleaseActivity.class);
                intentPet.putExtra("orderType", "3");
                intentPet.putExtra("index", 2);
                intentPet.putExtra("isShowExtension", true);
                startActivity(intentPet);
                break;
            case R.id.img_service_top:
                Intent intentService = new Intent(this, MyReleaseActivity.class);
                intentService.putExtra("orderType", "2");
                intentService.putExtra("index", 2);
                intentService.putExtra("isShowExtension", true);
                startActivity(intentService);
                break;
        }

    }
}
