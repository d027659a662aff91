/*
 * Checks the profile editor against the API store shared by the whole class: a nickname is saved
 * and shown again on the mine tab, a blank nickname is refused, and an upload-complete callback
 * saves the avatar address. The tests that change the stored user put the old nickname or icon
 * back in a finally block, so later tests see the seeded values even when an assertion fails.
 */
package com.ralnezo.mine;

import android.content.Intent;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.my.user.EditUserInfoActivity;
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

/** Edit my profile: the nickname and the avatar are saved to the API and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    @Test
    public void nicknameIsSavedAndShownAgain() {
        AppHost.login(Mine.USER, "123456");
        // Read before any edit so the finally block can put the seeded nickname back into the
        // shared store.
        String before = Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "nickname");
        AppHost host = new AppHost();
        Mine.mineTab(host);
        host.tap("ll_user_info");
        assertTrue(host.current() instanceof EditUserInfoActivity);
        assertEquals(UserHelpUtils.getInstance().getUserBean().getNickname(), Mine.text(host, "et_nickname"));
        assertEquals("13800000001", Mine.text(host, "tv_phone"));

        try {
            host.type("et_nickname", "橘子汽水");
            host.tap("tv_right");

            assertEquals("保存成功", Mine.toast());
            assertEquals("橘子汽水", Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "nickname"));
            // the mine tab shows it when it starts again
            assertTrue(host.current() instanceof MainActivity);
            Mine.mineTab(host);
            assertEquals("橘子汽水", Mine.text(host, "tv_nickname"));
        } finally {
            AppHost.server().store().find("users", "phone", Mine.USER).addProperty("nickname", before);
        }
    }

    @Test
    public void emptyNicknameIsRefused() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(EditUserInfoActivity.class, new Intent());
        String before = Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "nickname");
        // Two spaces count as empty: the prompt toast appears, the stored nickname is unchanged
        // and the editor stays open.
        host.type("et_nickname", "  ");
        host.tap("tv_right");
        assertEquals("请输入昵称", Mine.toast());
        assertEquals(before, Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "nickname"));
        assertFalse(host.current().isFinishing());
    }

    /**
     * The picked image goes to the upload service (Qiniu, an outside service here); when it reports the upload
     * complete, the avatar's address is saved to the profile and shown again.
     */
    @Test
    public void uploadedAvatarIsSavedToTheProfile() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        EditUserInfoActivity screen = host.open(EditUserInfoActivity.class, new Intent());
        String before = Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "icon");
        try {
            // The upload step is skipped by calling the completion callback directly with index 0
            // and a key; settle then runs the save request it starts.
            screen.uploadComplete(0, "an_1001_avatar.jpg");
            host.settle();
            assertEquals("保存成功", Mine.toast());
            String icon = Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "icon");
            // The stored icon must end with "/image/" plus the key, and the signed-in user bean
            // must hold the same address; the editor stays open after saving.
            assertTrue(icon, icon.endsWith("/image/an_1001_avatar.jpg"));
            assertEquals(icon, UserHelpUtils.getInstance().getUserBean().getIcon());
            assertFalse(screen.isFinishing());
        } finally {
            AppHost.server().store().find("users", "phone", Mine.USER).addProperty("icon", before);
        }
    }
}
