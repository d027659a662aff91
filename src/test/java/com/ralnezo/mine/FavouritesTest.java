/*
 * Drives the favourites screen for signed-in user 1001 and checks each tab's list against the
 * server store's favourites records, counted per relateType by favourites(). The first test reads
 * the pet list, then switches the pager to the goods tab so that tab loads. It then uses manage
 * mode to select all goods and delete them, and checks that the store lost only the goods records.
 * The second test checks that deleting in manage mode with nothing selected shows a refusal toast
 * and leaves the store's record count unchanged.
 */
package com.ralnezo.mine;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.my.CollectionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Favourites in pet, goods and service tabs, with their items from the API; batch delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest {

    /**
     * Calls AppHost.server() once for the class, ahead of any login or screen that talks to it.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Turns the shared debounced-click switch back on before each test; see Mine.clicksOn.
     */
    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    /**
     * Counts user 1001's favourites with this relateType by reading the store directly, so
     * expected sizes follow whatever records it holds; the assertions pair 1 with the pet tab and
     * 2 with the goods tab.
     */
    private static int favourites(String relateType) {
        int n = 0;
        for (com.google.gson.JsonObject f : Mine.records("favourites", "userId", "1001")) {
            // Calling equals on the argument means a record with no such field simply does not
            // match.
            if (relateType.equals(Mine.field(f, "relateType"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void tabsShowFavouritesAndSelectedOnesAreDeleted() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(CollectionActivity.class, new Intent());
        assertEquals("我的收藏", Mine.text(host, "tv_title"));

        // Each pager page inflates its own list with this id, so three lists come back in tree
        // order: index 0 is the pet tab and 1 the goods tab.
        List<View> lists = Mine.all(host, "fragment_rv_myfavourite_pet");
        assertEquals(3, lists.size());
        List<String> pets = Mine.rows(lists.get(0));
        assertEquals(favourites("1"), pets.size());
        assertTrue(pets.toString(), pets.toString().contains("纯种泰迪幼犬"));

        // the goods tab loads when it is shown
        ((ViewPager) host.find("favourite_viewpager")).setCurrentItem(1);
        // Lets the goods tab's request finish and its list bind before its rows are read.
        host.settle();
        List<String> goods = Mine.rows(lists.get(1));
        assertEquals(favourites("2"), goods.size());
        assertTrue(goods.toString(), goods.toString().contains("皇家成犬粮"));

        // manage: select all goods and delete them
        host.tap("tv_right");
        // Entering manage mode swaps the right title button's text and reveals the edit bar.
        assertEquals("完成", Mine.text(host, "tv_right"));
        assertEquals(View.VISIBLE, host.find("rl_edit").getVisibility());
        // The checkbox is looked up inside rl_edit, so the bar's select-all box is found rather
        // than another view with the same id name.
        View selectAll = host.find("rl_edit").findViewById(host.find("rl_edit").getResources()
                .getIdentifier("checkbox", "id", host.current().getPackageName()));
        selectAll.performClick();
        // Runs the work posted by the select-all click before delete reads the selection.
        host.settle();
        host.tap("tv_del");

        // The delete reached the server: no goods favourites remain, while pet favourites are
        // still there.
        assertEquals(0, favourites("2"));
        assertTrue(favourites("1") > 0);
        // The emptied goods list is left with one placeholder row holding a single text.
        assertEquals("[暂无数据|]", Mine.rows(lists.get(1)).toString());
    }

    @Test
    public void deletingWithNothingSelectedIsRefused() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        host.open(CollectionActivity.class, new Intent());
        // Count taken before entering manage mode, to compare with after the refused delete.
        int before = Mine.records("favourites", "userId", "1001").size();
        host.tap("tv_right");
        host.tap("tv_del");
        assertEquals("请选择要删除的内容", Mine.toast());
        assertEquals(before, Mine.records("favourites", "userId", "1001").size());
    }
}
