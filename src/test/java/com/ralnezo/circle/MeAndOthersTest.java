package com.ralnezo.circle;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.my.FansActivity;
import com.ralnezo.ui.my.FollowActivity;
import com.ralnezo.ui.my.MyCircleActivity;
import com.ralnezo.ui.my.MyLikeActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My posts with multi-delete, posts I liked, my fans and follow back, who I follow, another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class MeAndOthersTest {

    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @After
    public void quiet() {
        Circle.quiet();
    }

    /**
     * Writes a userFollows record in which userId follows other, the same shape that
     * Circle.follows reads.
     */
    private static void follow(String userId, String other) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("fUserId", other);
        AppHost.server().store().add("userFollows", f);
    }

    @Test
    public void myPostsMultiDelete() {
        String me = Circle.newUser("13800009902", "多图小主");
        // The three posts are added in this order with increasing ct, and the list shows them
        // newest first, with 第三条 at row 0.
        Circle.addPost(me, "第一条", "https://image.pethub.example/circle/m1.jpg", "");
        Circle.addPost(me, "第二条", "https://image.pethub.example/circle/m2.jpg", "");
        Circle.addPost(me, "第三条", "https://image.pethub.example/circle/m3.jpg", "");
        AppHost.login("13800009902", Circle.PASSWORD);
        AppHost host = new AppHost();
        // Reaches MyCircleActivity the way a user does, through the entry on the mine tab.
        Circle.mineEntry(host, "ll_my_dongtai");
        assertTrue(host.current() instanceof MyCircleActivity);
        assertEquals("我的动态", Circle.text(host, "tv_title"));
        List<String> rows = Circle.rows(host.find("rv_quanzi"));
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("第三条"));

        // The first tap on tv_right enters manage mode and relabels it 删除; tapping 删除 with nothing
        // checked only shows a toast prompt.
        host.tap("tv_right");
        assertEquals("删除", Circle.text(host, "tv_right"));
        host.tap("tv_right");
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());

        // Checking rows 0 and 2 selects 第三条 and 第一条, so the delete leaves only 第二条 in the store
        // and in the list, and the button returns to 管理.
        Circle.tapInRow(host, "rv_quanzi", 0, "checkbox");
        Circle.tapInRow(host, "rv_quanzi", 2, "checkbox");
        host.tap("tv_right");
        assertEquals("管理", Circle.text(host, "tv_right"));
        List<JsonObject> left = Circle.records("worlds", "userId", me);
        assertEquals(1, left.size());
        assertEquals("第二条", Store.text(left.get(0).get("description")));
        rows = Circle.rows(host.find("rv_quanzi"));
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("第二条"));
    }

    @Test
    public void postsILikedAndTakingALikeBack() {
        String me = Circle.newUser("13800009903", "点赞达人");
        String a = Circle.addPost("1601", "被点赞的动态甲", "https://image.pethub.example/circle/l1.jpg", "");
        String b = Circle.addPost("1602", "被点赞的动态乙", "https://image.pethub.example/circle/l2.jpg", "");
        AppHost.login("13800009903", Circle.PASSWORD);
        // The praises are stored after login but before the screen opens, so MyLikeActivity loads
        // both.
        for (String id : new String[]{a, b}) {
            JsonObject p = new JsonObject();
            p.addProperty("userId", me);
            p.addProperty("worldId", id);
            AppHost.server().store().add("worldPraises", p);
        }
        AppHost host = new AppHost();
        Circle.mineEntry(host, "ll_my_like");
        assertTrue(host.current() instanceof MyLikeActivity);
        List<String> rows = Circle.rows(host.find("rv_quanzi"));
        assertEquals(rows.toString(), 2, rows.size());
        // Post b, added last, comes first and shows a like count of 1 from the praise stored
        // above.
        assertTrue(rows.get(0), rows.get(0).contains("被点赞的动态乙") && rows.get(0).contains("1"));
        assertTrue(rows.get(1), rows.get(1).contains("被点赞的动态甲"));

        // Tapping the like area in row 0 takes the like back: the praise record is removed and the
        // row's count shows 0 between separators.
        Circle.tapInRow(host, "rv_quanzi", 0, "ll_like");
        assertFalse(Circle.likes(me, b));
        assertTrue(Circle.rows(host.find("rv_quanzi")).get(0).contains("|0|"));
    }

    @Test
    public void fansFollowBackAndWhoIFollow() {
        String me = Circle.newUser("13800009904", "新晋铲屎官");
        // Two seeded users follow the new account, so it has two fans and follows nobody.
        follow("1601", me);
        follow("1602", me);
        AppHost.login("13800009904", Circle.PASSWORD);
        AppHost host = new AppHost();
        Circle.mineEntry(host, "ll_my_fans");
        assertTrue(host.current() instanceof FansActivity);
        assertEquals("我的粉丝", Circle.text(host, "tv_title"));
        List<String> rows = Circle.rows(host.find("rv"));
        assertEquals(rows.toString(), 2, rows.size());
        // The row is found by its nickname text, so the check does not depend on row order; it
        // offers 回粉 because the account does not follow back yet.
        int puding = Circle.rowWith(host, "rv", "布丁妈妈");
        assertTrue(rows.get(puding), rows.get(puding).contains("回粉"));

        // Following back changes the row to 互相关注 and writes a follow from me to user 1601.
        Circle.tapInRow(host, "rv", puding, "tv_follow");
        assertTrue(Circle.rows(host.find("rv")).get(puding).contains("互相关注"));
        assertTrue(Circle.follows(me, "1601"));

        // A second host opens a new MainActivity for the follow list, in which only the
        // follow-back made above appears.
        AppHost follows = new AppHost();
        Circle.mineEntry(follows, "ll_my_follow");
        assertTrue(follows.current() instanceof FollowActivity);
        rows = Circle.rows(follows.find("rv"));
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("布丁妈妈") && rows.get(0).contains("已关注"));
        // Tapping 已关注 unfollows: the record is removed and the row offers +关注 again.
        Circle.tapInRow(follows, "rv", 0, "tv_follow");
        assertFalse(Circle.follows(me, "1601"));
        assertTrue(Circle.rows(follows.find("rv")).get(0).contains("+关注"));
    }

    @Test
    public void anotherUsersProfileAndFollow() {
        String me = Circle.newUser("13800009905", "路过的猫奴");
        AppHost.login("13800009905", Circle.PASSWORD);
        AppHost host = new AppHost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantPrivateDetailActivity.class);
        intent.putExtra("userId", "1602");
        host.open(MerchantPrivateDetailActivity.class, intent);
        assertEquals("二哈日记", Circle.text(host, "tv_name"));
        // The fan count before following is read as an integer for the comparison after the
        // follow.
        int fans = Integer.parseInt(Circle.text(host, "tv_fans_num"));
        assertEquals("关注", Circle.text(host, "tv_follow"));
        assertTrue(Circle.rows(host.find("rv")).toString().contains("二哈拆家现场"));

        host.tap("tv_follow");
        assertEquals("已关注", Circle.text(host, "tv_follow"));
        assertTrue(Circle.follows(me, "1602"));
        // counted on a fresh visit
        AppHost again = new AppHost();
        again.open(MerchantPrivateDetailActivity.class, intent);
        assertEquals(fans + 1, Integer.parseInt(Circle.text(again, "tv_fans_num")));
        // a second tap unfollows
        host.tap("tv_follow");
        assertEquals("关注", Circle.text(host, "tv_follow"));
        assertFalse(Circle.follows(me, "1602"));

        // a shop owner's profile: the shop bar instead of the plain follow button
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), MerchantPrivateDetailActivity.class);
        // User 1603 is a shop owner: the profile shows ll_merchant and hides tv_follow, and
        // following goes through ll_follow, with the state shown in tv_follow2.
        shop.putExtra("userId", "1603");
        AppHost owner = new AppHost();
        owner.open(MerchantPrivateDetailActivity.class, shop);
        assertEquals(View.VISIBLE, owner.find("ll_merchant").getVisibility());
        assertEquals(View.GONE, owner.find("tv_follow").getVisibility());
        owner.tap("ll_follow");
        assertTrue(Circle.follows(me, "1603"));
        assertEquals("已关注", Circle.text(owner, "tv_follow2"));
    }
}
