/*
 * Walks the settings screens as user 1001, and separately the blacklist as the merchant. The long
 * test goes screen by screen, pressing back each time so the next tap lands on SettingActivity.
 * The recommend switch must persist in Hawk and show checked on a new SettingActivity, and account
 * security must show a masked phone. The blacklist must show its one seeded row, and feedback must
 * refuse empty text and then post to the store. About must reach the licence pager, and logging
 * out through the confirm popup must end on a login screen. The second test adds a shield record
 * for the merchant, unblocks it from its row and expects the empty state.
 */
package com.ralnezo.mine;

import android.content.Intent;
import android.widget.Switch;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.my.SettingActivity;
import com.ralnezo.ui.my.account.AccountSecurity;
import com.ralnezo.ui.my.setting.AboutActivity;
import com.ralnezo.ui.my.setting.BlacklistActivity;
import com.ralnezo.ui.my.setting.CdLicenceActivity;
import com.ralnezo.ui.my.setting.CdQualifications;
import com.ralnezo.ui.my.setting.PrivateActivity;
import com.ralnezo.ui.user.FeedbackActivity;
import com.ralnezo.ui.user.VerifyPhoneActivity;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings: the switches are kept, account security, privacy with the blacklist, feedback posted to the
 * API, about with the qualifications, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    @Test
    public void switchesSecurityPrivacyFeedbackAboutAndLogOut() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(SettingActivity.class, new Intent());

        // the recommend switch is kept and shown checked again
        host.tap("switch_push");
        // The switch state is written to Hawk under RECOMMEND as soon as it is tapped.
        assertTrue(Hawk.get("RECOMMEND", false));
        // A second SettingActivity is opened on top, so the switch is built again from what was
        // kept, and then closed with back.
        host.open(SettingActivity.class, new Intent());
        assertTrue(((Switch) host.find("switch_push")).isChecked());
        host.back();

        host.tap("rl_account_security");
        assertTrue(host.current() instanceof AccountSecurity);
        // The phone shows only its first three and last four digits.
        assertEquals("138****0001", Mine.text(host, "tv_phone"));
        host.tap("rl_phone");
        assertTrue(host.current() instanceof VerifyPhoneActivity);
        assertEquals("138****0001", Mine.text(host, "tv_phone"));
        host.back();
        // Two backs: out of the phone check, then out of account security.
        host.back();

        host.tap("rl_private");
        assertTrue(host.current() instanceof PrivateActivity);
        host.tap("rl_blacklist");
        assertTrue(host.current() instanceof BlacklistActivity);
        // One blocked user, shown with the unblock label in the same row.
        assertEquals("[二哈日记|解除拉黑|]", Mine.rows(host.find("rv_blacklist")).toString());
        host.back();
        host.back();

        host.tap("rl_advice");
        assertTrue(host.current() instanceof FeedbackActivity);
        host.tap("tv_right");
        // Submitting with empty content gives this toast.
        assertEquals("内容为空", Mine.toast());
        host.type("et_content", "希望增加宠物疫苗提醒");
        host.tap("tv_right");
        assertEquals("提交成功", Mine.toast());
        // A successful submit closes the feedback screen and returns to settings.
        assertTrue(host.current() instanceof SettingActivity);
        // The posted text is stored as the comment field of user 1001's first feedback record.
        assertEquals("希望增加宠物疫苗提醒", Mine.field(Mine.records("feedbacks", "userId", "1001").get(0), "comment"));

        host.tap("rl_about");
        assertTrue(host.current() instanceof AboutActivity);
        host.tap("rel_zz");
        assertTrue(host.current() instanceof CdQualifications);
        host.tap("rel_licence");
        assertTrue(host.current() instanceof CdLicenceActivity);
        // The licence viewer opens on page 1 of 3.
        assertEquals("1/3", Mine.text(host, "tv_current_page"));
        host.back();
        host.back();
        // Three backs go through the licence, qualifications and about screens back to settings.
        host.back();

        // The token is read before logging out, to check later that a user was really signed in.
        String token = UserHelpUtils.getInstance().getToken();
        host.tap("tv_log_out");
        // Logging out first shows a confirmation popup, and tv_yes inside it confirms.
        assertNotNull(Mine.popup());
        host.tap("tv_yes");
        assertFalse(UserHelpUtils.checkLogin2(host.current()));
        // the login screen (one-tap login when only mobile data is on)
        assertTrue(host.current().getClass().getName(), host.current().getClass().getName().matches("com\\.ralnezo\\.ui\\.login\\.(OneKey)?LoginActivity"));
        // The captured token was non-empty, so the signed-out state came from logging out and not
        // from never having been signed in.
        assertFalse(token.isEmpty());
    }

    @Test
    public void unblockingRemovesTheUserFromTheBlacklist() {
        AppHost.login(Mine.MERCHANT, "123456");
        // A shield of type 1 owned by 1002 against user 1603, so the merchant's blacklist has
        // exactly one row.
        com.google.gson.JsonObject shield = new com.google.gson.JsonObject();
        shield.addProperty("ownerId", "1002");
        shield.addProperty("type", "1");
        shield.addProperty("targetUserId", "1603");
        AppHost.server().store().add("shields", shield);

        AppHost host = new AppHost();
        host.open(BlacklistActivity.class, new Intent());
        assertEquals("[喵星人咖啡馆|解除拉黑|]", Mine.rows(host.find("rv_blacklist")).toString());
        // Taps the unblock label in row 0, then the confirm button.
        Mine.tapInRow(host, "rv_blacklist", 0, "tv_cancel");
        host.tap("tv_yes");
        // After confirming, the list has no rows and the no-data view is visible.
        assertTrue(Mine.rows(host.find("rv_blacklist")).isEmpty());
        assertEquals(android.view.View.VISIBLE, host.find("rl_no_data").getVisibility());
    }
}
