/*
 * Checks the booking rules from two sides: through the screens, by opening ServiceDetailActivity
 * with a service id and tapping its buttons, and directly, by calling
 * ServiceOrderPresenter.addServiceOrder with a hand-built field map. OrderView keeps the order
 * number given to showSubmitResult in results, while the inherited RecordingView holds the
 * presenter's toasts. A refusal is therefore read from toasts.get(0) and a success from
 * results.get(0). Tests that change coupon records reset them, and the @After method resets them
 * again.
 */
package com.ralnezo.services;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.entity.AppointmentBean;
import com.ralnezo.mvp.iface.IServiceOrderView;
import com.ralnezo.mvp.presenter.ServiceOrderPresenter;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.testsupport.RecordingView;
import com.ralnezo.ui.service.ServiceCommitOrderActivity2;
import com.ralnezo.ui.service.ServiceDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules booking a service rests on: on the shelf, in its validity, a time in the store's hours, usable coupons, a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceRulesTest {

    static class OrderView extends RecordingView implements IServiceOrderView {
        @Override
        public void showServiceOrderResult(List<AppointmentBean> bean) {
        }

        /**
         * Only the submit callback is recorded; the order number it receives is what the tests
         * look up in the orders records.
         */
        @Override
        public void showSubmitResult(String orderSn) {
            results.add(orderSn);
        }

        @Override
        public void showDetailResult(AppointmentBean appointmentBean) {
        }

        @Override
        public void showCheckCodeResult(int resultNum) {
        }

        @Override
        public void showCheckCodeFail(String msg) {
        }
    }

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("serviceId", id);
    }

    /** Epoch ms of tomorrow at hour:minute, China time. */
    private static long tomorrowAt(int hour, int minute) {
        ZoneId china = ZoneId.of("Asia/Shanghai");
        // Taking today in the same zone before adding a day keeps tomorrow right near midnight on
        // a machine in another zone; tomorrowAt(10, 0) is 10:00 Shanghai time on the next day.
        return LocalDate.now(china).plusDays(1).atTime(hour, minute).atZone(china).toInstant().toEpochMilli();
    }

    /**
     * Sends one order request through the presenter with a fresh OrderView, and returns the view
     * after a host has settled, so its toasts and results hold the answer.
     */
    private static OrderView order(TreeMap<String, Object> fields) {
        OrderView view = new OrderView();
        new ServiceOrderPresenter(view, null).addServiceOrder(RuntimeEnvironment.getApplication(), fields);
        new AppHost().settle();
        return view;
    }

    /**
     * The amount is always 1; time and couponItemId are left out of the map when null, which is
     * how a request without a chosen time or coupon is sent, and the time goes as a string of
     * epoch milliseconds.
     */
    private static TreeMap<String, Object> fields(String serviceId, Long time, String coupon) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("amount", 1);
        map.put("phone", "13800000001");
        map.put("serviceId", serviceId);
        if (time != null) map.put("time", String.valueOf(time));
        if (coupon != null) map.put("couponItemId", coupon);
        return map;
    }

    /** Gives the coupons back for other tests sharing the stand-in. */
    @After
    public void unuseCoupons() {
        Screens.record("coupons", "31").addProperty("used", 0);
        Screens.record("coupons", "33").addProperty("used", 0);
        // couponsMustFitTheServiceOrder raises coupon 33's threshold to 200, so it is put back to
        // 50 here, the threshold the booking test relies on.
        Screens.record("coupons", "33").addProperty("fullReducePrice", "50");
    }

    @Test
    public void bookingNeedsALogin() {
        AppHost host = new AppHost();
        host.open(ServiceDetailActivity.class, detail("1"));
        host.tap("tv_buy");
        // The login screen comes instead of the order screen.
        assertFalse(host.current() instanceof ServiceCommitOrderActivity2);
        // Either outcome passes: the login screen opening, or the toast asking the user to log in
        // first.
        assertTrue(host.current().getClass().getName().equals("com.ralnezo.ui.login.LoginActivity")
                || "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aServiceOffTheShelfCannotBeBooked() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        host.open(ServiceDetailActivity.class, detail("5"));
        assertEquals("已下架", Screens.text(host, "tv_buy"));
        assertFalse(host.find("tv_buy").isEnabled());
        // The button is disabled, so the presenter is called directly to check that the order
        // request for service 5 is refused as well.
        OrderView view = order(fields("5", null, null));
        assertEquals("该服务已下架", view.toasts.get(0));
    }

    @Test
    public void aServiceOutOfItsValidityIsRefused() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        host.open(ServiceDetailActivity.class, detail("7"));
        // No opening hours: straight to the order screen, where the validity is checked.
        host.tap("tv_buy");
        assertTrue(host.current() instanceof ServiceCommitOrderActivity2);
        assertEquals("直接使用", Screens.text(host, "tv_user_type"));
        host.tap("tv_submit");
        assertEquals("该服务不在有效期内", ShadowToast.getTextOfLatestToast());
        // The refusal must come before anything is saved, so no order record for service 7 may
        // exist.
        assertTrue(Screens.records("orders", "serviceId", "7").isEmpty());
        assertEquals("该服务不在有效期内", order(fields("7", null, null)).toasts.get(0));
    }

    @Test
    public void aBookedServiceNeedsATimeWithinTheStoreHours() {
        AppHost.login("13800000001", "123456");
        // Service 1 needs a booking: a missing time and a 22:30 time are refused, and only the
        // 10:00 request saves an order, whose totalPrice is the 88.00 list price.
        assertEquals("请选择预约时间", order(fields("1", null, null)).toasts.get(0));
        assertEquals("不在商家营业时间内", order(fields("1", tomorrowAt(22, 30), null)).toasts.get(0));
        OrderView ok = order(fields("1", tomorrowAt(10, 0), null));
        assertTrue(ok.toasts.toString(), ok.toasts.isEmpty());
        JsonObject o = Screens.records("orders", "orderNo", (String) ok.results.get(0)).get(0);
        assertEquals("88.00", Store.text(o.get("totalPrice")));
    }

    @Test
    public void couponsMustFitTheServiceOrder() {
        // The stand-in's records outlive a test class: the coupons this test counts on as unused are reset.
        Screens.record("coupons", "31").addProperty("used", 0);
        Screens.record("coupons", "33").addProperty("used", 0);
        AppHost.login("13800000001", "123456");
        // A goods coupon, one used already, one whose threshold the order does not reach.
        assertEquals("该优惠券不能用于服务", order(fields("4", null, "32")).toasts.get(0));
        assertEquals("优惠券不可用", order(fields("4", null, "34")).toasts.get(0));
        // A threshold of 200 is above the 199 price of service 4, so coupon 33 now fails on its
        // threshold.
        Screens.record("coupons", "33").addProperty("fullReducePrice", "200");
        assertEquals("未达到优惠券使用金额", order(fields("4", null, "33")).toasts.get(0));
        // An all-purpose coupon: 199 - 10.
        OrderView ok = order(fields("4", null, "31"));
        JsonObject o = Screens.records("orders", "orderNo", (String) ok.results.get(0)).get(0);
        assertEquals("189.00", Store.text(o.get("price")));
    }

    @Test
    public void aMerchantCannotBookTheirOwnService() {
        AppHost.login("13800000002", "123456");
        // The same valid time as the accepted request above is refused here only because of who is
        // logged in.
        assertEquals("不能购买自己店铺的服务", order(fields("1", tomorrowAt(10, 0), null)).toasts.get(0));
    }

    @Test
    public void aCouponAboveTheUnitPriceComesOffTheWholeOrder() {
        Screens.record("coupons", "31").addProperty("used", 0);
        // Coupon 31's price is raised to 250 for this test only; the finally block puts it back to
        // 10 even when an assertion fails.
        Screens.record("coupons", "31").addProperty("price", "250");
        try {
            AppHost.login("13800000001", "123456");
            AppHost host = new AppHost();
            host.open(ServiceDetailActivity.class, detail("4"));
            host.tap("tv_buy");
            assertTrue(host.current() instanceof ServiceCommitOrderActivity2);
            // Two of 199.00, then the 250 coupon: 398 - 250.
            host.tap("rl_add");
            host.tap("ll_coupons");
            Activity select = host.current();
            host.tapItem("rv_user", Screens.rowTexts(host, "rv_user", "tv_title").indexOf("全场通用券"));
            host.tap("tv_sure");
            Screens.deliverResult(select, host.current());
            host.settle();
            assertEquals("148.00", Screens.text(host, "tv_total_price"));
            // Back to one: the coupon now exceeds the order, which keeps the 0.01 floor.
            host.tap("rl_sub");
            assertEquals("0.01", Screens.text(host, "tv_total_price"));
        } finally {
            Screens.record("coupons", "31").addProperty("price", "10");
        }
    }
}
