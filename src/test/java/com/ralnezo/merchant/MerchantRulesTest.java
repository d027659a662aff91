/*
 * Checks the server's refusals. It covers shipping an unpaid order, scanning another buyer's code
 * or a used code, deciding an application already withdrawn, deleting a release still on the shelf
 * or owned by another user, and deleting or duplicating a freight template. Some tests go through
 * screens and read toasts. Others call presenters directly with a proxy view that records toasts
 * and the names of the success callbacks in one list, which Merchant.nextSaid reads in order. The
 * views field keeps each proxy reachable until the test ends.
 */
package com.ralnezo.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralnezo.apiserver.Store;
import com.ralnezo.mvp.iface.IFreightView;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.FreightPresenter;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.ui.freight.FreightListActivity;
import com.ralnezo.ui.merchant.MerchantManagerActivity;
import com.ralnezo.ui.merchant.MerchantUploadProductLogisticsActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnOrderDetailActivity;
import com.ralnezo.ui.my.qrcode.MyCaptureActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the merchant's jobs rest on: what can be shipped, verified, decided, deleted, as the API answers them. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRulesTest extends SignedInMerchant {
    /** Presenters hold their view weakly: the test holds it, as a screen does, until the test ends. */
    private final List<Object> views = new ArrayList<>();

    /** A view of the given presenter interface that keeps the messages it is shown. */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type, List<String> toasts) {
        // Every call returns null. showToast appends its message, and modifyState, delete and
        // showFreightDel append their method name, so a refusal and a success land in the same
        // list in arrival order.
        T view = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getName().equals("showToast")) toasts.add((String) args[0]);
            if (m.getName().equals("modifyState") || m.getName().equals("delete") || m.getName().equals("showFreightDel")) toasts.add(m.getName());
            return null;
        });
        views.add(view);
        return view;
    }

    @Test
    public void unpaidOrdersAreNotShipped() {
        // An unpaid goods order: the courier form is filled, the API refuses.
        String unpaid = Merchant.copyOrder("G202406010001", "TA9-RULE-UNPAID");
        // The form is opened straight from an intent carrying the unpaid copy's orderNo.
        Activity upload = host.open(MerchantUploadProductLogisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantUploadProductLogisticsActivity.class).putExtra("orderNo", unpaid));
        Merchant.pickCourier(host, upload);
        host.type("et_kuaidi_number", "SF0000A9R01");
        host.tap("tv_commit");
        assertEquals("买家未付款,不能发货", ShadowToast.getTextOfLatestToast());
        // status stays "0", so the refusal left the order unchanged.
        assertEquals("0", Merchant.field(Merchant.record("orders", "orderNo", unpaid), "status"));
    }

    @Test
    public void aCodeIsTakenOnlyFromItsBuyerAndOnlyOnce() {
        // A service code scanned from the dashboard's 服务核销 tile: another buyer's code is refused; the right one is taken once.
        String no = Merchant.copyOrder("S2024A9001", "TA9-RULE-SCAN");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The dashboard is opened as a merchant with businessType "1,2,3"; item 4 of
        // rv_service_order opens the scanner on every pass.
        host.open(MerchantManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantManagerActivity.class)
                .putExtra("isMerchant", true).putExtra("businessType", "1,2,3"));
        // Order matters: buyer 1003 is refused first and leaves the code unused, buyer 1001 then
        // takes it (no toast checked, serviceStatus becomes "1"), and a second 1001 scan is
        // refused as already taken.
        for (String[] scan : new String[][]{{"1003", "核销码与订单不符"}, {"1001", null}, {"1001", "该订单已核销"}}) {
            host.tapItem("rv_service_order", 4);
            assertTrue(host.current() instanceof MyCaptureActivity);
            ((MyCaptureActivity) host.current()).onScanResultCallback(new Result(
                    "{\"orderSn\":\"" + no + "\",\"userId\":\"" + scan[0] + "\"}", null, null, BarcodeFormat.QR_CODE));
            host.settle();
            // Refused or not, each scan returns to the dashboard.
            assertTrue(host.current() instanceof MerchantManagerActivity);
            if (scan[1] != null) assertEquals(scan[1], ShadowToast.getTextOfLatestToast());
            else assertEquals("1", Merchant.field(Merchant.record("orders", "orderNo", no), "serviceStatus"));
        }
    }

    @Test
    public void anApplicationIsDecidedOnlyOnce() {
        // Seeded after-sales 901 is copied with a fresh copy of its order, so the change below
        // touches only this test's records.
        String no = Merchant.copySales("901", "TA9-RULE-AUDIT");
        Activity detail = host.open(MerchantReturnOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantReturnOrderDetailActivity.class)
                        .putExtra("orderNo", no).putExtra("orderType", "1"));
        assertEquals("退款待处理", Merchant.text(host, "tv_order_status"));
        assertEquals("同意退款", Merchant.text(host, "tv_click_2"));
        // Meanwhile the buyer withdraws it: agreeing now is refused and the page keeps its state.
        Merchant.salesOf(no).addProperty("orderSuccess", "2");
        host.tap("tv_click_2");
        assertEquals("该申请已处理", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Merchant.field(Merchant.salesOf(no), "status"));
        // The refused decision leaves the detail page on top.
        assertTrue(detail == host.current());
    }

    @Test
    public void releasesOnTheShelfOrOfOthersAreNotDeleted() {
        List<String> said = new ArrayList<>();
        // FreightListActivity only serves as the context and lifecycle provider for the presenter.
        Activity anyScreen = host.open(FreightListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FreightListActivity.class));
        MyNewReleasePresenter releases = new MyNewReleasePresenter(view(INewMyRelease.class, said), (LifecycleProvider) anyScreen);
        // The copy keeps pet 1's other fields and gets a new id from store().add; in that state
        // the first delete is refused.
        JsonObject pet = Merchant.record("pets", "id", "1").deepCopy();
        pet.remove("id");
        pet.addProperty("title", "TA9 规则的泰迪");
        String id = Store.text(Merchant.store().add("pets", pet).get("id"));
        releases.delPetData(anyScreen, id, Merchant.UID);
        // nextSaid's before argument counts the entries already expected, 0 to 3 here, so each
        // call waits for exactly the next answer.
        assertEquals("请先下架再删除", Merchant.nextSaid(host, said, 0));
        // Pet 3 can't be deleted as UID, and its record remains.
        releases.delPetData(anyScreen, "3", Merchant.UID);
        assertEquals("无权操作此记录", Merchant.nextSaid(host, said, 1));
        assertNotNull(Merchant.record("pets", "id", "3"));
        // Off the shelf, then deleted.
        releases.outPetData(anyScreen, id, 3, Merchant.UID);
        assertEquals("modifyState", Merchant.nextSaid(host, said, 2));
        releases.delPetData(anyScreen, id, Merchant.UID);
        assertEquals("delete", Merchant.nextSaid(host, said, 3));
        assertNull(Merchant.record("pets", "id", id));
    }

    @Test
    public void aFreightTemplateInUseIsNotDeletedAndNamesAreUnique() {
        // A template of UID with an empty city list and a name no goods use, stored before the
        // screen opens so the list includes it.
        JsonObject unused = new JsonObject();
        unused.addProperty("userId", Merchant.UID);
        unused.addProperty("type", "0");
        unused.addProperty("name", "TA9 未使用的模版");
        unused.add("freightCityList", new JsonArray());
        String unusedId = Store.text(Merchant.store().add("freights", unused).get("id"));
        FreightListActivity screen = host.open(FreightListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FreightListActivity.class));
        RecyclerView rows = Merchant.list(host, "rv");
        // The seeded template 萌宠之家偏远地区运费 is in use, so its row hides tv_del and still shows
        // tv_edit.
        int inUse = Merchant.rowOf(rows, "tv_name", "萌宠之家偏远地区运费");
        assertFalse(Merchant.shownInRow(rows, inUse, "tv_del"));
        assertTrue(Merchant.shownInRow(rows, inUse, "tv_edit"));

        List<String> said = new ArrayList<>();
        FreightPresenter freights = new FreightPresenter(view(IFreightView.class, said), screen);
        // freightDel takes its parameters as a sorted map; only the in-use template's id is sent.
        TreeMap<String, Object> del = new TreeMap<>();
        del.put("id", Merchant.field(Merchant.record("freights", "name", "萌宠之家偏远地区运费"), "id"));
        freights.freightDel(screen, del);
        assertEquals("有商品正在使用该运费模版,不能删除", Merchant.nextSaid(host, said, 0));
        TreeMap<String, Object> same = new TreeMap<>();
        // A new template with the seeded name and one city row (code 650000) is refused on the
        // name alone.
        same.put("name", "萌宠之家偏远地区运费");
        List<JsonObject> cities = new ArrayList<>();
        JsonObject city = new JsonObject();
        city.addProperty("cityCode", "650000");
        city.addProperty("cityName", "新疆维吾尔自治区");
        city.addProperty("type", "2");
        cities.add(city);
        same.put("freightCityList", cities);
        freights.freightAdd(screen, same);
        assertEquals("运费模版名称已存在", Merchant.nextSaid(host, said, 1));

        // The unused one is deleted from its row.
        rows = Merchant.list(host, "rv");
        // The list is fetched and laid out again before the unused template's row is looked up.
        int row = Merchant.rowOf(rows, "tv_name", "TA9 未使用的模版");
        assertTrue(Merchant.shownInRow(rows, row, "tv_del"));
        // tv_del opens a confirm dialog whose tv_yes sends the delete; both the store and the
        // reloaded list must then lack the template.
        Merchant.tapInRow(host, rows, row, "tv_del");
        host.tap("tv_yes");
        assertNull(Merchant.record("freights", "id", unusedId));
        assertFalse(Merchant.rowTexts(Merchant.list(host, "rv"), "tv_name").contains("TA9 未使用的模版"));
    }
}
