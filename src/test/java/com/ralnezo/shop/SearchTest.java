/*
 * Covers product search from its start page to the five result tabs and back. search types into
 * et_search and fires the keyboard's search action. Each search opens or refreshes the result
 * screen, and the query is kept in the history that Hawk stores under PRODUCT_SEARCH. tab reads a
 * result list straight from the pager's fragments. Each test deletes that history first, so the
 * chips it checks hold only its own searches.
 */
package com.ralnezo.shop;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.search.product.SearchProductActivity;
import com.ralnezo.ui.search.product.SearchProductResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search with its history, the result tabs all/pet/goods/service, sorting by price, and stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void searchHistoryTabsSortAndStores() {
        // With no saved history, the history block starts hidden and the final chip list holds
        // only this test's searches.
        Hawk.delete(SearchProductActivity.PRODUCT_SEARCH);
        AppHost host = new AppHost();
        host.open(SearchProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class));
        assertEquals(View.GONE, host.find("rl_history").getVisibility());

        // An empty search is refused; "猫" opens the results.
        search(host, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(host, "猫");
        assertTrue(host.current() instanceof SearchProductResultActivity);
        ViewPager pager = (ViewPager) host.find("view_pager");
        // The tabs checked below are 0 for all, 1 for pets, 2 for goods and 4 for stores.
        assertEquals(5, pager.getAdapter().getCount());

        // The first tab holds goods, services and pets; the goods tab only goods, the pet tab only pets.
        List<String> all = Shop.rowTexts(tab(pager, 0), "tv_title");
        // The message shows the whole list if the cat food is missing.
        assertTrue(all.toString(), all.contains("渴望六种鱼猫粮"));
        pager.setCurrentItem(2);
        host.settle();
        assertEquals(Arrays.asList("渴望六种鱼猫粮", "网易严选猫条 15支装", "羽毛逗猫棒", "冠能幼猫粮 1.5kg"), Shop.rowTexts(tab(pager, 2), "tv_title"));
        pager.setCurrentItem(1);
        host.settle();
        List<String> pets = Shop.rowTexts(tab(pager, 1), "tv_title");
        assertTrue(pets.toString(), !pets.isEmpty() && !pets.contains("渴望六种鱼猫粮"));
        // Every pet on the pet tab must also be on the first tab.
        assertTrue(all.containsAll(pets));

        // Price, low to high, sorts every tab.
        host.tap("ll_price");
        // Row 0 of the price filter is 由低到高.
        host.tapItem("rv_filter", 0);
        assertEquals("由低到高", Shop.text(host, "tv_price"));
        pager.setCurrentItem(2);
        host.settle();
        // The same four goods as before, now in ascending price order: 9.90 < 29.90 < 119.00 <
        // 158.00.
        assertEquals(Arrays.asList("9.90", "29.90", "119.00", "158.00"), Shop.rowTexts(tab(pager, 2), "tv_price"));

        // Stores: a new search on the store tab finds the shop by name.
        pager.setCurrentItem(4);
        host.settle();
        // The store tab hides the filter bar.
        assertEquals(View.GONE, host.find("ll_screen").getVisibility());
        // This search is made on the result screen, which stays open; back then leads to the
        // search page.
        search(host, "萌宠");
        assertEquals(Arrays.asList("萌宠之家"), Shop.rowTexts(tab(pager, 4), "tv_name"));

        // Both searches are kept: back on the search page they are offered again.
        host.back();
        assertTrue(host.current() instanceof SearchProductActivity);
        List<String> history = new ArrayList<>();
        android.view.ViewGroup chips = (android.view.ViewGroup) host.find("fl_search_history");
        for (int i = 0; i < chips.getChildCount(); i++) {
            history.add(Shop.text(chips.getChildAt(i), "tv_name"));
        }
        // The chips list the searches in the order they were made.
        assertEquals(Arrays.asList("猫", "萌宠"), history);
        assertEquals(View.VISIBLE, host.find("rl_history").getVisibility());
    }

    private static void search(AppHost host, String text) {
        // Focuses the field, sets the text and fires IME_ACTION_SEARCH as the keyboard's search
        // key would; settling lets the result screen open and load.
        EditText et = (EditText) host.find("et_search");
        et.requestFocus();
        // Robolectric's activity reports the focus only when told; the screen hides the keyboard from it.
        shadowOf(host.current()).setCurrentFocus(et);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        // Takes the fragment at the index from the adapter and returns the rv_order list inside
        // its view.
        return Shop.list(((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView(), "rv_order");
    }

    @Test
    public void deletedHistoryStaysDeleted() {
        Hawk.delete(SearchProductActivity.PRODUCT_SEARCH);
        AppHost host = new AppHost();
        host.open(SearchProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class));
        search(host, "猫");
        host.back();
        assertEquals(View.VISIBLE, host.find("rl_history").getVisibility());

        // The history is deleted; the next search is the only one kept.
        host.tap("img_delete_history");
        // Deleting hides the history block at once.
        assertEquals(View.GONE, host.find("rl_history").getVisibility());
        search(host, "萌宠");
        assertTrue(host.current() instanceof SearchProductResultActivity);
        host.back();
        List<String> history = new ArrayList<>();
        android.view.ViewGroup chips = (android.view.ViewGroup) host.find("fl_search_history");
        for (int i = 0; i < chips.getChildCount(); i++) {
            history.add(Shop.text(chips.getChildAt(i), "tv_name"));
        }
        // Only 萌宠 is offered; the deleted 猫 does not come back from storage.
        assertEquals(Arrays.asList("萌宠"), history);
    }
}
