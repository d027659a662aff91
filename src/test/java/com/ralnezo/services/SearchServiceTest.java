/*
 * Drives the service search screen: a type icon on the service tab opens SearchServiceActivity,
 * then the type popup behind ll_all, the sort popup behind ll_fujin and a keyword narrow the store
 * list in rv. All steps share one AppHost and one activity, so each assertion depends on the
 * filters set before it. A fixed position is put into Hawk before the screen opens so that the
 * nearest-first order can be repeated, and it is deleted after the test.
 */
package com.ralnezo.services;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.service.SearchServiceActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Service stores by type from the service tab, another type in the type popup, sorted nearest first, a keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchServiceTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @After
    public void forgetPosition() {
        // Runs after each test so the stored position does not reach later tests in the same
        // process; the keys match the ones put at the start of the test.
        Screens.quiet();
        Hawk.delete("longitude");
        Hawk.delete("latitude");
    }

    @Test
    public void searchServicesByTypeSortAndKeyword() {
        // The user is near the store on Mogan Shan Road.
        Hawk.put("longitude", "120.1550");
        Hawk.put("latitude", "30.2900");
        AppHost host = new AppHost();
        View tab = Screens.serviceTab(host);
        // The icon is found by its label rather than a fixed index, so a change in the order of
        // types does not move the tap.
        Screens.tapItem(host, tab, "rv_sort", Screens.rowTexts(tab, "rv_sort", "tv_name").indexOf("洗护美容"));
        assertTrue(host.current() instanceof SearchServiceActivity);
        assertEquals("洗护美容", Screens.text(host, "tv_tab1"));
        // Stores with grooming services, each with those services.
        assertEquals(Arrays.asList("萌宠之家", "爪爪宠物美容", "申城宠物会所"), Screens.rowTexts(host, "rv", "tv_title"));

        // Another type from the type popup: boarding.
        host.tap("ll_all");
        host.tapItem("rv_filter", Screens.rowTexts(host, "rv_filter", "tv_name").indexOf("寄养"));
        assertEquals("寄养", Screens.text(host, "tv_tab1"));
        assertEquals(Arrays.asList("萌宠之家"), Screens.rowTexts(host, "rv", "tv_title"));

        // Back to grooming, nearest first.
        host.tap("ll_all");
        host.tapItem("rv_filter", Screens.rowTexts(host, "rv_filter", "tv_name").indexOf("洗护美容"));
        host.tap("ll_fujin");
        // Index 0 is taken as the nearest-first option; the tv_tab2 label check below confirms
        // which one was picked.
        host.tapItem("rv_filter", 0);
        assertEquals("离我最近", Screens.text(host, "tv_tab2"));
        assertEquals(Arrays.asList("爪爪宠物美容", "萌宠之家", "申城宠物会所"), Screens.rowTexts(host, "rv", "tv_title"));

        // A keyword: a store name or a service title.
        EditText search = (EditText) host.find("et_search");
        search.setText("猫咪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is sent as an editor action, and the host is settled before the store list
        // and the service list are read.
        host.settle();
        assertEquals(Arrays.asList("萌宠之家"), Screens.rowTexts(host, "rv", "tv_title"));
        assertEquals(Arrays.asList("猫咪精致洗护套餐"), Screens.rowTexts(host, "rv_service_list", "tv_title"));
    }
}
