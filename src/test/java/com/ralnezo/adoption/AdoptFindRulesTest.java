/*
 * Exercises the rules of posting an adoption record and showing records, using Robolectric pages
 * that talk to the server AppHost starts. Each test logs in first, so the logged-in user decides
 * which pets the strip and picker hold. rows and texts flatten a laid-out RecyclerView into one
 * "a|b|" string per adapter position. petNames reads adapter data without any layout. form opens
 * the posting form for a type, and release taps its button and checks the toast. Checks on stored
 * records take the store's size before acting or read its last entry, so records added by other
 * tests do not change the result.
 */
package com.ralnezo.adoption;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.find.AdoptFindReleaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules posting a record rests on: the form's checks, the health form, a user without adopted pets. */
@RunWith(RobolectricTestRunner.class)
public class AdoptFindRulesTest {

    /**
     * Runs once before any test, so the server is up before any page opens; the returned server is
     * not needed here.
     */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /** The visible texts of each row of a list ("a|b|"), laid out as on a 1080 px wide screen; none when it shows its empty view. */
    static List<String> rows(View view) {
        // Both casts assume a RecyclerView whose adapter is a BaseQuickAdapter; any other view
        // throws ClassCastException.
        RecyclerView list = (RecyclerView) view;
        // Holders exist only after a measure and layout pass, so without this
        // findViewHolderForAdapterPosition would return null for every row.
        AdoptHomeHost.layout(list);
        List<String> rows = new ArrayList<>();
        // Emptiness is judged on the adapter's data, not getItemCount, because a shown empty view
        // still counts as one item (noMatchShowsEmptyView asserts a count of 1 with no titles).
        if (((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) {
            return rows;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            StringBuilder sb = new StringBuilder();
            // A position past the 40000 px height cap in layout has no holder; it still adds an
            // empty string, so list index i stays adapter position i.
            if (h != null) {
                texts(h.itemView, sb);
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    /**
     * Walks the view tree depth first in child order, appending each text and a '|'; a row with a
     * title "a" and a label "b" gives "a|b|".
     */
    private static void texts(View v, StringBuilder sb) {
        // A hidden view is skipped together with its whole subtree, so texts inside a gone group
        // never reach the row string.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a blank label adds nothing rather than a lone "|".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The names of the pets a pet list holds. */
    @SuppressWarnings("unchecked")
    static List<String> petNames(View view) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not views, so off-screen pets count and no layout is needed;
        // the cast is unchecked and fails at the loop if the items are not AdoptRecordPetEntity.
        for (AdoptRecordPetEntity p : ((BaseQuickAdapter<AdoptRecordPetEntity, ?>) ((RecyclerView) view).getAdapter()).getData()) {
            names.add(p.getTitle());
        }
        return names;
    }

    private static AppHost form(String type) {
        AppHost host = new AppHost();
        // The "type" extra is passed as a string: "0" gives the update form and "1" the health
        // form titled "发布健康", as the tests below assert.
        host.open(AdoptFindReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdoptFindReleaseActivity.class).putExtra("type", type));
        return host;
    }

    private static void release(AppHost host, String toast) {
        host.tap("tv_release");
        // The check reads the latest toast, so each release call must come after the step whose
        // toast it expects.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** An update needs text, a photo or video and a linked pet, checked in that order; closing the pet card unlinks it. */
    @Test
    public void updateFormChecks() {
        AppHost.login("13800000001", "123456");
        // Counting before the form opens lets the last check prove that none of the refused
        // releases stored a record.
        int before = AppHost.server().store().all("adoptRecords").size();
        AppHost host = form("0");
        release(host, "请输入分享内容");
        host.type("et_content", "小黑今天去了公园");
        release(host, "请上传视频或图片");
        AdoptFindHost.pickPhotos(host, "rv_image", AppHost.image("park.png"));
        release(host, "请选择关联宠物");
        // Opening the picker and tapping position 1 links the second of this user's pets, which
        // the card then shows as name and date.
        host.tap("rel_select_pet");
        host.tapItem("rv_filter", 1);
        assertEquals("边牧小黑 | 2023-05-20", ((TextView) host.find("tv_name")).getText().toString());
        // Closing the card hides it, resets the button text and unlinks the pet, so the next
        // release again asks for a pet.
        host.tap("img_close");
        assertEquals(View.GONE, host.find("ll_item").getVisibility());
        assertEquals("去选择", ((TextView) host.find("tv_select_pet")).getText().toString());
        release(host, "请选择关联宠物");
        assertEquals(before, AppHost.server().store().all("adoptRecords").size());
        assertTrue(host.current() instanceof AdoptFindReleaseActivity);
    }

    /** A health record has no text field and is posted with media and the pet only. */
    @Test
    public void healthRecordHasNoText() {
        AppHost.login("13800000001", "123456");
        AppHost host = form("1");
        assertEquals("发布健康", ((TextView) host.find("tv_title")).getText().toString());
        assertEquals(View.GONE, host.find("et_content").getVisibility());
        AdoptFindHost.pickPhotos(host, "rv_image", AppHost.image("check.png"));
        host.tap("rel_select_pet");
        host.tapItem("rv_filter", 1);
        // No text is typed; the release still succeeds because this form hides et_content.
        host.tap("tv_release");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = AppHost.server().store().all("adoptRecords");
        JsonObject posted = records.get(records.size() - 1);
        // The pet at picker position 1 for this user is stored as adoptId "805".
        assertEquals("805", Store.text(posted.get("adoptId")));
        assertEquals("1", Store.text(posted.get("type")));
        // The hidden text field leaves the posted title empty.
        assertEquals("", Store.text(posted.get("title")));
    }

    /** A record's media: a comma list is a grid of pictures, one ".mp4" is a video tile that opens the player. */
    @Test
    public void recordMedia() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // Here "type" is an int extra, unlike the string extra form() sends to the posting form.
        AdoptFindHost page = host.open(AdoptFindHost.class, new Intent(RuntimeEnvironment.getApplication(), AdoptFindHost.class).putExtra("type", 0));
        RecyclerView list = (RecyclerView) host.find("rv_pet_adopt");

        // 橘猫胖虎's first update has two pictures
        host.tapItem("rv_select", 0);
        AdoptHomeHost.layout(list);
        // The strip's first pet is picked, and rows(list) is used only to find the last position;
        // with records newest first, the last row is that pet's first update.
        View row = list.findViewHolderForAdapterPosition(rows(list).size() - 1).itemView;
        assertEquals(View.GONE, row.findViewById(com.ralnezo.chongdu.R.id.rel_video).getVisibility());
        // A picture record hides the video tile and puts one grid cell per comma-separated
        // picture, here 2.
        assertEquals(2, ((RecyclerView) row.findViewById(com.ralnezo.chongdu.R.id.rv_img)).getAdapter().getItemCount());

        // 边牧小黑's update is a video
        host.tapItem("rv_select", 1);
        AdoptHomeHost.layout(list);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(com.ralnezo.chongdu.R.id.rv_img).getVisibility());
        View video = row.findViewById(com.ralnezo.chongdu.R.id.rel_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The click's Intent is recorded by Robolectric and read back below instead of starting
        // the player.
        video.performClick();
        Intent started = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.ralnezo.ui.my.imgvideo.PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        // The stored path is resolved against the server's hostUrl, giving hostUrl +
        // "/image/adopt/r3.mp4".
        assertEquals(AppHost.server().hostUrl() + "/image/adopt/r3.mp4", started.getStringExtra("videoUrl"));
    }

    /** Someone who adopted nothing sees the empty records page without the add button, and an empty picker. */
    @Test
    public void noAdoptedPets() {
        // A user added straight to the store has no adoption records, so every list below starts
        // empty.
        JsonObject u = new JsonObject();
        u.addProperty("phone", "13800008801");
        u.addProperty("username", "13800008801");
        u.addProperty("password", "123456");
        u.addProperty("nickname", "还没领养");
        u.addProperty("icon", "");
        u.addProperty("type", "1");
        AppHost.server().store().add("users", u);
        AppHost.login("13800008801", "123456");
        AppHost host = new AppHost();
        host.open(AdoptFindHost.class, new Intent(RuntimeEnvironment.getApplication(), AdoptFindHost.class).putExtra("type", 1));
        assertTrue(petNames(host.find("rv_select")).isEmpty());
        assertTrue(rows(host.find("rv_pet_adopt")).isEmpty());
        // Without adopted pets the add button stays hidden, so no record can be posted from this
        // page.
        assertEquals(View.GONE, host.find("img_add").getVisibility());

        // The form is still reachable directly; its picker then shows tv_empty in place of the pet
        // list.
        AppHost form = form("1");
        form.tap("rel_select_pet");
        assertEquals(View.VISIBLE, form.find("tv_empty").getVisibility());
        assertEquals(View.GONE, form.find("rv_filter").getVisibility());
    }
}
