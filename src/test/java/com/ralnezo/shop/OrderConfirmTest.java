/*
 * Covers the order confirm screen from a direct purchase to the pay popup. buyNow builds the
 * intent that the screen starts with, and the coupon and address pages are opened from it. Their
 * results are read from the Robolectric shadow and delivered back to the confirm activity by hand
 * before settling. Submitting writes an order to the store, which the tests read back. PayTask's
 * test switch decides whether Alipay answers paid or cancelled. Coupons are restored where a test
 * depends on coupon 32 being unused.
 */
package com.ralnezo.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.coupons.CouponSelectActivity;
import com.ralnezo.ui.goods.GoodsCommitOrderActivity;
import com.ralnezo.ui.myorder.ProductOrderSuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirm with address, coupon and total; the order is created; PopPay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderConfirmTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Intent buyNow(String skuId, int num) {
        // Builds a direct purchase of one SKU: type 0, where the cart sends 1. With an addressId
        // of -1 the screen is expected to show the user's default address.
        return new Intent(RuntimeEnvironment.getApplication(), GoodsCommitOrderActivity.class)
                .putStringArrayListExtra("skuIdList", new ArrayList<>(Arrays.asList(skuId)))
                .putExtra("type", 0).putExtra("num", num).putExtra("addressId", -1L);
    }

    @Test
    public void addressCouponTotalOrderCreatedAndLeftUnpaid() {
        AppHost.login("13800000001", "123456");
        Shop.restore("coupons");
        AppHost host = new AppHost();
        GoodsCommitOrderActivity confirm = host.open(GoodsCommitOrderActivity.class, buyNow("3022", 1));

        // The default address, the goods at its seckill price, two coupons that fit.
        assertEquals("小橘 13800000001", Shop.text(host, "tv_name_phone"));
        assertEquals("浙江省杭州市西湖区文三路100号", Shop.text(host, "tv_address"));
        RecyclerView groups = Shop.list(host, "rv_order");
        assertEquals(Arrays.asList("萌宠之家"), Shop.rowTexts(groups, "tv_shop_name"));
        assertEquals("共1件", Shop.text(host, "tv_total_num"));
        // One 3022 at its seckill price: 158 x 0.95 = 150.10.
        assertEquals("¥150.10", Shop.text(host, "tv_total_price"));
        assertEquals("2张可用", Shop.text(host, "tv_coupons"));

        // The coupon page: the goods coupon over 150 and the one for all orders fit, the service one does not.
        host.tap("ll_coupons");
        Activity select = host.current();
        assertTrue(select instanceof CouponSelectActivity);
        // rv_user lists coupons that fit this order and rv_unuser those that don't.
        assertEquals(Arrays.asList("全场通用券", "商品满减券"), Shop.rowTexts(Shop.list(host, "rv_user"), "tv_title"));
        assertEquals(Arrays.asList("服务体验券"), Shop.rowTexts(Shop.list(host, "rv_unuser"), "tv_title"));
        // Index 1 is 商品满减券, which needs 150, and 150.10 reaches it.
        host.tapItem("rv_user", 1);
        host.tap("tv_sure");
        // Robolectric does not hand the result back by itself, so the code and intent are taken
        // from the select page's shadow and passed to confirm.receiveResult; settling then lets
        // the screen reprice.
        Intent picked = shadowOf(select).getResultIntent();
        int code = shadowOf(select).getResultCode();
        assertTrue(host.current() instanceof GoodsCommitOrderActivity);
        shadowOf(confirm).receiveResult(new Intent(confirm, CouponSelectActivity.class), code, picked);
        host.settle();
        assertEquals("-¥20", Shop.text(host, "tv_coupons"));
        // 150.10 minus the 20 coupon gives 130.10.
        assertEquals("¥130.10", Shop.text(host, "tv_total_price"));

        // Submit: an unpaid goods order of 130.10 with the coupon spent; the pay popup shows its number.
        host.tap("tv_submit");
        List<JsonObject> mine = Shop.records("orders", "userId", "1001");
        // The order just created is the last record of this user.
        JsonObject order = mine.get(mine.size() - 1);
        assertEquals("1", Shop.field(order, "orderType"));
        assertEquals("0", Shop.field(order, "status"));
        assertEquals("130.10", Shop.field(order, "price"));
        assertEquals("1002", Shop.field(order, "merchantId"));
        // Submitting also marks coupon 32 as used in the store.
        assertEquals("1", Shop.field(Shop.records("coupons", "id", "32").get(0), "used"));
        assertEquals(Shop.field(order, "orderNo"), Shop.text(host, "tv_order_no"));

        // WeChat is ticked by default; it is not installed here; Alipay answers that the user cancelled: the order stays unpaid.
        assertTrue(((CheckBox) host.find("cb_pay_wx")).isChecked());
        assertEquals("确认支付", Shop.text(host, "tv_to_pay"));
        // WeChat is ticked and not installed, so the tap only shows a toast and the order is left
        // as it is.
        host.tap("tv_to_pay");
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        // Switches to Alipay; without the paid switch, PayTask answers that the user cancelled.
        host.tap("rl_pay_alipay");
        host.tap("tv_to_pay");
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // After the cancel, the button offers to pay the same 130.10 again.
        assertEquals("继续支付¥130.10", Shop.text(host, "tv_to_pay"));
        assertEquals("0", Shop.field(order, "status"));
    }

    @Test
    public void onlyAPaidAnswerMarksTheOrderPaid() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        host.open(GoodsCommitOrderActivity.class, buyNow("3031", 2));
        host.tap("tv_submit");
        List<JsonObject> mine = Shop.records("orders", "userId", "1001");
        JsonObject order = mine.get(mine.size() - 1);
        host.tap("rl_pay_alipay");
        // The switch makes PayTask answer paid. It is reset in finally so the other tests still
        // get the cancel answer, even if the tap throws.
        PayTask.setPaidForTest(true);
        try {
            host.tap("tv_to_pay");
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("1", Shop.field(order, "status"));
        // payType 1 goes with the 支付宝 label on the success page.
        assertEquals("1", Shop.field(order, "payType"));
        assertTrue(host.current() instanceof ProductOrderSuccessActivity);
        assertEquals(Shop.field(order, "orderNo"), Shop.text(host, "tv_order_no"));
        assertEquals("支付宝", Shop.text(host, "tv_order_paid_type"));
    }

    @Test
    public void withoutAnAddressTheUserIsAskedForOne() {
        AppHost.login("13800000001", "123456");
        // The user's addresses are removed for this test and added back in finally, so later tests
        // still find the default one.
        List<JsonObject> saved = Shop.records("addresses", "userId", "1001");
        for (JsonObject a : saved) {
            Shop.store().remove("addresses", a);
        }
        try {
            AppHost host = new AppHost();
            host.open(GoodsCommitOrderActivity.class, buyNow("3031", 1));
            assertEquals("你还没有收货地址，赶紧设置一个吧", Shop.text(host, "tv_message"));
        } finally {
            for (JsonObject a : saved) {
                Shop.store().add("addresses", a);
            }
        }
    }

    @Test
    public void anotherAddressDropsTheChosenCouponSoTheOrderIsTheTotalShown() {
        AppHost.login("13800000001", "123456");
        Shop.restore("coupons");
        AppHost host = new AppHost();
        GoodsCommitOrderActivity confirm = host.open(GoodsCommitOrderActivity.class, buyNow("3022", 1));
        host.tap("ll_coupons");
        Activity select = host.current();
        host.tapItem("rv_user", 1);
        host.tap("tv_sure");
        // The coupon result is handed back by hand, as in the first test.
        shadowOf(confirm).receiveResult(new Intent(confirm, CouponSelectActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.settle();
        assertEquals("¥130.10", Shop.text(host, "tv_total_price"));

        // Another address prices the order again: the total shown has no coupon, and neither has the order.
        host.tap("tv_update_address");
        Activity addresses = host.current();
        assertTrue(addresses instanceof AddressListActivity);
        // Row 1 of the address list is the 世纪大道200号 address, and its result is delivered back the
        // same way.
        host.tapItem("addressmangment_recyclerView", 1);
        shadowOf(confirm).receiveResult(new Intent(confirm, AddressListActivity.class),
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        host.settle();
        assertTrue(Shop.text(host, "tv_address").contains("世纪大道200号"));
        // The count is back to 2张可用 because changing the address dropped the chosen coupon.
        assertEquals("2张可用", Shop.text(host, "tv_coupons"));
        String shown = Shop.text(host, "tv_total_price");

        host.tap("tv_submit");
        List<JsonObject> mine = Shop.records("orders", "userId", "1001");
        JsonObject order = mine.get(mine.size() - 1);
        // The order costs exactly the total shown, and coupon 32 stays unused.
        assertEquals(shown, "¥" + Shop.field(order, "price"));
        assertEquals("0", Shop.field(Shop.records("coupons", "id", "32").get(0), "used"));
    }
}
