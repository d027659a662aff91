/*
 * Opens StoreDetailActivity directly with a merchantId extra and checks that the tabs, the
 * store-type labels and the certification page follow each merchant's record. For another order of
 * business types, the businessType of merchant 1 is edited, and the finally block writes back
 * 1,2,3 so other tests still see four tabs. The unknown id 99 checks the toast shown for a missing
 * store.
 */
package com.ralnezo.services;

import android.content.Intent;
import android.view.View;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.store.StoreAuthInfoActivity;
import com.ralnezo.ui.store.StoreDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store page follows what the store sells and what kind of store it is. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreRulesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Intent store(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("merchantId", id);
    }

    @Test
    public void aPrivateBreederShowsPetsAndABreederStatement() {
        AppHost host = new AppHost();
        host.open(StoreDetailActivity.class, store("2"));
        assertEquals("私舍", Screens.text(host, "tv_store_type"));
        assertEquals("私舍证明", Screens.text(host, "tv_shop_type"));
        // This record gives a single pets tab with no All tab, so tab index 0 is the pets list.
        assertEquals(Arrays.asList("宠物"), Stores.tabs(host));
        List<String> tab0 = Stores.tabTitles(host, 0);
        assertTrue(tab0.toString(), tab0.contains("金毛寻回犬 家养 公"));
        host.tap("tv_shop_type");
        assertTrue(host.current() instanceof StoreAuthInfoActivity);
        assertEquals("私舍声明", Screens.text(host, "tv_title"));
        // For a private breeder the company block is hidden and only the statement in tv_des is
        // shown.
        assertEquals(View.GONE, host.find("ll_merchant_info").getVisibility());
        assertTrue(Screens.text(host, "tv_des").startsWith("本人承诺"));
    }

    @Test
    public void aStoreSellingGoodsAndServicesHasThoseTabs() {
        AppHost host = new AppHost();
        host.open(StoreDetailActivity.class, store("4"));
        assertEquals("申城宠物会所", Screens.text(host, "tv_name"));
        assertEquals(Arrays.asList("全部", "商品", "服务"), Stores.tabs(host));
        // Index 2 is the services tab here, since this store's tabs are All, Goods and Services.
        assertEquals(Arrays.asList("猫狗洗澡（上海）"), Stores.tabTitles(host, 2));
    }

    @Test
    public void anUnknownStoreSaysSo() {
        AppHost host = new AppHost();
        host.open(StoreDetailActivity.class, store("99"));
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoBusinessTypesTitleTheirOwnPages() {
        // Goods listed before pets: the pages come in that order, and so must their titles.
        Screens.record("merchants", "1").addProperty("businessType", "1,3");
        try {
            AppHost host = new AppHost();
            host.open(StoreDetailActivity.class, store("1"));
            assertEquals(Arrays.asList("全部", "商品", "宠物"), Stores.tabs(host));
        } finally {
            Screens.record("merchants", "1").addProperty("businessType", "1,2,3");
        }
    }
}
