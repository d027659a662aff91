/*
 * Robolectric tests open MainActivity, switch to the shop tab through id_tab_around, and reach
 * fragment views through the pagers' FragmentPagerAdapter. The first test checks each section
 * against the seeded store: banner, categories, flash sale, seckill, recommended goods and cart
 * badge. It then taps the category icon, the seckill's 更多 and the cart icon, and checks the screen
 * each opens. The second test replaces every activity with a single 限量疯抢 one and checks the rush
 * row's prices. It restores the activities and activityItems collections in finally, so later
 * tests see the seeded ones.
 */
package com.ralnezo.shop;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.active.SkillActivity;
import com.ralnezo.ui.goods.GoodsTypeActivity;
import com.ralnezo.ui.goods.ShoppingCarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop tab: ads, category icons, flash sale and seckill rows, recommended goods, the cart badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTabTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void shopTabShowsItsSectionsAndOpensThem() {
        AppHost.login("13800000001", "123456");
        // The cart is given a known content before the screen loads; the badge below must show 2.
        Shop.cart("1001", 3003, 3031, 1, 3005, 3051, 2);
        // activityItems is restored first, so the flash sale and seckill rows do not depend on
        // items other tests added.
        Shop.restore("activityItems");
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("id_tab_around");
        ViewPager tabs = (ViewPager) host.find("main_viewpager");
        // Tapping id_tab_around moves the main pager to page 2, which holds the shop service
        // fragment.
        assertEquals(2, tabs.getCurrentItem());
        View shopService = page(tabs, 2);

        // The top bar: no city chosen yet, the cart badge counts the two lines.
        assertEquals("全国", Shop.text(shopService, "tv_city"));
        assertTrue(Shop.shown(shopService.findViewById(Shop.id("tv_unread_msg"))));
        assertEquals("2", Shop.text(shopService, "tv_unread_msg"));

        // The shop page: ads, the three top-level categories, the flash sale and seckill rows, recommended goods.
        View shop = page((ViewPager) shopService.findViewById(Shop.id("view_page")), 0);
        assertTrue(Shop.shown(shop.findViewById(Shop.id("frame_banner"))));
        // Only the three top-level categories are listed, in this order.
        assertEquals(Arrays.asList("主粮", "零食", "用品"), Shop.rowTexts(Shop.list(shop, "rv_sort"), "tv_name"));
        assertTrue(Shop.shown(shop.findViewById(Shop.id("card_splash_time"))));
        assertEquals(Arrays.asList("15.92", "20.93", "14.22", "10.00"), Shop.rowTexts(Shop.list(shop, "rv_good_splash_time"), "tv_price"));
        assertTrue(Shop.shown(shop.findViewById(Shop.id("ll_skill"))));
        assertEquals(Arrays.asList("皇家成犬粮 全价犬粮", "羽毛逗猫棒", "麦富迪牛骨磨牙棒", "渴望六种鱼猫粮"),
                Shop.rowTexts(Shop.list(shop, "rv_good_skill"), "tv_title"));
        // The today-sale section stays hidden.
        assertEquals(View.GONE, shop.findViewById(Shop.id("ll_today_sale")).getVisibility());
        List<String> recommended = Shop.rowTexts(Shop.list(shop, "rv_product"), "tv_title");
        // containsAll leaves the order of recommended goods free; the failure message prints the
        // list.
        assertTrue(recommended.toString(), recommended.containsAll(Arrays.asList("麦富迪牛骨磨牙棒", "渴望六种鱼猫粮", "皇家成犬粮 全价犬粮")));
        assertTrue(recommended.toString(), !recommended.contains("比瑞吉柔软猫窝"));

        // A category icon opens the categories on it, the seckill's 更多 its list, the cart icon the cart.
        Shop.tapRow(host, Shop.list(shop, "rv_sort"), 1);
        assertTrue(host.current() instanceof GoodsTypeActivity);
        assertEquals("零食", Shop.text(host, "tv_type"));
        host.back();
        Shop.tap(host, shop.findViewById(Shop.id("tv_skill_more")));
        assertTrue(host.current() instanceof SkillActivity);
        assertEquals("技能秒杀", Shop.text(host, "tv_title"));
        host.back();
        Shop.tap(host, shopService.findViewById(Shop.id("rel_car")));
        assertTrue(host.current() instanceof ShoppingCarActivity);
    }

    @Test
    public void aLimitedRushAloneShowsItsNewPriceAndTheOldStruckThrough() {
        AppHost.login("13800000001", "123456");
        // Only a 限量疯抢 activity runs (no flash sale or seckill), with the chicken jerky at 8 折.
        for (JsonObject a : new ArrayList<>(Shop.store().all("activities"))) {
            Shop.store().remove("activities", a);
        }
        Shop.store().add("activities", JsonParser.parseString(
                "{\"id\":33,\"title\":\"限量疯抢\",\"type\":\"4\",\"timeType\":\"0\",\"endsInHours\":72}").getAsJsonObject());
        // The item ties activity 33 to good 3003 with discount 0.8, 20 in stock.
        Shop.store().add("activityItems", JsonParser.parseString("{\"activityId\":33,\"itemType\":\"0\",\"itemId\":\"3003\","
                + "\"itemTitle\":\"麦富迪鸡肉干 100g\",\"discount\":\"0.8\",\"stock\":\"20\",\"userId\":\"1002\"}").getAsJsonObject());
        try {
            AppHost host = new AppHost();
            host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            host.tap("id_tab_around");
            ViewPager tabs = (ViewPager) host.find("main_viewpager");
            View shop = page((ViewPager) page(tabs, 2).findViewById(Shop.id("view_page")), 0);
            assertTrue(Shop.shown(shop.findViewById(Shop.id("ll_qiang_gou"))));
            RecyclerView rush = Shop.list(shop, "rv_qiang_gou");
            assertEquals(Arrays.asList("麦富迪鸡肉干 100g"), Shop.rowTexts(rush, "tv_name"));
            // 19.90 at 8 折.
            assertEquals(Arrays.asList("¥15.92"), Shop.rowTexts(rush, "tv_price"));
            // The old price is the undiscounted one, shown struck through.
            assertEquals(Arrays.asList("¥19.90"), Shop.rowTexts(rush, "tv_old_price"));
        } finally {
            // Both collections are restored even if an assertion fails.
            Shop.restore("activities");
            Shop.restore("activityItems");
        }
    }

    /**
     * The view is read from the fragment the adapter returns for the position, so that fragment's
     * view must already be created.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
