/*
 * Pins down the rules behind publishing a pet for adoption, each test acting through screens and
 * then reading the test server's store to confirm the outcome. Most tests seed their own post and
 * applications through ReleaseScreens.newPost and newApplication, so they do not depend on seeded
 * records other tests change. The tests log in as the publisher before opening screens, and one
 * logs in as another user to test refusals. Some tests use a fresh AppHost per screen stack, so
 * one stack's state does not leak into the next check.
 */
package com.ralnezo.adoption;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.ReportAdoptActivity;
import com.ralnezo.ui.adoptapp.mine.release.MyAdoptReleaseApplyActivity;
import com.ralnezo.ui.adoptapp.mine.release.MyReleaseAdoptActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptRecordDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleasePetAdoptActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralnezo.adoption.ReleaseScreens.field;
import static com.ralnezo.adoption.ReleaseScreens.newApplication;
import static com.ralnezo.adoption.ReleaseScreens.newPost;
import static com.ralnezo.adoption.ReleaseScreens.record;
import static com.ralnezo.adoption.ReleaseScreens.records;
import static com.ralnezo.adoption.ReleaseScreens.rowTexts;
import static com.ralnezo.adoption.ReleaseScreens.rowWith;
import static com.ralnezo.adoption.ReleaseScreens.showTab;
import static com.ralnezo.adoption.ReleaseScreens.shown;
import static com.ralnezo.adoption.ReleaseScreens.tab;
import static com.ralnezo.adoption.ReleaseScreens.tapRow;
import static com.ralnezo.adoption.ReleaseScreens.text;
import static com.ralnezo.adoption.ReleaseScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules publishing a pet for adoption rests on: the publish form's checks, the tabs of my posts, one adopter per post, deleting, whose records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReleaseRulesTest {

    /**
     * The user id that the login 13800000001 owns, as the publish flow in ReleaseAdoptTest
     * asserts, so posts seeded with it count as the logged-in user's own.
     */
    static final String PUBLISHER = "1001";

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * Gives the Robolectric application, which each Intent here needs as its context.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The form names the first thing missing or wrong, one at a time, and sends nothing until all is there. */
    @Test
    public void theFormAsksForWhatIsMissingInOrder() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        host.open(ReleasePetAdoptActivity2.class, new Intent(app(), ReleasePetAdoptActivity2.class));
        // Each tap on the send button with one more field filled shows the next check in turn, so
        // the order of the toasts below is part of the rule: photo, nickname, birth date, kind,
        // sex, features, description, condition, phone, then place.
        host.tap("tv_sure");
        assertEquals("请添加图片", toast());
        ReleaseScreens.pickPhoto(host, "rv_img");
        host.tap("tv_sure");
        assertEquals("请输入宠物昵称", toast());
        host.type("et_nick_name", "规则测试");
        host.tap("tv_sure");
        assertEquals("请选择出生年月", toast());
        host.tap("tv_age");
        host.tap("tv_confirm");
        host.tap("tv_sure");
        assertEquals("请选择种类", toast());
        host.tapItem("rv_type", 1);
        host.tap("tv_sure");
        assertEquals("请选择性别", toast());
        host.tapItem("rv_sex", 2);
        host.tap("tv_sure");
        assertEquals("请选择1-3个标签", toast());
        // at most three features
        for (int i = 0; i < 4; i++) ReleaseScreens.tapInRow(host, "rv_pet_tezhen", i, "tv_item");
        assertEquals("最多选择三个标签", toast());
        host.tap("tv_sure");
        assertEquals("请输入宠物描述/送养原因", toast());
        host.type("et_des", "测试");
        host.tap("tv_sure");
        assertEquals("请选择领养条件", toast());
        ReleaseScreens.tapInRow(host, "rv_more_condition", 1, "ll_item");
        host.tap("tv_sure");
        assertEquals("请输入您的手机号码", toast());
        // A seven-digit number passes the empty check but fails the format check.
        host.type("et_phone", "1380000");
        host.tap("tv_sure");
        assertEquals("请输入正确的手机号码", toast());
        host.type("et_phone", "13800000001");
        host.tap("tv_sure");
        // No place is ever picked, so the form stops here, and the store still holds no post with
        // this title.
        assertEquals("请选择您所在城市", toast());
        assertTrue(host.current() instanceof ReleasePetAdoptActivity2);
        assertTrue(records("adopts", "title", "规则测试").isEmpty());
    }

    /** Each post is on the tab its state gives: waiting for review, sent out, closed (rejected or the adopter cancelled). */
    @Test
    public void myPostsAreSortedIntoTabsByState() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        MyReleaseAdoptActivity posts = host.open(MyReleaseAdoptActivity.class, new Intent(app(), MyReleaseAdoptActivity.class));
        assertEquals("我的送养", text(host, "tv_title"));
        RecyclerView review = tab(posts, 0);
        // A post waiting for review offers only deletion as its row action.
        int cat = rowWith(review, "tv_pet_name", "咪咪");
        assertEquals("删除", rowTexts(review, "tv0").get(cat));

        showTab(host, posts, 3);
        RecyclerView sent = tab(posts, 3);
        // On the sent tab each row names the adopter the pet went to.
        assertEquals("大白", rowTexts(sent, "tv_user_name").get(rowWith(sent, "tv_pet_name", "旺财")));

        showTab(host, posts, 4);
        RecyclerView closed = tab(posts, 4);
        // Closed posts carry their reason in tv2: rejected at review, or cancelled by the adopter.
        assertEquals("审核驳回", rowTexts(closed, "tv2").get(rowWith(closed, "tv_pet_name", "球球")));
        int cancelled = rowWith(closed, "tv_pet_name", "年糕");
        assertEquals("领养人取消", rowTexts(closed, "tv2").get(cancelled));
        // Posts in the other states must not leak into the closed tab; the failing title is
        // printed with the error.
        for (String t : rowTexts(closed, "tv_pet_name")) {
            assertFalse(t, t.startsWith("豆豆") || t.startsWith("咪咪") || t.startsWith("旺财"));
        }

        // a rejected post opens its detail with the review block, a cancelled adoption its record
        tapRow(host, closed, rowWith(closed, "tv_pet_name", "球球"));
        assertTrue(host.current() instanceof ReleaseAdoptDetailActivity);
        assertTrue(shown(host, "ll_songyang_info"));
        assertTrue(text(host, "tv_refuse_time").startsWith("审核驳回: "));
        assertFalse(shown(host, "ll_bottom"));
        host.back();
        // tab() is called again after going back because the list has to be found and laid out
        // afresh.
        tapRow(host, tab(posts, 4), rowWith(tab(posts, 4), "tv_pet_name", "年糕"));
        assertTrue(host.current() instanceof ReleaseAdoptRecordDetailActivity);
        assertEquals("小林", text(host, "tv_user_name"));
        assertTrue(shown(host, "tv_apply_cancel_time"));
        assertFalse(shown(host, "ll_bottom"));
    }

    /** Once the publisher agrees to one applicant, the others of that post cannot be agreed to. */
    @Test
    public void onlyOneApplicantOfAPostIsAgreedTo() {
        // A fresh post with two applications in status 0, from users 1801 and 1802, so this test
        // owns every record it checks.
        String post = newPost(PUBLISHER, "一号规则犬");
        String first = newApplication(post, "1801", "0");
        String second = newApplication(post, "1802", "0");
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        host.open(ReleaseAdoptRecordDetailActivity.class, new Intent(app(), ReleaseAdoptRecordDetailActivity.class).putExtra("id", first));
        host.tap("tv_adopt");
        ReleaseScreens.sure(host);
        assertEquals("送养成功", toast());
        assertEquals("1", field("adoptOrders", first, "status"));

        AppHost other = new AppHost();
        other.open(ReleaseAdoptRecordDetailActivity.class, new Intent(app(), ReleaseAdoptRecordDetailActivity.class).putExtra("id", second));
        assertEquals("大白", text(other, "tv_user_name"));
        assertEquals("同意送养", text(other, "tv_adopt"));
        // The second agree is attempted from a separate host whose screen was opened before any
        // refresh, so the refusal comes from the server, not from a hidden button.
        other.tap("tv_adopt");
        ReleaseScreens.sure(other);
        assertEquals("您已同意其他申请人的领养", toast());
        // The refused application keeps status 0 in the store.
        assertEquals("0", field("adoptOrders", second, "status"));

        // the applicant list shows who was picked; the post is now 进行中, waiting for the signature
        AppHost lists = new AppHost();
        lists.open(MyAdoptReleaseApplyActivity.class, new Intent(app(), MyAdoptReleaseApplyActivity.class).putExtra("id", post));
        // Both applicants are still listed after one is agreed to.
        assertEquals(2, ReleaseScreens.rowTexts(lists, "rv", "tv_user_name").size());
        MyReleaseAdoptActivity posts = lists.open(MyReleaseAdoptActivity.class,
                new Intent(app(), MyReleaseAdoptActivity.class).putExtra("index", 2));
        RecyclerView going = tab(posts, 2);
        int row = rowWith(going, "tv_pet_name", "一号规则犬");
        assertEquals("等待领养人签署领养协议", rowTexts(going, "tv_views").get(row));
        // While the post waits for the adopter's signature, the tv1 row action is not visible.
        View send = going.findViewHolderForAdapterPosition(row).itemView.findViewById(ReleaseScreens.id("tv1"));
        assertTrue(send.getVisibility() != View.VISIBLE);
    }

    /** A post taking applications can be deleted (its applicants are turned down); one in progress cannot. */
    @Test
    public void deletingAPost() {
        String open = newPost(PUBLISHER, "二号规则猫");
        String waiting = newApplication(open, "1803", "0");
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        Activity detail = host.open(ReleaseAdoptDetailActivity.class,
                new Intent(app(), ReleaseAdoptDetailActivity.class).putExtra("id", open).putExtra("type", 1));
        assertEquals("二号规则猫｜2025-06", text(host, "tv_pet_name"));
        host.tap("tv_cancel_release");
        assertEquals("确认删除发布?", text(host, "tv_message"));
        ReleaseScreens.sure(host);
        assertEquals("删除成功", toast());
        // A successful delete finishes the detail screen, removes the post from the store and sets
        // its waiting application to status 2.
        assertTrue(detail.isFinishing());
        assertNull(record("adopts", open));
        assertEquals("2", field("adoptOrders", waiting, "status"));

        String going = newPost(PUBLISHER, "三号规则猫");
        // Application status 3 is what puts this post in progress, so deletion is refused, the
        // screen stays open and the post stays in the store.
        newApplication(going, "1801", "3");
        AppHost again = new AppHost();
        Activity second = again.open(ReleaseAdoptDetailActivity.class,
                new Intent(app(), ReleaseAdoptDetailActivity.class).putExtra("id", going).putExtra("type", 1));
        again.tap("tv_cancel_release");
        ReleaseScreens.sure(again);
        assertEquals("送养进行中,不能删除", toast());
        assertFalse(second.isFinishing());
        assertEquals("三号规则猫", Store.text(record("adopts", going).get("title")));
    }

    /** The applicants of someone else's post stay hidden; only the two sides of an adoption may report it, with a reason. */
    @Test
    public void onlyTheirOwnRecords() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // Post 8107 is another user's, so the applicant list is refused with a toast and stays
        // empty.
        host.open(MyAdoptReleaseApplyActivity.class, new Intent(app(), MyAdoptReleaseApplyActivity.class).putExtra("id", "8107"));
        assertEquals("不是您发布的领养", toast());
        assertTrue(ReleaseScreens.rowTexts(host, "rv", "tv_user_name").isEmpty());

        // The report count is taken first, so the end check can show that no report was added by
        // either attempt.
        int before = records("adoptReports", "adoptOrderId", "8205").size();
        AppHost report = new AppHost();
        report.open(ReportAdoptActivity.class, new Intent(app(), ReportAdoptActivity.class).putExtra("type", 1).putExtra("id", "8205"));
        // With no reason typed, the report is stopped on the screen by the empty-reason check.
        report.tap("tv_commit");
        assertEquals("请输入举报原因", toast());

        // Logging in as a user who is neither side of order 8205 makes the server refuse the
        // report even with a reason given.
        AppHost.login("13800001803", "123456");
        AppHost stranger = new AppHost();
        stranger.open(ReportAdoptActivity.class, new Intent(app(), ReportAdoptActivity.class).putExtra("type", 1).putExtra("id", "8205"));
        stranger.type("et_content", "随便举报");
        stranger.tap("tv_commit");
        assertEquals("无权举报该领养记录", toast());
        assertEquals(before, records("adoptReports", "adoptOrderId", "8205").size());
    }
}
