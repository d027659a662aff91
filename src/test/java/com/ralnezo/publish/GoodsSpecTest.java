/*
 * Opens GoodSukPriceActivity directly with typeId and brandId extras and checks how its confirm
 * button validates input. Each failed tap reports one missing field, fixing it brings up the next
 * message, and the order is spec, price, stock, then the server's price check. The first test uses
 * a category and brand that come with platform specs; the second defines a spec in
 * GoodCustomerSpecActivity and returns it to the price page.
 */
package com.ralnezo.publish;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.GoodCustomerSpecActivity;
import com.ralnezo.ui.goods.GoodSelectSukPriceActivity;
import com.ralnezo.ui.goods.GoodSukPriceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods form's specs, price and stock (GoodSukPriceActivity and the two screens it opens) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    private static Intent skuPage(String typeId, String brandId) {
        return new Intent().putExtra("typeId", typeId).putExtra("brandId", brandId);
    }

    /** 皇家 狗粮 has the platform's spec group 规格 (2kg, 8kg): a spec must be chosen and the price passes the server's check. */
    @Test
    public void platformSpecNeedsChoiceAndACheckedPrice() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        host.open(GoodSukPriceActivity.class, skuPage("11", "1"));
        // host.tree() shows view texts in quotes, so searching for the quoted text matches the
        // exact label rather than part of a longer one.
        assertTrue(host.tree().contains("\"规格\""));

        host.tap("tv_sure");
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        PublishSteps.tapText(host, "2kg");
        host.tap("tv_sure");
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        // "0" counts as filled for the local check, so the next message is about stock; the server
        // rejects it later.
        host.type("et_price", "0");
        host.tap("tv_sure");
        assertEquals("请填写库存数量", ShadowToast.getTextOfLatestToast());

        host.type("et_sku", "20");
        host.tap("tv_sure");
        // the server's price check refuses 0 and the page shows its message
        assertEquals("请填写正确的价格", PublishSteps.text(host, "tv_message"));
        host.tap("tv_yes");

        // the price field keeps at most 5 integer digits and 2 decimals
        host.type("et_price", "123456.789");
        // The input keeps only five integer and two decimal digits: "123456.789" ends up as
        // "12345.78".
        assertEquals("12345.78", PublishSteps.text(host, "et_price"));
        host.type("et_price", "89.5");
        host.tap("tv_sure");
        // a checked price goes on to the SKU list (its way back to the form: PublishGoodsTest)
        assertTrue(host.current() instanceof GoodSelectSukPriceActivity);
        String tree = host.tree();
        // The SKU row shows the spec, the price with a ¥ sign as typed, and the stock.
        assertTrue(tree, tree.contains("\"2kg\"") && tree.contains("\"¥89.5\"") && tree.contains("\"20\""));
    }

    /** 冠能 狗零食 has no platform specs: the merchant defines one (name and options) and prices it without the server check. */
    @Test
    public void customSpecIsDefinedThenPriced() {
        AppHost.login(PublishSteps.MERCHANT, PublishSteps.PASSWORD);
        AppHost host = new AppHost();
        // The price page is kept so the spec screen's result can later be routed back to it.
        GoodSukPriceActivity page = host.open(GoodSukPriceActivity.class, skuPage("21", "3"));
        host.tap("tv_add");
        assertTrue(host.current() instanceof GoodCustomerSpecActivity);

        host.tap("tv_save");
        // Group numbering in the message starts at 1.
        assertEquals("请输入第1项的规格名称", ShadowToast.getTextOfLatestToast());
        host.type("et_spec_name", "口味");
        host.tap("tv_save");
        assertEquals("请添加第1项的规格选项", ShadowToast.getTextOfLatestToast());
        // On this screen tv_add adds an option, even though the same id on the price page opened
        // this screen.
        host.tap("tv_add");
        host.type("et_des", "牛肉");
        host.tap("tv_sure");
        // The save runs inside PublishSteps.returnResult with page as the activity meant to
        // receive the result.
        PublishSteps.returnResult(host, page, () -> host.tap("tv_save"));

        // the new group was stored with numbered options, and the page lists it
        List<JsonObject> groups = PublishSteps.records("skuSpecGroups", "name", "口味");
        // The last group with this name is taken, since other groups may share it.
        JsonObject group = groups.get(groups.size() - 1);
        assertEquals("1", group.get("custom").getAsString());
        assertTrue(host.tree().contains("\"牛肉\""));

        PublishSteps.tapText(host, "牛肉");
        host.type("et_price", "19.9");
        host.type("et_sku", "100");
        host.tap("tv_sure");
        assertTrue(host.current() instanceof GoodSelectSukPriceActivity);
        assertTrue(host.tree().contains("\"¥19.9\""));
    }
}
