/*
 * Covers password reset by SMS, and binding or changing a phone, on LoginFindPwdActivity and
 * BindingPhoneActivity. Each test makes a fresh account with Steps.newUser, and later logins use
 * it with password 123456. The tests type into fields by id and read the SMS code the server
 * recorded through ApiServer.lastSmsCode. They then check the toast, whether the screen finished,
 * and the account both locally and on the server.
 */
package com.ralnezo.start;

import android.content.Intent;
import android.view.View;

import com.ralnezo.apiserver.ApiServer;
import com.ralnezo.entity.UserBean;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.login.LoginFindPwdActivity;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a password by SMS; bind or change the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    @Test
    public void resetThePasswordBySmsThenLogInWithTheNewOne() {
        String phone = Steps.newUser();
        AppHost host = new AppHost();
        LoginFindPwdActivity screen = host.open(LoginFindPwdActivity.class, new Intent());
        host.type("reg_et_account", phone);
        host.tap("reg_tv_sandcode");
        assertEquals("已发送", Steps.toast());
        // The code is read after the send succeeded, so it is the one just issued for this phone.
        host.type("reg_et_code", ApiServer.lastSmsCode(phone));
        host.type("reg_et_pwd", "newpass2024");
        host.tap("find_btn_modify");

        assertEquals("修改成功，请重新登录", Steps.toast());
        assertTrue(screen.isFinishing());
        // Logging in with the new password and getting the same phone back shows that the server
        // stored the new password.
        assertEquals(phone, AppHost.login(phone, "newpass2024").getPhone());
    }

    @Test
    public void aResetNeedsAPhoneALongEnoughPasswordAndTheRightCode() {
        String phone = Steps.newUser();
        AppHost host = new AppHost();
        host.open(LoginFindPwdActivity.class, new Intent());
        // Five digits fail the phone check before any code is sent.
        host.type("reg_et_account", "12345");
        host.tap("reg_tv_sandcode");
        assertEquals("请输入正确的手机号", Steps.toast());

        host.type("reg_et_account", phone);
        host.type("reg_et_code", "1234");
        // "short7!" has seven characters, one below the eight required. The code typed is also
        // wrong, yet the length toast appears, so the password check runs before the code is
        // verified.
        host.type("reg_et_pwd", "short7!");
        host.tap("find_btn_modify");
        assertEquals("请输入8位以上的密码", Steps.toast());

        host.tap("reg_tv_sandcode");
        String code = ApiServer.lastSmsCode(phone);
        // Picks a code that always differs from the real one: 000000, or 111111 when 000000 was
        // the code issued.
        host.type("reg_et_code", "000000".equals(code) ? "111111" : "000000");
        host.type("reg_et_pwd", "newpass2024");
        host.tap("find_btn_modify");
        assertEquals("验证码错误", Steps.toast());
        // the old password still works
        AppHost.login(phone, "123456");
    }

    @Test
    public void changeTheBoundPhone() {
        String phone = Steps.newUser();
        String newPhone = Steps.freshPhone();
        AppHost.login(phone, "123456");
        AppHost host = new AppHost();
        BindingPhoneActivity screen = host.open(BindingPhoneActivity.class, new Intent());
        // Without the isBinding extra the screen opens in change mode and shows the current phone.
        assertEquals("更换手机号", Steps.text(host, "tv_title"));
        assertTrue(Steps.text(host, "tv_old_phone").contains(phone));

        host.type("et_phone", newPhone);
        host.tap("tv_get_code");
        assertEquals("已发送", Steps.toast());
        host.type("et_code", ApiServer.lastSmsCode(newPhone));
        host.tap("tv_commit");

        assertEquals("更换成功", Steps.toast());
        assertTrue(screen.isFinishing());
        assertEquals(newPhone, UserHelpUtils.getInstance().getUserBean().getPhone());
        // The change must reach both the locally saved user and the server's user record.
        assertEquals(newPhone, Steps.userRecord(newPhone).get("phone").getAsString());
        AppHost.login(newPhone, "123456");
    }

    @Test
    public void bindAPhoneToAnAccountWithout() {
        String phone = Steps.newUser();
        AppHost.login(phone, "123456");
        UserBean user = UserHelpUtils.getInstance().getUserBean();
        // Blanking and saving the phone only locally makes the account look unbound to the screen;
        // the server record keeps its phone.
        user.setPhone("");
        UserHelpUtils.getInstance().saveUserBean(user);
        String newPhone = Steps.freshPhone();

        AppHost host = new AppHost();
        host.open(BindingPhoneActivity.class, new Intent().putExtra("isBinding", true));
        assertEquals("绑定手机号", Steps.text(host, "tv_title"));
        assertEquals(View.GONE, host.find("tv_old_phone").getVisibility());
        host.type("et_phone", newPhone);
        host.tap("tv_get_code");
        host.type("et_code", ApiServer.lastSmsCode(newPhone));
        host.tap("tv_commit");
        assertEquals("绑定成功", Steps.toast());
        assertEquals(newPhone, UserHelpUtils.getInstance().getUserBean().getPhone());
    }

    @Test
    public void aPhoneOfAnotherAccountOrAWrongCodeIsRefused() {
        String phone = Steps.newUser();
        AppHost.login(phone, "123456");
        AppHost host = new AppHost();
        host.open(BindingPhoneActivity.class, new Intent());
        // The current phone is refused before any code is requested, so the placeholder code never
        // matters.
        host.type("et_phone", phone);
        host.type("et_code", "1234");
        host.tap("tv_commit");
        assertEquals("新手机号不能与当前手机号相同", Steps.toast());

        // 13800000002 is an account that already exists on the server; other tests log into it.
        host.type("et_phone", "13800000002");
        host.tap("tv_get_code");
        host.type("et_code", ApiServer.lastSmsCode("13800000002"));
        host.tap("tv_commit");
        assertEquals("该手机号已被绑定", Steps.toast());

        String free = Steps.freshPhone();
        host.type("et_phone", free);
        host.tap("tv_get_code");
        String code = ApiServer.lastSmsCode(free);
        host.type("et_code", "000000".equals(code) ? "111111" : "000000");
        host.tap("tv_commit");
        assertEquals("验证码错误", Steps.toast());
        // After all three refusals the bound phone is unchanged and the screen stays open.
        assertEquals(phone, UserHelpUtils.getInstance().getUserBean().getPhone());
        assertFalse(host.current().isFinishing());
    }
}
