/*
 * Shows a menu screen with two rows, each opening CdLicenceActivity. The activity is told which
 * document to show only through the string extra "type". Back closes the screen, and initView only
 * sets the title.
 */
package com.ralnezo.ui.my.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

/**
 * 宠都资质：经营许可证与营业执照两项，点开后在 CdLicenceActivity 中查看证照图片。
 */
public class CdQualifications extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cd_qualifications;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("宠都资质");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * rel_licence and rel_business have no fields and serve only as click targets, so their ids
     * must still exist in activity_cd_qualifications.
     */
    @OnClick({R.id.iv_back, R.id.rel_licence, R.id.rel_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_licence:
                // "1"：许可证（三张）
                startActivity(new Intent(this, CdLicenceActivity.class).putExtra("type", "1"));
                break;
            case R.id.rel_business:
                // "2"：营业执照（一张）
                startActivity(new Intent(this, CdLicenceActivity.class).putExtra("type", "2"));
                break;
        }
    }
}
