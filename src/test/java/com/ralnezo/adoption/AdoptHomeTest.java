/*
 * Runs the adoption home grid end to end: the first page and load more, the cat tab with
 * distances, the side filter, both sort orders, and opening a listing. The location is stored in
 * Hawk before the page opens, so distances are computed from it. Expected titles come from
 * AdoptHomeHost.listed with the same predicates and orders the page is expected to use. The @After
 * hook quiets the grid pages so later tests get no stray EventBus events.
 */
package com.ralnezo.adoption;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ralnezo.adoption.AdoptHomeHost.BY_ID;
import static com.ralnezo.adoption.AdoptHomeHost.NEWEST;
import static com.ralnezo.adoption.AdoptHomeHost.is;
import static com.ralnezo.adoption.AdoptHomeHost.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adoption home grid by type (AdoptHomeFragment over BaseAdoptTypeFragment pages) with its filters. */
@RunWith(RobolectricTestRunner.class)
public class AdoptHomeTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    private AdoptHomeHost home;

    @After
    public void quiet() {
        if (home != null) {
            home.quiet();
        }
    }

    @Test
    public void gridByTypeWithFiltersAndSort() {
        // here: 西湖区, Hangzhou
        Hawk.put("longitude", "120.15");
        Hawk.put("latitude", "30.28");
        AppHost host = new AppHost();
        home = host.open(AdoptHomeHost.class, new Intent(RuntimeEnvironment.getApplication(), AdoptHomeHost.class));

        // "全部" first: a page of 10 listed pets, the next ones on load more
        List<String> listedAll = listed(r -> true, BY_ID);
        // More than 10 listings are needed so load more has a second page to add.
        assertTrue(listedAll.size() > 10);
        assertEquals(listedAll.subList(0, 10), AdoptHomeHost.titles(home.grid(0)));
        ((SmartRefreshLayout) home.grid(0).getParent()).autoLoadmore();
        host.settle();
        assertEquals(listedAll.subList(0, Math.min(20, listedAll.size())), AdoptHomeHost.titles(home.grid(0)));

        // the 猫咪 tab: only cats, each cell with its age and sex, and its distance from here
        AdoptHomeHost.tapTab(host.find("indicator_type"), "猫咪");
        host.settle();
        // The "猫咪" tab is pager page 2, and its listings are type "2".
        RecyclerView cats = home.grid(2);
        List<String> titles = AdoptHomeHost.titles(cats);
        // The expected list is cut to the number of titles shown, so only the cells on screen are
        // checked against the store order.
        assertEquals(listed(is("type", "2"), BY_ID).subList(0, Math.min(10, titles.size())), titles);
        int hutu = titles.indexOf("橘猫胖虎");
        assertTrue(AdoptHomeHost.cell(cats, hutu, R.id.tv_des), AdoptHomeHost.cell(cats, hutu, R.id.tv_des).endsWith("| 公"));
        // This pet's stored place matches the coordinates put above, so its distance is "0.0m".
        assertEquals("0.0m", AdoptHomeHost.cell(cats, hutu, R.id.tv_distance));
        assertEquals("5.8km", AdoptHomeHost.cell(cats, titles.indexOf("布偶奶糖"), R.id.tv_distance));

        // the side filter: 母 and 已疫苗
        host.tap("tv_filter");
        // Index 1 in rv_sex stands for sex "0", and index 1 in rv_ym for vaccine "1", as the
        // predicate below shows.
        host.tapItem("rv_sex", 1);
        host.tapItem("rv_ym", 1);
        host.tap("tv_sure");
        List<String> femaleVaccinated = listed(is("type", "2").and(is("sex", "0")).and(is("vaccine", "1")), BY_ID);
        assertTrue(femaleVaccinated.contains("布偶奶糖") && femaleVaccinated.contains("三花花花"));
        // The full filtered list is compared, which holds only while it fits in one page of 10.
        assertEquals(femaleVaccinated, AdoptHomeHost.titles(cats));
        assertEquals("筛选(已选)", ((TextView) host.find("tv_filter")).getText().toString());

        // nearest first (pets without a place last), then newest first
        host.tap("tv_sort_near");
        List<String> near = AdoptHomeHost.titles(cats);
        assertEquals("三花花花", near.get(0));
        assertEquals("布偶奶糖", near.get(1));
        // The newest sort matches NEWEST, which orders by the digits of ct.
        host.tap("tv_sort_new");
        assertEquals(listed(is("type", "2").and(is("sex", "0")).and(is("vaccine", "1")), NEWEST), AdoptHomeHost.titles(cats));

        // a cell opens the listing's detail with its id
        near = AdoptHomeHost.titles(cats);
        // Layout is needed so the cell at that position has a holder to click.
        AdoptHomeHost.layout(cats);
        cats.findViewHolderForAdapterPosition(near.indexOf("布偶奶糖")).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AdoptPetDetailActivity2.class.getName(), started.getComponent().getClassName());
        // The listing's id is passed as a string extra.
        assertEquals("807", started.getStringExtra("id"));
    }
}
