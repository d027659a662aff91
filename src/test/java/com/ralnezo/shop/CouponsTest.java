/*
 * Checks the user's coupon screen, a ViewPager of three fragments under a MagicIndicator whose tab
 * titles carry counts. Shop.restore resets the coupon records first, so the 3/1/1 counts don't
 * depend on coupons that other tests spent. The helpers reach into the pager's adapter for each
 * page's list, and into the navigator's title views for the counts.
 */
package com.ralnezo.shop;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.coupons.CouponsUserActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** My coupons, unused / used / expired, with the count of each on its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void unusedUsedAndExpiredTabs() {
        AppHost.login("13800000001", "123456");
        Shop.restore("coupons");
        AppHost host = new AppHost();
        host.open(CouponsUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponsUserActivity.class));
        assertEquals("优惠券", Shop.text(host, "tv_title"));
        ViewPager vp = (ViewPager) host.find("vp");

        // The unused tab loads first: three coupons, each offering 立即使用; its list also brings the three counts.
        RecyclerView unused = Shop.list(page(vp, 0), "rv");
        assertEquals(Arrays.asList("全场通用券", "商品满减券", "服务体验券"), Shop.rowTexts(unused, "tv_title"));
        assertEquals(Arrays.asList("立即使用", "立即使用", "立即使用"), Shop.rowTexts(unused, "tv_user"));
        assertEquals(Arrays.asList("无门槛", "满¥150可用", "满¥50可用"), Shop.rowTexts(unused, "tv_full_money"));
        // The counts arrive with the first tab's list, so they are read before the other tabs have
        // been opened.
        assertEquals(Arrays.asList("(3)", "(1)", "(1)"), Arrays.asList(count(host, 0), count(host, 1), count(host, 2)));

        // The used and the expired tab show their coupon with its state.
        vp.setCurrentItem(1);
        // Settling lets the page switch and that tab's load finish before its list is read.
        host.settle();
        RecyclerView used = Shop.list(page(vp, 1), "rv");
        assertEquals(Arrays.asList("新人立减券"), Shop.rowTexts(used, "tv_title"));
        assertEquals(Arrays.asList("已使用"), Shop.rowTexts(used, "tv_status"));
        vp.setCurrentItem(2);
        host.settle();
        RecyclerView expired = Shop.list(page(vp, 2), "rv");
        assertEquals(Arrays.asList("春节商品券"), Shop.rowTexts(expired, "tv_title"));
        assertEquals(Arrays.asList("已过期"), Shop.rowTexts(expired, "tv_status"));
    }

    private static View page(ViewPager vp, int index) {
        // Takes the fragment at the index from the adapter and returns its root view; the tests
        // switch to a page and settle before calling this.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    private static String count(AppHost host, int tab) {
        // Reads the count on one tab title. A hidden number reads as "", so a tab without a count
        // compares as empty rather than as whatever text the view last held.
        MagicIndicator indicator = (MagicIndicator) host.find("indicator");
        View title = (View) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(tab);
        View number = title.findViewById(Shop.id("tv_number"));
        return number.getVisibility() == View.VISIBLE ? Shop.text(title, "tv_number") : "";
    }
}
