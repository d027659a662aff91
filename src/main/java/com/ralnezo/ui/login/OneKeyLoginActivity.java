/*
 * Logs in with the device's own phone number through the carrier auth SDK. initData builds the
 * presenter, the auth helper bound to tokenListener and the auth-page UI, then starts an
 * environment check. Every SDK reply comes back through tokenListener, which first opens the auth
 * page and later passes the token to QuickLoginPresenter. showResult stores the returned user,
 * sets the push alias and opens MainActivity; every failure path leads to LoginActivity through
 * toLogin.
 */
package com.ralnezo.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.TokenRet;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IQuickLoginView;
import com.ralnezo.mvp.presenter.QuickLoginPresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.login.onekeylogin.BaseUIConfig;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

/**
 * 本机号码一键登录：先检查运营商环境，可用时拉起授权页取 token，交给服务端换成用户。
 * 环境不可用、取 token 失败或点“其他方式登录”时转到 LoginActivity。
 */
public class OneKeyLoginActivity extends BaseActivity implements IQuickLoginView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private PhoneNumberAuthHelper authHelper;
    private BaseUIConfig uiConfig;
    private QuickLoginPresenter presenter;
    private RLoadingDialog loadingDialog;

    /**
     * Both stages arrive in onTokenSuccess, the environment-check success and the final token, and
     * they are told apart by code; any other success code is ignored.
     */
    private final TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            TokenRet tokenRet = TokenRet.fromJson(ret);
            if (tokenRet == null) {
                return;
            }
            if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                // 环境可用，拉起授权页
                authHelper.getLoginToken(OneKeyLoginActivity.this, 5000);
            } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                // The carrier token is sent under "accessToken", and the server's answer comes
                // back in showResult.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("accessToken", tokenRet.getToken());
                presenter.login(OneKeyLoginActivity.this, map);
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            TokenRet tokenRet = TokenRet.fromJson(ret);
            // Closed first on every failure, so the auth page never stays over the next screen.
            authHelper.quitLoginPage();
            // 用户自己关掉授权页时只退出，其余失败都换普通登录
            if (tokenRet != null && ResultCode.CODE_ERROR_USER_CANCEL.equals(tokenRet.getCode())) {
                finish();
                return;
            }
            if (tokenRet != null && tokenRet.getMsg() != null) {
                ToastUtils.showToast(OneKeyLoginActivity.this, tokenRet.getMsg());
            }
            toLogin();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        loadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        // The presenter is created before checkEnvAvailable starts the flow, because tokenListener
        // calls presenter.login once a token arrives.
        presenter = new QuickLoginPresenter(this, this);
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.setAuthSDKInfo("YOUR_ONE_KEY_LOGIN_SECRET");
        uiConfig = BaseUIConfig.init(this, authHelper);
        uiConfig.configAuthPage();
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while uiConfig has not been built.
        if (uiConfig != null) {
            uiConfig.onResume();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_switch:
                toLogin();
                break;
        }
    }

    /**
     * Finishes this screen so Back from LoginActivity does not return to the one-key page.
     */
    private void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showResult(UserBean userBean) {
        // Closes the auth page whether or not login worked; a null user falls back to the normal
        // login screen.
        authHelper.quitLoginPage();
        if (userBean == null) {
            toLogin();
            return;
        }
        ToastUtils.showToast(this, "登录成功");
        UserHelpUtils.getInstance().saveUserBean(userBean);
        // The alias is the user id with dashes replaced by underscores, so "ab-12-cd" becomes
        // "ab_12_cd".
        JPushInterface.setAlias(this, 1, userBean.getId().replace("-", "_"));
        startActivity(new Intent(this, MainActivity.class));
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
}
