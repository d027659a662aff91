/*
 * Drives MainActivity's buy-pet tab under Robolectric and checks what its lists show against the
 * records held by AppHost.server(). The single test walks one path in a fixed order: open the tab,
 * check its three lists, open a pet's detail and come back, open the boutique page and combine a
 * tab filter with a side filter, come back, then open the nearby page, load a second page and
 * apply a level filter. The tab's root view is fetched once and reused after each return. onSale
 * counts the expected rows from the same records, so the paging check follows the seed data.
 */
package com.ralnezo.petmarket;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.bottom.PetFragment;
import com.ralnezo.ui.pet.NearPetActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.pet.RecommendPetPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The buy-pet tab lists pets from the API and opens their detail; its boutique (RecommendPetPageActivity)
 * and nearby (NearPetActivity) pages page and filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetTabTest {

    /**
     * Runs once before the class's tests; the returned server is discarded, so the call is made
     * only for its side effect.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void petTabListsPetsAndOpensDetailAndItsPages() {
        AppHost host = new AppHost();
        MainActivity main = host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("id_tab_buypet");
        // Fetched after the tab tap; petTab throws AssertionError when no PetFragment is among the
        // activity's fragments.
        View tab = petTab(main).getView();
        assertNotNull(tab);

        // Five categories, the boutique row and the first page of nearby pets, newest first.
        assertEquals(5, Screens.rows((RecyclerView) tab.findViewById(Screens.id("rv_sort"))));
        assertEquals(View.VISIBLE, tab.findViewById(Screens.id("ll_recommend")).getVisibility());
        assertEquals(5, Screens.rows((RecyclerView) tab.findViewById(Screens.id("rv_recommend"))));
        RecyclerView pets = tab.findViewById(Screens.id("rv_pet"));
        List<String> titles = Screens.rowTexts(pets, "tv_title");
        assertEquals(10, titles.size());
        assertEquals("茶杯泰迪 棕色 公", titles.get(0));

        // A card opens the pet's detail.
        Screens.tapRow(pets, 0);
        // Each click that starts an activity is followed by host.settle() before host.current() is
        // inspected.
        host.settle();
        assertTrue(host.current() instanceof PetDetailActivity);
        // endsWith rather than equals because Screens.text does not trim, while the row titles
        // above go through rowTexts, which does.
        assertTrue(Screens.text(host, "tv_title").endsWith("茶杯泰迪 棕色 公"));
        host.back();

        // Boutique "more": the boutique pets of all cities, then only cats (tab filter), then only males (side filter).
        tab.findViewById(Screens.id("ll_more_recommend")).performClick();
        host.settle();
        assertTrue(host.current() instanceof RecommendPetPageActivity);
        // The same RecyclerView reference is read again after each filter, so the assertions rely
        // on the page refilling this view rather than replacing it.
        RecyclerView boutique = (RecyclerView) host.find("rv_order");
        assertEquals(Arrays.asList("拉布拉多 黑色 母", "海豹双色布偶 公", "英短蓝猫 赛级 母", "双血统柯基 三色 母", "纯种泰迪幼犬 红色 公"),
                Screens.rowTexts(boutique, "tv_title"));
        host.tap("ll_all");
        host.tapItem("rv_filter", 2);
        assertEquals("喵喵", Screens.text(host, "tv_tab1"));
        assertEquals(Arrays.asList("海豹双色布偶 公", "英短蓝猫 赛级 母"), Screens.rowTexts(boutique, "tv_title"));
        // The side filter is applied on top of the cat tab filter: of the two cats left, only the
        // male remains.
        host.tap("ll_znpx");
        host.tapItem("rv_sex", 0);
        host.tap("tv_sure");
        assertEquals(Arrays.asList("海豹双色布偶 公"), Screens.rowTexts(boutique, "tv_title"));
        // Going back lands on MainActivity again, which keeps the earlier tab view usable for the
        // next click.
        host.back();

        // Nearby "more": pages of ten (the pets on sale: a2.json's 14), and the side filter (level 赛级).
        tab.findViewById(Screens.id("ll_more_near")).performClick();
        host.settle();
        assertTrue(host.current() instanceof NearPetActivity);
        assertEquals("附近", Screens.text(host, "tv_title"));
        RecyclerView near = (RecyclerView) host.find("rv_order");
        assertEquals(10, Screens.rows(near));
        // Scrolling to the end loads the next page.
        near.scrollBy(0, 100000);
        host.settle();
        // The second page adds up to ten more rows, so the count is capped at 20; with 14 pets on
        // sale, min(20, 14) gives 14.
        assertEquals(Math.min(20, onSale()), Screens.rows(near));
        host.tap("ll_znpx");
        // Level position 2 narrows the paged list to two pets; the combined result replaces all
        // loaded pages.
        host.tapItem("rv_level", 2);
        host.tap("tv_sure");
        assertEquals(Arrays.asList("海豹双色布偶 公", "双血统柯基 三色 母"), Screens.rowTexts(near, "tv_title"));
    }

    /** Pets the API stand-in lists: approved (status 1) and not taken off the shelf (state 3). */
    private static int onSale() {
        int n = 0;
        for (JsonObject p : Screens.records("pets")) {
            // The state check is a negation, so a record with any state other than "3" counts,
            // including one without that field.
            if ("1".equals(Screens.field(p, "status")) && !"3".equals(Screens.field(p, "state"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Only fragments attached directly to the activity's fragment manager are searched, and the
     * first PetFragment found is returned.
     */
    private static PetFragment petTab(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetFragment) {
                return (PetFragment) f;
            }
        }
        throw new AssertionError("no PetFragment in MainActivity");
    }
}
