/*
 * Goes from the post form ReleaseQuanziActivity2 to LocationActivity2 and back. With a position
 * set by the "chongdu.location" property, permissions granted and GPS on, the picker lists nearby
 * places nearest first, a keyword in et_search replaces them with matches, and tapping a row
 * finishes the picker. AppHost does not pass results back, so Screens.deliverResult hands the
 * picker's result to the form, which then shows the place's address. The position is cleared after
 * each test.
 */
package com.ralnezo.services;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.ralnezo.map.LocationActivity2;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post form asks for a place; the places near the position (the location setting) are listed,
 * a keyword narrows them, and the picked one goes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickPlaceTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @After
    public void forgetPosition() {
        System.clearProperty("chongdu.location");
    }

    @Test
    public void pickANearbyPlaceForAPost() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("chongdu.location", "30.2780,120.1380");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A different account from the publishing merchant.
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        // The form is opened with the "type" extra set to "0".
        Activity form = host.open(ReleaseQuanziActivity2.class, new Intent(app, ReleaseQuanziActivity2.class).putExtra("type", "0"));

        host.tap("ll_address1");
        Activity picker = host.current();
        assertTrue(picker instanceof LocationActivity2);
        assertEquals("选择位置", Screens.text(host, "tv_title"));
        // Places within 3 km, nearest first.
        assertEquals(Arrays.asList("天目山路8号", "文三路电子市场", "黄龙体育中心"),
                Screens.rowTexts(host, "rv", "tv_title").subList(0, 3));
        // A far place is left out of the nearby list.
        assertTrue(!Screens.rowTexts(host, "rv", "tv_title").contains("杭州东站"));

        // A keyword.
        host.type("et_search", "广场");
        // The keyword list holds only the matches, replacing the nearby rows entirely.
        assertEquals(Arrays.asList("武林广场", "西湖文化广场"), Screens.rowTexts(host, "rv", "tv_title"));

        // The picked place goes back to the form.
        host.tapItem("rv", 0);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent go to the form; settle lets the form show the
        // address.
        Screens.deliverResult(picker, form);
        host.settle();
        assertEquals("拱墅区体育场路", Screens.text(host, "tv_address2"));
    }
}
