/*
 * Robolectric tests drive the merchant's release list, MyReleaseActivity, through the host
 * inherited from SignedInMerchant. Each test first adds its own pet records to the test API
 * server's store, so no test changes a seeded row that another reads. The screen is then opened on
 * a chosen kind and tab. Each action taps a row button and confirms the popup, and the test checks
 * both the store record and the rows the shown tab lists afterwards. The promotion tests answer
 * the city picker with a result and pick days in the calendar's view tree. They then read the
 * newest order record the pay step created.
 */
package com.ralnezo.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.ui.address.PickCityActivity;
import com.ralnezo.ui.merchant.extension.ExtensionActivity;
import com.ralnezo.ui.merchant.extension.PaidExtensionActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.pet.UpdatePetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My releases by kind and state: taken off and put back on the shelf (PopSoldOut), deleted, edited, and
 * promoted (ExtensionActivity → PaidExtensionActivity with PopCalendarExtensionView; the payment answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class MyReleasesTest extends SignedInMerchant {
    /** A fresh pet release of the merchant, a copy of a seeded one, with its own id and title. */
    private static String pet(String title, Integer state) {
        // deepCopy keeps seeded pet 1 unchanged, and removing its id makes the store give the copy
        // an id of its own, read back from the add result.
        JsonObject p = Merchant.record("pets", "id", "1").deepCopy();
        p.remove("id");
        p.addProperty("title", title);
        p.addProperty("status", 1);
        // With null the copy keeps the seeded pet's state; the tests below read state 3 as off the
        // shelf and 1 as on it.
        if (state != null) p.addProperty("state", state);
        return Store.text(Merchant.store().add("pets", p).get("id"));
    }

    /**
     * orderType "3" lists pets and "1" goods, as the tests use them; index picks the starting tab,
     * where 2 is 已上架 and 3 is 已下架.
     */
    private MyReleaseActivity releases(String orderType, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReleaseActivity.class)
                .putExtra("orderType", orderType).putExtra("index", index).putExtra("isShowExtension", true);
        return host.open(MyReleaseActivity.class, intent);
    }

    private void showTab(Activity screen, int index) {
        // The pager is switched on the UI thread, and settle lets the new tab's fragment load
        // before tabList searches for the user-visible one.
        screen.runOnUiThread(() -> ((ViewPager) host.find("view_page")).setCurrentItem(index));
        host.settle();
    }

    @Test
    public void takenOffAndPutBackOnTheShelfThenDeleted() {
        String onShelf = pet("TA9 上下架的泰迪", null);
        // Created with state 3, so it starts on the 已下架 tab and is not among the rows checked
        // first.
        String offShelf = pet("TA9 要删除的柯基", 3);
        MyReleaseActivity screen = releases("3", 2);
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        int row = Merchant.rowOf(rows, "tv_title", "TA9 上下架的泰迪");
        // An on-shelf row offers 下架 and the promote button.
        assertEquals("下架", Merchant.textInRow(rows, row, "tv_shang_xia"));
        assertTrue(Merchant.shownInRow(rows, row, "tv_tuiguang"));

        // Off the shelf after PopSoldOut's yes; the row leaves the 已上架 tab.
        Merchant.tapInRow(host, rows, row, "tv_shang_xia");
        // tv_yes is the confirm button of the popup the row button opened.
        host.tap("tv_yes");
        assertEquals("3", Store.text(Merchant.record("pets", "id", onShelf).get("state")));
        // The list is fetched again because the tab reloads after the change; the old reference
        // could show stale rows.
        assertFalse(Merchant.rowTexts(Merchant.tabList(host, "rv_order"), "tv_title").contains("TA9 上下架的泰迪"));

        // On the 已下架 tab: put back on the shelf.
        showTab(screen, 3);
        // Rows are looked up by title rather than by position, because the reload can reorder
        // them.
        rows = Merchant.tabList(host, "rv_order");
        row = Merchant.rowOf(rows, "tv_title", "TA9 上下架的泰迪");
        assertEquals("上架", Merchant.textInRow(rows, row, "tv_shang_xia"));
        Merchant.tapInRow(host, rows, row, "tv_shang_xia");
        host.tap("tv_yes");
        // Putting it back sets state from 3 to 1.
        assertEquals("1", Store.text(Merchant.record("pets", "id", onShelf).get("state")));

        // Deleted from the 已下架 tab.
        rows = Merchant.tabList(host, "rv_order");
        // The corgi has been on this tab since it was created; it is found again by title because
        // the list just reloaded.
        row = Merchant.rowOf(rows, "tv_title", "TA9 要删除的柯基");
        Merchant.tapInRow(host, rows, row, "tv_del");
        host.tap("tv_yes");
        // A deleted pet is gone from the store, so the lookup returns null.
        assertNull(Merchant.record("pets", "id", offShelf));
        assertFalse(Merchant.rowTexts(Merchant.tabList(host, "rv_order"), "tv_title").contains("TA9 要删除的柯基"));
    }

    @Test
    public void searchedAndEdited() {
        pet("TA9 可编辑的比熊", null);
        releases("3", 2);
        // The query is submitted with tv_right, and the list then shows only the matching title.
        host.type("search_et", "可编辑");
        host.tap("tv_right");
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        assertEquals(java.util.Arrays.asList("TA9 可编辑的比熊"), Merchant.rowTexts(rows, "tv_title"));
        // tv_edit opens the pet editor for that row.
        Merchant.tapInRow(host, rows, 0, "tv_edit");
        assertTrue(host.current() instanceof UpdatePetActivity);
        // goods on the shelf can be edited from their row too
        releases("1", 2);
        // orderType "1" lists goods; their rows also carry the edit button.
        assertTrue(Merchant.shownInRow(Merchant.tabList(host, "rv_order"), 0, "tv_edit"));
    }

    @Test
    public void promotedForSomeDaysInACityAndLeftUnpaid() {
        pet("TA9 推广的柴犬", null);
        // img_pet_top on the promotion page leads to the pet release list, from which a row's
        // promote button opens payment.
        host.open(ExtensionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExtensionActivity.class));
        host.tap("img_pet_top");
        assertTrue(host.current() instanceof MyReleaseActivity);
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        Merchant.tapInRow(host, rows, Merchant.rowOf(rows, "tv_title", "TA9 推广的柴犬"), "tv_tuiguang");
        Activity paid = host.current();
        assertTrue(paid instanceof PaidExtensionActivity);
        assertEquals("TA9 推广的柴犬", Merchant.text(host, "tv_title1"));

        // Paying needs the days and the city first.
        host.tap("tv_paid");
        // Paying before any days are chosen is refused with this toast, and no order is made.
        assertEquals("请选择置顶天数", ShadowToast.getTextOfLatestToast());

        // City: the picker answers 杭州市 (its list comes from an asset, new_city.json, that the test build does
        // not package, so the answer is given as the picker gives it); the price per day comes from the API.
        host.tap("ll_city");
        Activity picker = host.current();
        assertTrue(picker instanceof PickCityActivity);
        // The result is set and the picker finished the way PickCityActivity would finish. The
        // form shows the city without its trailing 市.
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("code", "330100").putExtra("city", "杭州市"));
        picker.finish();
        host.settle();
        // If finishing did not bring the form back to the front, back returns to it.
        if (host.current() != paid) host.back();
        // If the result was not delivered on its own, it is handed to the form by hand.
        if (!"杭州".equals(Merchant.text(host, "tv_city"))) Merchant.deliver(host, paid, picker);
        assertEquals("杭州", Merchant.text(host, "tv_city"));

        // Three days of next month in the calendar.
        host.tap("ll_day");
        // Clicking child 2 of the calendar's first child moves the calendar to next month, where
        // days 10 to 12 are then chosen.
        ViewGroup calendar = (ViewGroup) host.find("calendarView");
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        for (String d : new String[]{"10", "11", "12"}) dayCell(calendar, d).performClick();
        host.tap("tv_sure");
        assertEquals("3", Merchant.text(host, "tv_day"));
        // Three days at the price the API gives per day come to 30.00, so 10.00 a day.
        assertEquals("30.00", Merchant.text(host, "tv_paid_money"));

        // The promotion order is made unpaid; PopPay's Alipay answers that the user cancelled.
        host.tap("tv_paid");
        List<JsonObject> all = Merchant.store().all("orders");
        // The newest record sits last in the collection, so the promotion order just made is taken
        // from the end.
        JsonObject order = all.get(all.size() - 1);
        assertEquals("4", Merchant.field(order, "orderType"));
        assertEquals("30.00", Merchant.field(order, "price"));
        assertEquals("330100", Merchant.field(order, "cityCode"));
        // The pay popup shows the same order number that the store holds.
        assertEquals(Merchant.field(order, "orderNo"), Merchant.text(host, "tv_order_no"));
        host.tap("rl_pay_alipay");
        host.tap("tv_to_pay");
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // A cancelled Alipay payment leaves the order's status at "0".
        assertEquals("0", Merchant.field(order, "status"));
    }

    @Test
    public void daysPickedThenPickerClosedWithoutChoosingStillSendsTheDays() {
        String id = pet("TA9 重开日历的柯基", null);
        releases("3", 2);
        RecyclerView rows = Merchant.tabList(host, "rv_order");
        Merchant.tapInRow(host, rows, Merchant.rowOf(rows, "tv_title", "TA9 重开日历的柯基"), "tv_tuiguang");
        Activity paid = host.current();
        assertTrue(paid instanceof PaidExtensionActivity);
        host.tap("ll_city");
        Activity picker = host.current();
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("code", "330100").putExtra("city", "杭州市"));
        picker.finish();
        host.settle();
        if (host.current() != paid) host.back();
        if (!"杭州".equals(Merchant.text(host, "tv_city"))) Merchant.deliver(host, paid, picker);

        // Days 10 to 12 of next month, then the calendar opened again and closed without a choice.
        host.tap("ll_day");
        ViewGroup calendar = (ViewGroup) host.find("calendarView");
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        for (String d : new String[]{"10", "11", "12"}) dayCell(calendar, d).performClick();
        host.tap("tv_sure");
        host.tap("ll_day");
        // Closing the reopened calendar with img_close must not clear the three days already
        // confirmed.
        host.tap("img_close");
        assertEquals("3", Merchant.text(host, "tv_day"));

        // The order carries the three days kept (midnight timestamps, comma-joined) and their price.
        host.tap("tv_paid");
        List<JsonObject> all = Merchant.store().all("orders");
        JsonObject order = all.get(all.size() - 1);
        // relateId ties the promotion order to the pet that was promoted.
        assertEquals(id, Merchant.field(order, "relateId"));
        // The expected showDate is rebuilt the same way. Take next month in the default time zone
        // at 00:00:00.000, then set days 10, 11 and 12. Join their epoch millis with commas, as in
        // "t10,t11,t12".
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        StringBuilder days = new StringBuilder();
        for (int d = 10; d <= 12; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            days.append(days.length() > 0 ? "," : "").append(day.getTimeInMillis());
        }
        assertEquals(days.toString(), Merchant.field(order, "showDate"));
        assertEquals("30.00", Merchant.field(order, "price"));
    }

    /**
     * Collects the texts under a view. A TextView gives its own text; a group gives each child's
     * texts followed by '|', so TextViews "a" and "b" give "a|b|". Any other view gives "".
     */
    private static String textsOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(textsOf(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return b.toString();
    }

    /**
     * Child 2 of the calendar is taken as the grid of day rows, and every cell is cast to
     * TextView. The first cell whose text equals day is returned, scanning rows top to bottom. If
     * no cell matches, an AssertionError is thrown.
     */
    private static View dayCell(ViewGroup calendar, String day) {
        ViewGroup days = (ViewGroup) calendar.getChildAt(2);
        for (int r = 0; r < days.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) days.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView tv = (TextView) row.getChildAt(c);
                if (day.equals(tv.getText().toString())) return tv;
            }
        }
        throw new AssertionError("no day " + day);
    }
}
