/*
 * Shows the user's avatar and a masked phone number, sends a verification code to that number and
 * submits the typed code through UserPresenter. The presenter reports back through the IUserView
 * callbacks. The number comes from the launching Intent's "phone" extra and is read by initData
 * and both buttons. showResult(int) drives the flow: 200 starts a 60-second countdown on the send
 * button, run by a Timer whose task updates the view on the UI thread, and 1 opens
 * BindingPhoneActivity and closes this screen. stopTimer and onDestroy cancel the Timer and its
 * task, so a new countdown replaces the old one instead of running beside it.
 */
package com.ralnezo.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证手机号码，验证码
 */
public class VerifyPhoneActivity extends BaseActivity implements IUserView {
@BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Seconds left in the countdown; showResult sets it to 60 and each timer tick lowers it by
     * one.
     */
    private int time;
    /**
     * A cancelled Timer cannot schedule again, so showResult builds a new Timer and TimerTask for
     * every countdown.
     */
    private Timer timer;
    private UserPresenter presenter;
    private TimerTask mTimerTask;
    /**
     * Raw, unmasked number from the Intent; initData needs it non-null because new String(null)
     * throws a NullPointerException.
     */
    private String phone;

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("更换手机号码");
        ivBack.setOnClickListener(v -> finish());
        // Send: the number is checked with LoginUtils.isMobileNO first, and the presenter's answer
        // arrives in showResult or showError.
        tvSendCode.setOnClickListener(v -> {
            LogUtils.d("tag", "phone==" + phone);
            if (!LoginUtils.isMobileNO(phone)) {
                ToastUtils.showToast(this, "请输入正确的手机号码");
                return;
            }
            presenter.getFindValidatecode(phone, this);
        });
        // Submit needs a valid number and a code of at least six characters: "12345" is refused
        // and "123456" is passed to the presenter.
        tvSubmit.setOnClickListener(v -> {
                if (!LoginUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().length() < 6) {
                    ToastUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                presenter.verifyCode(this, phone, etCode.getText().toString());
        });
    }

    @Override
    protected void initData() {
        // The activity serves as both the presenter's context and its view, so replies come back
        // to the callbacks below.
        presenter = new UserPresenter(this, this);
        // The avatar source is the "icon" entry of the private "loginToken" preferences.
        SharedPreferences mSharedPreferences = getSharedPreferences("loginToken", MODE_PRIVATE);
        showAvatar(mSharedPreferences);

        // Replaces indexes 3 to 6 with '*': for example, 13812345678 becomes 138****5678. A number
        // shorter than four characters has nothing masked.
        char[] phoneChars = new String(phone).toCharArray();
        for (int i = 0; i < phoneChars.length; i++) {
            if (i >= 3 && i <= 6) {
                phoneChars[i] = '*';
            }
        }
        tvPhone.setText(new String(phoneChars));


    }

    private void showAvatar(SharedPreferences mSharedPreferences) {
        // If no icon is stored, the string "null" is loaded. Memory and disk caching are both off,
        // so the image is fetched fresh on every visit, and nothing loads at all off the main
        // thread.
        String avatar = mSharedPreferences.getString( "icon", "null");
        if (Util.isOnMainThread()){
            Glide.with(this).load(avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new MyBitmapTransformation(this))
                    .into(ivIcon);
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    private void initTask() {//设置倒计时
        // Each tick runs on the UI thread: it lowers time, shows "已发送(n)" with the button disabled
        // and, at zero, stops the timer and restores the button. The tvSendCode null check covers
        // a tick arriving after the views were unbound.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    time--;
                    if (tvSendCode == null){
                        return;
                    }
                    tvSendCode.setText("已发送(" + String.valueOf(time) + ")");
                    tvSendCode.setEnabled(false);
                    tvSendCode.setTextColor(getResources().getColor(R.color.txtLighter));
                    if (time <= 0) {
                        stopTimer();
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("重新获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });

            }
        };
    }

    @Override
    public void showResult(int code) {
        if (code == 200) {
            stopTimer();
            timer = new Timer();
            time = 60;
            initTask();
            ToastUtils.showToast(this, "已发送");
            // The delay argument is time read as milliseconds, so the first tick comes about 60 ms
            // later and shows 59. After 60 ticks at 1000 ms, time reaches 0 and the button is
            // enabled again.
            timer.schedule(mTimerTask, time, 1000);
        } else if (1 == code) {
            // The screen finishes so that going back from BindingPhoneActivity does not return
            // here.
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void showResult(UserBean user) {

    }

    @Override
    public void showCountResult(MyQZCount myQZCount) {

    }

    @Override
    public void showError(int errorcode, String msg) {
        // Only the message is shown; errorcode is ignored.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as stopTimer, so a pending tick cannot fire after the activity is
        // destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        System.gc();
    }

    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        System.gc();
        // Resets the count so that a later countdown starts from 60.
        time = 60;


    }
}
