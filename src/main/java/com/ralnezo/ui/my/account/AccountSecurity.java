/*
 * Shows the account-and-security screen with a phone row and a password row. onResume reads the
 * cached user's phone each time the page comes back and shows it masked. The phone row sends the
 * user to verify or to bind depending on that same cached value. The password row opens the
 * password-reset flow. The views are bound by AccountSecurity_ViewBinding, so tvTitle and tvPhone
 * must already be set when initView and onResume use them.
 */
package com.ralnezo.ui.my.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.login.LoginFindPwdActivity;
import com.ralnezo.ui.user.VerifyPhoneActivity;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;

/**
 * 账号与安全：手机号（已绑定的先验证原手机号再换绑，未绑定的直接绑定）和修改密码（短信验证后重设）。
 */
public class AccountSecurity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("账号与安全");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 换绑后回到本页时显示新的手机号
        String phone = phone();
        // A stored number is masked through InputUtils.hidePhoneNum. When no user is cached,
        // phone() returns an empty string, and whenever MyUtil.checkIsNotNull rejects the value
        // the row shows 未绑定 instead.
        tvPhone.setText(MyUtil.checkIsNotNull(phone) ? InputUtils.hidePhoneNum(phone) : "未绑定");
    }

    /**
     * Reads the cached UserBean on every call instead of keeping a copy, so the click handler acts
     * on the same current value that onResume displayed.
     */
    private String phone() {
        UserBean userBean = UserHelpUtils.getInstance().getUserBean();
        return userBean == null ? "" : userBean.getPhone();
    }

    /**
     * One handler serves all three rows, and AccountSecurity_ViewBinding attaches a listener for
     * each of these ids that forwards here. A new clickable id therefore needs wiring on both
     * sides.
     */
    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone:
                if (MyUtil.checkIsNotNull(phone())) {
                    Intent intent = new Intent(this, VerifyPhoneActivity.class);
                    // The extra carries the full number from the cached user, not the masked text
                    // shown in tvPhone.
                    intent.putExtra("phone", phone());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BindingPhoneActivity.class);
                    intent.putExtra("isBinding", true);
                    startActivity(intent);
                }
                break;
            case R.id.rl_password:
                // The password row opens LoginFindPwdActivity with no extras.
                startActivity(new Intent(this, LoginFindPwdActivity.class));
                break;
        }
    }
}
