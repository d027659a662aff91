/*
 * Walks through the records page of the logged-in user's adopted pets and posting an update from
 * it, checking pages against the server's store. records builds the expected titles straight from
 * the store, filtered by type and optionally by pet and sorted newest first, and rows reads the
 * page through AdoptFindRulesTest.rows. The test picks a pet in the strip, opens the form with the
 * add button, fills it, links the pet and releases it. It then checks the new store entry and that
 * the form closed back to the records page.
 */
package com.ralnezo.adoption;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.find.AdoptFindReleaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The records of my adopted pets (BaseAdoptFindFragment) and posting one (AdoptFindReleaseActivity, PopAdoptSelectPet). */
@RunWith(RobolectricTestRunner.class)
public class AdoptFindTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    static List<String> rows(AppHost host, String id) {
        // Resolves the view by id on the current page and reuses the flattening in
        // AdoptFindRulesTest.rows.
        return AdoptFindRulesTest.rows(host.find(id));
    }

    /** The texts of the stored records of this type (of this pet, or of any), newest first. */
    static List<String> records(String adoptId, String type) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all("adoptRecords")) {
            // A null adoptId matches records of every pet; otherwise only records whose adoptId
            // text equals it.
            if (type.equals(Store.text(r.get("type"))) && (adoptId == null || adoptId.equals(Store.text(r.get("adoptId"))))) {
                hits.add(r);
            }
        }
        // ct is parsed as a long and the order reversed, so the largest ct comes first; a
        // non-numeric ct throws NumberFormatException here.
        hits.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Store.text(r.get("ct")))).reversed());
        List<String> titles = new ArrayList<>();
        for (JsonObject r : hits) {
            titles.add(Store.text(r.get("title")));
        }
        return titles;
    }

    @Test
    public void recordsOfMyPetsAndPostOne() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), AdoptFindHost.class).putExtra("type", 0);
        host.open(AdoptFindHost.class, page);

        // my adopted pets in the strip; before one is picked, every pet's updates, newest first
        assertEquals(Arrays.asList("橘猫胖虎", "边牧小黑"), AdoptFindRulesTest.petNames(host.find("rv_select")));
        List<String> updates = rows(host, "rv_pet_adopt");
        List<String> stored = records(null, "0");
        // The page loads at most 10 records at first, so with 14 stored updates it must show 10,
        // and with 4 it shows all 4.
        assertEquals(updates.toString(), Math.min(10, stored.size()), updates.size());
        // contains, not equals, because a row string also holds other texts such as the pet's
        // nickname.
        assertTrue(updates.get(0), updates.get(0).contains(stored.get(0)));

        // picking 橘猫胖虎 shows its updates only
        host.tapItem("rv_select", 0);
        updates = rows(host, "rv_pet_adopt");
        // 806 is the adoptId of the strip's first pet, so the page must show exactly that pet's
        // stored updates.
        stored = records("806", "0");
        assertEquals(updates.toString(), stored.size(), updates.size());
        // Both lists are newest first, so the index of an update among stored titles is also its
        // row index on the page.
        int first = stored.indexOf("胖虎到家第一天，已经霸占了沙发");
        assertTrue(stored.toString(), first >= 0);
        assertTrue(updates.toString(), updates.get(first).startsWith("小橘|") && updates.get(first).contains("胖虎到家第一天"));

        // the add button opens the update form
        assertEquals(View.VISIBLE, host.find("img_add").getVisibility());
        host.tap("img_add");
        assertTrue(host.current() instanceof AdoptFindReleaseActivity);
        assertEquals("发布动态", ((TextView) host.find("tv_title")).getText().toString());

        // text, a photo and the pet from the picker (my adopted pets)
        host.type("et_content", "胖虎今天学会了开门");
        AdoptFindHost.pickPhotos(host, "rv_image", AppHost.image("hutu.png"));
        host.tap("rel_select_pet");
        // The picker lists the same pets as the strip, in the same order.
        assertEquals(Arrays.asList("橘猫胖虎", "边牧小黑"), AdoptFindRulesTest.petNames(host.find("rv_filter")));
        host.tapItem("rv_filter", 0);
        assertEquals(View.VISIBLE, host.find("ll_item").getVisibility());
        assertEquals("橘猫胖虎 | 2023-01-08", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("更换", ((TextView) host.find("tv_select_pet")).getText().toString());

        // release: the photo is uploaded, then the record is posted for that pet and the form closes
        int before = AppHost.server().store().all("adoptRecords").size();
        host.tap("tv_release");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = AppHost.server().store().all("adoptRecords");
        assertEquals(before + 1, records.size());
        JsonObject posted = records.get(records.size() - 1);
        assertEquals("806", Store.text(posted.get("adoptId")));
        assertEquals("0", Store.text(posted.get("type")));
        assertEquals("胖虎今天学会了开门", Store.text(posted.get("title")));
        // The photo is uploaded first, so the stored images value starts with
        // BaseInterface.QINIU_BASE rather than a local path.
        assertTrue(Store.text(posted.get("images")), Store.text(posted.get("images")).startsWith(BaseInterface.QINIU_BASE));
        assertTrue(host.current() instanceof AdoptFindHost);
    }
}
