/*
 * Shows the invite rules screen: its layout comes from getContentViewId, and initView sets the
 * title and makes the back arrow close the screen. The other base-class hooks are empty, so this
 * screen loads no data.
 */
package com.ralnezo.ui.my.qrcode;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

public class InviteXuzhiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_xuzhi;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("邀请好友规则说明");
        ivBack.setOnClickListener(view -> finish());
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
}
