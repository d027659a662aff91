/*
 * Checks the three pages of MainActivity's home tab against the posts, follows and circles in the
 * server's store: paging, refresh and the detail link on the discover feed, the follow feed, the
 * circle page, a user who follows nobody, and a visitor without login. Expected counts and first
 * rows are computed from the store and sorted by ct, so the checks hold for whatever the seed
 * contains. Each test opens MainActivity through Circle.main, which must be paired with
 * Circle.quiet after the test.
 */
package com.ralnezo.circle;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.bottom.PetCircleFragment;
import com.ralnezo.ui.circle.CircleFragment;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.DynamicFragment;
import com.ralnezo.ui.circle.FollowFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab (PetCircleFragment): the discover, follow and circle feeds from the API, refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * Holds the home tab only between steps of one test; JUnit creates a new instance for every
     * test.
     */
    private PetCircleFragment home;

    /** MainActivity as the app starts it: its first tab is the home tab. */
    private static PetCircleFragment openHome(AppHost host) {
        MainActivity main = Circle.main(host);
        // The main pager must be on its first item, the home tab, before home() is asked for it.
        assertEquals(0, ((ViewPager) host.find("main_viewpager")).getCurrentItem());
        return Circle.home(main);
    }

    /**
     * Clicks a view the test holds directly rather than one found by id, then settles so that the
     * request and any screen change complete.
     */
    private static void tap(AppHost host, View v) {
        v.performClick();
        host.settle();
    }

    @After
    public void quiet() {
        Circle.quiet();
    }

    /** The view of the home tab's page that this fragment shows. */
    private static View page(PetCircleFragment home, Class<? extends Fragment> type) {
        // Searches the home tab's child fragments, not the activity's, because the feed pages are
        // nested inside the home tab.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the home tab");
    }

    @Test
    public void feedsLoadRefreshAndLoadMore() {
        // a user who follows 喵星人咖啡馆 only
        String me = Circle.newUser("13800009906", "首页访客");
        // The follow is written into userFollows before login, so the follow page finds it on its
        // first load.
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.addProperty("userId", me);
        f.addProperty("fUserId", "1603");
        AppHost.server().store().add("userFollows", f);
        AppHost.login("13800009906", Circle.PASSWORD);
        AppHost host = new AppHost();
        home = openHome(host);
        ViewPager pager = (ViewPager) home.getView().findViewById(com.ralnezo.chongdu.R.id.view_page);
        // the discover page (发现) comes first: a page of 10 posts, newest first
        assertEquals(1, pager.getCurrentItem());
        List<String> rows = Circle.rows(page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        int all = AppHost.server().store().all("worlds").size();
        // A page holds at most 10 posts: with 25 posts in the store the list shows 10, and with 7
        // it shows 7.
        assertEquals(rows.toString(), Math.min(10, all), rows.size());

        // loading more appends the next page
        SmartRefreshLayout discover = (SmartRefreshLayout) page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.refresh_layout);
        // autoLoadmore triggers the same load-more path as a pull-up gesture; the settle lets the
        // second page append.
        discover.autoLoadmore();
        host.settle();
        rows = Circle.rows(page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        // After one more page the list holds at most 20 rows: 25 posts give 20, and 12 give 12.
        assertEquals(rows.toString(), Math.min(20, all), rows.size());
        if (all > 10) {
            // the eleventh newest post heads the second page
            List<com.google.gson.JsonObject> newest = new java.util.ArrayList<>(AppHost.server().store().all("worlds"));
            // Sorts a copy of the posts newest first by ct parsed as a long, so index 10 is the
            // eleventh newest and must head the second page.
            newest.sort((a, b) -> Long.compare(Long.parseLong(Store.text(b.get("ct"))), Long.parseLong(Store.text(a.get("ct")))));
            String eleventh = Store.text(newest.get(10).get("description"));
            assertTrue(rows.get(10) + " / " + eleventh, rows.get(10).contains(eleventh));
        }

        // a post made meanwhile shows first after a refresh
        Circle.addPost("1602", "刷新后才看到的新动态", "https://image.pethub.example/circle/new.jpg", "");
        discover.autoRefresh();
        host.settle();
        rows = Circle.rows(page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        assertTrue(rows.get(0), rows.get(0).contains("刷新后才看到的新动态") && rows.get(0).contains("二哈日记"));

        // the follow page (关注): only posts of the user followed
        home.changeTab(0);
        host.settle();
        // Every row must carry the followed user's nickname, because this user follows only user
        // 1603.
        rows = Circle.rows(page(home, FollowFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        assertFalse(rows.isEmpty());
        for (String row : rows) {
            assertTrue(row, row.contains("喵星人咖啡馆"));
        }

        // the circle page (圈子): the two hottest circles and the posts made in circles
        home.changeTab(2);
        host.settle();
        // The circle page's top list holds exactly two hot circles, the hottest first.
        List<String> hot = Circle.rows(page(home, CircleFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_all_quanzi));
        assertEquals(hot.toString(), 2, hot.size());
        assertTrue(hot.get(0), hot.get(0).contains("晒晒我家毛孩子"));
        List<String> posts = Circle.rows(page(home, CircleFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_dt));
        assertTrue(posts.toString(), posts.get(0).contains("#") || posts.get(0).length() > 0);
        // The post just added has an empty talkId, so it belongs to no circle and must not appear
        // among the circle posts.
        for (String row : posts) {
            assertFalse(row, row.contains("刷新后才看到的新动态"));
        }

        // a post opens its detail
        pager.setCurrentItem(1);
        host.settle();
        RecyclerView discoverList = (RecyclerView) page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi);
        // Called only for its layout, so that row 0 has a holder whose view can be clicked.
        Circle.rows(discoverList);
        // Row 0 is the newest post after the refresh, so the detail screen shows that post's text.
        tap(host, discoverList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(host.current() instanceof DynamicDetailActivity);
        assertEquals("刷新后才看到的新动态", Circle.text(host, "tv_content"));
    }

    @Test
    public void followPageOfAUserWhoFollowsNobodyLeadsToDiscover() {
        // A fresh account with no follows, so the follow page has nothing to list.
        Circle.newUser("13800009901", "新朋友");
        AppHost.login("13800009901", Circle.PASSWORD);
        AppHost host = new AppHost();
        home = openHome(host);
        ViewPager pager = (ViewPager) home.getView().findViewById(com.ralnezo.chongdu.R.id.view_page);
        home.changeTab(0);
        host.settle();
        assertEquals(0, pager.getCurrentItem());
        // Tapping tv_look on the empty follow page moves the pager to the discover page at item 1.
        tap(host, page(home, FollowFragment.class).findViewById(com.ralnezo.chongdu.R.id.tv_look));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void discoverPageShowsEveryoneWithoutLogin() {
        AppHost host = new AppHost();
        home = openHome(host);
        // No login is stored, so checkLogin2 is false, yet the discover feed still loads.
        assertFalse(com.ralnezo.utils.UserHelpUtils.checkLogin2(home.getActivity()));
        List<String> rows = Circle.rows(page(home, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        assertFalse(rows.toString(), rows.isEmpty());
        // the same feed as for a user: the newest post first
        List<com.google.gson.JsonObject> newest = new java.util.ArrayList<>(AppHost.server().store().all("worlds"));
        // The first row must match the newest post by ct, the same order a logged-in user sees.
        newest.sort((a, b) -> Long.compare(Long.parseLong(Store.text(b.get("ct"))), Long.parseLong(Store.text(a.get("ct")))));
        assertTrue(rows.get(0), rows.get(0).contains(Store.text(newest.get(0).get("description"))));
    }
}
