/*
 * Checks the rules behind the home grid's filters, unknown location and an empty result. Filters
 * live in static fields of AdoptHomeFragment, so each test either sets them through applyFilter or
 * through the side filter on a page from open. Expected grids come from AdoptHomeHost.listed cut
 * to the first page of 10. The @After hook quiets the grid pages so their EventBus listeners do
 * not outlive the test.
 */
package com.ralnezo.adoption;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.bottom.AdoptHomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.ralnezo.adoption.AdoptHomeHost.BY_ID;
import static com.ralnezo.adoption.AdoptHomeHost.is;
import static com.ralnezo.adoption.AdoptHomeHost.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the home grid rests on: which filters are sent, resetting them, unknown distance, an empty result. */
@RunWith(RobolectricTestRunner.class)
public class AdoptHomeRulesTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    private AdoptHomeHost home;

    @After
    public void quiet() {
        // home is null when a test fails before open() or never opens a page.
        if (home != null) {
            home.quiet();
        }
    }

    private AppHost open() {
        AppHost host = new AppHost();
        home = host.open(AdoptHomeHost.class, new Intent(RuntimeEnvironment.getApplication(), AdoptHomeHost.class));
        return host;
    }

    /** The side filter answers "-2" for a group left open: that group is not sent, the chosen ones are. */
    @Test
    public void openGroupsAreNotSentAndResetClearsAll() {
        // The arguments map to sex, vaccine, killWorm and birth in that order, as the asserts
        // show; each "-2" becomes null, meaning that group is not sent.
        AdoptHomeFragment.applyFilter("-2", "1", "-2", "0");
        assertNull(AdoptHomeFragment.sex);
        assertEquals("1", AdoptHomeFragment.vaccine);
        assertNull(AdoptHomeFragment.killWorm);
        assertEquals("0", AdoptHomeFragment.birth);

        AppHost host = open();
        // a new home page starts without the last page's filters
        assertNull(AdoptHomeFragment.vaccine);
        assertEquals("筛选", ((TextView) host.find("tv_filter")).getText().toString());
        RecyclerView all = home.grid(0);
        assertEquals(firstPage(listed(r -> true, BY_ID)), AdoptHomeHost.titles(all));

        // 已疫苗 and 未绝育 chosen, sex and deworming left open
        host.tap("tv_filter");
        // Index 1 in rv_ym sets vaccine "1", and index 0 in rv_jy sets birth "0", matching the
        // predicates below.
        host.tapItem("rv_ym", 1);
        host.tapItem("rv_jy", 0);
        host.tap("tv_sure");
        List<String> both = listed(is("vaccine", "1").and(is("birth", "0")), BY_ID);
        // These seed checks make sure the filter both keeps some listings and drops some, so the
        // grid comparison proves filtering.
        assertTrue(both.containsAll(Arrays.asList("柯基豆豆找新家", "布偶奶糖", "英短灰灰")));
        assertTrue(!both.contains("金毛阿福") && !both.contains("泰迪球球"));
        assertEquals(firstPage(both), AdoptHomeHost.titles(all));

        // tapping a chosen label again clears it: only 已疫苗 is left
        host.tap("tv_filter");
        // The second tap on the same label clears it, so birth drops out and only vaccine is sent.
        host.tapItem("rv_jy", 0);
        host.tap("tv_sure");
        assertNull(AdoptHomeFragment.birth);
        assertEquals(firstPage(listed(is("vaccine", "1"), BY_ID)), AdoptHomeHost.titles(all));

        // reset and confirm: no filter at all
        host.tap("tv_filter");
        // Reset alone is not enough; the fields are cleared only after tv_sure confirms.
        host.tap("tv_reset");
        host.tap("tv_sure");
        assertNull(AdoptHomeFragment.vaccine);
        assertEquals("筛选", ((TextView) host.find("tv_filter")).getText().toString());
        assertEquals(firstPage(listed(r -> true, BY_ID)), AdoptHomeHost.titles(all));
    }

    private static List<String> firstPage(List<String> titles) {
        // Page size is 10: a list of 15 titles gives its first 10, and a list of 3 stays 3.
        return titles.subList(0, Math.min(10, titles.size()));
    }

    /** Without a known place the cells say the distance is unknown and "nearest" keeps the usual order. */
    @Test
    public void unknownPlaceHasNoDistance() {
        // With no stored coordinates the grid has no place to measure from.
        Hawk.delete("longitude");
        Hawk.delete("latitude");
        AppHost host = open();
        // The "其他" tab is pager page 3 and lists type "3"; settle lets its first load arrive
        // before grid(3) reads its view.
        AdoptHomeHost.tapTab(host.find("indicator_type"), "其他");
        host.settle();
        RecyclerView others = home.grid(3);
        List<String> listed = listed(is("type", "3"), BY_ID);
        assertTrue(listed.containsAll(Arrays.asList("垂耳兔团子", "仓鼠芝麻")));
        assertEquals(firstPage(listed), AdoptHomeHost.titles(others));
        assertEquals("距离未知", AdoptHomeHost.cell(others, 0, R.id.tv_distance));
        host.tap("tv_sort_near");
        // The nearest sort without a known place keeps the id order.
        assertEquals(firstPage(listed), AdoptHomeHost.titles(others));
    }

    /** A filter nothing matches shows the empty view and closes load more. */
    @Test
    public void noMatchShowsEmptyView() {
        // The data has no type "3" listing with birth "1", so an empty grid comes from the data,
        // not from a failed load.
        assertTrue(listed(is("type", "3").and(is("birth", "1")), BY_ID).isEmpty());
        AppHost host = open();
        AdoptHomeHost.tapTab(host.find("indicator_type"), "其他");
        host.settle();
        RecyclerView others = home.grid(3);
        host.tap("tv_filter");
        host.tapItem("rv_jy", 1);
        host.tap("tv_sure");
        assertTrue(AdoptHomeHost.titles(others).isEmpty());
        // The single item is the empty view, which titles ignores because the adapter data is
        // empty.
        assertEquals(1, others.getAdapter().getItemCount());
        // The grid's parent is the SmartRefreshLayout, whose load more is marked finished, so no
        // further page is asked for.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) others.getParent()).isLoadmoreFinished());
    }
}
