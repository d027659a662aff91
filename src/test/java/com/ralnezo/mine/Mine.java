/*
 * Static helpers shared by the mine-tab tests, working through AppHost, Robolectric shadows and
 * the server's Store. The screen helpers find views by id name and lay out a RecyclerView tall
 * enough that every row is bound. Each row is then turned into one string of its visible texts,
 * each followed by '|', which rowOf searches by text; tapInRow instead taps a view inside a row
 * given by position. The store helpers filter a collection by one field's text. clicksOn must run
 * before each test, and inMineTab expects MainActivity on top, as mineTab leaves it.
 */
package com.ralnezo.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the mine-tab tests share: clicks on, the latest toast, the showing popup, list rows, server records. */
final class Mine {
    /**
     * Phones of the two seeded accounts; the assertions pair USER with store user 1001 and
     * MERCHANT with 1002.
     */
    static final String USER = "13800000001";
    static final String MERCHANT = "13800000002";

    private Mine() {
    }

    /**
     * ButterKnife's debounced click listeners share one static switch that a posted runnable turns back on; a test
     * that ends right after a click leaves it off for the next one, so every test starts by turning it on.
     */
    static void clicksOn() {
        try {
            // The field is reached by reflection because it is not public; if the class or field
            // cannot be found, every test's setup fails with IllegalStateException.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target object passed is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mine tab (MineFragment2) as the app reaches it: MainActivity, then its 我的 tab. */
    static MainActivity mineTab(AppHost host) {
        // Opens MainActivity with an explicit intent, then switches to the my tab.
        MainActivity main = host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("id_tab_my");
        // the first start of MainActivity sends a dozen requests: give a signed-in user's profile time to arrive
        for (int i = 0; i < 10 && com.ralnezo.utils.UserHelpUtils.checkLogin2(main) && "立即登录".equals(text(host, "tv_nickname")); i++) {
            host.settle();
        }
        return main;
    }

    /** View {@code idName} of the mine tab itself: MainActivity's other tabs use some of the same ids. */
    static View inMineTab(AppHost host, String idName) {
        // Only the MineFragment2 instance's own view is searched; an id name missing there yields
        // null from findViewById.
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralnezo.ui.bottom.MineFragment2) {
                return f.getView().findViewById(f.getResources().getIdentifier(idName, "id", host.current().getPackageName()));
            }
        }
        throw new AssertionError("no mine tab");
    }

    static String toast() {
        // Null when no toast has been shown, instead of reading text from a toast that isn't
        // there.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The popup window showing now, or null. */
    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup is checked, and a dismissed one reads as null.
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Lays the list out tall enough for every row and gives the visible texts of each row, one string per row. */
    static List<String> rows(View view) {
        RecyclerView list = (RecyclerView) view;
        // The width is exactly 1080 px and the height up to 20000 px, so the list binds a holder
        // for each item instead of only those a phone screen would fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        // Walks adapter positions, not child views: an item with no holder still adds an empty
        // string, so 5 items always give 5 entries.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            StringBuilder sb = new StringBuilder();
            if (h != null) {
                texts(h.itemView, sb);
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    /** Taps the view idName inside row position of the list listId. */
    static void tapInRow(AppHost host, String listId, int position, String idName) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // Calls rows only for its layout side effect, so the holder at this position exists before
        // it is read.
        rows(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int id = row.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        row.findViewById(id).performClick();
        host.settle();
    }

    /** Every view with that id in the screen's tree, in tree order (e.g. the same list in each page of a pager). */
    static List<View> all(AppHost host, String idName) {
        List<View> out = new ArrayList<>();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        collect(host.current().getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Depth-first preorder: a match is added before its children are visited, which gives tree
        // order.
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The row of the list that shows this text. */
    static int rowOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            // Matches with contains on the joined texts, and the first matching row wins.
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so none of those texts are
        // added.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text is followed by '|': a name then a button label give "name|label|",
        // and empty texts add nothing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all(collection)) {
            // Calling equals on the argument means a record without the field simply does not
            // match.
            if (value.equals(Store.text(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    static String field(JsonObject record, String field) {
        return Store.text(record.get(field));
    }
}
