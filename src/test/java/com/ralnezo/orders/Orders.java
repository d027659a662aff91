/*
 * Test helpers for order screens: they read, copy and edit records in the store behind
 * AppHost.server(), hand a finished screen's result back to its parent, make a JPEG for photo
 * pickers, and open the mine tab's order grid. They also flatten a RecyclerView into one text
 * string per row. mineOrderEntry records every MainActivity it opens in MAINS, and quiet later
 * unregisters those screens and their fragments from EventBus. Call quiet after each test that
 * used mineOrderEntry.
 */
package com.ralnezo.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.bottom.MineFragment2;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reads orders and after-sales as the API stand-in keeps them, and the texts of a list on screen. */
final class Orders {
    private Orders() {
    }

    static JsonObject order(String orderNo) {
        // The record in "orders" whose orderNo matches; copy and field call methods on the result,
        // so they need an order number that is in the store.
        return AppHost.server().store().find("orders", "orderNo", orderNo);
    }

    /** A fresh order in the API stand-in, a copy of the seeded one, so that a test changes no order another reads. */
    static String copy(String seedOrderNo, String newOrderNo) {
        // deepCopy keeps the edits below off the seeded record that other tests read.
        JsonObject o = order(seedOrderNo).deepCopy();
        // Dropped so the copy does not carry the seeded record's id.
        o.remove("id");
        // The new number is how tests find the copy again, so it should not already be in use.
        o.addProperty("orderNo", newOrderNo);
        AppHost.server().store().add("orders", o);
        return newOrderNo;
    }

    /** A fresh after-sales of the order, a copy of the seeded one. */
    static String copySales(String seedId, String orderNo) {
        JsonObject s = sales(seedId).deepCopy();
        s.remove("id");
        s.addProperty("orderNo", orderNo);
        // Derived from the order number, so "TP-1" gives "AS-TP-1".
        s.addProperty("asOrderNo", "AS-" + orderNo);
        // The id comes from the record add returns, as text; pass it to sales to read the copy
        // back.
        return Store.text(AppHost.server().store().add("aftersales", s).get("id"));
    }

    static String field(String orderNo, String field) {
        return Store.text(order(orderNo).get(field));
    }

    static JsonObject sales(String id) {
        return AppHost.server().store().find("aftersales", "id", id);
    }

    /**
     * Hands the result child finished with to parent, the screen that started it for a result (AppHost
     * follows finished screens back but delivers no results), and lets the parent act on it.
     */
    static void deliver(AppHost host, Activity parent, Activity child) {
        // The child's own launching intent, result code and result data go to the parent as if
        // Android delivered them; settle then runs the parent's follow-up work so its effects
        // show.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle();
    }

    /** A photo as the gallery hands it over: a small JPEG file. */
    static LocalMedia photo() throws IOException {
        File f = File.createTempFile("order-photo", ".jpg");
        // The file is removed when the JVM exits, so repeated runs leave no photos behind.
        f.deleteOnExit();
        // A 40x30 bitmap, written as JPEG at quality 90, gives a real decodable image file.
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia m = new LocalMedia();
        // Path and real path both point at the same file, and the mime type marks it as an image.
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setMimeType("image/jpeg");
        return m;
    }

    /**
     * Filled only by mineOrderEntry and emptied only by quiet.
     */
    private static final List<MainActivity> MAINS = new ArrayList<>();

    /** The main screens opened here, their tabs and pages listen on EventBus until destroyed: stop them after a test. */
    static void quiet() {
        for (MainActivity main : MAINS) {
            // Collects the screen, its top-level fragments and their direct child fragments;
            // fragments nested deeper are not reached.
            java.util.List<Object> listeners = new ArrayList<>();
            listeners.add(main);
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                listeners.add(tab);
                listeners.addAll(tab.getChildFragmentManager().getFragments());
            }
            for (Object o : listeners) {
                // Only objects still registered are unregistered.
                if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(o)) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
                }
            }
        }
        // Cleared so the next call does not walk screens from an earlier test.
        MAINS.clear();
    }

    /**
     * Taps entry {@code position} of the order grid on the mine tab, as the app reaches it (MainActivity, its
     * fourth tab): 0-3 the order states, 4 after-sales.
     */
    static void mineOrderEntry(AppHost host, int position) {
        MainActivity main = host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Recorded so quiet can unregister it later.
        MAINS.add(main);
        host.tap("id_tab_my");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment2) {
                RecyclerView grid = f.getView().findViewById(com.ralnezo.chongdu.R.id.rv_order);
                // Lays the grid out first; RecyclerView has no view holder for a position until
                // layout has bound it.
                rows(grid);
                grid.findViewHolderForAdapterPosition(position).itemView.performClick();
                host.settle();
                return;
            }
        }
        // Reached only when no MineFragment2 is among the screen's fragments after the tab tap.
        throw new AssertionError("no mine tab in MainActivity");
    }

    /** Lays the list out tall enough for every row and gives the texts of each row, one string per row. */
    static List<String> rows(RecyclerView list) {
        // Width is exactly 1080 and height at most 20000, so rows that fit are all bound; a row
        // below 20000 px would have no holder and give "".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row with no holder still adds "", so list index i always matches adapter position
            // i.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            StringBuilder sb = new StringBuilder();
            if (h != null) {
                texts(h.itemView, sb);
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder sb) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Depth-first, each visible TextView (EditTexts and Buttons included) adds its text
            // and a '|'; a row showing "A" then "B" gives "A|B|".
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
