/*
 * Static helpers for the pet market tests that find views by resource name, lay out a RecyclerView
 * so its rows get bound, read or tap those rows, and read records from the AppHost.server() store.
 * rowTexts and tapRow lay the list out themselves before looking up view holders, so callers need
 * not. Row reads keep one entry per adapter position, using null where a row or view is missing.
 */
package com.ralnezo.petmarket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Small readers for the pet market tests: texts, list rows, and records of the API stand-in. */
final class Screens {
    private Screens() {
    }

    static String text(AppHost host, String id) {
        // Casts without a check, so the id must name a TextView on the current screen.
        return ((TextView) host.find(id)).getText().toString();
    }

    static int id(String name) {
        // Resolves the name at runtime; Resources.getIdentifier returns 0 for an unknown name.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Lays the list out tall enough to bind every row (as AppHost.tapItem does). */
    static RecyclerView laidOut(RecyclerView list) {
        // Width is exactly 1080 px and height at most 20000 px, so every row fitting in that
        // height gets bound; rows beyond it have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static int rows(RecyclerView list) {
        // A list with no adapter yet counts as having no rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of view {@code id} in every bound row of the list. */
    static List<String> rowTexts(RecyclerView list, String id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // An unbound row yields a null entry rather than being skipped, so each index stays
            // equal to the adapter position.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View v = holder == null ? null : holder.itemView.findViewById(id(id));
            // Titles of pet cards start with spaces an ImageSpan icon draws over; trimmed here.
            out.add(v instanceof TextView ? ((TextView) v).getText().toString().trim() : null);
        }
        return out;
    }

    /**
     * Lays the list out first so the row is bound; a position still unbound afterwards throws
     * instead of tapping nothing.
     */
    static void tapRow(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + position);
        }
        holder.itemView.performClick();
    }

    /** The first TextView under root showing exactly this text. */
    static TextView withText(View root, String text) {
        // Depth-first search that checks a view before its children; the comparison is exact and
        // untrimmed, and null means no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static List<JsonObject> records(String collection) {
        // Reads straight from the server's store, so assertions see what the app's requests
        // changed.
        return AppHost.server().store().all(collection);
    }

    static String field(JsonObject record, String name) {
        // Goes through Store.text so callers compare plain strings, as onSale does with "1" and
        // "3".
        return Store.text(record.get(name));
    }
}
