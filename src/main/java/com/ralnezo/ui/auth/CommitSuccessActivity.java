/*
 * Shows a fixed confirmation that submitted verification material is awaiting review, and closes
 * on either back or the finish button.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

/**
 * 认证资料提交成功：提示等待审核，返回后回到认证入口
 */
public class CommitSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commit_success;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // The title and tip are set in code, replacing whatever text the layout holds.
        tvTitle.setText("提交成功");
        tvTip.setText("认证资料已提交，平台将在1-3个工作日内完成审核，审核结果会通过消息通知您");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Both ids do the same thing, so the clicked view is never inspected.
     */
    @OnClick({R.id.iv_back, R.id.tv_finish})
    public void onClick(View v) {
        finish();
    }
}
