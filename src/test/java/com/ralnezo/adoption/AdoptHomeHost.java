/*
 * Provides an activity that shows AdoptHomeFragment, plus the static helpers the home tests share.
 * grid reaches a pager page's RecyclerView, titles and cell read what the grid shows after a
 * fixed-width layout, and listed, is, BY_ID and NEWEST build the expected titles from the server's
 * "adopts" store. Tests compare the two lists, so both must use the same filters and order. quiet
 * unregisters the grid pages from EventBus and is meant to run after each test.
 */
package com.ralnezo.adoption;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.adoptapp.bottom.AdoptHomeFragment;
import com.ralnezo.ui.adoptapp.home.BaseAdoptTypeFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Holds the adoption home (AdoptHomeFragment) as a plain page: this program has no menu entry for it. */
public class AdoptHomeHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the fragment's views inflate with the app's
        // theme attributes.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // commitNow adds the fragment synchronously, so home() finds it by the "home" tag as soon
        // as the page is open.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new AdoptHomeFragment(), "home")
                .commitNow();
    }

    public AdoptHomeFragment home() {
        return (AdoptHomeFragment) getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The grid shown by page {@code index} of the home's pager. */
    public RecyclerView grid(int index) {
        androidx.viewpager.widget.ViewPager pager = findViewById(R.id.vp_adopt);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // getView is null until that page's fragment has created its view; tests show a tab and
        // settle before asking for its grid, and page 0 shows first.
        return f.getView().findViewById(R.id.rv_pet_adopt);
    }

    /** The grid pages listen on EventBus until destroyed: stop them after a test. */
    public void quiet() {
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            // The isRegistered check lets quiet run on pages that were never registered or after
            // an earlier call.
            if (f instanceof BaseAdoptTypeFragment && EventBus.getDefault().isRegistered(f)) {
                EventBus.getDefault().unregister(f);
            }
        }
    }

    /** The titles of the grid's cells, laid out as on a 1080 px wide screen; none when the empty view shows. */
    static List<String> titles(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        if (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            return rows;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // A position beyond the laid-out height has no holder and appears as "?", which makes
            // a comparison with expected titles fail visibly.
            rows.add(h == null ? "?" : ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return rows;
    }

    /**
     * The titles of the listings in the API stand-in (all seeds: other areas list pets too) that the home shows
     * (not off, status 2) and that pass the test, in the order given.
     */
    static List<String> listed(Predicate<JsonObject> test, Comparator<JsonObject> order) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all("adopts")) {
            // Listings with status "2" are dropped before the test predicate runs; the rest are
            // ordered by the given comparator.
            if (!"2".equals(Store.text(r.get("status"))) && test.test(r)) {
                hits.add(r);
            }
        }
        hits.sort(order);
        List<String> titles = new ArrayList<>();
        for (JsonObject r : hits) {
            titles.add(Store.text(r.get("title")));
        }
        return titles;
    }

    /**
     * Compares by the numeric id, so "9" comes before "10", unlike a text sort.
     */
    static final Comparator<JsonObject> BY_ID = Comparator.comparingLong(r -> Long.parseLong(Store.text(r.get("id"))));
    /** Newest first; ct is in ms (a text date counts by its digits, as the stand-in does). */
    static final Comparator<JsonObject> NEWEST = Comparator.comparingDouble((JsonObject r) ->
            Double.parseDouble(Store.text(r.get("ct")).replaceAll("[^0-9]", ""))).reversed();

    static Predicate<JsonObject> is(String field, String value) {
        // value is compared first, so a record whose field is missing or different fails the test;
        // predicates combine with and(), as the tests do.
        return r -> value.equals(Store.text(r.get(field)));
    }

    /** A text of cell {@code i}. */
    static String cell(RecyclerView list, int i, int id) {
        layout(list);
        // Throws NullPointerException if cell i lies beyond the laid-out height.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    static void layout(View v) {
        // Width is exactly 1080 px, and height may grow up to 40000 px, so the RecyclerView lays
        // out as many rows as fit in that height, not a screen's worth.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Taps the tab whose title is {@code title}. */
    static void tapTab(View root, String title) {
        // Searches the whole subtree, so the tab is found wherever the indicator puts its title
        // views.
        View t = findText(root, title);
        if (t == null) {
            // A missing tab fails the test with its title, rather than a NullPointerException at
            // the click.
            throw new AssertionError("no tab " + title);
        }
        t.performClick();
    }

    static View findText(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = findText(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
