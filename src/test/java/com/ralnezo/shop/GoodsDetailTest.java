/*
 * Opens one goods detail and follows it through the SKU popup, the cart, the favourite toggle, the
 * parameter panel and the full comment list. Cart and favourite records are cleared first, and
 * after each action the test reads the store again to check what the API kept. The popup's SKU and
 * quantity together decide which cart line is written.
 */
package com.ralnezo.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.myorder.CommentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods detail with its SKU and quantity popup, add to cart, favourite, parameters and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsDetailTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void specPopupAddsToCartAndFavouriteParametersComments() {
        AppHost.login("13800000001", "123456");
        // Called with only the user id and no triples, this leaves the cart empty, which the
        // single-line check after adding relies on.
        Shop.cart("1001");
        // Removing any favourite of goods 3002 makes the first heart tap turn it on.
        for (JsonObject f : Shop.records("favourites", "relateId", "3002")) {
            Shop.store().remove("favourites", f);
        }
        AppHost host = new AppHost();
        host.open(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goodsId", "3002"));

        // The goods runs in the seckill (0.95 off): the activity block replaces the plain price.
        assertEquals("渴望六种鱼猫粮", Shop.text(host, "tv_title"));
        assertTrue(Shop.shown(host.find("ll_active")));
        assertEquals("活动秒杀", Shop.text(host, "tv_active_title"));
        // 150.10 equals 158 x 0.95, where 158 is the 鸡肉 SKU's plain price shown in the popup
        // below.
        assertEquals("150.10", Shop.text(host, "tv_active_price"));
        assertEquals("共有4种规格", Shop.text(host, "tv_all_spec"));
        assertEquals("萌宠之家", Shop.text(host, "tv_merchant_name"));
        // Its latest comment is shown, anonymous, with the count of all.
        assertEquals("商品评论(2)", Shop.text(host, "tv_comment_num"));
        RecyclerView comment = Shop.list(host, "rv_comment");
        assertEquals(Arrays.asList("物流很快，包装完好"), Shop.rowTexts(comment, "tv_content"));
        assertEquals(Arrays.asList("匿名用户"), Shop.rowTexts(comment, "tv_name"));

        // Add to cart: the popup preselects the first SKU; picking 鸡肉 and a quantity of 2 adds that SKU.
        host.tap("tv_add_car");
        RecyclerView attrs = Shop.list(host, "rv_attr");
        // Rows 0 and 3 have no tv_value and read as null, so the values sit at rows 1, 2, 4 and 5,
        // and row 5 is 鸡肉.
        assertEquals(Arrays.asList(null, "1.8kg", "5.4kg", null, "鱼肉", "鸡肉"), Shop.rowTexts(attrs, "tv_value"));
        assertEquals("已选择:1.8kg,鱼肉", Shop.text(host, "tv_des"));
        Shop.tapRow(host, attrs, 5);
        assertEquals("已选择:1.8kg,鸡肉", Shop.text(host, "tv_des"));
        assertEquals("158.0", Shop.text(host, "tv_price"));
        // The rl_add button inside the tv_num counter raises the quantity from 1 to 2.
        Shop.tap(host, ((ViewGroup) host.find("tv_num")).findViewById(Shop.id("rl_add")));
        host.tap("tv_confirm");
        assertEquals("添加购物车成功~", ShadowToast.getTextOfLatestToast());
        List<JsonObject> lines = Shop.records("carts", "userId", "1001");
        assertEquals(1, lines.size());
        // SKU 3022 is the one selected by 1.8kg with 鸡肉, and its quantity of 2 comes from the
        // counter.
        assertEquals("3022", Shop.field(lines.get(0), "skuId"));
        assertEquals("2", Shop.field(lines.get(0), "num"));

        // Favourite on, then off again: the API keeps the user's record while it is on.
        host.tap("img_like");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Shop.records("favourites", "relateId", "3002").size());
        host.tap("img_like");
        assertEquals(0, Shop.records("favourites", "relateId", "3002").size());

        // Parameters: brand and category.
        host.tap("ll_parameter");
        assertEquals("渴望", Shop.text(host, "tv_brand_name"));
        assertEquals("主粮/猫粮", Shop.text(host, "tv_sort"));
        // img_cancel closes the parameter panel so that tv_all_comment can be tapped.
        host.tap("img_cancel");

        // All comments: both, the first with its two images and the shop's reply.
        host.tap("tv_all_comment");
        assertTrue(host.current() instanceof CommentActivity);
        assertEquals("商品评论", Shop.text(host, "tv_title"));
        RecyclerView all = Shop.list(host, "rv_order");
        assertEquals(Arrays.asList("物流很快，包装完好", "猫咪很爱吃，颗粒大小合适"), Shop.rowTexts(all, "tv_content"));
        // Row 1 is the comment with two images and a reply; row 0 has no reply, so its tv_reply
        // stays hidden.
        View withImages = Shop.row(all, 1);
        assertEquals(2, ((ViewGroup) withImages.findViewById(Shop.id("ll_images"))).getChildCount());
        assertEquals("商家回复：谢谢支持！", Shop.text(withImages, "tv_reply"));
        assertFalse(Shop.shown(Shop.row(all, 0).findViewById(Shop.id("tv_reply"))));
    }
}
