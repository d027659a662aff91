package com.ralnezo.merchant;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The merchant's records as the API stand-in keeps them, and what a9's screens show. */
public final class Merchant {
    static final String PHONE = "13800000002";
    static final String UID = "1002";

    private Merchant() {
    }

    static Store store() {
        return AppHost.server().store();
    }

    static JsonObject record(String collection, String field, String value) {
        return store().find(collection, field, value);
    }

    static String field(JsonObject r, String f) {
        return Store.text(r.get(f));
    }

    /** A fresh order, a copy of a seeded one, so that a test changes no order another reads. */
    static String copyOrder(String seedOrderNo, String newOrderNo) {
        JsonObject o = record("orders", "orderNo", seedOrderNo).deepCopy();
        o.remove("id");
        o.addProperty("orderNo", newOrderNo);
        o.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        store().add("orders", o);
        return newOrderNo;
    }

    /** A fresh after-sales of a fresh copy of its order; the order number is returned. */
    static String copySales(String seedId, String newOrderNo) {
        JsonObject s = record("aftersales", "id", seedId).deepCopy();
        copyOrder(field(s, "orderNo"), newOrderNo);
        s.remove("id");
        s.addProperty("orderNo", newOrderNo);
        s.addProperty("asOrderNo", "AS-" + newOrderNo);
        s.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        store().add("aftersales", s);
        return newOrderNo;
    }

    static JsonObject salesOf(String orderNo) {
        return record("aftersales", "orderNo", orderNo);
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static boolean shown(AppHost host, String id) {
        View v = host.find(id);
        return v.isShown();
    }

    /** Lays a list out on a tall screen so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static RecyclerView list(AppHost host, String id) {
        return laidOut((RecyclerView) host.find(id));
    }

    /** The list with this id on the shown tab of a pager screen (the fragment the pager shows to the user). */
    static RecyclerView tabList(AppHost host, String id) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return laidOut((RecyclerView) f.getView().findViewById(id(id)));
            }
        }
        throw new AssertionError("no shown tab");
    }

    /** The merchant's user id of an order as the API stand-in reads it: merchantUserId, else its store's user. */
    static String seller(JsonObject o) {
        String id = field(o, "merchantUserId");
        if (!id.isEmpty()) return id;
        JsonObject m = record("merchants", "id", field(o, "merchantId"));
        return m != null && !field(m, "userId").isEmpty() ? field(m, "userId") : field(o, "merchantId");
    }

    /** The text of view {@code id} in each row. */
    static List<String> rowTexts(RecyclerView list, String id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            View v = h == null ? null : h.itemView.findViewById(id(id));
            out.add(v instanceof TextView ? ((TextView) v).getText().toString() : null);
        }
        return out;
    }

    /** The row whose view {@code id} shows {@code text}. */
    static int rowOf(RecyclerView list, String id, String text) {
        List<String> texts = rowTexts(list, id);
        int i = texts.indexOf(text);
        if (i < 0) throw new AssertionError("no row with " + id + "=" + text + " in " + texts);
        return i;
    }

    /** Taps view {@code id} in row {@code position}. */
    static void tapInRow(AppHost host, RecyclerView list, int position, String id) {
        laidOut(list);
        View v = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(id));
        if (!v.performClick()) v.callOnClick();
        host.settle();
    }

    /** Taps row {@code position} itself. */
    static void tapItemOf(AppHost host, RecyclerView list, int position) {
        laidOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }

    static String textInRow(RecyclerView list, int position, String id) {
        laidOut(list);
        View v = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(id));
        return ((TextView) v).getText().toString();
    }

    static boolean shownInRow(RecyclerView list, int position, String id) {
        laidOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(id)).getVisibility() == View.VISIBLE;
    }

    /** Hands the result child finished with to the screen that started it. */
    static void deliver(AppHost host, Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle();
    }

    /** Picks the first courier (顺丰快递) in ExpressCompanyActivity from a shipping form and hands it back to the form. */
    static void pickCourier(AppHost host, Activity form) {
        host.tap("ll_kuaidi");
        Activity companies = host.current();
        if (!(companies instanceof com.ralnezo.ui.myorder.ExpressCompanyActivity)) throw new AssertionError(host.tree());
        host.tapItem("rv", 0);
        host.tap("tv_right");
        if (host.current() != form) host.back();
        if (!"顺丰快递".equals(text(host, "tv_kuaidi_name"))) deliver(host, form, companies);
        if (!"顺丰快递".equals(text(host, "tv_kuaidi_name"))) throw new AssertionError(host.tree());
    }

    /** Lets the main looper run until {@code said} holds more than {@code before} entries (a slow answer on a busy machine). */
    static String nextSaid(AppHost host, List<String> said, int before) {
        for (int i = 0; i < 20 && said.size() <= before; i++) host.settle();
        if (said.size() <= before) throw new AssertionError("no answer shown");
        return said.get(said.size() - 1);
    }

    /** Signs the merchant in. */
    static void login() {
        AppHost.login(PHONE, "123456");
    }

    /** Drags a wheel (widget.WheelView) by {@code items} rows, slowly, so it stops there. */
    public static void dragWheel(View wheel, int items, int itemHeightPx) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        float to = y - items * itemHeightPx;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 40, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_MOVE, 40, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 40, to, 0));
        // The wheel settles as it is drawn: let its scroller run to the end.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            wheel.computeScroll();
        }
    }
}
