/*
 * Drives the cart screen through AppHost and checks both the views and the cart records that the
 * API keeps. Shop.cart takes the user id and then triples of goods id, SKU id and quantity. The
 * first test's 3031 line starts at 2 and reads 3 after one add. Each test logs in and seeds its
 * own lines before it opens the screen, so no test depends on what an earlier one left in the
 * store.
 */
package com.ralnezo.shop;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.GoodsCommitOrderActivity;
import com.ralnezo.ui.goods.ShoppingCarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart: select, change a quantity, settle, delete; and the rules that keep a line from being selected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server once for the whole class; every test below talks to it.
        AppHost.server();
    }

    @Test
    public void selectChangeQuantitySettleAndDelete() {
        AppHost.login("13800000001", "123456");
        // Seeds two lines for user 1001: goods 3002 as SKU 3021 with quantity 1, and goods 3003 as
        // SKU 3031 with quantity 2.
        Shop.cart("1001", 3002, 3021, 1, 3003, 3031, 2);
        AppHost host = new AppHost();
        ShoppingCarActivity cart = host.open(ShoppingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
        assertEquals("购物车", Shop.text(host, "tv_title"));

        // One store with both lines, newest first.
        RecyclerView shops = Shop.list(host, "rv");
        assertEquals(Arrays.asList("萌宠之家"), Shop.rowTexts(shops, "tv_company_name"));
        // The line list is nested inside the store row, so it is looked up in row 0 of the outer
        // list rather than on the screen.
        RecyclerView lines = Shop.list(Shop.row(shops, 0), "rv_trolley_item");
        assertEquals(Arrays.asList("麦富迪鸡肉干 100g", "渴望六种鱼猫粮"), Shop.rowTexts(lines, "tv_title"));
        // Prices are per unit at the activity price: 19.90 x 0.8 = 15.92 and 168 x 0.95 = 159.60.
        assertEquals(Arrays.asList("15.92", "159.60"), Shop.rowTexts(lines, "tv_price"));

        // Select all: both lines at their activity prices (2 x 19.90 x 0.8 + 168 x 0.95).
        CheckBox all = host.find("rl_bottom").findViewById(Shop.id("checkbox"));
        Shop.tap(host, all);
        assertEquals("结算(2)", Shop.text(host, "tv_settle"));
        // The total counts quantities: 2 x 15.92 + 159.60 = 191.44.
        assertEquals("191.44", Shop.text(host, "tv_total_price"));

        // One more jerky: the quantity goes to the API and the total follows.
        lines = Shop.list(Shop.row(Shop.list(host, "rv"), 0), "rv_trolley_item");
        // Row 0 is the jerky line (SKU 3031). Its add button raises 2 to 3, so the total becomes 3
        // x 15.92 + 159.60 = 207.36.
        Shop.tap(host, Shop.row(lines, 0).findViewById(Shop.id("rl_add")));
        // Read from the store rather than the view, so it proves the new quantity reached the API.
        assertEquals("3", Shop.field(Shop.records("carts", "skuId", "3031").get(0), "num"));
        assertEquals("207.36", Shop.text(host, "tv_total_price"));

        // Settle opens the order confirm with the selected SKUs, from the cart (type 1).
        host.tap("tv_settle");
        assertTrue(host.current() instanceof GoodsCommitOrderActivity);
        Intent confirm = host.current().getIntent();
        assertEquals(1, confirm.getIntExtra("type", 0));
        // The SKU ids follow the order of the list, with the jerky's 3031 first.
        assertEquals(new ArrayList<>(Arrays.asList("3031", "3021")), confirm.getStringArrayListExtra("skuIdList"));
        host.back();

        // Edit, then delete the selected lines: the cart is empty.
        assertTrue(host.current() instanceof ShoppingCarActivity);
        // tv_right toggles edit mode: its text turns to 完成 and the delete button appears.
        host.tap("tv_right");
        assertEquals("完成", Shop.text(host, "tv_right"));
        assertTrue(Shop.shown(host.find("tv_del")));
        // Both lines are still selected from the select-all step, so deleting leaves user 1001
        // with no cart records.
        host.tap("tv_del");
        assertEquals(0, Shop.records("carts", "userId", "1001").size());
        assertTrue(Shop.shown(host.find("ll_no_data")));
    }

    @Test
    public void offShelfAndSoldOutLinesCannotBeSelected() {
        AppHost.login("13800000001", "123456");
        // The toasts below show that the first of these lines is off the shelf and the second is
        // sold out.
        Shop.cart("1001", 3007, 3071, 1, 3008, 3081, 1);
        AppHost host = new AppHost();
        host.open(ShoppingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
        RecyclerView lines = Shop.list(Shop.row(Shop.list(host, "rv"), 0), "rv_trolley_item");
        assertEquals(Arrays.asList("比瑞吉柔软猫窝", "冠能幼猫粮 1.5kg"), Shop.rowTexts(lines, "tv_title"));
        CheckBox offShelf = Shop.row(lines, 0).findViewById(Shop.id("checkbox"));
        Shop.tap(host, offShelf);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        // The tap must leave the box unchecked, and 结算(0) confirms that neither line counts as
        // selected.
        assertFalse(offShelf.isChecked());
        CheckBox soldOut = Shop.row(lines, 1).findViewById(Shop.id("checkbox"));
        Shop.tap(host, soldOut);
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertFalse(soldOut.isChecked());
        assertEquals("结算(0)", Shop.text(host, "tv_settle"));
    }

    @Test
    public void aCheckedStoreStaysCheckedWhenTheCartReloads() {
        AppHost.login("13800000001", "123456");
        Shop.cart("1001", 3002, 3021, 1, 3003, 3031, 2);
        AppHost host = new AppHost();
        host.open(ShoppingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
        // The store-level checkbox in row 0 selects both of its lines at once.
        Shop.tap(host, Shop.row(Shop.list(host, "rv"), 0).findViewById(Shop.id("checkbox")));
        assertEquals("结算(2)", Shop.text(host, "tv_settle"));

        // Settle and come back: the cart loads again and the store is still checked.
        host.tap("tv_settle");
        assertTrue(host.current() instanceof GoodsCommitOrderActivity);
        host.back();
        assertTrue(host.current() instanceof ShoppingCarActivity);
        // The row is looked up again because the list was reloaded on return.
        assertTrue(((CheckBox) Shop.row(Shop.list(host, "rv"), 0).findViewById(Shop.id("checkbox"))).isChecked());
        assertEquals("结算(2)", Shop.text(host, "tv_settle"));
    }
}
