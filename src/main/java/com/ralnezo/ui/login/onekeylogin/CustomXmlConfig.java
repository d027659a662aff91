/*
 * Configures the auth SDK's one-key phone-number login page. It first drops any custom layouts and
 * views that were registered earlier. It then registers its own XML layout, whose back and switch
 * buttons both quit the SDK page, and sets the page's text, offsets, colours, privacy links and
 * orientation. Back simply finishes the host activity, while switch first starts LoginActivity and
 * then finishes.
 */
package com.ralnezo.ui.login.onekeylogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.login.LoginActivity;

public class CustomXmlConfig extends BaseUIConfig {

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
    }

    @Override
    public void configAuthPage() {
        // Both removals run before the add, so every call starts from an empty set of custom
        // registrations and then adds exactly one layout.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // On API 26 (Android O) the page follows the orientation of the activity behind it; on
        // every other version it is sensor portrait.
        int desiredOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // These findViewById calls belong to the delegate, so they look up ids
                        // inside the activity_one_key_login layout it inflated.
                        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                        // Switch leaves one-key login for LoginActivity, started with request code
                        // 1002, and then finishes the host activity.
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAuthHelper.quitLoginPage();
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivityForResult(intent,1002);
                                mActivity.finish();

                            }
                        });
                    }
                }).build());
        // The SDK navigation bar and switch-account entry are hidden, so iv_back and tv_switch
        // from the custom layout take those roles. setPrivacyState(false) starts with the
        // agreement unchecked, and the checked and unchecked states use the same image name.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私政策条款》", BaseInterface.YSQKXY)
                .setAppPrivacyTwo("《用户协议》", BaseInterface.FWXY)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setNavHidden(true)
                .setNumFieldOffsetY(120)
                .setNumberSizeDp(30)
                .setSloganOffsetY(160)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(250)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setSwitchAccHidden(true)
                .setLightColor(true)
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setSloganTextColor(Color.parseColor("#000000"))
                .setWebNavTextSizeDp(20)
                .setNumberColor(Color.parseColor("#000000"))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnToastHidden(false)
                .setPrivacyState(false)
                .setUncheckedImgPath("cb_jb_button_style")
                .setCheckedImgPath("cb_jb_button_style")
                .setScreenOrientation(desiredOrientation)
                .create());
    }

}
