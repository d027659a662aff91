/*
 * Signs in, opens a listing, collects it and goes back. It then opens the browse history and the
 * collections list and reads their rows straight from the list adapter. The test expects that
 * listing first in both lists and the seeded collection 8702 still among the collections.
 */
package com.ralnezo.adoption;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.AdoptBrowseActivity;
import com.ralnezo.ui.adoptapp.mine.AdoptCollectionActivity;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the listing leaves behind: a signed-in view goes to the top of the browse history; a collected listing is in the collections. */
@RunWith(RobolectricTestRunner.class)
public class AdoptCollectBrowseTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @SuppressWarnings("unchecked")
    private static List<AdoptListEntity> rows(AppHost host) {
        // Both list screens hold a RecyclerView with id rv_order whose adapter is a
        // BaseQuickAdapter of AdoptListEntity; getData gives the rows in display order.
        return ((BaseQuickAdapter<AdoptListEntity, ?>) ((RecyclerView) host.find("rv_order")).getAdapter()).getData();
    }

    @Test
    public void viewedListingLeadsTheHistoryAndCollectedOneIsListed() {
        AppHost.login(AdoptApplyTest.USER, "123456");
        AppHost host = new AppHost();
        host.open(AdoptPetDetailActivity2.class, new Intent().putExtra("id", "8705"));
        host.tap("img_collection");
        host.back();

        AppHost history = new AppHost();
        history.open(AdoptBrowseActivity.class, new Intent());
        assertEquals("8705", rows(history).get(0).getId());

        AppHost collections = new AppHost();
        collections.open(AdoptCollectionActivity.class, new Intent());
        assertEquals("8705", rows(collections).get(0).getId());
        boolean seeded = false;
        for (AdoptListEntity e : rows(collections)) {
            // OR-ed over every row, so the position of 8702 in the list does not matter.
            seeded |= "8702".equals(e.getId());
        }
        assertTrue(seeded);
    }
}
