/*
 * Checks the message centre for user 1001 against the store's messages records, counted per
 * listType by messages(). The first test matches the system tab's row count, then taps rows found
 * by their title. A plain notice opens its detail and is marked read on the server, while order,
 * adoption and certification notices open their own screens, the order one carrying the order
 * number as an extra. It ends by switching the pager to the platform tab and checking that count.
 * The second test uses read all and checks that every message of 1001 has status 1, while another
 * user's message stays at 0.
 */
package com.ralnezo.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.message.MsgActivity;
import com.ralnezo.ui.message.MsgDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: system and platform tabs, read all, one message's detail; a system message opens the order,
 * adoption or certification it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    /**
     * Counts user 1001's messages of one listType; the assertions pair 2 with the system tab and 1
     * with the platform tab.
     */
    private static int messages(String listType) {
        int n = 0;
        for (JsonObject m : Mine.records("messages", "userId", "1001")) {
            if (listType.equals(Mine.field(m, "listType"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void tabsDetailAndScreensTheMessagesName() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(MsgActivity.class, new Intent());

        // Each pager page holds its own rv_message, so index 0 is the system tab and 1 the
        // platform tab.
        List<View> lists = Mine.all(host, "rv_message");
        List<String> system = Mine.rows(lists.get(0));
        assertEquals(messages("2"), system.size());

        // a plain notice opens its detail, which marks it read
        host.tapItem("rv_message", Mine.rowOf(system, "欢迎加入宠嘟"));
        // By the time the detail is open, the store already holds message 4 with status 1.
        assertTrue(host.current() instanceof MsgDetailActivity);
        assertEquals("欢迎加入宠嘟", Mine.text(host, "tv_msg_title"));
        assertTrue(Mine.text(host, "tv_content").startsWith("欢迎来到宠嘟"));
        assertEquals("1", Mine.field(AppHost.server().store().find("messages", "id", "4"), "status"));
        host.back();

        // an order notice opens the order it names, then is marked read
        system = Mine.rows(lists.get(0));
        // Rows are read afresh after coming back, since the list may have rebound, and each row is
        // found by title rather than by a fixed position.
        host.tapItem("rv_message", Mine.rowOf(system, "订单提醒"));
        assertEquals("com.ralnezo.ui.myorder.ProductOrderDetailActivity", host.current().getClass().getName());
        assertEquals("G202406010001", host.current().getIntent().getStringExtra("orderNo"));
        host.back();
        // The order notice is marked read only after a delay, so the main looper is advanced 1200
        // ms and settled before message 1 is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        host.settle();
        assertEquals("1", Mine.field(AppHost.server().store().find("messages", "id", "1"), "status"));

        // an adoption result opens the adoption record, a certification result the certification hub
        host.tapItem("rv_message", Mine.rowOf(Mine.rows(lists.get(0)), "领养结果"));
        assertEquals("com.ralnezo.ui.adoptapp.mine.user.AdoptRecordDetailActivity", host.current().getClass().getName());
        host.back();
        // Each target screen is left with back before the next tap, so tapItem acts on the message
        // list again.
        host.tapItem("rv_message", Mine.rowOf(Mine.rows(lists.get(0)), "认证结果"));
        assertEquals("com.ralnezo.ui.auth.MyAuthActivity", host.current().getClass().getName());
        host.back();

        // the platform tab
        ((ViewPager) host.find("vp_msg")).setCurrentItem(1);
        // Lets the platform tab's list load after the pager moves to it.
        host.settle();
        List<String> platform = Mine.rows(lists.get(1));
        assertEquals(messages("1"), platform.size());
        assertTrue(platform.toString(), platform.toString().contains("618萌宠节"));
    }

    @Test
    public void readAllMarksEveryMessageRead() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(MsgActivity.class, new Intent());
        // Read all asks for confirmation, and tv_yes confirms it.
        host.tap("tv_right");
        host.tap("tv_yes");
        for (JsonObject m : Mine.records("messages", "userId", "1001")) {
            // The title is the failure message, so a failing assertion names the message that
            // stayed unread.
            assertEquals(Mine.field(m, "title"), "1", Mine.field(m, "status"));
        }
        // other users' messages stay unread
        assertEquals("0", Mine.field(AppHost.server().store().find("messages", "id", "8"), "status"));
    }
}
