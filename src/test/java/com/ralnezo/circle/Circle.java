/*
 * Shared static steps for the circle tests, held on a class that cannot be instantiated: opening
 * MainActivity through AppHost and reaching its home tab and pages, reading RecyclerView rows as
 * joined text, tapping inside rows, querying and seeding the server's store, and driving gallery
 * and result-returning screens. Every MainActivity opened through main() stays in MAINS until
 * quiet() unregisters it and its fragments from EventBus, so each test class calls quiet() in
 * @After. The row helpers lay a list out first, because RecyclerView binds view holders only for
 * rows that fit its measured height.
 */
package com.ralnezo.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.bottom.PetCircleFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps the circle tests share: list rows as text, the stand-in's records, picked photos, results of picker screens. */
final class Circle {
    /**
     * These are seeded login phones and the shared password; newUser() gives new accounts the same
     * password, so AppHost.login works with PASSWORD for them too.
     */
    static final String USER = "13800000001";
    static final String MERCHANT = "13800000002";
    static final String PASSWORD = "123456";


    private Circle() {
    }

    /**
     * MAINS is static, so it grows with every main() call across tests until quiet() clears it.
     */
    private static final List<MainActivity> MAINS = new ArrayList<>();

    /** The main screen as the app starts it. */
    static MainActivity main(AppHost host) {
        // Opens the plain launch intent, with no extras, through AppHost, so later taps and
        // settles act on this screen.
        MainActivity main = host.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MAINS.add(main);
        return main;
    }

