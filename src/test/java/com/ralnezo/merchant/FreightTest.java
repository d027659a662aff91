/*
 * Works through freight templates. FreightListActivity lists them, AddCustomerFreightActivity and
 * EditCustomerFreightActivity edit a whole template, and AddCityFreightActivity and
 * EditCityFreightActivity set one province's rule. Each rule screen's result goes back to the
 * template form captured beforehand, through Merchant.deliver. Saves are checked in the store's
 * freights records, including freightCityList. host and the signed-in merchant come from
 * SignedInMerchant.
 */
package com.ralnezo.merchant;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnezo.ui.freight.AddCityFreightActivity;
import com.ralnezo.ui.freight.AddCustomerFreightActivity;
import com.ralnezo.ui.freight.EditCityFreightActivity;
import com.ralnezo.ui.freight.EditCustomerFreightActivity;
import com.ralnezo.ui.freight.FreightListActivity;
import com.ralnezo.ui.freight.NormalFreightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freight templates: one added with a rule per remote province (AddCityFreightActivity), one viewed, one picked. */
@RunWith(RobolectricTestRunner.class)
public class FreightTest extends SignedInMerchant {
    /**
     * Opens the list with no extras. The picking test adds a freightId extra instead.
     */
    private FreightListActivity list() {
        return host.open(FreightListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FreightListActivity.class));
    }

    /** Opens the rule of row {@code row}, sets it and saves it back to the template form. */
    private void editRow(Activity form, int row, String typeButton) {
        RecyclerView rows = Merchant.list(host, "rv");
        Merchant.tapInRow(host, rows, row, "img_edit");
        Activity city = host.current();
        assertTrue(city instanceof AddCityFreightActivity);
        host.tap(typeButton);
        if ("rb2".equals(typeButton)) {
            host.type("et_first_num", "1");
            host.type("et_first_amount", "12.5");
            host.type("et_xu_num", "1");
            host.type("et_xu_amount", "6");
        }
        host.tap("tv_save");
        assertTrue(city.isFinishing());
        if (host.current() != form) host.back();
        Merchant.deliver(host, form, city);
    }

    @Test
    public void aTemplateIsAddedWithARulePerRemoteProvince() {
        list();
        // Both seeded templates must be listed before a new one is added.
        List<String> names = Merchant.rowTexts(Merchant.list(host, "rv"), "tv_name");
        assertTrue(names.toString(), names.containsAll(Arrays.asList("平台包邮模版(偏远地区除外)", "萌宠之家偏远地区运费")));

        host.tap("tv_right");
        Activity form = host.current();
        assertTrue(form instanceof AddCustomerFreightActivity);
        assertEquals("新建运费模版", Merchant.text(host, "tv_title"));
        // The free provinces in one line, the remote ones as rows, Hong Kong, Macau and Taiwan not delivered to.
        assertTrue(Merchant.text(host, "tv_pro_normal").contains("浙江省"));
        // The remote provinces come as rows in this fixed order; row indexes used later depend on
        // it.
        List<String> remote = Merchant.rowTexts(Merchant.list(host, "rv"), "tv_pro");
        assertEquals(Arrays.asList("内蒙古自治区", "西藏自治区", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区"), remote);
        assertEquals("不配送", Merchant.text(host, "tv_xiang_gang"));

        // Saving needs a name and every remote province's rule.
        host.tap("tv_save");
        assertEquals("请输入运费模版名称", ShadowToast.getTextOfLatestToast());
        host.type("et_name", "TA9 偏远加价");
        host.tap("tv_save");
        assertEquals("请编辑内蒙古自治区", ShadowToast.getTextOfLatestToast());

        editRow(form, 0, "rb2");
        assertEquals("按件计费", Merchant.textInRow(Merchant.list(host, "rv"), 0, "tv_type"));
        // The other rows alternate by index: 1, 3 and 5 get rb3, and 2 and 4 get rb1.
        for (int i = 1; i < remote.size(); i++) editRow(form, i, i % 2 == 0 ? "rb1" : "rb3");
        host.tap("tv_save");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The saved template belongs to the merchant and has six city rules. The first rule keeps
        // row 0's rb2 input as type 1 with firstPrice 12.5.
        JsonObject saved = Merchant.record("freights", "name", "TA9 偏远加价");
        assertNotNull(saved);
        assertEquals(Merchant.UID, Merchant.field(saved, "userId"));
        JsonArray cities = saved.getAsJsonArray("freightCityList");
        assertEquals(6, cities.size());
        JsonObject first = cities.get(0).getAsJsonObject();
        assertEquals("150000", Merchant.field(first, "cityCode"));
        assertEquals("1", Merchant.field(first, "type"));
        assertEquals("12.5", Merchant.field(first, "firstPrice"));

        // Back on the list, the new template shows unused.
        if (!(host.current() instanceof FreightListActivity)) host.back();
        host.settle();
        RecyclerView rows = Merchant.list(host, "rv");
        int row = Merchant.rowOf(rows, "tv_name", "TA9 偏远加价");
        assertEquals("未使用", Merchant.textInRow(rows, row, "tv_status"));
    }

    @Test
    public void aPlatformTemplateIsViewedAndOneIsPicked() {
        // The freightId "1" extra opens the list as a picker with template 1 current. That is why
        // the platform row reads as in use and offers tv_look.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreightListActivity.class).putExtra("freightId", "1");
        FreightListActivity screen = host.open(FreightListActivity.class, intent);
        RecyclerView rows = Merchant.list(host, "rv");
        int platform = Merchant.rowOf(rows, "tv_name", "平台包邮模版(偏远地区除外)");
        assertTrue(Merchant.shownInRow(rows, platform, "tv_look"));
        assertEquals("使用中", Merchant.textInRow(rows, platform, "tv_status"));

        Merchant.tapInRow(host, rows, platform, "tv_look");
        assertTrue(host.current() instanceof NormalFreightActivity);
        assertEquals("平台包邮模版(偏远地区除外)", Merchant.text(host, "tv_name"));
        assertTrue(Merchant.text(host, "tv_pro_normal").contains("北京市"));
        assertTrue(Merchant.text(host, "tv_pro_remote").contains("新疆维吾尔自治区"));
        assertEquals("不配送", Merchant.text(host, "tv_tan_wan"));
        host.back();

        // Tapping a row picks it for the goods form.
        rows = Merchant.list(host, "rv");
        // Tapping a row finishes the list with a result carrying that template's freightId,
        // expected "3", and its name.
        host.tapItem("rv", Merchant.rowOf(rows, "tv_name", "萌宠之家偏远地区运费"));
        assertTrue(screen.isFinishing());
        assertEquals("3", shadowOf(screen).getResultIntent().getStringExtra("freightId"));
        assertEquals("萌宠之家偏远地区运费", shadowOf(screen).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void aTemplatesRuleIsEdited() {
        // A deep copy without its id and under a new name is added, so the edit acts on its own
        // record rather than the seeded one that other tests read.
        JsonObject copy = Merchant.record("freights", "name", "萌宠之家偏远地区运费").deepCopy();
        copy.remove("id");
        copy.addProperty("name", "TA9 编辑的模版");
        Merchant.store().add("freights", copy);
        list();
        RecyclerView rows = Merchant.list(host, "rv");
        Merchant.tapInRow(host, rows, Merchant.rowOf(rows, "tv_name", "TA9 编辑的模版"), "tv_edit");
        Activity form = host.current();
        assertTrue(form instanceof EditCustomerFreightActivity);
        assertEquals("TA9 编辑的模版", Merchant.text(host, "et_name"));
        RecyclerView cities = Merchant.list(host, "rv");
        assertEquals("新疆维吾尔自治区", Merchant.textInRow(cities, 0, "tv_pro"));
        assertEquals("按件计费", Merchant.textInRow(cities, 0, "tv_type"));
        assertEquals("不配送", Merchant.textInRow(cities, 1, "tv_type"));

        // 西藏: from no delivery to free shipping.
        Merchant.tapInRow(host, cities, 1, "img_edit");
        Activity city = host.current();
        assertTrue(city instanceof EditCityFreightActivity);
        assertEquals("西藏自治区", Merchant.text(host, "tv_title"));
        host.tap("rb1");
        host.tap("tv_save");
        if (host.current() != form) host.back();
        if (!"包邮".equals(Merchant.textInRow(Merchant.list(host, "rv"), 1, "tv_type"))) Merchant.deliver(host, form, city);
        assertEquals("包邮", Merchant.textInRow(Merchant.list(host, "rv"), 1, "tv_type"));
        host.tap("tv_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored rules follow the rows: row 1 now has type "0", and row 0 keeps type "1".
        JsonObject saved = Merchant.record("freights", "name", "TA9 编辑的模版");
        assertEquals("0", Merchant.field(saved.getAsJsonArray("freightCityList").get(1).getAsJsonObject(), "type"));
        assertEquals("1", Merchant.field(saved.getAsJsonArray("freightCityList").get(0).getAsJsonObject(), "type"));
    }
}
