/*
 * Opens PetTypeActivity directly with extra type 0, checks the category column and the breed grid,
 * switches category and back, then opens PetKindActivity from a breed tile. The price and source
 * filters are applied one after another and combine. A source set while a price band is active can
 * empty the list, and a later price change keeps that source in force.
 */
package com.ralnezo.petmarket;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.pet.PetKindActivity;
import com.ralnezo.ui.pet.PetTypeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pet categories, then a breed, then the pets of that breed with the price and source filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetTypeKindTest {

    @BeforeClass
    public static void startServer() {
        // Called only for its side effect; the returned server is not kept.
        AppHost.server();
    }

    @Test
    public void categoryBreedPetsWithPriceAndSourceFilters() {
        AppHost host = new AppHost();
        // The dog category of the pet tab opens the type page on the first top-level type.
        host.open(PetTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetTypeActivity.class).putExtra("type", 0));
        assertEquals("宠物分类", Screens.text(host, "tv_title"));
        RecyclerView types = (RecyclerView) host.find("rv_pet_type");
        assertEquals(5, Screens.rows(types));
        RecyclerView kinds = (RecyclerView) host.find("rv_pet_kind");
        // The grid mixes header rows and breed tiles, and rowTexts gives null where a row lacks
        // the asked view. These two lists are therefore complementary: headers at positions 0, 3
        // and 6, tiles everywhere else.
        assertEquals(Arrays.asList("小型犬", null, null, "中型犬", null, null, "大型犬", null, null),
                Screens.rowTexts(kinds, "tv_name"));
        assertEquals(Arrays.asList(null, "泰迪", "比熊", null, "柯基", "柴犬", null, "金毛", "拉布拉多"),
                Screens.rowTexts(kinds, "ll_pet_kind_detail_name"));

        // The cat category on the left refills the breeds.
        Screens.tapRow(types, 1);
        host.settle();
        assertTrue(Screens.rowTexts(kinds, "ll_pet_kind_detail_name").contains("布偶猫"));
        // Switching back to the first category restores the dog breeds, so adapter position 1
        // below is again the first dog tile.
        Screens.tapRow(types, 0);
        host.settle();

        // A breed tile opens that breed's pets, newest first.
        host.tapItem("rv_pet_kind", 1);
        assertTrue(host.current() instanceof PetKindActivity);
        assertEquals("泰迪", Screens.text(host, "tv_title"));
        RecyclerView pets = (RecyclerView) host.find("rv_pet_kind");
        assertEquals(Arrays.asList("茶杯泰迪 棕色 公", "家养泰迪 灰色 母", "纯种泰迪幼犬 红色 公"), Screens.rowTexts(pets, "tv_title"));

        // Price band 300~1000元 leaves the 900 yuan one.
        host.tap("tv_price");
        // The popup list shares the id rv_filter with the source popup below; position 2 is the
        // 300~1000元 band, as the label check confirms.
        host.tapItem("rv_filter", 2);
        host.tap("tv_confirm");
        assertEquals("300~1000元", Screens.text(host, "tv_price"));
        assertEquals(Arrays.asList("家养泰迪 灰色 母"), Screens.rowTexts(pets, "tv_title"));

        // Source: shop pets within that band are none; back to 1000元以上, shop pets are the two merchant ones.
        host.tap("tv_source");
        // In the source popup, position 2 is 店铺发布; the price band chosen above still applies, so
        // no pets match.
        host.tapItem("rv_filter", 2);
        host.tap("tv_confirm");
        assertEquals("店铺发布", Screens.text(host, "tv_source"));
        assertEquals(0, Screens.rows(pets));
        host.tap("tv_price");
        // Position 3 of the price popup replaces the band, while the shop source stays selected,
        // leaving the two merchant pets.
        host.tapItem("rv_filter", 3);
        host.tap("tv_confirm");
        assertEquals(Arrays.asList("茶杯泰迪 棕色 公", "纯种泰迪幼犬 红色 公"), Screens.rowTexts(pets, "tv_title"));
    }
}
