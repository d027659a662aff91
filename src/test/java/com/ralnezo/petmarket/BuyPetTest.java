/*
 * One end-to-end pet purchase by a buyer created only for this test, with a default Hangzhou
 * address, a Shanghai address and a coupon of 20. The test walks the order page through delivery
 * methods, self pickup, coupon and address choice, with prices traced at each step. It submits,
 * checks the stored unpaid order, then fails to pay and closes. leaveStartedScreen yields the
 * intent behind each coupon or address result, which the test builds by hand and delivers back.
 * petOrders narrows the store's orders to this buyer's orders for pet 1, so counts stay unaffected
 * by other tests.
 */
package com.ralnezo.petmarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.pet.PetCommitOrderActivity;
import com.ralnezo.ui.pet.PetDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a pet from its detail: delivery method, pickup date, coupon, address and agreement; the
 * order is created in the API stand-in, the pay popup cannot pay (payment stand-in) and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyPetTest {

    @BeforeClass
    public static void startServer() {
        // Touches the server once per class, before the test adds its records.
        AppHost.server();
    }

    @Test
    public void buyPetCreatesUnpaidOrder() {
        // A buyer of its own (so other tests' order counts of the seeded users stay as they are), with two
        // addresses and a pet-order coupon of 20, as base.json and a3.json keep them.
        JsonObject buyer = new JsonObject();
        // This phone number is also what petOrders matches the buyer by; both must stay the same.
        buyer.addProperty("phone", "13800009901");
        buyer.addProperty("password", "123456");
        buyer.addProperty("username", "13800009901");
        buyer.addProperty("nickname", "王先生");
        buyer.addProperty("type", "1");
        // The store returns the added record, and its id ties addresses, coupon and the order to
        // this buyer.
        String buyerId = Screens.field(AppHost.server().store().add("users", buyer), "id");
        // Status 1 marks the Hangzhou address; the Shanghai one gets status 0 and its id is kept
        // for the later address switch.
        AppHost.server().store().add("addresses", address(buyerId, "浙江省", "杭州市", "西湖区", "文三路1号", 1));
        String shanghai = Screens.field(AppHost.server().store().add("addresses", address(buyerId, "上海市", "上海市", "浦东新区", "世纪大道1号", 0)), "id");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("userId", buyerId);
        coupon.addProperty("name", "宠物券");
        // A coupon of 20, later taken off 2840 to give 2820.
        coupon.addProperty("price", "20");
        coupon.addProperty("discountType", "0");
        coupon.addProperty("rangeRoot", "1");
        coupon.addProperty("startTime", "0");
        coupon.addProperty("endTime", "4102444800000");
        coupon.addProperty("used", 0);
        String couponId = Screens.field(AppHost.server().store().add("coupons", coupon), "id");

        AppHost.login("13800009901", "123456");
        AppHost host = new AppHost();
        host.open(PetDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetDetailActivity.class).putExtra("petId", "1"));
        host.tap("tv_buy");
        // Buying opens the order page directly; it is kept as order because results are delivered
        // to it later.
        assertTrue(host.current() instanceof PetCommitOrderActivity);
        Activity order = host.current();

        // Order info: the pet, the buyer's default address, the first delivery method (汽运 80), usable coupons.
        assertEquals("纯种泰迪幼犬 红色 公", Screens.text(host, "tv_pet_name"));
        assertEquals("王先生  13800009901", Screens.text(host, "tv_name_phone"));
        assertEquals("汽运: ¥80", Screens.text(host, "tv_ps"));
        // Pet price 2800 plus 80 freight; the 快递 step gives 2800 + 40 = 2840, and pickup leaves
        // 2800.
        assertEquals("2880.00", Screens.text(host, "tv_paid_money"));
        assertEquals("1张可用", Screens.text(host, "tv_coupons"));

        // Delivery method popup (PopPsFilter): 快递 40.
        host.tap("ll_yf");
        // The popup lists two methods for this pet, and index 1 is 快递.
        assertEquals(2, Screens.rows((RecyclerView) host.find("rv_filter")));
        host.tapItem("rv_filter", 1);
        assertEquals("快递: ¥40", Screens.text(host, "tv_ps"));
        assertEquals("2840.00", Screens.text(host, "tv_paid_money"));

        // Self pickup: the agreement first, then a day from the calendar popup (PopCalendarView).
        host.tap("rb_zt");
        assertEquals("自提", Screens.text(host, "tv_ps"));
        assertEquals("2800.00", Screens.text(host, "tv_paid_money"));
        // The checks run in a fixed order: the agreement first, then the pickup time, so each tap
        // meets the next refusal.
        host.tap("tv_paid");
        assertEquals("请点击同意宠物平台买方担保协议", ShadowToast.getTextOfLatestToast());
        host.tap("ll_xy");
        assertTrue(((CheckBox) host.find("rb")).isChecked());
        host.tap("tv_paid");
        assertEquals("请选择自提时间", ShadowToast.getTextOfLatestToast());
        host.tap("ll_zt_time");
        Calendar today = Calendar.getInstance();
        // Picks the calendar cell whose text is today's day of month.
        TextView day = Screens.withText(host.find("calendarView"), String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        assertNotNull(day);
        day.performClick();
        host.settle();
        // Calendar.MONTH counts from 0, hence the +1, and nothing is zero-padded: 5 March gives
        // "YYYY-3-5".
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                Screens.text(host, "tv_zt_time"));
        // The pickup phone is filled from the address.
        assertEquals("13800009901", Screens.text(host, "tv_zt_phone"));

        // Back to delivery by express; the coupon screen is asked for a pet order of this pet and gives the 20 coupon.
        host.tap("rb_ps");
        // Delivery again by 快递, so the total is back at 2840 before the coupon.
        host.tap("ll_yf");
        host.tapItem("rv_filter", 1);
        host.tap("ll_coupons");
        // Works whether the coupon screen really ran or was only recorded as started.
        Intent sent = leaveStartedScreen(host, order);
        assertEquals("1", sent.getStringExtra("orderType"));
        // The coupon screen gets the pet price alone, 2800, without freight.
        assertEquals("2800", sent.getStringExtra("orderPrice"));
        CouponsEntity chosen = new CouponsEntity();
        chosen.setId(couponId);
        chosen.setPrice("20");
        // The result is built by hand: RESULT_OK with the chosen coupon's id and price, taking
        // 2840 to 2820.
        shadowOf(order).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("couponsEntity", chosen));
        host.settle();
        assertEquals("-¥20", Screens.text(host, "tv_coupons"));
        assertEquals("2820.00", Screens.text(host, "tv_paid_money"));

        // Another address from the address list: the second one, in Shanghai.
        host.tap("tv_update_address");
        sent = leaveStartedScreen(host, order);
        AddressBean address = new AddressBean();
        address.id = Long.parseLong(shanghai);
        address.name = "王先生";
        address.phoneNumber = "13800009901";
        address.province = "上海市";
        address.city = "上海市";
        address.region = "浦东新区";
        address.street = "世纪大道1号";
        // This result carries PetCommitOrderActivity.ACTIVITY_CODE as its result code, not
        // RESULT_OK.
        shadowOf(order).receiveResult(sent, PetCommitOrderActivity.ACTIVITY_CODE, new Intent().putExtra("address", address));
        host.settle();
        // Province, city, region and street are joined with no separator.
        assertEquals("上海市上海市浦东新区世纪大道1号", Screens.text(host, "tv_address_detail"));

        // Submit: the order is created unpaid and the pay popup (PopPay) opens with its number.
        int before = petOrders().size();
        host.tap("tv_paid");
        List<JsonObject> orders = petOrders();
        assertEquals(before + 1, orders.size());
        // The last matching record is taken as the one just created.
        JsonObject created = orders.get(orders.size() - 1);
        assertEquals("0", Screens.field(created, "status"));
        assertEquals(buyerId, Screens.field(created, "userId"));
        // The 快递 choice is stored as postageType "3".
        assertEquals("3", Screens.field(created, "postageType"));
        assertEquals(shanghai, Screens.field(created, "addressId"));
        assertEquals("20.00", Screens.field(created, "couponPrice"));
        // totalPrice is 2800 + 40 before the coupon; price is 2840 - 20.
        assertEquals("2840.00", Screens.field(created, "totalPrice"));
        assertEquals("2820.00", Screens.field(created, "price"));
        assertEquals(Screens.field(created, "orderNo"), Screens.text(host, "tv_order_no"));

        // The payment stand-in cannot pay: WeChat is not installed, the popup stays; closing it ends the order page
        // without the success page, and the order stays unpaid.
        host.tap("tv_to_pay");
        // Paying fails with the WeChat toast, and the popup stays open.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.find("tv_to_pay").getVisibility());
        // Closing the popup finishes the order page and lands on the pet detail.
        host.tap("rl_close");
        assertTrue(host.current() instanceof PetDetailActivity);
        assertFalse(ShadowToast.showedToast("支付成功"));
        // The newest order still has status "0", so nothing was paid.
        assertEquals("0", Screens.field(petOrders().get(petOrders().size() - 1), "status"));
    }

    private static JsonObject address(String userId, String province, String city, String region, String detail, int status) {
        // Both addresses use the same name and tel; only the place and status differ between them.
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("name", "王先生");
        a.addProperty("tel", "13800009901");
        a.addProperty("country", "中国");
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("region", region);
        a.addProperty("detailAdd", detail);
        a.addProperty("status", status);
        return a;
    }

    /** The intent the order page started for a result; the started screen (if it runs here) is left again. */
    private static Intent leaveStartedScreen(AppHost host, Activity order) {
        // If the started screen really opened, its own intent is taken and the test goes back to
        // the order page. Otherwise the intent is taken from the order page's queue of screens
        // started for a result.
        Activity top = host.current();
        if (top != order) {
            Intent sent = top.getIntent();
            host.back();
            if (host.current() != order) {
                throw new AssertionError("did not come back to the order page from " + top.getClass().getName());
            }
            return sent;
        }
        // Peek reads the intent and get then consumes it, so the next call sees the next one.
        Intent sent = shadowOf(order).peekNextStartedActivityForResult().intent;
        shadowOf(order).getNextStartedActivityForResult();
        return sent;
    }

    private static String buyerPhone(JsonObject order) {
        JsonObject user = AppHost.server().store().find("users", "id", Screens.field(order, "userId"));
        // A missing user gives "", so its orders never match the buyer's phone.
        return user == null ? "" : Screens.field(user, "phone");
    }

    private static List<JsonObject> petOrders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Screens.records("orders")) {
            // Keeps orders of type "3" for pet 1 placed by this buyer's phone, in store order.
            if ("3".equals(Screens.field(o, "orderType")) && "1".equals(Screens.field(o, "petId")) && "13800009901".equals(buyerPhone(o))) {
                out.add(o);
            }
        }
        return out;
    }
}
