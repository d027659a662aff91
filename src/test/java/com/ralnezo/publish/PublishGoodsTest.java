/*
 * Fills ReleaseGoodsActivity as the merchant step by step. Brand, related pets, SKU price and
 * freight each open another screen, whose result is routed back to the kept form activity. It then
 * publishes and checks the stored product, its SKUs and the upload count. A second test adds two
 * product types only for its duration and removes them in a finally block, and a third checks the
 * form's refusal messages in order and that nothing is stored.
 */
package com.ralnezo.publish;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.ChooseBrandActivity;
import com.ralnezo.ui.goods.GoodSelectSukPriceActivity;
import com.ralnezo.ui.goods.GoodSukPriceActivity;
import com.ralnezo.ui.goods.ReleaseGoodsActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing goods with ReleaseGoodsActivity (category, brand, related pets, SKU price and stock, freight). */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void publishedGoodsAreStoredWithTheirSkus() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        Activity form = host.open(ReleaseGoodsActivity.class, new Intent());

        PublishSteps.pickMedia(host, "rv_ad", AppHost.image("goods_ad.png"));
        host.type("et_title", "皇家小型犬幼犬粮 营养配方");
        host.type("et_des", "适合10月龄以下小型犬，小颗粒易咀嚼");
        // The counter shows the description's 18 characters against a 300 limit.
        assertEquals("18/300", PublishSteps.text(host, "tv_input_num"));
        PublishSteps.pickMedia(host, "rv_des", AppHost.image("goods_intro.png"));

        // category: 主粮 / 狗粮 in the category popup
        host.tap("ll_type");
        // Only the top-level row at position 0 is chosen; confirming then reports the category as
        // 主粮/狗粮.
        host.tapItem("rv_result", 0);
        host.tap("tv_confirm");
        assertEquals("主粮/狗粮", PublishSteps.text(host, "tv_type"));

        host.tap("ll_brand");
        assertTrue(host.current() instanceof ChooseBrandActivity);
        PublishSteps.returnResult(host, form, () -> PublishSteps.tapText(host, "皇家"));
        assertEquals("皇家", PublishSteps.text(host, "tv_brand"));

        host.tap("ll_relevant");
        // The checkbox sits in the row whose text is 狗狗, and the list screen returns the choice
        // through tv_right.
        PublishSteps.tapInRow(host, "狗狗", "checkbox");
        PublishSteps.returnResult(host, form, () -> host.tap("tv_right"));
        assertTrue(host.tree().contains("\"狗狗\""));

        // price and stock of the spec 2kg (the platform's spec group of 皇家 狗粮)
        host.tap("ll_sku_price");
        Activity skuPage = host.current();
        assertTrue(skuPage instanceof GoodSukPriceActivity);
        PublishSteps.tapText(host, "2kg");
        host.type("et_price", "99");
        host.type("et_sku", "10");
        host.tap("tv_sure");
        assertTrue(host.current() instanceof GoodSelectSukPriceActivity);
        // the SKU goes back through the spec page to the form
        host.tap("tv_sure");
        assertTrue(host.current() == form);
        assertEquals("已添加", PublishSteps.text(host, "tv_is_select_sku_price"));
        String screen = PublishSteps.screen(host);
        assertTrue(screen, screen.contains("\"99元\""));

        host.tap("ll_freight");
        PublishSteps.returnResult(host, form, () -> PublishSteps.tapFirstRow(host));
        assertTrue(PublishSteps.text(host, "tv_freight_name").length() > 0);

        // Counted before publishing so the check below can expect exactly two new uploads, the ad
        // and intro images.
        int uploads = AppHost.server().store().all("uploads").size();
        host.tap("btn_release");
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MyReleaseActivity);

        // Exactly one product with this title must be stored, so repeated runs against the same
        // store would fail here.
        List<JsonObject> saved = PublishSteps.records("products", "title", "皇家小型犬幼犬粮 营养配方");
        assertEquals(1, saved.size());
        JsonObject p = saved.get(0);
        assertEquals("1002", p.get("userId").getAsString());
        assertEquals("11", p.get("typeId").getAsString());
        assertEquals("皇家", p.get("brandName").getAsString());
        assertEquals("狗狗", p.getAsJsonArray("productPetTypes").get(0).getAsJsonObject().get("petTypeName").getAsString());
        assertTrue(p.get("freightId").getAsString().length() > 0);
        assertEquals(uploads + 2, AppHost.server().store().all("uploads").size());
        List<JsonObject> skus = PublishSteps.records("productSkus", "productId", p.get("id").getAsString());
        assertEquals(1, skus.size());
        assertEquals("31-311", skus.get(0).get("specNameValue").getAsString());
        assertEquals("99", skus.get(0).get("price").getAsString());
        assertEquals("10", skus.get(0).get("num").getAsString());
    }

    @Test
    public void categoryPopupReportsAChildOfTheCategoryShown() {
        // A top-level type has pid 0 and the child points at it; both are removed in finally so
        // later tests see the seed categories.
        JsonObject top = AppHost.server().store().add("productTypes", type(4, "医疗", 0));
        JsonObject child = AppHost.server().store().add("productTypes", type(41, "驱虫", 4));
        try {
            AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
            AppHost host = new AppHost();
            host.open(ReleaseGoodsActivity.class, new Intent());
            // 猫粮 is the second child of 主粮; 医疗 has one child only
            host.tap("ll_type");
            // Child position 1 is chosen before switching the top-level list to position 3, 医疗.
            // Since 医疗 has one child, the 医疗/驱虫 result shows that the child reported belongs to
            // the category on screen.
            host.tapItem("rv_result", 1);
            host.tapItem("rv_filter", 3);
            host.tap("tv_confirm");
            assertEquals("医疗/驱虫", PublishSteps.text(host, "tv_type"));
        } finally {
            AppHost.server().store().remove("productTypes", top);
            AppHost.server().store().remove("productTypes", child);
        }
    }

    /**
     * Builds a product type record holding only id, name and parent pid.
     */
    private static JsonObject type(int id, String name, int pid) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("pid", pid);
        return t;
    }

    @Test
    public void requiredFieldsAreRefusedWithTheFormsMessages() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        Activity form = host.open(ReleaseGoodsActivity.class, new Intent());
        // Counted first so the end of the test can show that no refused attempt stored a product.
        int before = AppHost.server().store().all("products").size();

        host.tap("btn_release");
        assertEquals("请上传商品广告图", ShadowToast.getTextOfLatestToast());
        PublishSteps.pickMedia(host, "rv_ad", AppHost.image("goods_ad2.png"));
        PublishSteps.pickMedia(host, "rv_des", AppHost.image("goods_intro2.png"));
        host.tap("btn_release");
        assertEquals("请输入商品标题", ShadowToast.getTextOfLatestToast());
        host.type("et_title", "猫抓板");
        host.tap("btn_release");
        // "猫抓板" is three characters, under the five-character minimum.
        assertEquals("商品标题最少5个字", ShadowToast.getTextOfLatestToast());
        host.type("et_title", "瓦楞纸猫抓板 大号");
        host.type("et_des", "耐抓不掉屑");
        host.tap("btn_release");
        assertEquals("请选择商品种类", ShadowToast.getTextOfLatestToast());
        // price and stock need the category and brand first
        host.tap("ll_sku_price");
        // Opening price and stock without a category gives the same refusal and leaves the form on
        // screen.
        assertEquals("请选择商品种类", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() == form);
        assertEquals(before, AppHost.server().store().all("products").size());
    }
}
