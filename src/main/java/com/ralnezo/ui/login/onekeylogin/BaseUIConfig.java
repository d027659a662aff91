/*
 * Base for setting up the one-key login page. init always returns a CustomXmlConfig, and
 * subclasses apply their page setup to the shared auth helper in configAuthPage.
 */
package com.ralnezo.ui.login.onekeylogin;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 初始化配置类
 */
public abstract class BaseUIConfig {
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        return new CustomXmlConfig(activity, phoneNumberAuthHelper);
    }

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        mActivity = activity;
        // The application context is kept separately, so any work that needs the activity itself,
        // such as finish, goes through mActivity.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = phoneNumberAuthHelper;
    }

    public void onResume() {
    }

    public abstract void configAuthPage();
}
