/*
 * Checks that the merchant store form saves hours, phone, logo, place and name, and that a second
 * screen opened later shows the saved values. Both tests edit the same merchants record for
 * Merchant.UID, so keepStore snapshots it before each test and restore writes every snapshotted
 * field back afterwards, also clearing the location system property the first test sets. pickTime
 * drives the two-step hours popup: the first confirm sets the opening time and the second the
 * closing time. The second test shows that a closing time earlier than the opening time leaves the
 * stored hours unchanged.
 */
package com.ralnezo.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.merchant.MerchantInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's hours (PopTime), phone, logo and place are saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest extends SignedInMerchant {
    /**
     * Deep copy, so edits the form makes to the live record during the test cannot reach the
     * snapshot.
     */
    private JsonObject saved;

    @Before
    public void keepStore() {
        // The store is also other areas' store page: it gets its seeded values back after the test.
        saved = Merchant.record("merchants", "userId", Merchant.UID).deepCopy();
    }

    @After
    public void restore() {
        JsonObject m = Merchant.record("merchants", "userId", Merchant.UID);
        // Only fields present in the snapshot are written back; a field the test adds that the
        // snapshot lacks stays on the record.
        for (String f : saved.keySet()) m.add(f, saved.get(f));
        System.clearProperty("chongdu.location");
    }

    private MerchantInfoActivity open() {
        return host.open(MerchantInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class));
    }

    /** Confirms the showing PopTime, first dragging its hour wheel down by {@code hours}. */
    private void pickTime(int hours) {
        View wheel = host.find("wv1");
        if (hours > 0) {
            // Each hour is one wheel row of 40 dp turned into pixels, so the drag length follows
            // the screen density; at a density of 2 a drag of 9 hours is 720 px.
            Merchant.dragWheel(wheel, hours, (int) (40 * wheel.getResources().getDisplayMetrics().density));
        }
        host.tap("tv_confirm");
    }

    private static File logo() throws Exception {
        // The temp file is a real 48×48 PNG so the picker hands over a decodable image;
        // deleteOnExit removes it when the JVM ends.
        File f = File.createTempFile("store-logo", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void hoursPhoneLogoAndPlaceAreSavedAndShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MerchantInfoActivity form = open();
        assertEquals("萌宠之家", Merchant.text(host, "et_store_name"));
        assertEquals("浙江省杭州市西湖区天目山路8号", Merchant.text(host, "tv_address"));

        // Hours: opening 09:00 as offered, closing dragged to 18:00.
        host.tap("ll_time");
        assertTrue(host.tree(), host.tree().contains("开始营业时间"));
        // Zero leaves the offered 09:00 as the opening time; the next call drags 9 rows down from
        // 09:00, giving a closing time of 18:00 and the label "09:00-18:00".
        pickTime(0);
        assertTrue(host.tree(), host.tree().contains("结束营业时间"));
        pickTime(9);
        assertEquals("09:00-18:00", Merchant.text(host, "tv_time"));

        // A landline is not taken; a mobile number is.
        host.type("et_phone", "0571-1234");
        // The landline-style number is refused with a toast before anything is saved, so the form
        // stays open for the mobile number typed next.
        host.tap("tv_ensure");
        assertEquals("请输入正确的店铺电话", ShadowToast.getTextOfLatestToast());
        host.type("et_phone", "13912345678");

        // Logo: the gallery hands over a picture, which is uploaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        host.tap("tv_icon");
        host.pickFiles(form, logo());

        // Place: the map stand-in's nearest place.
        System.setProperty("chongdu.location", "30.2780,120.1380");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        host.tap("ll_location");
        Activity picker = host.current();
        assertTrue(picker instanceof LocationActivity2);
        host.tapItem("rv", 0);
        // The view tree becomes the failure message when tapping the first place does not finish
        // the picker.
        if (!picker.isFinishing()) {
            throw new AssertionError(host.tree());
        }
        if (host.current() != form) {
            host.back();
        }
        // The picker's result is handed to the form explicitly; the address check below only
        // requires that it differs from the seeded one.
        Merchant.deliver(host, form, picker);
        String address = Merchant.text(host, "tv_address");
        assertNotEquals("浙江省杭州市西湖区天目山路8号", address);

        host.type("et_store_name", "萌宠之家(天目山店)");
        host.tap("tv_ensure");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject m = Merchant.record("merchants", "userId", Merchant.UID);
        assertEquals("13912345678", Merchant.field(m, "tel"));
        // The stored icon is checked only for containing "1002"; its full value is not asserted.
        assertTrue(Merchant.field(m, "icon"), Merchant.field(m, "icon").contains("1002"));

        // Shown again.
        AppHost again = new AppHost();
        again.open(MerchantInfoActivity.class, new Intent(app, MerchantInfoActivity.class));
        assertEquals("萌宠之家(天目山店)", Merchant.text(again, "et_store_name"));
        assertEquals("13912345678", Merchant.text(again, "et_phone"));
        assertEquals("09:00-18:00", Merchant.text(again, "tv_time"));
        assertEquals(address, Merchant.text(again, "tv_address"));
    }

    @Test
    public void aClosingTimeBeforeTheOpeningKeepsTheSavedHours() {
        JsonObject m = Merchant.record("merchants", "userId", Merchant.UID);
        String begin = Merchant.field(m, "beginTime");
        String end = Merchant.field(m, "endTime");
        MerchantInfoActivity form = open();

        // Opening 12:00, closing 09:00: refused.
        host.tap("ll_time");
        // Dragging 3 rows from 09:00 gives an opening time of 12:00; the closing wheel is
        // confirmed at 09:00 as offered, which is earlier, so it is refused and the time label
        // stays empty.
        pickTime(3);
        pickTime(0);
        assertEquals("关闭时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", Merchant.text(host, "tv_time"));

        host.type("et_phone", "13912345678");
        // The save still succeeds without a time range, and the begin and end times read before
        // the form opened must be unchanged.
        host.tap("tv_ensure");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        m = Merchant.record("merchants", "userId", Merchant.UID);
        assertEquals(begin, Merchant.field(m, "beginTime"));
        assertEquals(end, Merchant.field(m, "endTime"));
    }
}
