/*
 * One test, logged in as a seeded user, checks pet 5's detail texts and delivery info. It opens
 * the health certificate in the picture viewer, turns the favourite on and off while counting
 * records in the server's store, enters the seller's store, and dismisses the call popup.
 * favourites counts the stored favourite records for one pet.
 */
package com.ralnezo.petmarket;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** A pet's detail with media, health, seller and store link; favourite on and off; the call popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetDetailTest {

    @BeforeClass
    public static void startServer() {
        // Touches the server once per class, before the test logs in.
        AppHost.server();
    }

    @Test
    public void detailShowsPetFavouriteTogglesAndCallPopupOpens() {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // The screen learns its pet only from the "petId" extra.
        host.open(PetDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetDetailActivity.class).putExtra("petId", "5"));

        // Only the end is checked, since the title has more in front of the name.
        assertTrue(Screens.text(host, "tv_title").endsWith("海豹双色布偶 公"));
        assertEquals("6800.00", Screens.text(host, "tv_price"));
        assertEquals("[品种] 布偶猫", Screens.text(host, "tv_type"));
        assertEquals("[性别] 公", Screens.text(host, "tv_sex"));
        assertEquals("[级别] 赛级", Screens.text(host, "tv_level"));
        assertEquals("[疫苗驱虫] 2针疫苗,3次驱虫", Screens.text(host, "tv_zhen_chong"));
        assertEquals("杭州市", Screens.text(host, "tv_city"));
        assertEquals("小柴的家", Screens.text(host, "tv_merchant_name"));
        assertEquals("立即购买", Screens.text(host, "tv_buy"));
        // Delivery: self pickup and express at 35.
        assertEquals(View.VISIBLE, host.find("tv_zt").getVisibility());
        assertEquals("35元", Screens.text(host, "tv_kd_price"));

        // The health certificate opens in the picture viewer.
        assertEquals(View.VISIBLE, host.find("ll_health").getVisibility());
        host.tap("ll_health");
        assertTrue(host.current() instanceof PreviewPicActivity);
        List<?> urls = (List<?>) host.current().getIntent().getSerializableExtra("urls");
        // The image URL is built on the test server's host, so the viewer gets one http address.
        assertEquals(Arrays.asList(AppHost.server().hostUrl() + "/image/pet/5/health.jpg"), urls);
        // One image, so the page counter reads "1/1".
        assertEquals("1/1", Screens.text(host, "tv_current_page"));
        host.back();
        assertTrue(host.current() instanceof PetDetailActivity);

        // Favourite on, then off: the API stand-in keeps one record while it is on.
        host.tap("img_like");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites("5"));
        // The second tap removes the record, taking the count from 1 back to 0.
        host.tap("img_like");
        assertEquals(0, favourites("5"));

        // The seller's card opens its store.
        host.tap("tv_enter_shop");
        assertTrue(host.current() instanceof StoreDetailActivity);
        // The store screen gets the seller's merchantId, "2".
        assertEquals("2", host.current().getIntent().getStringExtra("merchantId"));
        host.back();

        // Customer service asks for the phone permission, then offers to call the seller.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tap("tv_service");
        assertEquals("呼叫宠小二?", Screens.text(host, "tv_content"));
        host.tap("tv_no");
        // tv_no closes the popup, and its text is gone from the view tree.
        assertFalse(host.tree().contains("呼叫宠小二"));
    }

    private static int favourites(String petId) {
        int n = 0;
        for (JsonObject f : Screens.records("favourites")) {
            // Counts records for this pet with relateType "1" only.
            if (petId.equals(Screens.field(f, "relateId")) && "1".equals(Screens.field(f, "relateType"))) {
                n++;
            }
        }
        return n;
    }
}
