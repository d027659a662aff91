/*
 * Rating tests that first copy a seeded order under a new number, so the rated status never leaks
 * into other tests. Each test opens the rating screen with that number, sets stars, text and
 * sometimes images or anonymity, and taps tv_right. It then checks the toast, the comment record
 * whose orderSn is the copy's number, and the order's status field. Before every test the seeded
 * user logs in and a fresh AppHost is made.
 */
package com.ralnezo.orders;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.apiserver.Store;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.myorder.AddPetCommentV2Activity;
import com.ralnezo.ui.myorder.AddProductCommentV2Activity;
import com.ralnezo.ui.myorder.AddServiceCommentV2Activity;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rating a pet, goods or service order (stars, text, images) posts the comment and marks the order rated. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {
    /**
     * A fresh host each test, made after login.
     */
    private AppHost host;

    @BeforeClass
    public static void server() {
        // Touches the server once per class, before any test logs in.
        AppHost.server();
    }

    @Before
    public void login() {
        AppHost.login("13800000001", "123456");
        host = new AppHost();
    }

    private void open(Class<? extends android.app.Activity> screen, String orderNo) {
        // The rating screen learns its order only from the "orderNo" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("orderNo", orderNo);
        host.open(screen, intent);
    }

    private static JsonObject commentOf(String orderNo) {
        JsonObject found = null;
        for (JsonObject c : AppHost.server().store().all("comments")) {
            // Keeps the last match, so it returns the newest comment for the order, or null when
            // there is none.
            if (orderNo.equals(Store.text(c.get("orderSn")))) found = c;
        }
        return found;
    }

    @Test
    public void petOrderIsRatedWithStarsTextAndPhoto() throws Exception {
        // The copy's status goes to 4 below; the seeded order is left as it was.
        String no = Orders.copy("P202405150005", "TP-RATE-1");
        open(AddPetCommentV2Activity.class, no);
        ((BaseRatingBar) host.find("rating_bar")).setRating(4);
        host.type("et_comment", "小柯基很健康，商家很耐心");
        GridImageAdapter images = (GridImageAdapter) ((RecyclerView) host.find("rv_image")).getAdapter();
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(Orders.photo());
        // The picked photo goes into the adapter directly instead of through the gallery.
        images.setList(picked);

        host.tap("tv_right");
        // The extra settle runs pending work before the stored comment is read.
        host.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = commentOf(no);
        assertNotNull(c);
        assertEquals("小柯基很健康，商家很耐心", Store.text(c.get("content")));
        // This screen sends the stars with a decimal, while the goods screen below stores "3"
        // without one.
        assertEquals("4.0", Store.text(c.get("starNum")));
        assertEquals("3", Store.text(c.get("commentType")));
        // The stored image must be a URL starting with http, not the local file path; the failure
        // message shows the value.
        assertTrue(Store.text(c.get("image")), Store.text(c.get("image")).startsWith("http"));
        assertEquals("4", Orders.field(no, "status"));
    }

    @Test
    public void goodsOrderIsRatedLineByLine() {
        String no = Orders.copy("G202405200004", "TG-RATE-1");
        open(AddProductCommentV2Activity.class, no);
        ((BaseRatingBar) host.find("rating_bar")).setRating(3);

        host.tap("tv_right");
        assertEquals("请输入第1个商品的评价内容", ShadowToast.getTextOfLatestToast());

        host.type("et_comment", "逗猫棒很结实");
        host.tap("tv_right");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = commentOf(no);
        assertEquals("逗猫棒很结实", Store.text(c.get("content")));
        // The comment carries the product id of the seeded order's goods line.
        assertEquals("103", Store.text(c.get("productId")));
        assertEquals("3", Store.text(c.get("starNum")));
        assertEquals("4", Orders.field(no, "status"));
    }

    @Test
    public void serviceOrderIsRated() {
        String no = Orders.copy("S202405220003", "TS-RATE-1");
        open(AddServiceCommentV2Activity.class, no);
        ((BaseRatingBar) host.find("rating_bar")).setRating(5);
        host.type("et_comment", "上门很准时");
        // Turning the switch on is stored as anonymity "1".
        host.tap("switch_ni_ming");

        host.tap("tv_right");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = commentOf(no);
        assertEquals("1", Store.text(c.get("anonymity")));
        // Service orders record being rated in serviceStatus, as 5, not in status.
        assertEquals("5", Orders.field(no, "serviceStatus"));
    }
}
