/*
 * Robolectric tests run the place picker LocationActivity2 in three failure states: no position,
 * the GPS provider switched off, and the location permission denied. The position is passed
 * through the chongdu.location system property. Tests that set it clear it in finally, so later
 * tests start without one. The provider state is set on the shadow LocationManager before the
 * picker opens. Each test then checks the place rows, the dialog or toast, and whether the picker
 * finishes.
 */
package com.ralnezo.services;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.ralnezo.map.LocationActivity2;
import com.ralnezo.testsupport.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a place needs the device's location service and a position. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickPlaceRulesTest {

    @BeforeClass
    public static void startServer() {
        // The API server is started once for the class, before any picker loads.
        AppHost.server();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void locationService(boolean on) {
        // Only the GPS provider is toggled, on the LocationManager shadow.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void withoutAPositionNoPlacesAreListed() {
        // Clearing the property leaves no position, while the permission and the service are both
        // granted and on, so only the missing position is tested.
        System.clearProperty("chongdu.location");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationService(true);
        AppHost host = new AppHost();
        host.open(LocationActivity2.class, new Intent(app(), LocationActivity2.class));
        assertEquals(0, Screens.rowTexts(host, "rv", "tv_title").size());
    }

    @Test
    public void withTheLocationServiceOffItAsksToTurnItOn() {
        // The property is "latitude,longitude". With a position present, the prompt can only come
        // from the provider being off.
        System.setProperty("chongdu.location", "30.2780,120.1380");
        try {
            locationService(false);
            AppHost host = new AppHost();
            LocationActivity2 picker = host.open(LocationActivity2.class, new Intent(app(), LocationActivity2.class));
            assertEquals("系统定位服务已关闭, 是否请打开定位服务", Screens.text(host, "tv_message"));
            assertEquals(0, Screens.rowTexts(host, "rv", "tv_title").size());
            // Declining closes the picker without a place.
            host.find("tv_no").performClick();
            // Declining with tv_no finishes the picker.
            assertTrue(picker.isFinishing());
        } finally {
            System.clearProperty("chongdu.location");
        }
    }

    @Test
    public void turningDownTheLocationPromptClosesThePicker() {
        System.setProperty("chongdu.location", "30.2780,120.1380");
        try {
            locationService(true);
            // The results array below matches these names by index.
            String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            AppHost host = new AppHost();
            LocationActivity2 picker = host.open(LocationActivity2.class, new Intent(app(), LocationActivity2.class));
            // The user denies the system prompt without "don't ask again", so the app may ask again.
            for (String p : location) {
                // A rationale of true means the denial came without "don't ask again".
                shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
            }
            // The extras use the platform's request-permission result keys, with both permissions
            // denied.
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", location)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            // The answer is delivered against the platform's request-permissions intent, as the
            // system dialog would answer.
            shadowOf(picker).receiveResult(app().getPackageManager().buildRequestPermissionsIntent(location), Activity.RESULT_OK, answer);
            host.settle();
            assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast());
            // Closed, rather than resuming into the same prompt again.
            assertTrue(picker.isFinishing());
        } finally {
            System.clearProperty("chongdu.location");
        }
    }
}
