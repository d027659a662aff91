/*
 * Binds a new phone number to the logged-in account, or replaces its current one, after an SMS
 * code check. initView picks the bind or change title from the extra and the saved user. The code
 * button asks BindingPhonePresenter for a code, and a 200 reply starts the resend countdown.
 * Commit checks the inputs, then sends the phone, the code and the user id. newPhone carries the
 * submitted number from the click to showBindingPhoneResult, which writes it into the stored
 * UserBean only on a 200 reply.
 */
package com.ralnezo.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IBindingPhoneView;
import com.ralnezo.mvp.presenter.BindingPhonePresenter;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

/**
 * 绑定或更换手机号：extra "isBinding" 为 true 时是给没有手机号的账号绑定，否则是更换当前手机号。
 * 新号码收短信验证码后提交，成功后保存到登录用户并返回 RESULT_OK。
 */
public class BindingPhoneActivity extends BaseActivity implements IBindingPhoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    private boolean isBinding;
    private BindingPhonePresenter presenter;
    private RLoadingDialog loadingDialog;
    /**
     * 提交时的号码，成功后存进用户资料
     */
    private String newPhone;

    /**
     * 重新获取验证码的 60 秒倒计时
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division drops the remainder, so 45800 ms left shows "45s重新发送".
            tvGetCode.setText((millisUntilFinished / 1000) + "s重新发送");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initBundleData() {
        isBinding = getIntent().getBooleanExtra("isBinding", false);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        UserBean user = UserHelpUtils.getInstance().getUserBean();
        String phone = user == null ? "" : user.getPhone();
        // The change layout needs a current number to show. An account with no saved phone, or no
        // user at all (which gives ""), therefore gets the bind title even when isBinding is
        // false.
        if (isBinding || TextUtils.isEmpty(phone)) {
            tvTitle.setText("绑定手机号");
            tvOldPhone.setVisibility(View.GONE);
        } else {
            tvTitle.setText("更换手机号");
            tvOldPhone.setVisibility(View.VISIBLE);
            tvOldPhone.setText("当前手机号：" + phone);
        }
        loadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        presenter = new BindingPhonePresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code: {
                String phone = etPhone.getText().toString().trim();
                // Checked before any request, so an invalid number never reaches the presenter and
                // the countdown never starts.
                if (!LoginUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                presenter.getValidatecode(phone, this);
                break;
            }
            case R.id.tv_commit: {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!LoginUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                UserBean user = UserHelpUtils.getInstance().getUserBean();
                // A null user skips this comparison, and the request still goes out.
                if (user != null && phone.equals(user.getPhone())) {
                    ToastUtils.showToast(this, "新手机号不能与当前手机号相同");
                    return;
                }
                // Only a minimum of 4 characters after trimming is checked; a longer code such as
                // "12345" is sent as typed.
                if (code.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                // Stored before the request so the success callback saves the number that was
                // submitted, even if the field is edited while waiting.
                newPhone = phone;
                presenter.sendBindingPhone(this, phone, code, UserHelpUtils.getInstance().getUserId());
                break;
            }
        }
    }

    @Override
    public void showSandCodeResult(int code) {
        // Any other code leaves the button enabled and the countdown idle, so the user can ask
        // again at once.
        if (code == 200) {
            ToastUtils.showToast(this, "已发送");
            timer.start();
        }
    }

    @Override
    public void showBindingPhoneResult(int flag) {
        // A non-200 reply leaves the screen open and the stored user unchanged.
        if (flag != 200) {
            return;
        }
        UserBean user = UserHelpUtils.getInstance().getUserBean();
        // With no stored user, the toast, RESULT_OK and finish still happen; only the local save
        // is skipped.
        if (user != null) {
            user.setPhone(newPhone);
            UserHelpUtils.getInstance().saveUserBean(user);
        }
        ToastUtils.showToast(this, isBinding ? "绑定成功" : "更换成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUnBindPhoneResult(int status) {

    }

    @Override
    public void showMustBindingPhoneResult(int status) {

    }

    @Override
    public void showExitResult(int status) {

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
