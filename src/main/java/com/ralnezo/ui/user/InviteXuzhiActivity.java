/*
 * A static screen that shows its layout under a fixed title and closes when the back image is
 * tapped; the base activity's other setup hooks are left empty.
 */
package com.ralnezo.ui.user;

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
    protected void initView() {
        tvTitle.setText("\u9080\u8bf7\u597d\u53cb\u89c4\u5219\u8bf4\u660e");
        ivBack.setOnClickListener(v -> {
            // A plain finish with no result, which returns to whatever screen started this one.
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_xuzhi;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }
}
