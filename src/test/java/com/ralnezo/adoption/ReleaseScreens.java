/*
 * Helpers shared by the adoption tests: they look up views by resource name, read and tap
 * RecyclerView rows and ViewPager tabs, read toasts, fake the gallery and the device position, and
 * seed or read records in the test server's store. Every list read first measures and lays the
 * list out at a fixed size, so that rows have view holders to read without a real window. The
 * store helpers go through AppHost.server().store(), and newPost and newApplication return the new
 * record's id as text, for use in Intent extras and later lookups.
 */
package com.ralnezo.adoption;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.mine.release.MyReleaseAdoptActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps and looks on the publisher's adoption screens. */
final class ReleaseScreens {

    private ReleaseScreens() {
    }

    /**
     * Resolves a layout id name in the app's own package; an unknown name gives 0, which then
     * finds no view.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * A view counts as shown only if it and every ancestor up to the root are VISIBLE, so a hidden
     * parent hides it too.
     */
    static boolean shown(AppHost host, String id) {
        View v = host.find(id);
        while (v != null) {
            if (v.getVisibility() != View.VISIBLE) return false;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return true;
    }

    /**
     * Only the latest toast is returned, so callers check right after the step that raised it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * It is laid out 1080 px wide and up to 20000 px tall, so that all ordinary rows get view
     * holders; rows past that height would read as null.
     */
    static RecyclerView list(AppHost host, String id) {
        RecyclerView list = (RecyclerView) host.find(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The text of view {@code id} in every row of the list. */
    static List<String> rowTexts(AppHost host, String listId, String id) {
        RecyclerView list = list(host, listId);
        List<String> out = new ArrayList<>();
        // A list with no adapter yet gives an empty result, not an error.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View v = holder == null ? null : holder.itemView.findViewById(id(id));
            // A row with no holder, or whose view is missing or not a TextView, adds null, so
            // indexes still match adapter positions.
            out.add(v instanceof TextView ? ((TextView) v).getText().toString() : null);
        }
        return out;
    }

    /** Taps view {@code childId} in row {@code position} of the list. */
    static void tapInRow(AppHost host, String listId, int position, String childId) {
        RecyclerView.ViewHolder holder = list(host, listId).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in #" + listId + "\n" + host.tree());
        holder.itemView.findViewById(id(childId)).performClick();
        // settle lets posted work run, so the tap's effects are in place when the caller checks.
        host.settle();
    }

    /** The row of the list whose view {@code id} shows this text. */
    static int rowWith(AppHost host, String listId, String id, String text) {
        List<String> texts = rowTexts(host, listId, id);
        for (int i = 0; i < texts.size(); i++) {
            // The match is by prefix and the first matching row wins, so "可乐" finds a row reading
            // "可乐 | ...".
            if (texts.get(i) != null && texts.get(i).startsWith(text)) return i;
        }
        throw new AssertionError("no row with " + text + " in #" + listId + ": " + texts);
    }

    /** Taps the add tile of the picture grid and confirms the gallery with a photo. */
    static void pickPhoto(AppHost host, String gridId) {
        // The form is captured before the gallery opens so that the picked file is delivered back
        // to it.
        Activity form = host.current();
        RecyclerView grid = list(host, gridId);
        // The add tile is the grid's last item.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // PictureSelector ignores an open within 600 ms of its last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        add.itemView.findViewById(id("fiv")).performClick();
        host.settle();
        host.pickFiles(form, AppHost.image("adopt.png"));
    }

    /** The device is at this position, with location allowed and on. */
    static void positionAt(String latLng) {
        Application app = RuntimeEnvironment.getApplication();
        // The system property supplies the fixed position, and permissions and GPS are switched on
        // so the app is allowed to ask for it; ReleaseAdoptTest clears the property after each
        // test.
        System.setProperty("chongdu.location", latLng);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Answers yes in the confirm popup that is showing. */
    static void sure(AppHost host) {
        host.tap("tv_yes");
    }

    /** A post of the user's, open for applications (待领养), with no applicant yet; its id. */
    static String newPost(String owner, String title) {
        JsonObject p = new JsonObject();
        // Ids are stored as numbers, while lookups compare them as text through Store.text.
        p.addProperty("userId", Long.parseLong(owner));
        p.addProperty("title", title);
        // This birthday is what the post detail shows after the nickname in deletingAPost.
        p.addProperty("birthday", "2025-06");
        p.addProperty("sex", "1");
        p.addProperty("type", "1");
        p.addProperty("images", "https://image.pethub.example/adopt/test.jpg");
        p.addProperty("petStatus", "0");
        p.addProperty("adoptTypeId", "1");
        p.addProperty("content", "测试用的送养信息。");
        p.addProperty("userAddress", "杭州市西湖区");
        p.addProperty("status", "0");
        p.addProperty("auditStatus", "1");
        p.addProperty("browser", "0");
        // Creation times use the real clock, not the shadow clock that pickPhoto advances.
        p.addProperty("ct", System.currentTimeMillis());
        return Store.text(AppHost.server().store().add("adopts", p).get("id"));
    }

    /** An application of the user to the post, in this status; its id. */
    static String newApplication(String postId, String applicant, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("adoptId", Long.parseLong(postId));
        o.addProperty("userId", Long.parseLong(applicant));
        o.addProperty("status", status);
        // nanoTime keeps order numbers distinct between applications seeded in one run.
        o.addProperty("adoptNo", "AD" + System.nanoTime());
        o.addProperty("sex", "1");
        o.addProperty("ageType", "8");
        o.addProperty("hasExp", "1");
        o.addProperty("houseStatus", "0");
        o.addProperty("maritalStatus", "1");
        o.addProperty("myJob", "工程师");
        o.addProperty("myAddress", "杭州市西湖区");
        o.addProperty("remark", "会好好照顾它。");
        o.addProperty("price", "200.00");
        o.addProperty("ct", System.currentTimeMillis());
        // All step times start at zero, so no step of the adoption appears done.
        for (String t : new String[]{"csTime", "qyTime", "lyTime", "qxTime"}) o.addProperty(t, 0);
        return Store.text(AppHost.server().store().add("adoptOrders", o).get("id"));
    }

    /**
     * Gives null when no record has this id, which deletingAPost uses to show a post is gone.
     */
    static JsonObject record(String collection, String id) {
        return AppHost.server().store().find(collection, "id", id);
    }

    static String field(String collection, String id, String field) {
        return Store.text(record(collection, id).get(field));
    }

    static List<JsonObject> records(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().all(collection)) {
            // The value is compared as text, so numeric and string fields match alike, and a
            // record lacking the field does not match.
            if (value.equals(Store.text(r.get(field)))) out.add(r);
        }
        return out;
    }

    // ---- the tabs of 我的送养 ----

    /** The list of the tab whose fragment loads this type. */
    static RecyclerView tab(MyReleaseAdoptActivity posts, int type) {
        for (Fragment f : posts.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(id("rv_order"));
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                return list;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** Swipes to a tab. */
    static void showTab(AppHost host, MyReleaseAdoptActivity posts, int index) {
        ((ViewPager) host.find("view_page")).setCurrentItem(index);
        // The tab's fragment loads after the swipe, so settle must run before its list is read;
        // the check fails if the pager did not move to the requested tab.
        host.settle();
        if (posts.getCurrentItem() != index) throw new AssertionError("tab " + posts.getCurrentItem());
    }

    /**
     * Unlike the host variant, this does not lay the list out itself, so it expects a list that
     * tab() has just returned.
     */
    static List<String> rowTexts(RecyclerView list, String id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View v = holder == null ? null : holder.itemView.findViewById(id(id));
            out.add(v instanceof TextView ? ((TextView) v).getText().toString() : null);
        }
        return out;
    }

    static int rowWith(RecyclerView list, String id, String text) {
        List<String> texts = rowTexts(list, id);
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i) != null && texts.get(i).startsWith(text)) return i;
        }
        throw new AssertionError("no row with " + text + ": " + texts);
    }

    static void tapRow(AppHost host, RecyclerView list, int position) {
        // The whole row is clicked, the same as a tap on the card, and settle lets the screen it
        // opens come up.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }
}
