/*
 * Reads the service tab of the main screen and the recommended-merchants screen it links to,
 * comparing the labels in each list with the server's records. The first test reaches
 * RecommendMerchantActivity2 through ll_more_recommend_merchant on the tab. It takes a store's row
 * index in rv_order and reads the service name in that same row. The second test opens the screen
 * directly with a cityCode extra and expects only that city's store.
 */
package com.ralnezo.services;

import android.content.Intent;
import android.view.View;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.bottom.RecommendMerchantActivity2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The service tab (type icons, recommended merchants and services), then the recommended merchants of a city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTabTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @After
    public void quiet() {
        Screens.quiet();
    }

    @Test
    public void serviceTabThenRecommendedMerchants() {
        AppHost host = new AppHost();
        View tab = Screens.serviceTab(host);

        // The service types (the icons grid), all cities.
        List<String> types = Screens.rowTexts(tab, "rv_sort", "tv_name");
        // containsAll is used instead of equals so that extra types in the data do not fail the
        // test; the list goes into the failure message to show what was found.
        assertTrue(types.toString(), types.containsAll(Arrays.asList("洗护美容", "寄养", "训练", "医疗", "上门喂养")));
        // Stores offering services, best rated first.
        assertEquals(Arrays.asList("爪爪宠物美容", "萌宠之家", "申城宠物会所"),
                Screens.rowTexts(tab, "rv_recommend_merchant", "tv_name").subList(0, 3));
        // Services on sale, best selling first; the one taken off the shelf is not offered.
        List<String> services = Screens.rowTexts(tab, "rv_merchant_page", "tv_title");
        assertEquals("小型犬美容造型", services.get(0));
        assertTrue(services.contains("猫咪精致洗护套餐"));
        assertFalse(services.contains("基础服从训练课"));
        assertTrue(Screens.rowTexts(tab, "rv_merchant_page", "tv_shop_name").contains("萌宠之家"));

        // More recommended merchants: every store of all cities, each with a sample of what it sells.
        Screens.tap(host, tab.findViewById(Screens.id("ll_more_recommend_merchant")));
        assertTrue(host.current() instanceof RecommendMerchantActivity2);
        assertEquals("推荐商家", Screens.text(host, "tv_title"));
        List<String> stores = Screens.rowTexts(host, "rv_order", "tv_title");
        assertTrue(stores.toString(), stores.containsAll(Arrays.asList("萌宠之家", "小柴的家", "爪爪宠物美容", "申城宠物会所")));
        // Titles and service names come from the same rows in the same order, so the store's index
        // selects its own sample.
        int mengchong = stores.indexOf("萌宠之家");
        assertEquals("猫咪精致洗护套餐", Screens.rowTexts(host, "rv_order", "tv_service_name").get(mengchong));
    }

    @Test
    public void recommendedMerchantsOfOneCity() {
        AppHost host = new AppHost();
        host.open(RecommendMerchantActivity2.class, new Intent(RuntimeEnvironment.getApplication(), RecommendMerchantActivity2.class)
                .putExtra("cityCode", "310100"));
        assertEquals(Arrays.asList("申城宠物会所"), Screens.rowTexts(host, "rv_order", "tv_title"));
    }
}
