/*
 * Follows one path through a store's page: from the detail of service 1, tv_enter_shop opens
 * StoreDetailActivity. Its header, four tabs, call popup, more-actions popup and certification
 * page are then checked in turn on the same host. Stores.tabTitles taps each tab and reads its
 * list, so the tab checks must run while the store page is current. For the call, CALL_PHONE is
 * granted to the application first, and the started intent is read from the Robolectric shadow.
 */
package com.ralnezo.services;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.StoreAuthInfoActivity;
import com.ralnezo.ui.store.StoreDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's page from a service detail: its tabs all, pets, goods and services, the call popup, the
 * more-actions popup and its certification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StorePageTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void storeTabsCallMoreAndCertification() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        host.open(ServiceDetailActivity.class, new Intent(app, ServiceDetailActivity.class).putExtra("serviceId", "1"));
        // The store opened is the one that offers service 1, so its name must match the merchant
        // shown on that service's detail.
        host.tap("tv_enter_shop");
        assertTrue(host.current() instanceof StoreDetailActivity);
        assertEquals("萌宠之家", Screens.text(host, "tv_name"));
        assertEquals("宠物店", Screens.text(host, "tv_store_type"));
        assertEquals("浙江省杭州市西湖区天目山路8号", Screens.text(host, "tv_location"));
        assertTrue(Screens.text(host, "tv_open_time").startsWith("营业时间 "));

        // Tabs of a store selling goods, services and pets.
        assertEquals(Arrays.asList("全部", "宠物", "商品", "服务"), Stores.tabs(host));
        // All: the newest first page of what it sells.
        List<String> all = Stores.tabTitles(host, 0);
        // Exactly 10 items are expected, the first page of the All tab.
        assertEquals(10, all.size());
        assertTrue(all.contains("纯种泰迪幼犬 红色 公"));
        List<String> tab1 = Stores.tabTitles(host, 1);
        assertTrue(tab1.toString(), tab1.contains("纯种泰迪幼犬 红色 公"));
        List<String> tab2 = Stores.tabTitles(host, 2);
        assertTrue(tab2.toString(), tab2.contains("皇家成犬粮 全价犬粮"));
        List<String> tab3 = Stores.tabTitles(host, 3);
        assertTrue(tab3.toString(), tab3.containsAll(Arrays.asList("猫咪精致洗护套餐", "狗狗日常寄养（每天）")));

        // Call the store: the call popup, then the call to its number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tap("img_phone");
        assertEquals("是否确定联系商家?", Screens.text(host, "tv_content"));
        host.find("tv_yes").performClick();
        // getNextStartedActivity takes the next intent from the application's queue of started
        // activities, and its action and number are then compared.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());
        host.settle();

        // More actions: message, customer service, report.
        host.tap("img_search");
        assertTrue(host.find("tv_message").isShown());
        assertTrue(host.find("tv_report").isShown());
        host.tap("img_close");

        // The store's certification.
        host.tap("tv_shop_type");
        assertTrue(host.current() instanceof StoreAuthInfoActivity);
        assertEquals("工商资质", Screens.text(host, "tv_title"));
        assertEquals("企业名称:杭州萌宠之家宠物用品有限公司", Screens.text(host, "tv_name"));
        assertEquals("法定代表人:王萌", Screens.text(host, "tv_legal_name"));
    }
}
