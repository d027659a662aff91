/*
 * Small readers and tappers for the service, store and place tests. Lists are laid out at 1080 px
 * wide before rows are read or tapped, because unbound rows have no view holder. serviceTab opens
 * MainActivity and reaches the service page through its tabs, keeping each MainActivity so quiet
 * can later unregister it and its fragments from EventBus. deliverResult passes a finished
 * activity's result to its caller, and records and record read the server's store.
 */
package com.ralnezo.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.bottom.ServiceFragment;
import com.ralnezo.ui.bottom.ShoppingServiceFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small readers for the service and store tests: texts, list rows, results, and the API stand-in's records. */
final class Screens {
    private Screens() {
    }

    /**
     * Filled by serviceTab and emptied by quiet, so each test stops only its own main screens.
     */
    private static final List<MainActivity> MAINS = new ArrayList<>();

    /** The main screens opened here, their tabs and pages listen on EventBus until destroyed: stop them after a test. */
    static void quiet() {
        // Gathers each main screen, its top fragments and their child fragments, and unregisters
        // only those still registered.
        for (MainActivity main : MAINS) {
            java.util.List<Object> listeners = new ArrayList<>();
            listeners.add(main);
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                listeners.add(tab);
                listeners.addAll(tab.getChildFragmentManager().getFragments());
            }
            for (Object o : listeners) {
                if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(o)) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
                }
            }
        }
        // Cleared so a later quiet doesn't touch screens already stopped.
        MAINS.clear();
    }

    /** The service page as the app reaches it: MainActivity, its third tab (shop and services), the 服务 title. */
    static View serviceTab(AppHost host) {
        MainActivity main = host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MAINS.add(main);
        // id_tab_around opens the tab holding ShoppingServiceFragment; its 服务 title then shows
        // ServiceFragment as a child fragment.
        host.tap("id_tab_around");
        Fragment tab = only(main.getSupportFragmentManager().getFragments(), ShoppingServiceFragment.class);
        tap(host, withText(tab.getView(), "服务"));
        return only(tab.getChildFragmentManager().getFragments(), ServiceFragment.class).getView();
    }

    /**
     * Returns the first fragment of that type; fails when there is none.
     */
    private static Fragment only(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tap(AppHost host, View v) {
        v.performClick();
        host.settle();
    }

    /** Taps row {@code position} of a list under root. */
    static void tapItem(AppHost host, View root, String listId, int position) {
        // Laid out first, so the holder at position exists; a position outside the bound rows has
        // no holder and the click fails.
        RecyclerView list = laidOut((RecyclerView) root.findViewById(id(listId)));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static RecyclerView list(AppHost host, String id) {
        return laidOut((RecyclerView) host.find(id));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The text of view {@code id} in every row of the list (null where a row has none). */
    static List<String> rowTexts(AppHost host, String listId, String id) {
        return rowTexts(list(host, listId), id);
    }

    /** The same for a list under root. */
    static List<String> rowTexts(View root, String listId, String id) {
        return rowTexts(laidOut((RecyclerView) root.findViewById(id(listId))), id);
    }

    private static List<String> rowTexts(RecyclerView list, String id) {
        List<String> out = new ArrayList<>();
        // A list without an adapter gives an empty result.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            // A row without a holder, or without a TextView of that id, gives a null entry, so the
            // result always has one entry per adapter item.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View v = holder == null ? null : holder.itemView.findViewById(id(id));
            out.add(v instanceof TextView ? ((TextView) v).getText().toString() : null);
        }
        return out;
    }

    /** Every text shown under the view, in tree order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Invisible or gone views and everything under them are left out; empty texts are skipped
        // too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first view under root showing exactly this text. */
    static TextView withText(View root, String text) {
        // Unlike PublishSteps.findText, this doesn't skip invisible views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Hands the result a finished activity set to the one that started it for a result (AppHost follows
     * started and finished activities, but leaves results to the test).
     */
    static void deliverResult(Activity finished, Activity caller) {
        // The request names the finished activity's class, as the caller's own start did, so
        // Robolectric can match it to the caller's request code.
        Intent request = new Intent(caller, finished.getClass());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The stand-in's records of a collection whose field has the value. */
    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all(collection)) {
            // Store.text turns the field into text; a missing field never equals value.
            if (value.equals(Store.text(r.get(field)))) out.add(r);
        }
        return out;
    }

    static JsonObject record(String collection, String id) {
        // Looks the record up by its "id" field.
        return AppHost.server().store().find(collection, "id", id);
    }
}
