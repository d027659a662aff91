/*
 * Checks the merchant dashboard, MerchantManagerActivity, against the API store. The wallet
 * amounts must match the stored wallet. Each order card's tiles must equal counts computed on
 * their own by waiting and openSales. Every shortcut must open its screen, and back must return to
 * the same dashboard instance. host and the signed-in merchant come from SignedInMerchant.
 */
package com.ralnezo.merchant;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.adapter.ShopManagerAdapter;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.merchant.MerchantInfoActivity;
import com.ralnezo.ui.merchant.MerchantManagerActivity;
import com.ralnezo.ui.merchant.MerchantOrderActivity;
import com.ralnezo.ui.merchant.MerchantTodayMonthOrderActivity;
import com.ralnezo.ui.merchant.extension.ExtensionActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant dashboard, opened from the mine tab, shows its earnings and order counters from the API; its shortcuts open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends SignedInMerchant {
    /** The merchant's way in: the mine tab's 店铺管理 tile. */
    private MerchantManagerActivity open() {
        // The dashboard is reached the way a user gets there: the main screen, then the mine tab,
        // then the first rv_shop tile.
        host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("id_tab_my");
        host.tapItem("rv_shop", 0);
        assertTrue(host.tree(), host.current() instanceof MerchantManagerActivity);
        return (MerchantManagerActivity) host.current();
    }

    private List<String> counts(String rv) {
        List<String> out = new ArrayList<>();
        // Reads each tile's count in adapter order, so the expected lists must be built in tile
        // order.
        for (ShopManagerEntity e : ((ShopManagerAdapter) ((RecyclerView) host.find(rv)).getAdapter()).getData()) {
            out.add(e.getCount());
        }
        return out;
    }

    /** The merchant's orders waiting in a state, as the dashboard counts them (refunded ones left out). */
    private static String waiting(String orderType, String field, String state) {
        // Counts this seller's orders of one orderType whose given field equals state. Orders with
        // reStatus 2 or merDeleted 1 are skipped: a type 3, status 0 order with reStatus 2 isn't
        // counted. The count comes back as text to compare with the tile.
        int n = 0;
        for (JsonObject o : Merchant.store().all("orders")) {
            if (Merchant.UID.equals(Merchant.seller(o)) && orderType.equals(Merchant.field(o, "orderType"))
                    && state.equals(Merchant.field(o, field)) && !"2".equals(Merchant.field(o, "reStatus"))
                    && !"1".equals(Merchant.field(o, "merDeleted"))) n++;
        }
        return String.valueOf(n);
    }

    private static String openSales(String orderType) {
        int n = 0;
        // Counts this merchant's aftersales of one orderType that still have orderSuccess "0".
        for (JsonObject s : Merchant.store().all("aftersales")) {
            if (Merchant.UID.equals(Merchant.field(s, "merchantUserId")) && orderType.equals(Merchant.field(s, "orderType"))
                    && "0".equals(Merchant.field(s, "orderSuccess"))) n++;
        }
        return String.valueOf(n);
    }

    @Test
    public void earningsCountersAndShortcuts() {
        // A new unpaid pet order shows up in the pet card's 待付款 tile.
        Merchant.copyOrder("P202406020001", "TA9-DASH-P1");
        MerchantManagerActivity dashboard = open();
        JsonObject wallet = Merchant.record("wallets", "userId", Merchant.UID);
        // Today's amount is frozenPrice plus canWithdraw at two decimals: 12.5 and 30 give
        // "42.50". The other three amounts are compared as their stored text.
        double today = Double.parseDouble(Merchant.field(wallet, "frozenPrice")) + Double.parseDouble(Merchant.field(wallet, "canWithdraw"));
        assertEquals(String.format("%.2f", today), Merchant.text(host, "tv_today_amount"));
        assertEquals(Merchant.field(wallet, "canWithdraw"), Merchant.text(host, "tv_withdraw_amount"));
        assertEquals(Merchant.field(wallet, "frozenPrice"), Merchant.text(host, "tv_frozen_amount"));
        assertEquals(Merchant.field(wallet, "grandTotal"), Merchant.text(host, "tv_all_amount"));

        List<String> pet = new ArrayList<>();
        // Pet and goods cards take statuses 0 to 3, then open aftersales. The service card uses
        // serviceStatus 4, 0 and 1, then aftersales, then a fifth tile fixed at "0".
        for (String s : new String[]{"0", "1", "2", "3"}) pet.add(waiting("3", "status", s));
        pet.add(openSales("3"));
        assertEquals(pet, counts("rv_pet_order"));
        List<String> goods = new ArrayList<>();
        for (String s : new String[]{"0", "1", "2", "3"}) goods.add(waiting("1", "status", s));
        goods.add(openSales("1"));
        assertEquals(goods, counts("rv_product_order"));
        List<String> service = new ArrayList<>();
        for (String s : new String[]{"4", "0", "1"}) service.add(waiting("2", "serviceStatus", s));
        service.add(openSales("2"));
        service.add("0");
        assertEquals(service, counts("rv_service_order"));

        // Shortcuts: the pet card's 待发货/自提 tile opens the pet orders on that tab.
        host.tapItem("rv_pet_order", 1);
        assertTrue(host.current() instanceof MerchantOrderActivity);
        assertEquals("宠物订单", Merchant.text(host, "tv_title"));
        assertEquals(2, ((MerchantOrderActivity) host.current()).getCurrentItem());
        host.back();
        // The goods card's 待发货 tile opens the goods orders on that tab too.
        host.tapItem("rv_product_order", 1);
        assertEquals(2, ((MerchantOrderActivity) host.current()).getCurrentItem());
        host.back();
        // Goods tile 4, the aftersales count, opens MerchantReturnActivity.
        host.tapItem("rv_product_order", 4);
        assertTrue(host.current() instanceof MerchantReturnActivity);
        assertEquals("商品售后", Merchant.text(host, "tv_title"));
        host.back();
        host.tapItem("rv_service_manager", 1);
        assertTrue(host.current() instanceof MyReleaseActivity);
        host.back();
        host.tap("ll_today_order");
        assertTrue(host.current() instanceof MerchantTodayMonthOrderActivity);
        assertEquals("今日订单", Merchant.text(host, "tv_title"));
        host.back();
        host.tap("ll_shop_tuiguang");
        assertTrue(host.current() instanceof ExtensionActivity);
        host.back();
        host.tap("img_right");
        assertTrue(host.current() instanceof MerchantInfoActivity);
        host.back();
        // Identity check: after every back the same instance is current, so no shortcut finished
        // or replaced it.
        assertTrue(host.current() == dashboard);
    }
}
