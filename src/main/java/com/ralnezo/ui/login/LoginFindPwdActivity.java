/*
 * Password reset screen that takes a phone number, an SMS code and a new password. Tapping the
 * send-code text checks the number and asks FindPwdPresenter for a code. A success callback starts
 * a 60-second countdown on a Timer that updates that text once a second on the UI thread. Tapping
 * the modify button checks all three fields and passes them to the presenter. A successful reset
 * deletes the stored login entity and closes the screen. The watchers on the three fields switch
 * each underline colour and the clear or eye icon between the empty and filled states.
 */
package com.ralnezo.ui.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IFindPwdView;
import com.ralnezo.mvp.presenter.FindPwdPresenter;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.SomeMonitorEditText;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class LoginFindPwdActivity extends BaseActivity implements IFindPwdView {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.reg_et_account) EditText etAccount;
    @BindView(R.id.iv_phone_del) ImageView ivPhoneDel;
    @BindView(R.id.line_phone) View linePhone;
    @BindView(R.id.reg_et_code) EditText etCode;
    @BindView(R.id.reg_tv_sandcode) TextView tvSandcode;
    @BindView(R.id.line_code) View lineCode;
    @BindView(R.id.reg_et_pwd) EditText etPwd;
    @BindView(R.id.iv_psw_change) ImageView ivPswChange;
    @BindView(R.id.line_psw) View linePsw;
    @BindView(R.id.find_btn_modify) SuperTextView findBtnModify;

    /**
     * Countdown task and timer shared by initTask, showSandCodeResult and stopTimer; both are null
     * after stopTimer, and a cancelled Timer cannot schedule again, so a fresh one is created for
     * each countdown.
     */
    private TimerTask mTimerTask;
    /**
     * Seconds left in the countdown; the task decrements it and stopTimer puts it back to 60.
     */
    private int time = 60;
    private Timer timer = new Timer();
    private RLoadingDialog mLoadingDialog;
    /**
     * Built during field initialisation, before onCreate runs, with this activity passed as both
     * arguments.
     */
    private FindPwdPresenter mPresenter = new FindPwdPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loginfindpwd;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        new SomeMonitorEditText().SetMonitorEditText(findBtnModify, etAccount, etCode, etPwd);
        tvTitle.setText("");

        tvSandcode.setOnClickListener(view -> {
            //발송 인증코드
            String account = etAccount.getText().toString();
            // Only a number that LoginUtils accepts reaches the presenter; otherwise a toast is
            // shown and no request goes out.
            if (LoginUtils.isMobileNO(account))
                mPresenter.getFindPasswordCode(account, this);
            else ToastUtils.showToast(this, "请输入正确的手机号");
        });
        findBtnModify.setOnClickListener(view -> {
            String account = etAccount.getText().toString();
            String pwd = etPwd.getText().toString();
            String code = etCode.getText().toString();
            // Checks run in order and the first failure shows its toast and stops: phone format,
            // empty password, length under 8, then code under 4 characters. For example, "abc123"
            // has length 6 and stops at the length check.
            if (!LoginUtils.isMobileNO(account)) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                return;
            }
            if (pwd.equals("")) {
                ToastUtils.showToast(this, "请输入正确的密码");
                return;
            }
            if (pwd.length() < 8) {
                ToastUtils.showToast(this, "请输入8位以上的密码");
                return;
            }
            if (code.length() < 4) {
                ToastUtils.showToast(this, "请输入正确的验证码");
                return;
            }
            mPresenter.FindUserPwd(account, pwd, code, this);
        });

        ivBack.setOnClickListener(v -> finish());
        // Starting state for an empty form: both icons hidden and the submit button disabled.
        ivPhoneDel.setVisibility(View.INVISIBLE);
        ivPswChange.setVisibility(View.INVISIBLE);
        findBtnModify.setEnabled(false);

        //아이디 입력 모니터링
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; both hold the same text at this point.
                String content = etAccount.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    emptyContent(linePhone);
                    ivPhoneDel.setVisibility(View.INVISIBLE);
                } else {
                    // The visibility check means the line colour and icon change only on the
                    // empty-to-filled transition, not on every keystroke.
                    if (ivPhoneDel.getVisibility() == View.INVISIBLE) {
                        hasContent(linePhone);
                        ivPhoneDel.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //모니터링 검증 코드
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Unlike the other two watchers, this one sets the underline colour on every
                // change because the code field has no icon to check.
                String content = etCode.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    emptyContent(lineCode);
                } else {
                    hasContent(lineCode);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //Monitor 비밀번호 입력
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = etPwd.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    emptyContent(linePsw);
                    ivPswChange.setVisibility(View.INVISIBLE);
                } else {
                    if (ivPswChange.getVisibility() == View.INVISIBLE) {
                        hasContent(linePsw);
                        ivPswChange.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting empty text fires the account watcher, which hides this icon and resets the
        // underline.
        ivPhoneDel.setOnClickListener(view -> {
            etAccount.setText("");
        });
        ivPswChange.setOnClickListener(view -> {
            // Only an exact visible-password type switches to the hidden one. Any other input type,
            // including the one set in the layout, goes to visible on the first tap.
            if (etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivPswChange.setBackgroundResource(R.mipmap.icon_eye_default);
            } else {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivPswChange.setBackgroundResource(R.mipmap.icon_eye_pressed);
            }
            // Moves the cursor back to the end of the text after the input type has changed.
            etPwd.setSelection(etPwd.getText().length());
        });
    }

    /**
     * The filled colour comes from another package's R class, while the empty colour below comes
     * from the app's own.
     */
    private void hasContent(View view) {
        view.setBackgroundResource(com.mobile.auth.R.color.colorAccent);
    }

    private void emptyContent(View view) {
        view.setBackgroundResource(R.color.myfragment_line);
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes; repeat events from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showResult(int code) {
        // Only code 200 does anything here; any other result leaves the screen open with its
        // countdown still running.
        if (code == 200) {
            // Removes the saved login entity from Hawk storage so the next login uses the new
            // password.
            Hawk.delete("CD_LOGIN_ENTITY");
            stopTimer();
            ToastUtils.showToast(this, "修改成功，请重新登录");
            finish();
        }
    }

    private void initTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the decrement and the view
                // changes are posted to the UI thread.
                runOnUiThread(() -> {
                    time--;
                    // The view field is null once the bindings are cleared, so a tick that arrives
                    // after teardown does nothing more.
                    if (tvSandcode == null) {
                        return;
                    }
                    // After the first tick time is 59 and the text shows 59 seconds; the sixtieth
                    // tick brings time to 0, which re-enables the text and shows the resend
                    // prompt.
                    tvSandcode.setText(time + "s重新发送");
                    tvSandcode.setTextColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
                    tvSandcode.setEnabled(false);
                    if (time <= 0) {
                        tvSandcode.setEnabled(true);
                        tvSandcode.setText("重新获取验证码");
                        // countdown finished; stop ticking so the button stays usable
                        stopTimer();
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks are posted once the activity is destroyed.
        stopTimer();
    }

    /**
     * Safe to call more than once; the null checks skip whatever a previous call has already
     * cancelled.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        time = 60;
    }

    @Override
    public void showSandCodeResult(int code) {
        if (code == 200) {
            // Cancels any countdown that is still running, so a second successful send starts
            // again from 60 rather than running two timers.
            stopTimer();
            timer = new Timer();
            time = 60;
            initTask();
            ToastUtils.showToast(this, "已发送");
            // The initial delay argument is time, which is 60 milliseconds here, so the first tick
            // comes almost at once and the rest follow every 1000 ms.
            timer.schedule(mTimerTask, time, 1000);
        }
    }

    @Override
    public void showLoading() {
        // Relies on initData having created the dialog; before that the field is null.
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
