/*
 * Runs the address screens under Robolectric against the API server started once per class. setUp
 * stores a one-province, one-city, two-district tree in the application's three picker lists, so
 * tapping item 0 at each picker level always gives the Xihu district with code 330106. The first
 * test walks a new address through the form's checks, saving as default, editing and deleting,
 * comparing the stored addresses for user 1001 with the rows the list shows after each step. The
 * other tests check the result intents of the list in pick mode and of the indexed city picker.
 */
package com.ralnezo.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.address.AddAddressActivity;
import com.ralnezo.ui.address.AddressListActivity;
import com.ralnezo.ui.address.PickCityActivity;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses: add (with the province-city-district picker), edit, set as default, delete, pick one for an
 * order; an empty name or phone is refused with the form's message; the indexed city picker returns a city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void setUp() {
        Mine.clicksOn();
        // the picker's data, as MainActivity parses it from cityjson.json into the application
        PickerProvince zj = new PickerProvince();
        zj.setProvincename("浙江省");
        PickerCity hz = new PickerCity();
        hz.setCityname("杭州市");
        PickerArea xh = new PickerArea("西湖区");
        xh.setAreacode("330106");
        PickerArea sc = new PickerArea("上城区");
        sc.setAreacode("330102");
        hz.setArea(Arrays.asList(xh, sc));
        zj.setCity(Arrays.asList(hz));
        TaziApplication app = (TaziApplication) RuntimeEnvironment.getApplication();
        app.setOptions1Items(new ArrayList<>(Arrays.asList(zj)));
        app.setOptions2Items(new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(hz)))));
        ArrayList<ArrayList<PickerArea>> areas = new ArrayList<>();
        areas.add(new ArrayList<>(Arrays.asList(xh, sc)));
        app.setOptions3Items(new ArrayList<>(Arrays.asList(areas)));
    }

    private static List<JsonObject> addresses() {
        return Mine.records("addresses", "userId", "1001");
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(AddressListActivity.class, new Intent().putExtra("type", false));
        // The count is read from the store before adding, so the test does not depend on how many
        // addresses the seed data has for this user.
        int before = addresses().size();
        assertEquals(before, Mine.rows(host.find("addressmangment_recyclerView")).size());

        // add: the form refuses an empty name, then an empty phone, then a missing area
        host.tap("tv_right");
        assertTrue(host.current() instanceof AddAddressActivity);
        host.tap("tv_ensure");
        assertEquals("请填写正确的联系人姓名!", Mine.toast());
        host.type("addaddress_et_name", "橘子");
        host.tap("tv_ensure");
        assertEquals("请填写正确的手机号码", Mine.toast());
        host.type("addaddress_et_phone", "13900001234");
        host.type("addaddress_et_add", "文一西路88号");
        host.tap("tv_ensure");
        assertEquals("请选择正确的城市", Mine.toast());

        host.tap("addaddress_layout_area");
        host.tapItem("rv_province", 0);
        host.tapItem("rv_city", 0);
        host.tapItem("rv_area", 0);
        assertEquals("浙江省-杭州市-西湖区", Mine.text(host, "addaddress_tv_area"));
        ((Switch) host.find("addaddress_switch")).setChecked(true);
        host.tap("tv_ensure");

        assertTrue(host.current() instanceof AddressListActivity);
        assertEquals(before + 1, addresses().size());
        JsonObject added = null;
        for (JsonObject a : addresses()) {
            if ("橘子".equals(Mine.field(a, "name"))) {
                added = a;
            } else {
                // the new default clears the others
                assertEquals("0", Mine.field(a, "status"));
            }
        }
        assertNotNull(added);
        assertEquals("1", Mine.field(added, "status"));
        assertEquals("330106", Mine.field(added, "code"));
        List<String> rows = Mine.rows(host.find("addressmangment_recyclerView"));
        assertEquals(before + 1, rows.size());

        // edit the new one
        int row = rowOf(rows, "橘子");
        Mine.tapInRow(host, "addressmangment_recyclerView", row, "tv_edit");
        assertTrue(host.current() instanceof AddAddressActivity);
        assertEquals("13900001234", Mine.text(host, "addaddress_et_phone"));
        host.type("addaddress_et_add", "文一西路99号");
        host.tap("tv_ensure");
        assertTrue(host.current() instanceof AddressListActivity);
        // The edit is checked in the store by the new record's id, not through the list, so a
        // stale row cannot hide a failed save.
        assertEquals("文一西路99号", Mine.field(AppHost.server().store().find("addresses", "id", Mine.field(added, "id")), "detailAdd"));

        // delete it
        rows = Mine.rows(host.find("addressmangment_recyclerView"));
        Mine.tapInRow(host, "addressmangment_recyclerView", rowOf(rows, "橘子"), "tv_del");
        // Deleting needs the confirm dialog's tv_yes; afterwards both the store and the list are
        // back to the starting count.
        host.tap("tv_yes");
        assertEquals(before, addresses().size());
        assertEquals(before, Mine.rows(host.find("addressmangment_recyclerView")).size());
    }

    /**
     * Returns the first row whose text contains the given text, so names that overlap would match
     * the earlier row; a miss fails with the full row list.
     */
    private static int rowOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    @Test
    public void pickAnAddressForAnOrder() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        // Passing true for "type" puts the list in pick mode, which the title check confirms.
        Activity list = host.open(AddressListActivity.class, new Intent().putExtra("type", true));
        assertEquals("配送至", Mine.text(host, "tv_title"));
        RecyclerView rv = (RecyclerView) host.find("addressmangment_recyclerView");
        // The returned rows are ignored; the call is made before a holder is looked up, since
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view.
        Mine.rows(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(list.isFinishing());
        // Tapping the first row finishes the list with result code 10023 and the picked address as
        // a serializable extra.
        assertEquals(10023, shadowOf(list).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("1001", picked.userId);
        assertFalse(picked.name.isEmpty());
    }

    @Test
    public void cityPickerReturnsTheTappedCity() {
        // No login here: the city picker is opened on its own and its rows are read as joined
        // texts, so the Hangzhou row is exactly "杭州市|".
        AppHost host = new AppHost();
        Activity picker = host.open(PickCityActivity.class, new Intent());
        RecyclerView rv = ((IndexableLayout) host.find("indexableLayout")).getRecyclerView();
        List<String> rows = Mine.rows(rv);
        assertTrue(rows.toString(), rows.contains("杭州市|"));
        rv.findViewHolderForAdapterPosition(rows.indexOf("杭州市|")).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned code comes from the picker's own data, not from the three lists filled in
        // setUp.
        assertEquals("330100", shadowOf(picker).getResultIntent().getStringExtra("code"));
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }
}
