/*
 * Walks one booking from the service tab to the pay popup: it opens a recommended service's
 * detail, picks a date and a time slot, applies a coupon on the order screen, submits, and checks
 * the saved order and coupon records. Coupon record 33 is set unused both before and after the
 * test, because records are shared across test classes and this booking marks it used. Prices
 * carry through the steps: the 88.00 list price less the 15 coupon gives 73.00, which appears on
 * the screen, in the order's price field and in the pay popup.
 */
package com.ralnezo.services;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.coupons.CouponSelectActivity;
import com.ralnezo.ui.service.ServiceCommitOrderActivity2;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.DateUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A service from the service tab, its detail, booking a date and time slot, a coupon, and the order:
 * it is created unpaid, and paying through the Alipay stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceBookingTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** Gives the coupon back for other tests sharing the stand-in. */
    @After
    public void unuseCoupon() {
        Screens.quiet();
        // The same reset as at the start of the test, repeated after the run so later tests do not
        // see the coupon this booking used.
        Screens.record("coupons", "33").addProperty("used", 0);
    }

    @Test
    public void bookAServiceWithACoupon() {
        // The stand-in's records outlive a test class; this test needs the service coupon unused.
        Screens.record("coupons", "33").addProperty("used", 0);
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        View tab = Screens.serviceTab(host);

        // The detail of a recommended service.
        Screens.tapItem(host, tab, "rv_merchant_page", Screens.rowTexts(tab, "rv_merchant_page", "tv_title").indexOf("猫咪精致洗护套餐"));
        assertTrue(host.current() instanceof ServiceDetailActivity);
        assertEquals("猫咪精致洗护套餐", Screens.text(host, "tv_title"));
        assertEquals("88.00", Screens.text(host, "tv_price"));
        assertEquals("萌宠之家", Screens.text(host, "tv_merchant_name"));
        assertTrue(Screens.text(host, "tv_use_type").startsWith("需预约"));
        assertEquals("服务评论(1)", Screens.text(host, "tv_comment_num"));

        // Book it: tomorrow, the first time slot of the store's hours.
        host.tap("tv_buy");
        // Position 1 in rv_date skips the first listed date, and position 0 in rv_time is the
        // earliest slot offered.
        host.tapItem("rv_date", 1);
        host.tapItem("rv_time", 0);
        host.tap("tv_confirm");
        assertTrue(host.current() instanceof ServiceCommitOrderActivity2);
        String bookTime = Screens.text(host, "tv_time");
        assertFalse(bookTime.isEmpty());
        assertEquals("预约使用", Screens.text(host, "tv_user_type"));
        assertEquals("萌宠之家", Screens.text(host, "tv_store_name"));

        // A service coupon (15 off from 50).
        host.tap("ll_coupons");
        Activity select = host.current();
        assertTrue(select instanceof CouponSelectActivity);
        host.tapItem("rv_user", Screens.rowTexts(host, "rv_user", "tv_title").indexOf("服务体验券"));
        host.tap("tv_sure");
        // The selection screen's result is passed to the order screen explicitly before the coupon
        // line and the total are read.
        Screens.deliverResult(select, host.current());
        host.settle();
        assertEquals("-¥15", Screens.text(host, "tv_coupons"));
        // 88.00 less 15 = 73.00; the coupon applies because 88 reaches its 50 threshold.
        assertEquals("73.00", Screens.text(host, "tv_total_price"));

        // The order: created unpaid, the coupon used up.
        host.tap("tv_submit");
        List<JsonObject> orders = Screens.records("orders", "orderNo", Screens.text(host, "tv_order_no"));
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("1", Store.text(order.get("serviceId")));
        assertEquals("1001", Store.text(order.get("buyUserId")));
        assertEquals("33", Store.text(order.get("couponItemId")));
        assertEquals("2", Store.text(order.get("orderType")));
        // The codes 2 and 4 are checked as the stored values of a new service order before any
        // payment.
        assertEquals("4", Store.text(order.get("serviceStatus")));
        assertEquals("73.00", Store.text(order.get("price")));
        assertEquals("88.00", Store.text(order.get("totalPrice")));
        // The stored time is the text shown on the order screen converted by
        // DateUtil.strDateToStrTime, so both must describe the same moment.
        assertEquals(DateUtil.strDateToStrTime(bookTime), Store.text(order.get("time")));
        assertTrue(Store.isOn(Screens.record("coupons", "33").get("used")));

        // The pay popup; Alipay answers unpaid, so the screen stays and the order stays unpaid.
        assertEquals("73.00", Screens.text(host, "tv_price"));
        host.tap("rl_pay_alipay");
        host.tap("tv_to_pay");
        assertTrue(host.current() instanceof ServiceCommitOrderActivity2);
        assertEquals("4", Store.text(order.get("serviceStatus")));
    }
}