    /** The main screen's home tab. */
    static PetCircleFragment home(MainActivity main) {
        // Finds the home tab by type among the activity's top-level fragments instead of relying
        // on tab order; the AssertionError names what is missing, so a test does not fail later on
        // a null.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PetCircleFragment) {
                return (PetCircleFragment) tab;
            }
        }
        throw new AssertionError("no home tab in MainActivity");
    }

    /** The view of a page of the main screen's home tab. */
    static View homePage(MainActivity main, Class<? extends Fragment> type) {
        // Searches one level deeper, among the home tab's child fragments; getView() returns null
        // if the page's view has not been created.
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the home tab");
    }

    /** Opens an entry of the mine tab as the app reaches it: MainActivity, its fourth tab, the entry's view. */
    static void mineEntry(AppHost host, String entryId) {
        // Each call opens a new MainActivity and adds it to MAINS; AppHost.tap resolves both the
        // tab id and the entry id by name.
        main(host);
        host.tap("id_tab_my");
        host.tap(entryId);
    }

    /** The main screens opened, their tabs and feed pages listen on EventBus until destroyed: stop them after a test. */
    static void quiet() {
        // Collects the activity, each top-level fragment and each fragment's direct children
        // before unregistering them; isRegistered is checked first so that objects which never
        // subscribed are skipped.
        List<Object> listeners = new ArrayList<>();
        for (MainActivity main : MAINS) {
            listeners.add(main);
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                listeners.add(tab);
                listeners.addAll(tab.getChildFragmentManager().getFragments());
            }
        }
        for (Object o : listeners) {
            if (EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
        MAINS.clear();
    }

    /** Lays a list out tall enough for all its rows and gives each row's visible texts, joined by '|'. */
    static List<String> rows(View view) {
        // The cast requires a RecyclerView; any other view throws ClassCastException.
        RecyclerView list = (RecyclerView) view;
        layout(list);
        List<String> rows = new ArrayList<>();
        // The loop runs over the adapter's count, so a row without a holder still appears, as an
        // empty string, and indexes match adapter positions. For example, a row showing a title
        // and a count of 0 gives "title|0|".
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

    static void layout(View v) {
        // A fixed width of 1080 pixels and up to 40000 pixels of height let the list lay out every
        // row of a seeded page, so findViewHolderForAdapterPosition finds their holders; rows
        // beyond that height would get none.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * The id is a resource name given as a string; AppHost.find resolves it on the current screen,
     * and the view must be a TextView.
     */
    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE skips its whole subtree, and
     * empty texts add nothing, so a row showing texts A and B gives "A|B|".
     */
    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps the view with this id inside row {@code position} of the list. */
    static void tapInRow(AppHost host, String listId, int position, String idName) {
        RecyclerView list = (RecyclerView) host.find(listId);
        layout(list);
        // The layout above gives the position a bound holder; if the row is still missing, the
        // failure prints the current view tree.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position + " in #" + listId + "\n" + host.tree());
        }
        // Row ids are resolved by name in the app's package, the same way the ids passed to
        // AppHost are given as names.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = h.itemView.findViewById(id);
        if (v == null) {
            throw new AssertionError("no #" + idName + " in row " + position + " of #" + listId);
        }
        // The request the click starts runs only on settle, so callers can check the store and the
        // list right after this method returns.
        v.performClick();
        host.settle();
    }

    /** The first row of the list whose text contains {@code text}, or -1. */
    static int rowWith(AppHost host, String listId, String text) {
        // Matches a substring of the joined row text, so the first row containing the text wins,
        // even when a later row also contains it.
        List<String> rows = rows(host.find(listId));
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    // ---- the API stand-in's records ----

    static JsonObject record(String collection, String field, String value) {
        // Leaves the matching rule to Store.find, whereas records() below compares every record's
        // field through Store.text.
        return AppHost.server().store().find(collection, field, value);
    }

    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all(collection)) {
            // value must not be null, because equals is called on it.
            if (value.equals(Store.text(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    static boolean follows(String userId, String other) {
        // A follow is a userFollows record with userId as the follower and fUserId as the user
        // followed; likes() reads worldPraises the same way, keyed by worldId.
        for (JsonObject f : AppHost.server().store().all("userFollows")) {
            if (userId.equals(Store.text(f.get("userId"))) && other.equals(Store.text(f.get("fUserId")))) {
                return true;
            }
        }
        return false;
    }

    static boolean likes(String userId, String worldId) {
        for (JsonObject p : AppHost.server().store().all("worldPraises")) {
            if (userId.equals(Store.text(p.get("userId"))) && worldId.equals(Store.text(p.get("worldId")))) {
                return true;
            }
        }
        return false;
    }

    /** A post of another user, newer than the seeded ones, so that it comes first in the feeds. */
    static String addPost(String userId, String description, String image, String talkId) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("description", description);
        w.addProperty("image", image);
        w.addProperty("video", "");
        w.addProperty("gif", "");
        w.addProperty("talkId", talkId);
        w.addProperty("width", 750);
        w.addProperty("height", 1000);
        w.addProperty("praiseCount", 0);
        // ct is the current time in milliseconds, stored as a string and later than the seeded
        // posts, which puts this post first when feeds sort newest first; the feed tests parse it
        // as a long for that order.
        w.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        // Returns the id the store assigned on add, as text, so tests can use it for praises or to
        // find the post again.
        return Store.text(AppHost.server().store().add("worlds", w).get("id"));
    }

    /** A new account (password 123456) that follows nobody and has posted nothing. */
    static String newUser(String phone, String nickname) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("username", phone);
        u.addProperty("password", PASSWORD);
        u.addProperty("nickname", nickname);
        u.addProperty("icon", "");
        u.addProperty("type", "1");
        u.addProperty("businessType", "");
        // Returns the store's id, which tests use as userId when they seed follows, praises and
        // posts.
        return Store.text(AppHost.server().store().add("users", u).get("id"));
    }

    // ---- devices and picker screens ----

    /** Lets the MediaPlayer of the video pages prepare any source, as a device plays a video. */
    static void playableVideos() {
        // Every data source reports a duration of 15000 ms and no preparation delay, so prepare()
        // succeeds for any source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    /** Taps the add tile of the picture grid and confirms the gallery with these photos. */
    static void pickPhotos(AppHost host, String gridId, File... files) {
        // Keeps the form screen before the gallery opens, because pickFiles must deliver the
        // photos back to it and not to the gallery that is then current.
        Activity form = host.current();
        RecyclerView grid = (RecyclerView) host.find(gridId);
        layout(grid);
        // The add tile is the grid's last item; its holder exists only after the layout call
        // above.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // PictureSelector ignores a second open within 800 ms of the last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        add.itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        host.pickFiles(form, files);
    }

    /** Runs an action that ends the current screen with a result, and hands the result to the screen that asked. */
    static void returnResult(AppHost host, Activity caller, Runnable action) {
        // The picker's own intent is the request handed back to the caller, together with the
        // result code and intent the picker set.
        Activity picker = host.current();
        Intent request = picker.getIntent();
        action.run();
        host.settle();
        // Fails when the action did not finish the screen, because a result is delivered only once
        // the screen has ended.
        if (!picker.isFinishing()) {
            throw new AssertionError(picker.getClass().getSimpleName() + " did not finish:\n" + host.tree());
        }
        // receiveResult delivers the result to caller's result callback for this request; the
        // settle that follows lets any request started by that callback complete.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.settle();
    }
}
