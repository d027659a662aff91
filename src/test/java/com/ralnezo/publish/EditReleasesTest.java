/*
 * Edits a pet, a goods item and a service from MyReleaseActivity as the merchant, then checks both
 * the stored record and the detail page opened from the refreshed list. Each test first calls keep
 * on every record it will change, then logs in, opens the release list on a type and tab, and taps
 * the row's edit button. The restore actions queued by keep run in @After, so the records are put
 * back even when an assertion fails.
 */
package com.ralnezo.publish;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.goods.UpdateReleaseGoodsActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.pet.UpdatePetActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.service.UpdateReleaseServiceActivity3;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Editing a pet, goods and a service from "my releases" (the merchant 13800000002's shop); the
 * saved change shows in the detail page. The stand-in's records are put back afterwards, as other
 * tests read the same seed.
 */
@RunWith(RobolectricTestRunner.class)
public class EditReleasesTest {

    /**
     * One list per test, since JUnit 4 creates a new instance for each test method; filled by keep
     * and drained by putRecordsBack.
     */
    private final List<Runnable> restore = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @After
    public void putRecordsBack() {
        for (Runnable r : restore) {
            r.run();
        }
    }

    /**
     * Must be called before the edit: it deep-copies the matching records as they are now. The
     * restore action looks the records up again by the same field and value, removes what it
     * finds, and adds the copies back. Any record with that key added during the test is dropped
     * as well.
     */
    private void keep(String collection, String field, String value) {
        Store store = AppHost.server().store();
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject r : PublishSteps.records(collection, field, value)) {
            copies.add(r.deepCopy());
        }
        restore.add(() -> {
            for (JsonObject r : PublishSteps.records(collection, field, value)) {
                store.remove(collection, r);
            }
            for (JsonObject c : copies) {
                store.add(collection, c);
            }
        });
    }

    private static Intent myReleases(String orderType, int tab) {
        // orderType picks the kind of release ("3" pets, "1" goods, "2" services in these tests)
        // and index the status tab.
        return new Intent().putExtra("orderType", orderType).putExtra("index", tab);
    }

    @Test
    public void editedPetShowsInItsDetail() {
        keep("pets", "id", "1");
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        // pets, tab 2 已上架
        host.open(MyReleaseActivity.class, myReleases("3", 2));
        PublishSteps.tapInRow(host, "纯种泰迪幼犬 红色 公", "tv_edit");
        assertTrue(host.current() instanceof UpdatePetActivity);
        // The stored price is shown with two decimals in the edit form.
        assertEquals("2800.00", PublishSteps.text(host, "et_price"));

        host.type("et_title", "纯种泰迪幼犬 红色 公 三次驱虫");
        host.type("et_price", "2680");
        // Saving goes back to the release list, which the later title tap relies on.
        host.tap("tv_next");
        assertEquals("编辑成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MyReleaseActivity);
        // the health certificate (type 2) is saved again with the ad and intro images
        List<String> health = new ArrayList<>();
        // Only images of type 2 are collected. Exactly one is expected with its original path, so
        // saving keeps the certificate once rather than dropping or duplicating it.
        for (JsonElement img : PublishSteps.records("pets", "id", "1").get(0).getAsJsonArray("petImgs")) {
            if (img.getAsJsonObject().get("type").getAsInt() == 2) {
                health.add(img.getAsJsonObject().get("addr").getAsString());
            }
        }
        assertTrue(health.toString(), health.size() == 1 && health.get(0).endsWith("/pet/1/health.jpg"));

        // Tapping the new title checks that the list reloaded after the save.
        PublishSteps.tapText(host, "纯种泰迪幼犬 红色 公 三次驱虫");
        assertTrue(host.current() instanceof PetDetailActivity);
        String detail = PublishSteps.screen(host);
        assertTrue(detail, detail.contains("纯种泰迪幼犬 红色 公 三次驱虫") && detail.contains("2680"));
    }

    @Test
    public void editedGoodsShowInTheirDetail() {
        keep("products", "id", "3001");
        // The SKUs live in their own collection keyed by productId, so they need their own
        // snapshot.
        keep("productSkus", "productId", "3001");
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        // goods, tab 2 已上架
        host.open(MyReleaseActivity.class, myReleases("1", 2));
        PublishSteps.tapInRow(host, "皇家成犬粮 全价犬粮", "tv_edit");
        assertTrue(host.current() instanceof UpdateReleaseGoodsActivity);
        assertEquals("主粮/狗粮", PublishSteps.text(host, "tv_type"));
        assertEquals("已添加", PublishSteps.text(host, "tv_is_select_sku_price"));

        host.type("et_title", "皇家成犬粮 全价犬粮 新包装");
        host.tap("btn_release");
        assertEquals("编辑成功,等待审核", ShadowToast.getTextOfLatestToast());
        // the SKUs kept their ids
        List<String> skuIds = new ArrayList<>();
        for (JsonObject s : PublishSteps.records("productSkus", "productId", "3001")) {
            skuIds.add(s.get("id").getAsString());
        }
        // Both original ids are still present, which shows the edit updated the existing SKUs
        // rather than creating new ones.
        assertTrue(skuIds.toString(), skuIds.contains("3011") && skuIds.contains("3012"));

        assertTrue(host.current() instanceof MyReleaseActivity);
        PublishSteps.tapText(host, "皇家成犬粮 全价犬粮 新包装");
        assertTrue(host.current() instanceof GoodsDetailActivity);
        String detail = PublishSteps.screen(host);
        assertTrue(detail, detail.contains("皇家成犬粮 全价犬粮 新包装"));
    }

    @Test
    public void editedServiceShowsInItsDetail() {
        keep("services", "id", "7201");
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        // services, tab 0 审核中
        host.open(MyReleaseActivity.class, myReleases("2", 0));
        PublishSteps.tapInRow(host, "小型犬精洗套餐", "tv_edit");
        assertTrue(host.current() instanceof UpdateReleaseServiceActivity3);
        assertEquals("洗护美容", PublishSteps.text(host, "tv_type"));
        assertEquals("是", PublishSteps.text(host, "tv_yuyue"));

        host.type("et_price", "108");
        // The reservation field showed 是 before; choosing position 0 in its popup stores
        // isReservation "0".
        host.tap("ll_yuyue");
        host.tapItem("rv_yuyue", 0);
        host.tap("tv_release");
        // The service form reports its save with the publish message, unlike the pet and goods
        // editors.
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject saved = PublishSteps.records("services", "id", "7201").get(0);
        // The price is stored as a number, so it is compared as a double within a small tolerance.
        assertEquals(108.0, saved.get("price").getAsDouble(), 0.001);
        assertEquals("0", saved.get("isReservation").getAsString());

        assertTrue(host.current() instanceof MyReleaseActivity);
        PublishSteps.tapText(host, "小型犬精洗套餐");
        assertTrue(host.current() instanceof ServiceDetailActivity);
        String detail = PublishSteps.screen(host);
        assertTrue(detail, detail.contains("小型犬精洗套餐") && detail.contains("108"));
    }
}
