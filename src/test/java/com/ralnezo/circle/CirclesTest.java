/*
 * Drives the circle screens against the server's store: AllJoinCircleActivity's category list and
 * its circles, searching within a category, CircleDetailActivity's join toggle, and the page of
 * joined circles. Membership is checked directly in the talkMembers records, so each step in the
 * UI is matched by its effect on the store. Both tests log in as Circle.USER, checked as user
 * 1001, and rely on that user's seeded memberships.
 */
package com.ralnezo.circle;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.circle.CircleFragment;
import com.ralnezo.ui.circle.AllJoinCircleActivity;
import com.ralnezo.ui.circle.CircleDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** All circles by category, one circle with its posts, join and leave, the circles I joined. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * A membership is a talkMembers record that pairs userId with talkId; both are compared
     * through Store.text, as the Circle helpers compare them.
     */
    private static boolean member(String userId, String talkId) {
        for (com.google.gson.JsonObject m : AppHost.server().store().all("talkMembers")) {
            if (userId.equals(com.ralnezo.apiserver.Store.text(m.get("userId")))
                    && talkId.equals(com.ralnezo.apiserver.Store.text(m.get("talkId")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters every MainActivity this test opened, and its fragments, from EventBus, so events
     * in later tests do not reach them.
     */
    @After
    public void quiet() {
        Circle.quiet();
    }

    @Test
    public void byCategoryJoinAndJoined() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        // the home tab's circle page (圈子), its 更多
        MainActivity main = Circle.main(host);
        // changeTab does not wait for loading; the settle lets the circle page's requests finish
        // before its view is searched.
        Circle.home(main).changeTab(2);
        host.settle();
        Circle.homePage(main, CircleFragment.class).findViewById(com.ralnezo.chongdu.R.id.ll_more).performClick();
        host.settle();
        assertTrue(host.current() instanceof AllJoinCircleActivity);

        List<String> types = Circle.rows(host.find("rv_title"));
        // The first category row reads 热门 alone; every row ends in '|' because rows() adds the
        // separator after each text.
        assertEquals(types.toString(), "热门|", types.get(0));
        assertTrue(types.toString(), types.contains("汪星人|") && types.contains("喵星人|"));
        assertTrue(Circle.rows(host.find("rv_sub")).toString().contains("晒晒我家毛孩子"));

        // another category, then a search in it
        host.tapItem("rv_title", types.indexOf("汪星人|"));
        // After the category tap, rv_sub holds only that category's circles, which the missing cat
        // circle below confirms.
        List<String> circles = Circle.rows(host.find("rv_sub"));
        assertTrue(circles.toString(), circles.toString().contains("柯基屁屁俱乐部") && circles.toString().contains("遛狗打卡"));
        assertFalse(circles.toString(), circles.toString().contains("猫咪的迷惑行为"));
        host.type("et_search", "遛狗");
        host.tap("tv_search");
        circles = Circle.rows(host.find("rv_sub"));
        // The search narrows the list to the single circle in this category that matches the typed
        // text.
        assertEquals(circles.toString(), 1, circles.size());

        // the circle: its posts; join it
        host.tapItem("rv_sub", 0);
        assertTrue(host.current() instanceof CircleDetailActivity);
        assertEquals("#遛狗打卡", Circle.text(host, "tv_circle_title"));
        assertTrue(Circle.rows(host.find("rv")).toString().contains("傍晚遛狗，晚霞好美"));
        // The join button switches between these two labels on the server's answer, and the store
        // gains a talkMembers record pairing user 1001 with circle 5.
        assertEquals("+ 加入", Circle.text(host, "tv_add"));
        host.tap("tv_add");
        assertEquals("已加入", Circle.text(host, "tv_add"));
        assertTrue(member("1001", "5"));
        host.back();

        // 我加入的: the seeded one and the new one
        ViewPager pager = (ViewPager) host.find("view_page");
        // Item 1 of the pager is the joined list; the test reads it from the pager's second child
        // view after settling.
        pager.setCurrentItem(1);
        host.settle();
        List<String> joined = Circle.rows(pager.getChildAt(1).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        assertTrue(joined.toString(), joined.toString().contains("遛狗打卡") && joined.toString().contains("猫咪的迷惑行为"));
    }

    @Test
    public void leavingACircleAndAnEmptySearch() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        host.open(AllJoinCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllJoinCircleActivity.class));
        // A search with an empty field gives only a toast prompt.
        host.tap("tv_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        // Circle 3 is one that USER already belongs to in the seed, so the button starts as 已加入
        // and the first tap leaves the circle.
        intent.putExtra("id", "3");
        AppHost detail = new AppHost();
        detail.open(CircleDetailActivity.class, intent);
        assertEquals("已加入", Circle.text(detail, "tv_add"));
        detail.tap("tv_add");
        assertEquals("+ 加入", Circle.text(detail, "tv_add"));
        assertFalse(member("1001", "3"));
        // A second tap joins again, so the toggle is checked in both directions, each one written
        // to the store.
        detail.tap("tv_add");
        assertTrue(member("1001", "3"));
    }
}
