/*
 * Runs a login screen that offers phone plus SMS-code login, phone plus password login, and
 * WeChat, QQ and Douyin sign-in, and sends every attempt through one UserPresenter. That presenter
 * reports back through the showResult overloads. The field loginCode records which of the two form
 * modes is shown, and clicks switch it. Third-party results arrive either as local broadcasts
 * (WeChat and Douyin) or as QQ listener callbacks, and all of them end in goOtherLogin with app
 * types 3, 5 and 4. The SMS resend countdown shares timer, mTimerTask and time, which stopTimer
 * resets. A successful login stores the user, sets the push alias and leaves through loginFinish.
 */
package com.ralnezo.ui.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.chongdu.douyinapi.DouYinEntryActivity;
import com.ralnezo.chongdu.wxapi.WXEntryActivity;
import com.ralnezo.entity.AdoptPetEvent;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IOtherLoginView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.webview.AgreementActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.SomeMonitorEditText;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.qq.IQQBase;
import com.ralnezo.utils.qq.QQBaseManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PxUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements IUserView, IOtherLoginView, IQQBase {

    @BindView(R.id.login_et_account)
    EditText et_account;
    @BindView(R.id.login_et_pwd)
    EditText et_pwd;
    @BindView(R.id.login_btn_login)
    SuperTextView btn_login;
    @BindView(R.id.login_tv_findpwd)
    TextView tv_findpwd;
    @BindView(R.id.tv_right)
    TextView tv_regaccount;

    @BindView(R.id.ll_psw_login)
    LinearLayout llPswLogin;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.iv_phone_del)
    ImageView ivPhoneDel;
    @BindView(R.id.line_psw)
    View linePsw;
    @BindView(R.id.iv_psw_change)
    ImageView ivPswChange;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.tv_sms_tip)
    TextView tv_sms_tip;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rb)
    CheckBox rb;
    @BindView(R.id.ll_psw_and_sms_code)
    LinearLayout ll_psw_and_sms_code;
    /**
     * Request code for the registration screen; onActivityResult matches it to auto-login with the
     * credentials that screen returns.
     */
    private final int REQUESTCODE = 20001;
    /**
     * These two values are passed to the presenter as the login type. loginCode is only ever
     * assigned one of these two references, so the == comparisons in onClick hold.
     */
    private final String  pwdLogin = "1";
    private final String codeLogin = "2";
    private DouYinOpenApi douYinOpenApi;
    private IWXAPI api;
    private Tencent mTencent;
    private MyDialog myDialog;
    private QQBaseManager qqBaseManager;
    /**
     * This activity is passed for both constructor arguments, so the presenter's callbacks land in
     * the showResult, showLoading and showToast methods below.
     */
    private UserPresenter mLoginPresenter = new UserPresenter(this, this);
    private RLoadingDialog mLoadingDialog;
    public static final String SHARED_PREFERENCES_PHONE = "SHARED_PREFERENCES_KEY_MEMBER_PHONE";
    public static final String SHARED_PREFERENCES_PASSWORD = "SHARED_PREFERENCES_KEY_MEMBER_PASSWORD";
    private String nickName_str = null;
    private String unionid_str = null;
    private String head_url = null;
    private  LocalBroadcastManager localBroadcastManager = null;
    /**
     * Starts in SMS-code mode, which matches the layout initView sets up (code panel visible,
     * password panel gone).
     */
    private String loginCode = codeLogin;

    /**
     * A cancelled java.util.Timer cannot be scheduled again. stopTimer therefore nulls this field,
     * and showResult(int) creates a fresh one before each countdown.
     */
    private Timer timer = new Timer();
    private TimerTask mTimerTask;
    /**
     * Seconds left in the SMS resend countdown; it is reset to 60 whenever the timer is stopped or
     * restarted.
     */
    private int time = 60;
    /**
     * Counts password and code login button presses that reached the presenter. It is never reset,
     * so once it passes 4, every further password attempt goes through the captcha.
     */
    private int loginCount = 0;
    private String macAddress = "";
    @Override
    protected void initImageLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    protected void initView() {
        // This dialog cannot be dismissed by the user. goOtherLogin shows it, and
        // showResult(UserBean) closes it.
        myDialog = new MyDialog(this);
        myDialog.setCancelAble(false);
        myDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog = new RLoadingDialog(this, true);
        // The button starts disabled. The two helper calls each tie it to the account field and to
        // one of the two secret fields, the code field and the password field.
        new SomeMonitorEditText().SetMonitorEditText(btn_login, et_account, etCode);
        new SomeMonitorEditText().SetMonitorEditText(btn_login, et_account, et_pwd);
        btn_login.setEnabled(false);
        tv_regaccount.setText("注册");
        tv_regaccount.setTextColor(Color.parseColor("#666666"));
        // Entering the login screen clears the push alias under sequence 1 and deletes the stored
        // login entity, so nothing from the previous session stays bound.
        JPushInterface.deleteAlias(this, 1);
        Hawk.delete("CD_LOGIN_ENTITY");
        llCodeLogin.setVisibility(View.VISIBLE);
        llPswLogin.setVisibility(View.GONE);
        tv_findpwd.setVisibility(View.INVISIBLE);
        ivPhoneDel.setVisibility(View.INVISIBLE);
        ivPswChange.setVisibility(View.INVISIBLE);
        ll_psw_and_sms_code.setVisibility(View.GONE);
        // If reading the stored value throws, macAddress keeps its empty default and is still sent
        // with every login call.
        try{
            macAddress = Hawk.get("macAddress");
        }catch (Exception e) {}
        // When a phone number from an earlier attempt is stored, it is filled in and the agreement
        // box is ticked in advance.
        String phone = Hawk.get(SHARED_PREFERENCES_PHONE, "");
        if (MyUtil.checkIsNotNull(phone)) {
            et_account.setText(phone);
            rb.setChecked(true);
        }
        addTextChangedListener();
    }

    @Override
    protected void initData() {
        //注册动态注册的广播接收器
        IntentFilter wxFilter = new IntentFilter("com.ralnezo.chongdu.get_wx_msg");
        // The second action carries the Douyin authorization result; wxReceiver tells the two
        // apart by action name.
        wxFilter.addAction("com.bs.utown.get_bd_msg");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wxReceiver, wxFilter);
        // The WeChat button dereferences api, which is created here, after the receiver is
        // registered.
        regToWx();
    }

    @OnClick({R.id.login_btn_loginforqq,R.id.login_btn_loginforwechat,R.id.login_btn_loginfordouyin,R.id.login_tv_findpwd,R.id.login_btn_login,R.id.tv_right,
            R.id.tv_yinsi,R.id.tv_fuwu,R.id.tv_code_login,R.id.tv_pwd_login,
            R.id.iv_phone_del,R.id.iv_psw_change,R.id.ll_xy,R.id.tv_send_code,R.id.tv_xy,R.id.iv_back})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                loginFinish();
                break;
            case R.id.tv_send_code:
                // Only numbers accepted by LoginUtils.isMobileNO are sent. The countdown starts
                // later, when showResult(int) receives 200.
                String phone = et_account.getText().toString();
                if (LoginUtils.isMobileNO(phone)) {
                    mLoginPresenter.getFindValidatecode(phone, this);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.iv_psw_change:
                // Toggles between visible and masked text. Only the exact visible-password type
                // counts as "shown", so any other type leads to the visible branch on the next
                // tap.
                if (et_pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPswChange.setBackgroundResource(R.mipmap.icon_eye_default);
                } else {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPswChange.setBackgroundResource(R.mipmap.icon_eye_pressed);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.iv_phone_del:
                et_account.setText("");
                break;
            // Switches to SMS-code mode: the code panel, the SMS tip and the "password login" link
            // are shown, and the password panel and find-password link are hidden.
            case R.id.tv_code_login:
                loginCode = codeLogin;
                llCodeLogin.setVisibility(View.VISIBLE);
                llPswLogin.setVisibility(View.GONE);
                tv_findpwd.setVisibility(View.INVISIBLE);
                tv_sms_tip.setVisibility(View.VISIBLE);
                ll_psw_and_sms_code.setVisibility(View.GONE);
                tvPwdLogin.setVisibility(View.VISIBLE);
                btn_login.setText("快速登录");
                break;
            // The mirror of the code-login branch. It also relabels the main button, so loginCode,
            // the visible panel and the button text stay in step.
            case R.id.tv_pwd_login:
                loginCode = pwdLogin;
                llCodeLogin.setVisibility(View.GONE);
                llPswLogin.setVisibility(View.VISIBLE);
                tv_findpwd.setVisibility(View.VISIBLE);
                tv_sms_tip.setVisibility(View.GONE);
                ll_psw_and_sms_code.setVisibility(View.VISIBLE);
                tvPwdLogin.setVisibility(View.GONE);
                btn_login.setText("登 录");
                break;
            case R.id.ll_xy:
            case R.id.tv_xy:
                if (rb.isChecked()) {
                    rb.setChecked(false);
                } else {
                    rb.setChecked(true);
                }
                break;
            case R.id.login_btn_login:
                //调用登录接口
                if(TextUtils.isEmpty(et_account.getText().toString())){
                    ToastUtils.showToast(this,"请输入账号");
                    return;
                }
                // Password mode checks only for a non-empty password. With loginCount at 5, that
                // is after five counted presses, the sixth press opens the captcha instead of
                // logging in.
                if(pwdLogin == loginCode){
                    if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                        ToastUtils.showToast(this, "请输入正确的密码");
                        return;
                    }
                    if (loginCount > 4) {
                        showCaptcha();
                        return;
                    }
                }else if(codeLogin == loginCode){
                    // A code shorter than four characters is rejected, for example "123". Longer
                    // codes pass this check unchanged.
                    if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().toString().length() < 4) {
                        ToastUtils.showToast(this, "请输入正确的验证码");
                        return;
                    }
                }
                // The phone is saved before the agreement check, so it is stored even when the
                // press stops at the unticked box.
                Hawk.put(SHARED_PREFERENCES_PHONE, et_account.getText().toString());
                PxUtils.hideSoftKeyBoard(this, et_account);
                if (!rb.isChecked()) {
                    ToastUtils.showCustomToast(this, "请阅读并勾选页面底部协议");
                    return;
                }
                // Counted before the request is sent, whatever its outcome.
                loginCount ++;
                goLogin(et_account.getText().toString(), et_pwd.getText().toString(), etCode.getText().toString(),loginCode,this);
                break;
            case R.id.login_btn_loginfordouyin:
                if (!rb.isChecked()) {
                    ToastUtils.showCustomToast(this, "请阅读并勾选页面底部协议");
                    return;
                }
                // The scope and state set here go to the Douyin app. The result comes back as the
                // second broadcast action that wxReceiver handles.
                douYinOpenApi = DouYinOpenApiFactory.create(this);
                Authorization.Request uiRequest = new Authorization.Request();  // 创建Request对象
                uiRequest.scope = "user_info";  // 授权范围
                uiRequest.state = "ww"; // 用于保持请求和回调的状态，授权请求后原样带回
                douYinOpenApi.authorize(uiRequest); // 授权
                break;
            case R.id.login_btn_loginforqq:
                if (!rb.isChecked()) {
                    ToastUtils.showCustomToast(this, "请阅读并勾选页面底部协议");
                    return;
                }
                // A fresh Tencent instance is made on every press. getTencent hands it to the
                // manager, while the manager itself is created only once.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
                if (qqBaseManager == null) {
                    qqBaseManager = new QQBaseManager(this);
                }
                qqBaseManager.login();
                break;
            case R.id.login_btn_loginforwechat:
                if (!rb.isChecked()) {
                    ToastUtils.showCustomToast(this, "请阅读并勾选页面底部协议");
                    return;
                }
                // Without the WeChat app nothing is sent and only a toast is shown. Otherwise the
                // user-info scope request is answered by a local broadcast to wxReceiver.
                if (api.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login_state";
                    api.sendReq(req);
                } else {
                    ToastUtils.showToast(this, "未安装微信");
                }

                break;
            case R.id.login_tv_findpwd:
                intent = new Intent(this, LoginFindPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_right:
                intent = new Intent(this, LoginRegActivity.class);
                // Registration is started for a result, so a successful sign-up can log in at once
                // in onActivityResult.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_yinsi:
                intent = new Intent(this, AgreementActivity.class);
                // The two agreement links open the same page, told apart by the agreement extra: 1
                // for one link, 2 for the other.
                intent.putExtra("agreement", 1);
                startActivity(intent);
                break;
            case R.id.tv_fuwu:
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreement", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Paints an input underline in the accent colour while its field has text; emptyContent
     * restores the neutral line colour.
     */
    private void hasContent(View view) {
        view.setBackgroundResource(com.mobile.auth.R.color.colorAccent);
    }

    private void emptyContent(View view) {
        view.setBackgroundResource(R.color.myfragment_line);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("asd", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ login results are forwarded to the Tencent SDK with this activity as listener, which
        // leads to onComplete, onError or onCancel below.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN ||
                requestCode == com.tencent.connect.common.Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful registration the form switches to password mode, fills in the
        // returned phone and password, and logs in directly. This path skips the agreement check
        // and the captcha counter.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            loginCode = pwdLogin;
            llCodeLogin.setVisibility(View.GONE);
            llPswLogin.setVisibility(View.VISIBLE);
            tv_findpwd.setVisibility(View.VISIBLE);
            String phone = data.getStringExtra("phone");
            String password = data.getStringExtra("password");
            et_account.setText(phone);
            et_pwd.setText(password);
            goLogin(et_account.getText().toString(), et_pwd.getText().toString(), etCode.getText().toString(),loginCode, LoginActivity.this);
        }
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Registers with WeChat using the app id, so that the api.sendReq calls from the WeChat button
     * can reach the WeChat app.
     */
    private void regToWx() {
        String mAppId = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, mAppId, true);
        api.registerApp(mAppId);
    }

    /**
     * 登录
     *
     * @param loginAccount           账号
     * @param loginPassword          密码
     * @param smsCode                验证码
     * @param registStatus         登录类型
     */
    private void goLogin(String loginAccount, String loginPassword, String smsCode, String registStatus,Context context) {
        // macAddress is appended to every credential login; smsCode and loginPassword are both
        // sent whatever the mode.
        mLoginPresenter.login(loginAccount, loginPassword, smsCode,registStatus, context,macAddress);
    }

    /**
     * 其他登录
     *
     * @param openid   第三方账号标识
     * @param nickName 昵称
     * @param name     头像地址
     * @param appType  登录类型
     * @param context    上下文
     */
    private void goOtherLogin(String openid, String nickName, String name, int appType, Context context) {
        // The blocking dialog stays up until showResult(UserBean) is called, because it cannot be
        // cancelled by the user.
        myDialog.show();
        // The second name argument carries the avatar URL. The empty string fills the presenter's
        // extra parameter for every third-party type.
        mLoginPresenter.otherlogin(openid, nickName, name, appType, "", context,macAddress);
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, not auto-repeats; it leaves through loginFinish so
        // MainActivity is reopened if needed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            loginFinish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showResult(UserBean bean) {
        // The dialog is dismissed before the null check, so a null bean still unblocks the screen
        // but triggers no success steps.
        myDialog.dismiss();
        if (bean == null) {
            return;
        }
        ToastUtils.showToast(this,"登录成功");
        // On success the code posts the event, sets RESULT_OK for any caller, stops the countdown
        // and stores the user.
        EventBus.getDefault().post(new AdoptPetEvent("1"));
        setResult(RESULT_OK);
        stopTimer();
        UserHelpUtils.getInstance().saveUserBean(bean);
        // The push alias is the user id with hyphens turned into underscores; for example "a-b-c"
        // becomes "a_b_c". It uses the same sequence 1 that initView cleared.
        JPushInterface.setAlias(this, 1, bean.getId().replace("-", "_"));
        loginFinish();
    }

    @Override
    public void showResult(int code) {
        // Any code other than 200 leaves the current countdown running.
        if (code == 200) {
            stopTimer();
            timer = new Timer();
            time = 60;
            initTask();
            ToastUtils.showToast(this, "已发送");
            // The first tick comes after time milliseconds (60 ms), then one tick per second. The
            // first visible label is therefore "59s...", and it reaches 0 after about a minute.
            timer.schedule(mTimerTask, time, 1000);
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String errmsg) {
        ToastUtils.showToast(mContext,errmsg);
    }

    /**
     * 获取授权返回的信息
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralnezo.chongdu.get_wx_msg")) {
                nickName_str = intent.getStringExtra(WXEntryActivity.nickName_name);
                unionid_str = intent.getStringExtra(WXEntryActivity.unionid_name);
                head_url = intent.getStringExtra(WXEntryActivity.headimg_url);

                // App type 3 marks WeChat; the union id is passed where goOtherLogin expects the
                // openid.
                goOtherLogin(unionid_str, nickName_str, head_url, 3, LoginActivity.this);
            } else if (intent.getAction().equals("com.bs.utown.get_bd_msg")) {
                nickName_str = intent.getStringExtra(DouYinEntryActivity.nickName_name);
                unionid_str = intent.getStringExtra(DouYinEntryActivity.unionid_name);
                head_url = intent.getStringExtra(DouYinEntryActivity.headimg_url);
                // App type 5 marks the Douyin result.
                goOtherLogin(unionid_str, nickName_str, head_url, 5, LoginActivity.this);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered and stops any running countdown, so no
        // tick reaches a destroyed activity.
        if (localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
        stopTimer();
    }


    @Override
    public Tencent getTencent() {
        return mTencent;
    }

    @Override
    public void onSuccess(String openId, String nickName, String headImg, int type) {
        // Reached once QQ user info is resolved; app type 4 marks QQ login.
        goOtherLogin(openId, nickName, headImg, 4, this);
    }

    @Override
    public void onComplete(Object response) {
        // A null or empty JSON response is ignored. Otherwise the openid and token are passed to
        // the manager, which continues the QQ flow.
        if (null == response) {
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            return;
        }
        qqBaseManager.initOpenidAndToken(jsonResponse);
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.showToast(this, "登录失败" + e.errorMessage);
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "取消登录");
    }

    /**
     * 取消计时器
     */
    private void stopTimer() {
        // Cancels and releases both the timer and its task, and resets time to 60, so the next
        // countdown has to build new ones.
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


    /**
     * Each tick runs on the UI thread, decrements time and updates the button label while the
     * button is disabled. At zero it stops the timer and re-enables the button with a retry label.
     */
    private void initTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    time--;
                    // The tick returns early when the view field is null, so nothing runs on a
                    // missing view.
                    if (tvSendCode == null) {
                        return;
                    }
                    tvSendCode.setText(time + "s重新发送");
                    tvSendCode.setEnabled(false);
                    tvSendCode.setTextColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
                    if (time <= 0) {
                        stopTimer();
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("重新获取验证码");
                    }
                });

            }
        };
    }

    /**
     * Opens MainActivity only when it is not the base of one of the listed tasks, then always
     * finishes this screen.
     */
    private void loginFinish() {
        if (!isExistMainActivity(MainActivity.class)) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Checks the base activity of at most 10 running tasks. On recent Android versions
     * getRunningTasks reports only the caller's own tasks, and a class that does not resolve
     * returns false.
     */
    private boolean isExistMainActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

    private void showCaptcha() {
        // The login is retried only for ret 0 and failure is shown only for -1001. A parse error
        // leaves ret at -1, so it and every other code do nothing. Retries here do not raise
        // loginCount.
        TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(LoginActivity.this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                int ret = -1;
                try {
                    ret = jsonObject.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (ret == 0) {
                    goLogin(et_account.getText().toString(), et_pwd.getText().toString(), etCode.getText().toString(),loginCode,LoginActivity.this);
                } else if (ret == -1001) {
                    ToastUtils.showToast(LoginActivity.this, "验证失败");
                }
            }
        }, null);
        tCaptchaDialog.show();
    }

    private void addTextChangedListener() {
        // The phone underline is recoloured and the clear icon shown only when the icon is still
        // invisible, so that happens once per empty-to-filled change. Clearing the field reverses
        // both.
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(et_account.getText().toString())) {
                    emptyContent(linePhone);
                    ivPhoneDel.setVisibility(View.INVISIBLE);
                } else {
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
        // The code field has no icon, so its underline is recoloured on every text change.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    emptyContent(lineCode);
                } else {
                    hasContent(lineCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern as the account watcher: the eye icon and the highlighted line appear only
        // while the password has text.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(et_pwd.getText().toString())) {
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

    }
}
