/*
 * Runs the launch flow from WelcomeActivity, opened with a launcher intent. The Hawk flags
 * "isConfirmAgreement" and "isFirst" choose the path. With neither set, the countdown ends in the
 * agreement popup, then the guide, then MainActivity. With both set, the launch ad and its skip
 * countdown lead straight to MainActivity. Time passes only through Steps.waitSeconds, which
 * advances the main looper one second at a time and settles requests in between. Further tests
 * check the main screen's region lists and the release button for each kind of user.
 */
package com.ralnezo.start;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.entity.UserBean;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.login.GuideActivity;
import com.ralnezo.ui.login.WelcomeActivity;
import com.ralnezo.ui.webview.AdvertisementActivity;
import com.ralnezo.utils.UserHelpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launch ad with its skip countdown, the agreement popups on the first run, the guide,
 * then MainActivity with its four tabs and the release chooser that fits the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /**
     * Calls AppHost.server() once before this class's tests, so the server whose store the ad test
     * edits exists first.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    /**
     * A MAIN/LAUNCHER intent with an explicit class, the same shape as a start from the home
     * screen, so WelcomeActivity sees a normal launch.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
    }

    /**
     * Runs after every test, failed ones too, so a position set by one test never reaches the
     * next.
     */
    @After
    public void noLocation() {
        System.clearProperty("chongdu.location");
    }

    @Test
    public void firstRunAcceptsTheAgreementThenGuidesToTheMainScreenWithItsTabs() {
        // Latitude and longitude separated by a comma; they come back one by one in Hawk under
        // "latitude" and "longitude".
        System.setProperty("chongdu.location", "30.2775,120.1655");
        AppHost host = new AppHost();
        host.open(WelcomeActivity.class, launcher());
        // no ad before the agreement: the countdown runs out and the agreement is asked
        Steps.waitSeconds(host, 4);
        assertNotNull("agreement popup", Steps.popup());
        assertTrue(Steps.text(host, "tv_agreement").contains("《"));
        host.tap("tv_yes");

        // Accepting stores the flag as true; the later-run tests put it in place themselves to
        // skip this popup.
        assertTrue(Hawk.get("isConfirmAgreement", false));
        // the analytics SDK starts with its asms library: no failure toast
        assertNull(Steps.toast());
        assertTrue(host.current() instanceof GuideActivity);
        ViewPager guide = (ViewPager) host.find("vp_guide");
        // The start button stays hidden until the pager shows its last page; jumping to getCount()
        // - 1 reveals it without swiping.
        assertEquals(View.GONE, host.find("tv_start").getVisibility());
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, host.find("tv_start").getVisibility());
        host.tap("tv_start");

        assertTrue(host.current() instanceof MainActivity);
        // located once the agreement was accepted: the position and the address the readers parse
        assertEquals("30.2775", Hawk.get("latitude"));
        assertEquals("120.1655", Hawk.get("longitude"));
        assertEquals("330100", Hawk.get("cityCode"));
        assertEquals("浙江省杭州市拱墅区中山北路", Hawk.get("location"));
        assertEquals("杭州市", Steps.text(host, "tv_city"));
        ViewPager pager = (ViewPager) host.find("main_viewpager");
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(host.find("id_tab_home_tv").isSelected());
        // Each pair is a tab's id name and the page index it should select. The order 1, 2, 3 and
        // then 0 makes every tap change the page. The view named id plus "_tv" carries the
        // selected state, and the id doubles as the failure message.
        String[][] tabs = {{"id_tab_buypet", "1"}, {"id_tab_around", "2"}, {"id_tab_my", "3"}, {"id_tab_home", "0"}};
        for (String[] tab : tabs) {
            host.tap(tab[0]);
            assertEquals(tab[0], Integer.parseInt(tab[1]), pager.getCurrentItem());
            assertTrue(tab[0], host.find(tab[0] + "_tv").isSelected());
        }
    }

    @Test
    public void decliningOnceAsksAgainAndAcceptingThenGoesOn() {
        AppHost host = new AppHost();
        host.open(WelcomeActivity.class, launcher());
        Steps.waitSeconds(host, 4);
        host.tap("tv_no");
        assertNotNull("second ask", Steps.popup());
        assertFalse(Hawk.get("isConfirmAgreement", false));
        host.tap("tv_yes");
        assertTrue(Hawk.get("isConfirmAgreement", false));
        assertTrue(host.current() instanceof GuideActivity);
    }

    @Test
    public void decliningTwiceLeavesTheApp() {
        AppHost host = new AppHost();
        WelcomeActivity welcome = host.open(WelcomeActivity.class, launcher());
        Steps.waitSeconds(host, 4);
        host.tap("tv_no");
        host.tap("tv_no");
        assertTrue(welcome.isFinishing());
        assertFalse(Hawk.get("isConfirmAgreement", false));
    }

    @Test
    public void laterRunsShowTheLaunchAdWithItsCountdownAndSkip() {
        // Both flags as after an earlier run, so the agreement and the guide are skipped and the
        // ad shows.
        Hawk.put("isConfirmAgreement", true);
        Hawk.put("isFirst", false);
        AppHost host = new AppHost();
        host.open(WelcomeActivity.class, launcher());
        // the ad of the API (a third-party link: its link bar shows) and the countdown
        assertEquals(View.VISIBLE, host.find("ll_cd").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_third_url").getVisibility());
        assertEquals(View.VISIBLE, host.find("tv_skip").getVisibility());
        Steps.waitSeconds(host, 1);
        String first = Steps.text(host, "tv_skip");
        Steps.waitSeconds(host, 1);
        String second = Steps.text(host, "tv_skip");
        // The skip label keeps its prefix while its text changes between the two one-second waits,
        // which proves the countdown ticks.
        assertTrue(first + " -> " + second, first.startsWith("跳过") && !first.equals(second));
        host.tap("tv_skip");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void tappingTheLaunchAdOpensItsPage() {
        Hawk.put("isConfirmAgreement", true);
        Hawk.put("isFirst", false);
        AppHost host = new AppHost();
        host.open(WelcomeActivity.class, launcher());
        host.tap("ll_third_url");
        assertTrue(host.current() instanceof AdvertisementActivity);
        // The ad page takes its title from the launch ad the server returned.
        assertEquals("春季萌宠节", Steps.text(host, "tv_title"));
    }

    @Test
    public void theCountdownEndsOnTheMainScreenWithoutTheGuideOnLaterRuns() {
        Hawk.put("isConfirmAgreement", true);
        Hawk.put("isFirst", false);
        AppHost host = new AppHost();
        host.open(WelcomeActivity.class, launcher());
        // Five seconds lets the countdown end without a skip tap; a later run never shows
        // GuideActivity.
        Steps.waitSeconds(host, 5);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theMainScreenReadsTheProvinceCityAreaListFromItsAssets() {
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent());
        TaziApplication app = (TaziApplication) RuntimeEnvironment.getApplication();
        // The region lists fill in asynchronously, so the test settles up to 20 times and stops
        // early once the area list is non-empty; if it never fills, the assertions below fail.
        for (int i = 0; i < 20 && app.getOptions3Items().isEmpty(); i++) {
            host.settle();
        }
        assertTrue(app.getOptions1Items().size() >= 3);
        assertEquals(app.getOptions1Items().size(), app.getOptions2Items().size());
        // Index 2 is the third province; the next lines read its first city and that city's third
        // area from the parallel lists.
        assertEquals("浙江省", app.getOptions1Items().get(2).getProvincename());
        assertEquals("杭州市", app.getOptions2Items().get(2).get(0).getCityname());
        assertEquals("330106", app.getOptions3Items().get(2).get(0).get(2).getAreacode());
    }

    @Test
    public void theReleaseButtonOpensTheChooserThatFitsTheUser() {
        AppHost host = new AppHost();
        // a merchant with three business types: the full chooser
        AppHost.login("13800000002", "123456");
        host.open(MainActivity.class, new Intent());
        host.tap("id_tab_release");
        assertNotNull(Steps.popup());
        for (String entry : new String[]{"ll_pet", "ll_goods", "ll_service", "ll_quanzi"}) {
            assertEquals(entry, View.VISIBLE, host.find(entry).getVisibility());
        }
        Steps.popup().dismiss();

        // a merchant with two business types (goods and pets): the two-entry chooser
        UserBean merchant = UserHelpUtils.getInstance().getUserBean();
        // Rewrites the stored user's business types in place; saving it makes the next release tap
        // on the same MainActivity read the new value without reopening.
        merchant.setBusinessType("1,3");
        UserHelpUtils.getInstance().saveUserBean(merchant);
        host.tap("id_tab_release");
        assertNotNull(Steps.popup());
        assertEquals("发布商品", Steps.text(host, "tv1"));
        assertEquals("发布宠物", Steps.text(host, "tv2"));
        Steps.popup().dismiss();

        // a private breeder: the one-entry chooser with the pet entry
        AppHost.login("13800000004", "123456");
        host.tap("id_tab_release");
        assertNotNull(Steps.popup());
        assertEquals(View.VISIBLE, host.find("ll_pet").getVisibility());
        assertEquals(View.GONE, host.find("ll_goods").getVisibility());
        Steps.popup().dismiss();

        // a plain user posts to the circle directly
        AppHost.login("13800000001", "123456");
        host.tap("id_tab_release");
        assertTrue(host.current() instanceof ReleaseQuanziActivity2);
    }

    @Test
    public void theReleaseButtonAsksToLogInFirst() {
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent());
        host.tap("id_tab_release");
        // With no user logged in, no chooser popup appears and the login screen opens instead.
        assertNull(Steps.popup());
        assertEquals("com.ralnezo.ui.login.LoginActivity", host.current().getClass().getName());
    }

    @Test
    public void aLaunchAdWhoseImageFailsToLoadStillEndsOnTheMainScreen() {
        Hawk.put("isConfirmAgreement", true);
        Hawk.put("isFirst", false);
        // The ad record is edited in the server's live store, which keeps changes across tests;
        // the finally block puts the old image back even when the assertion fails.
        JsonObject ad = AppHost.server().store().find("launchAds", "id", "1");
        JsonElement image = ad.get("image");
        // an image host that can't be reached, as with no network
        ad.addProperty("image", "http://127.0.0.1:1/ad/spring.png");
        try {
            AppHost host = new AppHost();
            host.open(WelcomeActivity.class, launcher());
            Steps.waitSeconds(host, 5);
            assertTrue(host.current() instanceof MainActivity);
        } finally {
            ad.add("image", image);
        }
    }
}
