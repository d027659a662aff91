/*
 * Checks the mine tab of MainActivity for a plain user, a merchant and no one signed in. Expected
 * values come from the server store where it holds them: the nickname from users, the favourites
 * count, and unpaid orders counted by unpaidOrders. The plain-user test first adds an unread
 * message so the unread marker must show, then waits for the delayed order counts and checks the
 * personal grid. It then taps shortcuts one by one, pressing back after each so the next tap lands
 * on the tab. The merchant test checks the shop grid with its wallet and rules entries, and the
 * logged-out test clears Hawk and expects the log-in prompt.
 */
package com.ralnezo.mine;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.my.CollectionActivity;
import com.ralnezo.ui.my.SettingActivity;
import com.ralnezo.ui.my.user.EditUserInfoActivity;
import com.ralnezo.ui.my.wallet.WalletActivity;
import com.ralnezo.ui.my.wallet.WithDrawMoneyActivity2;
import com.ralnezo.ui.message.MsgActivity;
import com.ralnezo.ui.user.StandardActivity;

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
 * The mine tab shows the profile, counters and order counts from the API, and the grid that fits the
 * user (personal for a plain user, shop for a merchant) with its shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    @Test
    public void plainUserSeesProfileCountersOrdersAndPersonalGrid() {
        AppHost.login(Mine.USER, "123456");
        // A system message (listType 2) with status 0 for user 1001, added before the tab opens so
        // the unread marker has something to show.
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", "1001");
        unread.addProperty("listType", 2);
        unread.addProperty("status", 0);
        unread.addProperty("title", "新消息");
        unread.addProperty("content", "一条未读消息");
        AppHost.server().store().add("messages", unread);
        AppHost host = new AppHost();
        Mine.mineTab(host);
        // Settles once more after mineTab, which can stop waiting as soon as the nickname arrives,
        // before the counters are read.
        host.settle();

        assertEquals(Mine.field(AppHost.server().store().find("users", "phone", Mine.USER), "nickname"), Mine.text(host, "tv_nickname"));
        assertEquals("宠都号:13800000001", Mine.text(host, "tv_cd_number"));
        // favourites, follows and fans as the API counts them for user 1001
        assertEquals(String.valueOf(Mine.records("favourites", "userId", "1001").size()), Mine.text(host, "tv_collection_num"));
        // The follow count is a fixed value of the seeded data, not counted from the store here.
        assertEquals("2", Mine.text(host, "tv_follow_num"));

        // the order counts come a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Settles the work released by the 1500 ms idle, so the order list is bound before it is
        // read.
        host.settle();
        // Looked up with inMineTab, because other MainActivity tabs have views with the same ids.
        assertEquals(View.VISIBLE, Mine.inMineTab(host, "tv_unread_msg").getVisibility());
        List<String> orders = Mine.rows(Mine.inMineTab(host, "rv_order"));
        assertEquals(5, orders.size());
        int unpaid = unpaidOrders("1001");
        // A count above zero appears as its own text before the label: 2 unpaid orders give a row
        // starting "2|" and then the label, while none gives a row starting with the label.
        assertTrue(orders.get(0), orders.get(0).startsWith(unpaid > 0 ? unpaid + "|待付款" : "待付款"));

        assertEquals(View.VISIBLE, host.find("rv_personal").getVisibility());
        assertEquals(View.GONE, host.find("rv_shop").getVisibility());
        // Exact rows of the personal grid in order; position 1 is the address entry tapped next.
        assertEquals("[我要入住|, 地址管理|, 意见反馈|, 在线客服|]", Mine.rows(host.find("rv_personal")).toString());

        host.tapItem("rv_personal", 1);
        assertTrue(host.current() instanceof AddressListActivity);
        host.back();

        host.tap("tv_edit");
        assertTrue(host.current() instanceof EditUserInfoActivity);
        host.back();

        host.tap("ll_my_collection");
        assertTrue(host.current() instanceof CollectionActivity);
        host.back();

        host.tap("rl_msg");
        assertTrue(host.current() instanceof MsgActivity);
        host.back();

        host.tap("img_setting");
        assertTrue(host.current() instanceof SettingActivity);
    }

    /** Orders of the buyer waiting for payment as the API keeps them (a service order by its serviceStatus 4). */
    private static int unpaidOrders(String userId) {
        int n = 0;
        for (JsonObject o : Mine.records("orders", "userId", userId)) {
            boolean service = "2".equals(Mine.field(o, "orderType"));
            if (service ? "4".equals(Mine.field(o, "serviceStatus")) : "0".equals(Mine.field(o, "status"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void merchantSeesShopGridWithWalletAndRules() {
        AppHost.login(Mine.MERCHANT, "123456");
        AppHost host = new AppHost();
        Mine.mineTab(host);

        assertEquals(Mine.field(AppHost.server().store().find("users", "phone", Mine.MERCHANT), "nickname"), Mine.text(host, "tv_nickname"));
        // For the merchant the auth flag shows, and only the shop grid is visible.
        assertEquals(View.VISIBLE, host.find("img_auth_flag").getVisibility());
        assertEquals(View.VISIBLE, host.find("rv_shop").getVisibility());
        assertEquals(View.GONE, host.find("rv_personal").getVisibility());
        List<String> shop = Mine.rows(host.find("rv_shop"));
        // The first shop cell may begin with a numeric badge; removing a leading "digits|" and
        // then every remaining '|' leaves only the label, so "3|label|" becomes "label".
        assertEquals("店铺管理", shop.get(0).replaceAll("^\\d+\\|", "").replace("|", ""));
        assertTrue(shop.get(1), shop.get(1).contains("我的钱包"));

        // Position 1 of the shop grid is the wallet; position 3 opens StandardActivity.
        host.tapItem("rv_shop", 1);
        assertTrue(host.current() instanceof WalletActivity);
        host.back();

        host.tapItem("rv_shop", 3);
        assertTrue(host.current() instanceof StandardActivity);
    }

    @Test
    public void loggedOutTabAsksToLogIn() {
        // Clearing everything Hawk stores leaves no signed-in user, so the tab starts signed out.
        com.orhanobut.hawk.Hawk.deleteAll();
        AppHost host = new AppHost();
        Mine.mineTab(host);
        assertEquals("立即登录", Mine.text(host, "tv_nickname"));
        assertEquals(View.GONE, host.find("tv_cd_number").getVisibility());
        // A signed-out tab still shows 0 favourites and the personal grid.
        assertEquals("0", Mine.text(host, "tv_collection_num"));
        assertEquals(View.VISIBLE, host.find("rv_personal").getVisibility());
    }
}
