/*
 * Gives the shop tests small readers over Robolectric views and over the test API server's
 * records. Views are named by resource entry names and resolved with id(). The list helpers first
 * force a tall layout through laidOut, so every row has a bound holder before positions are
 * queried. The tap helpers end with AppHost.settle, so work started by a click finishes before the
 * test asserts. The record helpers all go through the one Store returned by AppHost.server().
 */
package com.ralnezo.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Small readers for the shop tests: texts, list rows, and records of the API stand-in. */
final class Shop {
    private Shop() {
    }

    /**
     * An unknown name makes getIdentifier return 0, so the lookup that follows finds no view and
     * the caller fails when it dereferences it.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static String text(View root, String id) {
        return ((TextView) root.findViewById(id(id))).getText().toString();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    static RecyclerView list(View root, String id) {
        return laidOut((RecyclerView) root.findViewById(id(id)));
    }

    static RecyclerView list(AppHost host, String id) {
        return laidOut((RecyclerView) host.find(id));
    }

    /** Lays the list out tall enough to bind every row (as AppHost.tapItem does). */
    static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 px width and a ceiling of 20000 px let the list measure as tall as all its
        // rows, so each row gets bound rather than only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of view {@code id} in every bound row of the list (null where the row has none). */
    static List<String> rowTexts(RecyclerView list, String id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position with no holder, or a row without that TextView, adds null, so index i of
            // the result stays adapter position i.
            View v = holder == null ? null : holder.itemView.findViewById(id(id));
            out.add(v instanceof TextView ? ((TextView) v).getText().toString() : null);
        }
        return out;
    }

    static View row(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + position);
        }
        return holder.itemView;
    }

    static void tapRow(AppHost host, RecyclerView list, int position) {
        row(list, position).performClick();
        host.settle();
    }

    static void tap(AppHost host, View v) {
        // Falls back to callOnClick when performClick reports that no click was handled.
        if (!v.performClick()) {
            v.callOnClick();
        }
        host.settle();
    }

    // ---- the API stand-in's records ----

    static Store store() {
        return AppHost.server().store();
    }

    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store().all(collection)) {
            // value must be non-null; matches keep the order that store().all returns.
            if (value.equals(Store.text(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Empties the user's cart and puts these lines in it: productId, skuId, num, ... */
    static void cart(String userId, Object... lines) {
        // records builds a separate list first, so the removals don't alter what this loop walks.
        for (JsonObject l : records("carts", "userId", userId)) {
            store().remove("carts", l);
        }
        // Lines come in triples: cart("1001", 3003, 3031, 1) adds productId "3003", skuId "3031"
        // and num 1. The third item must be an Integer, and a count not divisible by three
        // overruns the array.
        for (int i = 0; i < lines.length; i += 3) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", userId);
            l.addProperty("productId", String.valueOf(lines[i]));
            l.addProperty("skuId", String.valueOf(lines[i + 1]));
            l.addProperty("num", (Integer) lines[i + 2]);
            store().add("carts", l);
        }
    }

    /** Puts a collection of a3.json back as seeded (other tests of the run change coupons and sign-ups). */
    static void restore(String collection) {
        JsonObject seed;
        // The directory comes from the api.seed.dir system property, else a path relative to the
        // working directory; a read failure becomes an IllegalStateException.
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("api.seed.dir", "stubs/api-server/seed"), "a3.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Walks a copy so the removals cannot disturb the iteration. Every record is dropped, then
        // the seed array, which must exist under this name, is added back as fresh deep copies.
        for (JsonObject old : new ArrayList<>(store().all(collection))) {
            store().remove(collection, old);
        }
        for (JsonElement e : seed.getAsJsonArray(collection)) {
            store().add(collection, e.getAsJsonObject().deepCopy());
        }
    }

    static String field(JsonObject r, String f) {
        return Store.text(r.get(f));
    }
}
