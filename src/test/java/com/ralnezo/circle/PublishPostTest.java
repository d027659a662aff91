/*
 * Publishes circle posts through the main screen's release button into ReleaseQuanziActivity2,
 * then checks the stored worlds record and the feeds that list it. Picker screens such as
 * QuanziSortActivity and QuanziGuanlianActivity are handled by Circle.returnResult. It taps a row
 * on the picker and delivers the result to the form activity captured before the picker opened.
 * Circle.quiet runs after every test, whatever its outcome.
 */
package com.ralnezo.circle;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.circle.DynamicFragment;
import com.ralnezo.ui.circle.QuanziGuanlianActivity;
import com.ralnezo.ui.circle.QuanziSortActivity;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.my.MyCircleActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a post (ReleaseQuanziActivity2): text, a photo, a circle, a linked item and a place; it shows in the feeds. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @After
    public void quiet() {
        Circle.quiet();
    }

    /** The main screen's release button; a merchant picks 圈子 in the release chooser, a plain user goes straight on. */
    private static MainActivity open(AppHost host, boolean merchant) {
        MainActivity main = Circle.main(host);
        host.tap("id_tab_release");
        if (merchant) {
            host.tap("ll_quanzi");
        }
        assertTrue(host.current() instanceof ReleaseQuanziActivity2);
        return main;
    }

    @Test
    public void publishedPostAppearsInMyPosts() {
        AppHost.login(Circle.MERCHANT, Circle.PASSWORD);
        // The place comes from Hawk's "location" key. Tapping tv_address1 later copies it into
        // tv_address2 and into the published addressName.
        Hawk.put("location", "杭州市西湖区文三路");
        AppHost host = new AppHost();
        MainActivity main = open(host, true);
        // The form is kept now because each picker is a separate activity, and returnResult needs
        // the form to hand the chosen row back to.
        Activity form = host.current();
        assertEquals("新动态", Circle.text(host, "tv_title"));

        host.type("et_content", "萌宠之家的新朋友到店啦");
        Circle.pickPhotos(host, "rv_image", AppHost.image("post1.png"));

        // a circle from the picker screen (all circles by category)
        host.tap("ll_canyu1");
        assertTrue(host.current() instanceof QuanziSortActivity);
        int row = Circle.rowWith(host, "rv_sub", "晒晒我家毛孩子");
        // The row is found by its text rather than a fixed index, so a change in circle order
        // doesn't matter.
        Circle.returnResult(host, form, () -> host.tapItem("rv_sub", row));
        assertEquals("晒晒我家毛孩子", Circle.text(host, "tv_canyu2"));

        // one of the merchant's pets to link
        host.tap("ll_guanlian1_select");
        assertTrue(host.current() instanceof QuanziGuanlianActivity);
        int pet = Circle.rowWith(host, "rv_order", "纯种泰迪幼犬");
        Circle.returnResult(host, form, () -> host.tapItem("rv_order", pet));
        assertEquals("纯种泰迪幼犬 红色 公", Circle.text(host, "tv_guanlian_title"));

        // the stored place
        host.tap("tv_address1");
        assertEquals("杭州市西湖区文三路", Circle.text(host, "tv_address2"));

        // tv_right publishes; the record is then checked field by field, with userId 1002 for the
        // merchant and talkId 1 for the chosen circle.
        host.tap("tv_right");
        assertTrue(ShadowToast.showedToast("发布成功"));

        // The record is matched by its description text, and exactly one must exist.
        List<JsonObject> mine = Circle.records("worlds", "description", "萌宠之家的新朋友到店啦");
        assertEquals(1, mine.size());
        JsonObject post = mine.get(0);
        assertEquals("1002", Store.text(post.get("userId")));
        assertEquals("1", Store.text(post.get("talkId")));
        assertEquals("2", Store.text(post.get("type")));
        assertEquals("3", Store.text(post.get("relateType")));
        assertEquals("纯种泰迪幼犬 红色 公", Store.text(post.get("relateTitle")));
        assertEquals("杭州市西湖区文三路", Store.text(post.get("addressName")));
        assertTrue(Store.text(post.get("image")).contains("/image/"));

        // the form closes; the home tab's discover feed shows it first
        assertTrue(host.current() instanceof MainActivity);
        List<String> feed = Circle.rows(Circle.homePage(main, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        // The feed is read up to five more times, settling before each read and stopping once row
        // 0 is the new post. If it never gets there, the final assertion fails and shows row 0's
        // text.
        for (int i = 0; i < 5 && !feed.get(0).contains("萌宠之家的新朋友到店啦"); i++) {
            host.settle(); // the feed reloads on return: its answer may still be on the way
            feed = Circle.rows(Circle.homePage(main, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi));
        }
        assertTrue(feed.get(0), feed.get(0).contains("萌宠之家的新朋友到店啦"));

        // it is the newest of my posts (the mine tab's 动态)
        host.tap("id_tab_my");
        host.tap("ll_my_dongtai");
        assertTrue(host.current() instanceof MyCircleActivity);
        List<String> rows = Circle.rows(host.find("rv_quanzi"));
        // My posts list the newest first, so row 0 must carry both the text and the chosen
        // circle's name.
        assertTrue(rows.toString(), rows.get(0).contains("萌宠之家的新朋友到店啦") && rows.get(0).contains("晒晒我家毛孩子"));
    }

    @Test
    public void textAndMediaAreRequiredAndPlainUsersLinkNothing() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        open(host, false);
        // Baseline count, used to prove that neither refused attempt stores a post.
        int before = AppHost.server().store().all("worlds").size();
        // a plain user gets no 关联 entry
        assertTrue(host.tree(), !host.tree().contains("ll_guanlian1"));
        // Validation runs in a fixed order: content is checked first, then photo or video.
        host.tap("tv_right");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "只有文字");
        host.tap("tv_right");
        assertEquals("请上传图片/视频", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().store().all("worlds").size());
    }
}
