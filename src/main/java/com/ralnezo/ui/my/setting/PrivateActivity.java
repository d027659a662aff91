/*
 * Shows the privacy-settings screen and routes its three rows. Blacklist opens BlacklistActivity,
 * permission management opens the system app-details page for this package, and policy opens
 * AgreementActivity with agreement set to 1. The activity keeps no state beyond its two bound
 * header views.
 */
package com.ralnezo.ui.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.webview.AgreementActivity;

/**
 * 隐私设置：黑名单、系统权限管理（打开本应用的系统设置页）、隐私政策。
 */
public class PrivateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_private;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("隐私设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Apart from back, the rows are click targets only. PrivateActivity_ViewBinding finds each one
     * and forwards its clicks to this method.
     */
    @OnClick({R.id.iv_back, R.id.rl_blacklist, R.id.rl_permission, R.id.rl_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_blacklist:
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
            case R.id.rl_permission:
                // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: uri naming the app; without
                // that data the system has no app to show.
                Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts builds package:<this app's package name> with no fragment, using
                // the running app's own package name.
                settings.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(settings);
                break;
            case R.id.rl_policy:
                Intent intent = new Intent(this, AgreementActivity.class);
                // 1：隐私政策（与关于页的“隐私协议”一致）
                intent.putExtra("agreement", 1);
                startActivity(intent);
                break;
        }
    }
}
