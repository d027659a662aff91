/*
 * A static screen that sets a fixed title and closes itself when the back icon is tapped. The
 * other BaseActivity hooks are left empty.
 */
package com.ralnezo.ui.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

public class StandardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_standard;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("用户规范");
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The id list routes taps on iv_back here through the generated binding.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
