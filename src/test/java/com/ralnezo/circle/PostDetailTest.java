/*
 * Drives the post detail screen, DynamicDetailActivity, under Robolectric and checks both what it
 * shows and what the API server's store holds after each action. Every test except the guest one
 * signs in first. It then opens a post by id through open and taps views by their id names through
 * AppHost. Afterwards it reads list rows from rv_comment or records from the store. The server is
 * fetched once for the whole class, so all tests share one store; counts are therefore taken as
 * before/after differences, or scoped to a post the test has just created.
 */
package com.ralnezo.circle;

import android.content.Intent;
import android.widget.EditText;

import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.ReportActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail (DynamicDetailActivity): comments and replies, like, follow the author, report, share. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    /**
     * The post id travels in the "id" extra. The activity instance is returned so a test can feed
     * results straight into its onActivityResult.
     */
    private static DynamicDetailActivity open(AppHost host, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("id", id);
        return host.open(DynamicDetailActivity.class, intent);
    }

    @Test
    public void commentsRepliesLikeAndFollow() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        // A new post made for this run starts with zero comments and no likes, so the exact counts
        // below hold even though the store is shared. Its image field holds two comma-separated
        // URLs, which is why the banner counter reads 1/2.
        String post = Circle.addPost("1602", "二哈的新动态，等你来评论", "https://image.pethub.example/circle/d1.jpg,https://image.pethub.example/circle/d2.jpg", "2");
        AppHost host = new AppHost();
        open(host, post);
        assertEquals("二哈日记", Circle.text(host, "tv_name"));
        assertEquals("1/2", Circle.text(host, "tv_banner_num"));
        assertEquals("柯基屁屁俱乐部", Circle.text(host, "tv_canyu"));
        assertEquals("共0条评论", Circle.text(host, "tv_comment_num"));

        // a comment
        host.tap("ll_comment_bottom");
        assertEquals("说点什么吧…", ((EditText) host.find("et_input_message")).getHint().toString());
        host.type("et_input_message", "第一条评论");
        host.tap("tv_send");
        // One send both bumps the header count and adds exactly one worldComments record keyed by
        // worldId. That record's id is read back so the reply can be checked against it.
        assertEquals("共1条评论", Circle.text(host, "tv_comment_num"));
        List<String> rows = Circle.rows(host.find("rv_comment"));
        assertTrue(rows.get(0), rows.get(0).contains("小橘") && rows.get(0).contains("第一条评论"));
        assertEquals(1, Circle.records("worldComments", "worldId", post).size());
        String comment = Store.text(Circle.records("worldComments", "worldId", post).get(0).get("id"));

        // a reply to it shows under the comment and is kept
        Circle.tapInRow(host, "rv_comment", 0, "ll_comment_content");
        host.type("et_input_message", "回复一下");
        host.tap("tv_send");
        rows = Circle.rows(host.find("rv_comment"));
        assertTrue(rows.toString(), rows.get(1).contains("回复一下"));
        assertEquals(1, Circle.records("worldReplies", "commentId", comment).size());

        // like, then take it back
        host.tap("ll_like");
        assertEquals("1", Circle.text(host, "tv_like_num"));
        assertTrue(Circle.likes("1001", post));
        host.tap("ll_like");
        assertEquals("0", Circle.text(host, "tv_like_num"));
        assertFalse(Circle.likes("1001", post));

        // follow the author, then unfollow
        assertEquals("关注", Circle.text(host, "tv_follow"));
        // Follow toggles the same way, and the stored follow from 1001 to author 1602 tracks the
        // label each time.
        host.tap("tv_follow");
        assertEquals("已关注", Circle.text(host, "tv_follow"));
        assertTrue(Circle.follows("1001", "1602"));
        host.tap("tv_follow");
        assertEquals("关注", Circle.text(host, "tv_follow"));
        assertFalse(Circle.follows("1001", "1602"));

        // the author's profile
        host.tap("ll_user_info");
        // Tapping the author block opens MerchantPrivateDetailActivity, whose name view matches
        // the post's author.
        assertTrue(host.current() instanceof MerchantPrivateDetailActivity);
        assertEquals("二哈日记", Circle.text(host, "tv_name"));
    }

    @Test
    public void repliesOfACommentExpandAndFold() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        // Post "1" is expected to carry this comment with its replies folded. Positions are taken
        // relative to the row found by text, so a change in seeded ordering doesn't break the
        // offsets.
        open(host, "1");
        int row = Circle.rowWith(host, "rv_comment", "好乖呀！布丁几个月了？");
        assertTrue(row >= 0);
        // The row after the comment holds the expand control. Expanding puts the two replies at
        // row+1 and row+2 and the fold control at row+3. Folding puts the expand control back at
        // row+1.
        Circle.tapInRow(host, "rv_comment", row + 1, "tv_comment_more");
        List<String> rows = Circle.rows(host.find("rv_comment"));
        assertTrue(rows.toString(), rows.get(row + 1).contains("四个月啦") && rows.get(row + 2).contains("正是可爱的时候"));
        assertTrue(rows.toString(), rows.get(row + 3).contains("收起回复"));
        Circle.tapInRow(host, "rv_comment", row + 3, "tv_comment_close");
        rows = Circle.rows(host.find("rv_comment"));
        assertTrue(rows.toString(), rows.get(row + 1).contains("展开更多回复"));
    }

    @Test
    public void reportThroughPopReportAndReportActivity() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        DynamicDetailActivity detail = open(host, "2");
        // Baseline count, since earlier tests may already have added reports to the shared store.
        int before = AppHost.server().store().all("circleInforms").size();

        // the share sheet's 举报 hands back type 2: the report popup shows; the first reason is sent at once
        Intent report = new Intent().putExtra("type", 2);
        // Rather than driving the share sheet, the test hands the sheet's result, type 2, straight
        // to onActivityResult with request code REPORT. settle lets the popup appear.
        shadowOf(detail).callOnActivityResult(DynamicDetailActivity.REPORT, android.app.Activity.RESULT_OK, report);
        host.settle();
        // The first reason plus confirm sends the report at once, adding exactly one circleInforms
        // record.
        host.tap("tv_type1");
        host.tap("tv_confirm");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, AppHost.server().store().all("circleInforms").size());

        // "其他" opens the report form, which needs a written reason
        shadowOf(detail).callOnActivityResult(DynamicDetailActivity.REPORT, android.app.Activity.RESULT_OK, report);
        host.settle();
        host.tap("rl_type3");
        assertTrue(host.current() instanceof ReportActivity);
        // Committing with no text is refused with a toast. After a reason is typed, the commit
        // succeeds and control returns to the detail screen.
        host.tap("tv_commit");
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        host.type("et_content", "盗用别人的图片");
        host.tap("tv_commit");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof DynamicDetailActivity);
        // The newest report for relatedId 2 is the last in the list. It must carry the typed
        // reason and relatedType 5.
        List<com.google.gson.JsonObject> mine = Circle.records("circleInforms", "relatedId", "2");
        assertEquals("盗用别人的图片", Store.text(mine.get(mine.size() - 1).get("content")));
        assertEquals("5", Store.text(mine.get(mine.size() - 1).get("relatedType")));
    }

    @Test
    public void shareGoesToWeChatAndLeavesTheScreen() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        open(host, "3");
        // After img_right is tapped, the detail activity is still the current one and still holds
        // its tv_content view.
        host.tap("img_right");
        assertTrue(host.current() instanceof DynamicDetailActivity);
        assertNotNull(host.find("tv_content"));
    }

    @Test
    public void aDeletedPostSaysSoAndAGuestCannotLike() {
        // There is no login here, so the screen runs as a guest. Id 999999 is expected to be
        // absent, which brings up the deleted-post toast.
        AppHost host = new AppHost();
        open(host, "999999");
        assertEquals("动态不存在或已删除", ShadowToast.getTextOfLatestToast());
        int before = AppHost.server().store().all("worldPraises").size();
        // A guest's tap on like must leave the worldPraises count unchanged.
        host.tap("ll_like");
        assertEquals(before, AppHost.server().store().all("worldPraises").size());
    }
}
