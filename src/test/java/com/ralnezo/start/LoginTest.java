/*
 * Drives the login screens end to end through AppHost against the API server from
 * AppHost.server(). Each test opens a screen, types into views found by their id names and ticks
 * the agreement box. It then taps and checks the latest toast, the user UserHelpUtils now holds
 * and the screen in front. SMS codes are read back with ApiServer.lastSmsCode, so the typed code
 * matches whatever the server issued. The tests rely on accounts the server already knows with
 * password 123456, such as 13800000001 (user 1001) and 13800000002 (user 1002, type "2").
 */
package com.ralnezo.start;

import android.content.Intent;
import android.widget.CheckBox;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.apiserver.ApiServer;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.ui.login.LoginRegActivity;
import com.ralnezo.ui.login.OneKeyLoginActivity;
import com.ralnezo.ui.my.SettingActivity;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in with phone and password or with phone and SMS code; the server's message on a wrong password;
 * the user is then logged in across the app; logging out from Settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Calls AppHost.server() once before this class's tests, so the server the tests later read
     * through it exists before any screen sends a request.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Runs before every test so that a debounced click left over from an earlier test cannot
     * swallow the first tap of this one.
     */
    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    /**
     * The agreement checkbox has the id name "rb" and is set directly instead of tapped. Login and
     * register refuse to go on while it is unticked, as
     * nothingIsSentWithoutTheAgreementOrWithABadPhone shows.
     */
    private static void agree(AppHost host) {
        ((CheckBox) host.find("rb")).setChecked(true);
    }

    @Test
    public void logInWithPhoneAndPasswordThenLogOutFromSettings() {
        AppHost host = new AppHost();
        host.open(LoginActivity.class, new Intent());
        // Switches to the password form; without this tap the screen takes an SMS code, as
        // logInWithPhoneAndSmsCode types a code with no such tap.
        host.tap("tv_pwd_login");
        host.type("login_et_account", "13800000001");
        host.type("login_et_pwd", "123456");
        agree(host);
        host.tap("login_btn_login");

        assertEquals("登录成功", Steps.toast());
        assertEquals("1001", UserHelpUtils.getInstance().getUserId());
        assertFalse(UserHelpUtils.getInstance().getToken().isEmpty());
        // logged in across the app: the main screen's release button no longer asks to log in
        assertTrue(host.current() instanceof MainActivity);
        host.tap("id_tab_release");
        // The first argument is the failure message, so a failing run names the screen that opened
        // instead of the release flow.
        assertTrue(host.current().getClass().getName(), !(host.current() instanceof LoginActivity));

        // Opens Settings on the same host; the log-out tap brings up a confirmation that tv_yes
        // accepts.
        host.open(SettingActivity.class, new Intent());
        host.tap("tv_log_out");
        host.tap("tv_yes");
        // checkLogin2 is asked with the screen now in front and must report no logged-in user.
        assertFalse(UserHelpUtils.checkLogin2(host.current()));
        // Either login screen is accepted after logging out.
        assertTrue(host.current() instanceof LoginActivity || host.current() instanceof OneKeyLoginActivity);
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        AppHost host = new AppHost();
        host.open(LoginActivity.class, new Intent());
        host.type("login_et_account", "13800000002");
        host.tap("tv_send_code");
        assertEquals("已发送", Steps.toast());
        // Types the code the server last issued for this phone, so the test holds whatever way the
        // codes are made.
        host.type("et_code", ApiServer.lastSmsCode("13800000002"));
        agree(host);
        host.tap("login_btn_login");

        assertEquals("登录成功", Steps.toast());
        assertEquals("1002", UserHelpUtils.getInstance().getUserId());
        assertEquals("2", UserHelpUtils.getInstance().getUserBean().getType());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        AppHost host = new AppHost();
        host.open(LoginActivity.class, new Intent());
        host.tap("tv_pwd_login");
        host.type("login_et_account", "13800000001");
        host.type("login_et_pwd", "654321");
        agree(host);
        host.tap("login_btn_login");

        assertEquals("密码错误", Steps.toast());
        // A refused login leaves no user bean stored.
        assertNull(UserHelpUtils.getInstance().getUserBean());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        AppHost host = new AppHost();
        host.open(LoginActivity.class, new Intent());
        host.type("login_et_account", "13800000001");
        host.tap("tv_send_code");
        // Picks a code that cannot match the one sent: "111111" if the server happened to issue
        // "000000", otherwise "000000".
        host.type("et_code", "000000".equals(ApiServer.lastSmsCode("13800000001")) ? "111111" : "000000");
        agree(host);
        host.tap("login_btn_login");
        assertEquals("验证码错误", Steps.toast());
        assertNull(UserHelpUtils.getInstance().getUserBean());
    }

    @Test
    public void nothingIsSentWithoutTheAgreementOrWithABadPhone() {
        AppHost host = new AppHost();
        host.open(LoginActivity.class, new Intent());
        // A seven-digit number is refused on the send tap with a toast, before any code is asked
        // for.
        host.type("login_et_account", "1380000");
        host.tap("tv_send_code");
        assertEquals("请输入正确的手机号", Steps.toast());

        // No agree call follows, so the checkbox stays unticked and the login tap must be refused.
        host.tap("tv_pwd_login");
        host.type("login_et_account", "13800000001");
        host.type("login_et_pwd", "123456");
        host.tap("login_btn_login");
        assertEquals("请阅读并勾选页面底部协议", Steps.toast());
        assertNull(UserHelpUtils.getInstance().getUserBean());
        // the account is remembered for the next visit even so
        assertEquals("13800000001", Hawk.get(LoginActivity.SHARED_PREFERENCES_PHONE, ""));
    }

    @Test
    public void registeringLogsTheNewAccountIn() {
        AppHost host = new AppHost();
        // Keeps the login screen so the test can check that it finishes once registration hands
        // back phone and password.
        LoginActivity login = host.open(LoginActivity.class, new Intent());
        host.tap("tv_right");
        LoginRegActivity reg = (LoginRegActivity) host.current();
        // A phone no account uses yet, so registering cannot clash with an account made earlier in
        // the same JVM.
        String phone = Steps.freshPhone();
        host.type("reg_et_account", phone);
        host.tap("reg_tv_sandcode");
        host.type("reg_et_code", ApiServer.lastSmsCode(phone));
        host.type("reg_et_pwd", "abc12345");
        agree(host);
        host.tap("reg_btn_register");
        // showedToast checks every toast shown, not only the latest, because the login toast
        // follows right after this one.
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(reg.isFinishing());

        // the login screen gets phone and password back and logs in with them
        assertTrue(login.isFinishing());
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(phone, UserHelpUtils.getInstance().getUserBean().getPhone());
    }

    @Test
    public void oneTapLoginIsUnavailableAndFallsBackToTheLoginScreen() {
        AppHost host = new AppHost();
        // Opening one-tap login lands on LoginActivity with a toast, so tests of it never reach a
        // one-tap flow.
        host.open(OneKeyLoginActivity.class, new Intent());
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("本机号码一键登录不可用", Steps.toast());
    }
}
