/*
 * Checks VideoDetailActivity, reached either from a video post in the home discover feed or
 * launched directly by intent. It covers the pages, the comment sheet, likes and follows, each
 * against the store. Circle.playableVideos runs before each test and Circle.quiet after. page and
 * pageText lay out the pager's RecyclerView "rv" and read views from the view holder at an adapter
 * position.
 */
package com.ralnezo.circle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.circle.DynamicFragment;
import com.ralnezo.ui.circle.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video feed (VideoDetailActivity): the opened video first, then the others; its comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Before
    public void videos() {
        Circle.playableVideos();
    }

    @After
    public void quiet() {
        Circle.quiet();
    }

    /**
     * Without a layout pass the holder for a position may not exist.
     * findViewHolderForAdapterPosition then returns null, and the itemView access throws.
     */
    private static View page(AppHost host, int position) {
        RecyclerView rv = (RecyclerView) host.find("rv");
        Circle.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView on that page, because the view is cast before its text is read.
     */
    private static String pageText(AppHost host, int position, int id) {
        return ((TextView) page(host, position).findViewById(id)).getText().toString();
    }

    @Test
    public void openedVideoFirstWithItsCommentSheet() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        // the video post in the home tab's discover feed
        MainActivity main = Circle.main(host);
        RecyclerView feed = (RecyclerView) Circle.homePage(main, DynamicFragment.class).findViewById(com.ralnezo.chongdu.R.id.rv_quanzi);
        Circle.layout(feed);
        // The feed adapter's data items are CircleEntity. Appending "" turns the id into text, so
        // it compares with "4" whatever its type. If the post appears more than once, the last
        // index wins.
        List<?> posts = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        int row = -1;
        for (int i = 0; i < posts.size(); i++) {
            if ("4".equals(((com.ralnezo.entity.CircleEntity) posts.get(i)).getId() + "")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // Clicking the row opens the video screen; settle lets the launch complete before the
        // check.
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        host.settle();
        assertTrue(host.current() instanceof VideoDetailActivity);

        RecyclerView rv = (RecyclerView) host.find("rv");
        int videos = 0;
        // Counts worlds records with a non-empty video. The pager must hold that many, capped at
        // ten: for example 14 videos give 10 pages and 3 give 3.
        for (com.google.gson.JsonObject w : AppHost.server().store().all("worlds")) {
            if (!com.ralnezo.apiserver.Store.text(w.get("video")).isEmpty()) {
                videos++;
            }
        }
        assertEquals(Math.min(10, videos), rv.getAdapter().getItemCount());
        // Page 0 must be the video that was opened, with its author and circle.
        assertEquals("布丁妈妈", pageText(host, 0, com.ralnezo.chongdu.R.id.tv_name));
        assertEquals("遛狗打卡", pageText(host, 0, com.ralnezo.chongdu.R.id.tv_canyu));

        // the comment sheet lists the video's comments
        page(host, 0).findViewById(com.ralnezo.chongdu.R.id.tv_comment).performClick();
        host.settle();
        Dialog sheet = null;
        // The sheet is a showing BottomSheetDialog among the shown dialogs, and the last match
        // wins. If there is none, the view tree goes into the failure message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BottomSheetDialog && d.isShowing()) {
                sheet = d;
            }
        }
        assertTrue(host.tree(), sheet != null);
        // The dialog's decor view is laid out so the comment list has bound rows to read.
        Circle.layout(sheet.getWindow().getDecorView());
        View content = sheet.findViewById(com.ralnezo.chongdu.R.id.rv_comment);
        List<String> rows = Circle.rows(content);
        assertTrue(rows.toString() + "\n" + host.tree(), rows.get(0).contains("晚霞配狗子，绝了"));
        assertEquals("共1条评论", ((TextView) sheet.findViewById(com.ralnezo.chongdu.R.id.tv_comment_num)).getText().toString());

        // a new comment from the sheet is kept and counted on the page
        sheet.findViewById(com.ralnezo.chongdu.R.id.ll_comment_bottom).performClick();
        host.settle();
        host.type("et_input_message", "太美了");
        host.tap("tv_send");
        assertEquals(2, Circle.records("worldComments", "worldId", "4").size());
        assertEquals("共2条评论", ((TextView) sheet.findViewById(com.ralnezo.chongdu.R.id.tv_comment_num)).getText().toString());
        assertEquals("2", pageText(host, 0, com.ralnezo.chongdu.R.id.tv_comment_number));
    }

    @Test
    public void likeAndFollowOnAVideoPage() {
        AppHost.login(Circle.USER, Circle.PASSWORD);
        AppHost host = new AppHost();
        // Launches directly with worldId and subType extras, skipping the feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("worldId", "5");
        intent.putExtra("subType", "0");
        host.open(VideoDetailActivity.class, intent);
        assertEquals("二哈日记", pageText(host, 0, com.ralnezo.chongdu.R.id.tv_name));
        // The like state is read from the store first rather than assumed, so the test holds
        // whatever state earlier runs left. The count moves by one in the matching direction:
        // liked with 7 shown gives 6.
        boolean liked = Circle.likes("1001", "5");
        String count = pageText(host, 0, com.ralnezo.chongdu.R.id.tv_like_number);

        page(host, 0).findViewById(com.ralnezo.chongdu.R.id.img_like).performClick();
        host.settle();
        assertEquals(!liked, Circle.likes("1001", "5"));
        assertEquals(Integer.parseInt(count) + (liked ? -1 : 1), Integer.parseInt(pageText(host, 0, com.ralnezo.chongdu.R.id.tv_like_number)));

        // Follow is checked the same way: the stored follow and the label both flip to the
        // opposite of the starting state.
        boolean followed = Circle.follows("1001", "1602");
        page(host, 0).findViewById(com.ralnezo.chongdu.R.id.tv_follow).performClick();
        host.settle();
        assertEquals(!followed, Circle.follows("1001", "1602"));
        assertEquals(followed ? "关注" : "已关注", pageText(host, 0, com.ralnezo.chongdu.R.id.tv_follow));
    }
}
