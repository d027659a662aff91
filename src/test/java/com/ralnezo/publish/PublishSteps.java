/*
 * Shared steps for the publishing tests, built on AppHost. Views are found by resource id name or
 * by exact visible text, and layout forces a measure and layout pass at a fixed width so
 * RecyclerViews bind their rows before they are searched. Every tap helper calls host.settle
 * afterwards, so posted work and activity changes finish before the next step. loadCities puts the
 * city lists into TaziApplication before a form with a city picker opens, and records filters the
 * server's store for the checks at the end of a test.
 */
package com.ralnezo.publish;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;
import com.ralnezo.testsupport.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps the publishing tests share: picked media, results of picker screens, the city list, reading the stand-in's records. */
final class PublishSteps {
    /**
     * The merchant account; its saved records carry userId "1002".
     */
    static final String MERCHANT = "13800000002";
    static final String PASSWORD = "123456";


    private PublishSteps() {
    }

    /**
     * Taps the add tile of a picture grid (MyGridImageAdapter) and confirms the gallery with these
     * files: the form's own picker listener gets them, as PictureSelector hands them over, and the
     * gallery screen closes.
     */
    static void pickMedia(AppHost host, String gridId, File... files) {
        Activity form = host.current();
        RecyclerView grid = (RecyclerView) host.find(gridId);
        // The grid must be laid out or findViewHolderForAdapterPosition returns no holder; the add
        // tile is taken as the last adapter position.
        layout(grid);
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // PictureSelector ignores a second open within 600 ms of its last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The click goes to the tile's R.id.fiv view, not to the tile itself.
        add.itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        // pickFiles gives the files to the form captured before the gallery opened, as its picker
        // listener expects them.
        host.pickFiles(form, files);
    }

    /** Runs an action that ends the current picker screen with a result; the host hands the result back to the screen that asked for it. */
    static void returnResult(AppHost host, Activity caller, Runnable action) {
        // Captured before the action, because afterwards host.current() is expected to be the
        // caller.
        Activity picker = host.current();
        action.run();
        host.settle();
        // Both must hold: the picker is finishing and the caller is on top; otherwise the error
        // shows the view tree.
        if (!picker.isFinishing() || host.current() != caller) {
            throw new AssertionError(picker.getClass().getSimpleName() + " did not return to " + caller.getClass().getSimpleName() + ":\n" + host.tree());
        }
    }

    /** Taps the view with this id inside the row that shows the text (e.g. a row's check box). */
    static void tapInRow(AppHost host, String text, String idName) {
        View root = host.current().getWindow().getDecorView();
        layout(root);
        View hit = findText(root, text);
        if (hit == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + host.tree());
        }
        int id = host.current().getResources().getIdentifier(idName, "id", host.current().getPackageName());
        // Climbs from the text's view, searching each ancestor's subtree for the id; the first
        // ancestor holding it is taken as the row, so the match closest to the text wins.
        View v = hit;
        // Stops at the decor view, whose parent is not a View.
        while (v.getParent() instanceof View) {
            View found = v.findViewById(id);
            if (found != null) {
                found.performClick();
                host.settle();
                return;
            }
            v = (View) v.getParent();
        }
        throw new AssertionError("no #" + idName + " in the row of \"" + text + "\"");
    }

    /** Taps the row (or the nearest clickable view) showing exactly this text, in the current screen. */
    static void tapText(AppHost host, String text) {
        tapTextIn(host, host.current().getWindow().getDecorView(), text);
    }

    /** As tapText, within one view (e.g. the search results list). */
    static void tapTextIn(AppHost host, View root, String text) {
        // The whole window is laid out even when root is one list, so rows inside it are bound.
        layout(host.current().getWindow().getDecorView());
        View hit = findText(root, text);
        if (hit == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + host.tree());
        }
        View v = hit;
        // Climbs to the nearest ancestor with a click listener; if none has one, the text view
        // itself is clicked.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        (v != null ? v : hit).performClick();
        host.settle();
    }

    /** Taps the first row of the first list on the screen (e.g. the first freight template). */
    static void tapFirstRow(AppHost host) {
        View root = host.current().getWindow().getDecorView();
        layout(root);
        RecyclerView list = firstList(root);
        if (list == null || list.getChildCount() == 0) {
            throw new AssertionError("no list rows on screen:\n" + host.tree());
        }
        list.getChildAt(0).performClick();
        host.settle();
    }

    /**
     * Depth first, skipping invisible or gone subtrees: returns the first visible RecyclerView in
     * tree order.
     */
    private static RecyclerView firstList(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView hit = firstList(g.getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Depth first, exact match; contentEquals compares styled text by its characters, and text in
     * invisible or gone subtrees is never found.
     */
    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = findText(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The screen as text after a layout pass (so lists have made their rows). */
    static String screen(AppHost host) {
        layout(host.current().getWindow().getDecorView());
        return host.tree();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static void layout(View v) {
        // Exactly 1080 wide and up to 7680 high, so long screens bind all their rows in one pass.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Lets delayed main-thread work run (the pickers post their next step with a delay). */
    static void idleFor(AppHost host, long millis) {
        // Moves the main looper's clock forward by millis so delayed posts run, then settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    /**
     * The province/city/area lists MainActivity loads into the application at start (from the app's
     * city file): two provinces here, enough for the city pickers.
     */
    static void loadCities() {
        // One area per city is enough for a three-level picker; the shape follows PickerProvince,
        // PickerCity and PickerArea as Gson reads them.
        String json = "[{\"provincename\":\"浙江省\",\"city\":[{\"cityname\":\"杭州市\",\"area\":[{\"areaname\":\"西湖区\",\"areacode\":\"330106\"}]},"
                + "{\"cityname\":\"宁波市\",\"area\":[{\"areaname\":\"海曙区\",\"areacode\":\"330203\"}]}]},"
                + "{\"provincename\":\"上海市\",\"city\":[{\"cityname\":\"上海市\",\"area\":[{\"areaname\":\"浦东新区\",\"areacode\":\"310115\"}]}]}]";
        ArrayList<PickerProvince> provinces = new Gson().fromJson(json, new TypeToken<ArrayList<PickerProvince>>() {
        }.getType());
        ArrayList<ArrayList<PickerCity>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerArea>>> areas = new ArrayList<>();
        for (PickerProvince p : provinces) {
            // The application wants parallel lists: cities[i] belongs to provinces[i], areas[i][j]
            // to cities[i][j].
            cities.add(new ArrayList<>(p.getCity()));
            ArrayList<ArrayList<PickerArea>> pa = new ArrayList<>();
            for (PickerCity c : p.getCity()) {
                pa.add(new ArrayList<>(c.getArea()));
            }
            areas.add(pa);
        }
        TaziApplication app = (TaziApplication) RuntimeEnvironment.getApplication();
        app.setOptions1Items(provinces);
        app.setOptions2Items(cities);
        app.setOptions3Items(areas);
    }

    /** The stand-in's records of a collection whose field has this value. */
    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all(collection)) {
            // Records without the field are skipped; the field must be a JSON primitive, since
            // getAsString fails on objects and arrays.
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                out.add(r);
            }
        }
        return out;
    }
}
