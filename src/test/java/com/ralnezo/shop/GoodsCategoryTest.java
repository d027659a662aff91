/*
 * Walks from the category screen to the goods of one category. It checks how the left-hand list,
 * the pet filter and the price filter each change what is listed. GoodsTypeActivity opens on the
 * category chosen by its type extra. Tapping a kind starts GoodsKindActivity, whose own filters
 * work on that kind's goods, and a goods row finally opens its detail. All data comes from the
 * server started once for the class.
 */
package com.ralnezo.shop;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.GoodsKindActivity;
import com.ralnezo.ui.goods.GoodsTypeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods categories, then the goods of one category with price and pet filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsCategoryTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void categoriesThenGoodsWithFilters() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // The shop's second category icon opens the page on 零食.
        host.open(GoodsTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsTypeActivity.class).putExtra("type", 1));
        assertEquals("零食", Shop.text(host, "tv_type"));
        assertEquals(Arrays.asList("主粮", "零食", "用品"), Shop.rowTexts(Shop.list(host, "rv_goods_type"), "textview"));
        RecyclerView kinds = Shop.list(host, "rv_goods_kind");
        assertEquals(Arrays.asList("狗零食", "猫零食"), Shop.rowTexts(kinds, "tv_name"));

        // 主粮 on the left refills the grid; the pet filter keeps the cat one.
        host.tapItem("rv_goods_type", 0);
        assertEquals("主粮", Shop.text(host, "tv_type"));
        assertEquals(Arrays.asList("狗粮", "猫粮"), Shop.rowTexts(Shop.list(host, "rv_goods_kind"), "tv_name"));
        // tv_pet_type opens the pet choice, and tv_cat picks cats, which relabels the choice as
        // 喵喵.
        host.tap("tv_pet_type");
        host.tap("tv_cat");
        assertEquals("喵喵", Shop.text(host, "tv_pet_type"));
        assertEquals(Arrays.asList("猫粮"), Shop.rowTexts(Shop.list(host, "rv_goods_kind"), "tv_name"));
        // tv_all clears the pet filter before going back to 零食; otherwise only the cat snack would
        // be listed.
        host.tap("tv_pet_type");
        host.tap("tv_all");
        host.tapItem("rv_goods_type", 1);
        assertEquals(Arrays.asList("狗零食", "猫零食"), Shop.rowTexts(Shop.list(host, "rv_goods_kind"), "tv_name"));

        // A category opens its goods on sale.
        host.tapItem("rv_goods_kind", 0);
        assertTrue(host.current() instanceof GoodsKindActivity);
        assertEquals("狗零食", Shop.text(host, "tv_title"));
        RecyclerView goods = Shop.list(host, "rv_goods_kind");
        assertEquals(Arrays.asList("麦富迪鸡肉干 100g", "麦富迪牛骨磨牙棒"), Shop.rowTexts(goods, "tv_title"));
        assertEquals(Arrays.asList("19.90", "12.50"), Shop.rowTexts(goods, "tv_price"));
        assertEquals(Arrays.asList("萌宠之家", "萌宠之家"), Shop.rowTexts(goods, "tv_store_name"));

        // Price 100~300元 leaves none, 100元以下 both; the cat filter keeps the jerky only.
        host.tap("tv_price");
        // In the price filter list, index 1 is 100~300元 and index 0 is 100元以下; tv_confirm applies
        // the choice.
        host.tapItem("rv_filter", 1);
        host.tap("tv_confirm");
        assertEquals("100~300元", Shop.text(host, "tv_price"));
        // Both goods cost less than 100 (19.90 and 12.50), so the 100~300元 band leaves no row.
        assertEquals(0, Shop.rows(Shop.list(host, "rv_goods_kind")));
        host.tap("tv_price");
        host.tapItem("rv_filter", 0);
        host.tap("tv_confirm");
        assertEquals(2, Shop.rows(Shop.list(host, "rv_goods_kind")));
        host.tap("tv_pet_type");
        // On this screen the cat choice is ll_cat, not tv_cat as on the category screen.
        host.tap("ll_cat");
        assertEquals("喵喵", Shop.text(host, "tv_pet_type"));
        assertEquals(Arrays.asList("麦富迪鸡肉干 100g"), Shop.rowTexts(Shop.list(host, "rv_goods_kind"), "tv_title"));

        // The grid switch keeps the goods; a row opens its detail.
        host.tap("rl_display");
        assertEquals(Arrays.asList("麦富迪鸡肉干 100g"), Shop.rowTexts(Shop.list(host, "rv_goods_kind"), "tv_title"));
        host.tapItem("rv_goods_kind", 0);
        assertEquals("com.ralnezo.ui.goods.GoodsDetailActivity", host.current().getClass().getName());
        // The jerky is goods 3003, the goods that the cart tests seed as SKU 3031.
        assertEquals("3003", host.current().getIntent().getStringExtra("goodsId"));
    }
}
