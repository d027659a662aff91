/*
 * Drives the publisher's adoption flow end to end on Robolectric screens, checking both what each
 * screen shows and what lands in the test server's store. One test fills the publish form, lands
 * on my posts, follows a seeded post to its applicant list and agrees to one applicant. It then
 * opens a second screen stack on the 进行中 tab to send a pet out and report its adopter. Screen
 * steps go through AppHost, and list, toast and store lookups go through the ReleaseScreens
 * helpers.
 */
package com.ralnezo.adoption;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.ReportAdoptActivity;
import com.ralnezo.ui.adoptapp.mine.release.MyAdoptReleaseApplyActivity;
import com.ralnezo.ui.adoptapp.mine.release.MyReleaseAdoptActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptRecordDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleasePetAdoptActivity2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.ralnezo.adoption.ReleaseScreens.field;
import static com.ralnezo.adoption.ReleaseScreens.records;
import static com.ralnezo.adoption.ReleaseScreens.rowTexts;
import static com.ralnezo.adoption.ReleaseScreens.rowWith;
import static com.ralnezo.adoption.ReleaseScreens.showTab;
import static com.ralnezo.adoption.ReleaseScreens.tab;
import static com.ralnezo.adoption.ReleaseScreens.tapRow;
import static com.ralnezo.adoption.ReleaseScreens.shown;
import static com.ralnezo.adoption.ReleaseScreens.text;
import static com.ralnezo.adoption.ReleaseScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Publish a pet for adoption (ReleasePetAdoptActivity2); my adoption posts
 * (MyReleaseAdoptActivity) -> a post (ReleaseAdoptDetailActivity) -> its applicants -> an applicant's record
 * (ReleaseAdoptRecordDetailActivity): agree, send the pet out, report the adopter (ReportAdoptActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReleaseAdoptTest {

    /**
     * Runs once before any test of the class, so the test server every screen and store lookup
     * uses is in place first; the returned value is not needed here.
     */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * positionAt sets a JVM-wide system property, so it is cleared after each test so that later
     * tests in the same JVM do not see the fixed position.
     */
    @After
    public void forgetPosition() {
        System.clearProperty("chongdu.location");
    }

    @Test
    public void publishAPetThenGiveItToAnApplicant() {
        Application app = RuntimeEnvironment.getApplication();
        // Fixes the device position and grants location before any screen opens, so the place
        // picker later has a position to offer.
        ReleaseScreens.positionAt("30.2780,120.1380");
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();

        // Publish: photo, name, birth date, kind, sex, health, features, description, a condition, phone, place.
        Activity form = host.open(ReleasePetAdoptActivity2.class, new Intent(app, ReleasePetAdoptActivity2.class));
        // Each step below taps or types one field, and the stored post checked further down
        // reflects exactly these picks.
        assertEquals("发布领养", text(host, "tv_title"));
        ReleaseScreens.pickPhoto(host, "rv_img");
        host.type("et_nick_name", "可乐");
        host.tap("tv_age");
        host.tap("tv_confirm");
        // Confirming the date dialog without scrolling takes its default, so only the format is
        // checked, not a particular day.
        assertTrue(text(host, "tv_age").matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        host.tapItem("rv_type", 0);
        host.tapItem("rv_sex", 1);
        host.tap("tv_jy_no");
        ReleaseScreens.tapInRow(host, "rv_pet_tezhen", 1, "tv_item");
        ReleaseScreens.tapInRow(host, "rv_pet_tezhen", 7, "tv_item");
        host.type("et_des", "三个月大的小狗，很亲人，因搬家无法继续饲养。");
        // The description is 22 characters counting the Chinese commas and full stop, out of 80
        // allowed, so the counter reads 22/80.
        assertEquals("22/80", text(host, "tv_des_num"));
        assertEquals("有稳定住所", rowTexts(host, "rv_more_condition", "tv_name").get(0));
        ReleaseScreens.tapInRow(host, "rv_more_condition", 0, "ll_item");
        host.type("et_phone", "13800000001");
        host.tap("tv_detail_address");
        assertTrue(host.current() instanceof LocationActivity2);
        host.tapItem("rv", 0);
        // Picking the first place finishes the picker and returns to the same form instance, which
        // now shows the chosen address.
        assertEquals(form, host.current());
        assertEquals("浙江省杭州市西湖区", text(host, "tv_detail_address"));
        host.tap("tv_sure");

        // On success the form hands over to my posts instead of staying open.
        assertEquals("发布成功", toast());
        assertTrue(host.current() instanceof MyReleaseAdoptActivity);
        // The title is the pet's nickname, so this finds the one post just published.
        List<JsonObject> mine = records("adopts", "title", "可乐");
        assertEquals(1, mine.size());
        JsonObject post = mine.get(0);
        // The post belongs to the logged-in user, and each stored code is what the form sends for
        // the choice made above: type list item 0 gives type 1, sex list item 1 gives sex 0, and
        // feature rows 1 and 7 give petStatus "1,7". The photo has been uploaded and replaced by a
        // URL, and the post starts unaudited.
        assertEquals("1001", Store.text(post.get("userId")));
        assertEquals("1", Store.text(post.get("type")));
        assertEquals("0", Store.text(post.get("sex")));
        assertEquals("1,7", Store.text(post.get("petStatus")));
        assertEquals("1", Store.text(post.get("vaccine")));
        assertEquals("0", Store.text(post.get("birth")));
        assertEquals("1", Store.text(post.get("adoptTypeId")));
        assertTrue(Store.text(post.get("images")).startsWith("http"));
        assertEquals("0", Store.text(post.get("auditStatus")));

        // My posts: the new one waits for review on the first tab.
        MyReleaseAdoptActivity posts = (MyReleaseAdoptActivity) host.current();
        assertEquals(0, posts.getCurrentItem());
        // The new post is the first row of the review tab, and its row title starts with the
        // nickname.
        assertTrue(rowTexts(tab(posts, 0), "tv_pet_name").get(0).startsWith("可乐 | "));

        // 待领养: a post with two applicants.
        showTab(host, posts, 1);
        // tab() finds a list only once its fragment has a view, so showTab must come first.
        RecyclerView open = tab(posts, 1);
        int row = rowWith(open, "tv_pet_name", "豆豆");
        // The counters are views, favourites and applications, and the application count of 2
        // matches the two applicants listed below.
        assertEquals("浏览36 · 收藏0 · 申请2", rowTexts(open, "tv_views").get(row));
        tapRow(host, open, row);
        assertTrue(host.current() instanceof ReleaseAdoptDetailActivity);
        assertEquals("豆豆｜2025-03", text(host, "tv_pet_name"));
        assertTrue(shown(host, "tv_look_list"));

        host.tap("tv_look_list");
        assertTrue(host.current() instanceof MyAdoptReleaseApplyActivity);
        assertEquals("申请列表", text(host, "tv_title"));
        List<String> applicants = rowTexts(host, "rv", "tv_user_name");
        assertEquals(2, applicants.size());
        assertTrue(applicants.contains("阿花") && applicants.contains("大白"));

        // An applicant's record: agree.
        host.tapItem("rv", applicants.indexOf("阿花"));
        assertTrue(host.current() instanceof ReleaseAdoptRecordDetailActivity);
        assertEquals("阿花", text(host, "tv_user_name"));
        assertEquals("性别: 女       年龄: 90后", text(host, "tv_sex_age"));
        assertEquals("同意送养", text(host, "tv_adopt"));
        host.tap("tv_adopt");
        ReleaseScreens.sure(host);
        assertEquals("送养成功", toast());
        // The test relies on the seeded order 8201 being 阿花's application to 豆豆; after agreeing,
        // its status becomes 1 and the agree button is hidden in favour of the waiting notice.
        assertEquals("1", field("adoptOrders", "8201", "status"));
        assertTrue(shown(host, "ll_notice"));
        assertEquals("等待领养人签署领养协议", text(host, "tv_notice"));
        assertFalse(shown(host, "tv_adopt"));

        // Back: the post screen reopens the record by the post's id; it shows the agreed applicant.
        host.back();
        assertTrue(host.current() instanceof ReleaseAdoptRecordDetailActivity);
        assertEquals("阿花", text(host, "tv_user_name"));
        assertEquals("等待领养人签署领养协议", text(host, "tv_notice"));

        // 进行中: the adopter of another post has signed and paid; send the pet out and report the adopter.
        AppHost host2 = new AppHost();
        MyReleaseAdoptActivity posts2 = host2.open(MyReleaseAdoptActivity.class,
                new Intent(app, MyReleaseAdoptActivity.class).putExtra("index", 2));
        RecyclerView going = tab(posts2, 2);
        // The row titles are captured now, before sending out, so the count can be compared once
        // 小白 has moved to another tab.
        List<String> goingNames = rowTexts(going, "tv_pet_name");
        int signed = rowWith(going, "tv_pet_name", "小白");
        assertEquals("领养人已签署领养协议", rowTexts(going, "tv_views").get(signed));
        // 豆豆 appears here too, because agreeing above moved it into 进行中 while it waits for the
        // signature.
        assertEquals("等待领养人签署领养协议", rowTexts(going, "tv_views").get(rowWith(going, "tv_pet_name", "豆豆")));
        tapRow(host2, going, signed);
        assertTrue(host2.current() instanceof ReleaseAdoptRecordDetailActivity);
        assertEquals("小林", text(host2, "tv_user_name"));
        assertEquals("确认送出", text(host2, "tv_adopt"));
        host2.tap("tv_adopt");
        ReleaseScreens.sure(host2);
        assertEquals("确认送出成功", toast());
        // Order 8203 must be 小林's adoption of 小白; sending out sets it to status 9, and the button
        // then becomes a link to the adopter's updates, with reporting offered.
        assertEquals("9", field("adoptOrders", "8203", "status"));
        assertEquals("查看动态", text(host2, "tv_adopt"));
        assertTrue(shown(host2, "ll_report_user"));

        host2.tap("ll_report_user");
        assertTrue(host2.current() instanceof ReportAdoptActivity);
        assertEquals("举报领养人", text(host2, "tv_title"));
        host2.type("et_content", "领养后不接电话，也不发宠物近况。");
        host2.tap("tv_commit");
        assertEquals("举报成功", toast());
        // After a successful report the report screen closes, so the record detail is on top
        // again.
        assertTrue(host2.current() instanceof ReleaseAdoptRecordDetailActivity);
        List<JsonObject> reports = records("adoptReports", "adoptOrderId", "8203");
        assertEquals(1, reports.size());
        // The report is stored against the order, with type 1 and the adopter's user id as the
        // reported user.
        assertEquals("1", Store.text(reports.get(0).get("type")));
        assertEquals("1803", Store.text(reports.get(0).get("reportedUserId")));

        // Back on my posts the pet has left 进行中 for 已送养.
        host2.back();
        assertTrue(host2.current() instanceof MyReleaseAdoptActivity);
        assertFalse(rowTexts(tab(posts2, 2), "tv_pet_name").stream().anyMatch(t -> t.startsWith("小白")));
        // The 进行中 list is re-read through tab(), which lays it out again, so the shorter row count
        // shows 小白 has left it rather than being scrolled off.
        assertTrue(goingNames.size() > rowTexts(tab(posts2, 2), "tv_pet_name").size());
        showTab(host2, posts2, 3);
        RecyclerView sent = tab(posts2, 3);
        int gone = rowWith(sent, "tv_pet_name", "小白");
        assertEquals("小林", rowTexts(sent, "tv_user_name").get(gone));
    }
}
