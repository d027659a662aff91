// Stand-in for Aliyun one-tap login PhoneNumberAuthHelper (not served; carrier service and native code): one-tap login is never available, so checks and token requests answer onTokenFailed.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthRegisterXmlConfig xmlConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    /** The carrier gateway cannot be reached here: reports "no SIM / one-tap login unavailable". */
    public void checkEnvAvailable(int serviceType) {
        fail(ResultCode.CODE_ERROR_NO_SIM_FAIL, "本机号码一键登录不可用");
    }

    /**
     * Never opens an auth page and never yields a token. It only posts onTokenFailed with
     * CODE_GET_TOKEN_FAIL to the main thread, unlike the Aliyun SDK, which shows its login page.
     */
    public void getLoginToken(Context context, int timeout) {
        fail(ResultCode.CODE_GET_TOKEN_FAIL, "本机号码一键登录不可用");
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    private void fail(String code, String msg) {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        final String json = ret.toJsonString();
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(json));
    }
}
