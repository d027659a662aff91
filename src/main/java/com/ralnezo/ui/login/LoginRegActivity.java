/*
 * Registers an account by phone number, SMS code and password. The code button checks the number
 * and asks UserPresenter for a code, and a 200 reply starts the resend countdown. Register checks
 * every field and the agreement box before sending them. Both replies return through the two
 * showResult overloads: the int one answers the code request, and the UserBean one answers
 * registration and hands the stored phone and password back to the caller.
 */
package com.ralnezo.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

/**
 * 手机号注册：手机号、短信验证码、密码，勾选协议后提交。成功后把手机号和密码作为结果交回
 * LoginActivity（"phone"、"password"），由它直接登录。
 */
public class LoginRegActivity extends BaseActivity implements IUserView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reg_et_account)
    EditText etAccount;
    @BindView(R.id.reg_et_code)
    EditText etCode;
    @BindView(R.id.reg_tv_sandcode)
    TextView tvSandCode;
    @BindView(R.id.reg_et_pwd)
    EditText etPwd;
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.reg_btn_register)
    SuperTextView btnRegister;

    private UserPresenter presenter;
    private RLoadingDialog loadingDialog;
    /**
     * Copied from the inputs at submit time, so the success result carries the values that were
     * registered.
     */
    private String phone;
    private String password;

    /**
     * Disables the code button on each tick and enables it again at the end. Only showResult(int)
     * starts it, on a 200 reply. onDestroy cancels it so that no tick reaches the views after the
     * screen is gone.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSandCode.setEnabled(false);
            // The division drops the remainder, so 30400 ms left shows "30s重新发送".
            tvSandCode.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            tvSandCode.setEnabled(true);
            tvSandCode.setText("重新获取验证码");
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_reg;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("注册");
        loadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        presenter = new UserPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.reg_tv_sandcode, R.id.reg_btn_register, R.id.tv_xy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.reg_tv_sandcode: {
                String account = etAccount.getText().toString().trim();
                if (!LoginUtils.isMobileNO(account)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                presenter.getValidatecode(account, this);
                break;
            }
            case R.id.tv_xy: {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreement", 2);
                startActivity(intent);
                break;
            }
            case R.id.reg_btn_register: {
                String account = etAccount.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Unlike the account and the code, the password is not trimmed, so spaces count
                // toward its length and are sent as typed.
                String pwd = etPwd.getText().toString();
                // 与找回密码相同的规则：手机号、验证码至少 4 位、密码至少 8 位
                if (!LoginUtils.isMobileNO(account)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (code.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                // "abc12345" passes with 8 characters; "abc1234" is rejected.
                if (pwd.length() < 8) {
                    ToastUtils.showToast(this, "请输入8位以上的密码");
                    return;
                }
                // Checked last, so the agreement prompt appears only once every field is valid.
                if (!rb.isChecked()) {
                    ToastUtils.showCustomToast(this, "请阅读并勾选页面底部协议");
                    return;
                }
                phone = account;
                password = pwd;
                // The keys go into the request as written, and TreeMap keeps them in sorted order.
                TreeMap<String, Object> param = new TreeMap<>();
                param.put("phone", account);
                param.put("smsCode", code);
                param.put("password", pwd);
                presenter.RegisterUser(param, this);
                break;
            }
        }
    }

    @Override
    public void showResult(int resultCode) {
        // Other codes leave the button enabled with no countdown, so the user can retry at once.
        if (resultCode == 200) {
            ToastUtils.showToast(this, "已发送");
            timer.start();
        }
    }

    @Override
    public void showResult(UserBean userBean) {
        // A null user means registration did not succeed: the screen stays open and no result is
        // set.
        if (userBean == null) {
            return;
        }
        ToastUtils.showToast(this, "注册成功");
        Intent data = new Intent();
        data.putExtra("phone", phone);
        data.putExtra("password", password);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
