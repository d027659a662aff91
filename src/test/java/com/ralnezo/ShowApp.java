/*
 * Runs the app under Robolectric as a one-shot inspection. The API server is started once before
 * the run. show then builds the launch intent from system properties, optionally signs in, grants
 * what a device user would grant, opens the screen and prints its view tree. After that it replays
 * each step and prints the tree after every one.
 */
package com.ralnezo;

import android.app.Activity;
import android.content.Intent;

import com.ralnezo.testsupport.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): opens the launcher, or -Dapp.activity=CLASS with -Dapp.extras=k=v,k2=v2
 * (optionally logged in first with -Dapp.login=PHONE:PASSWORD),
 * against the API stand-in, prints the screen, then runs -Dapp.steps=step;step;... printing the screen after each.
 * Not a test: its name keeps it out of surefire's default run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowApp {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void show() throws Exception {
        AppHost host = new AppHost();
        String name = System.getProperty("app.activity", "");
        // An empty app.activity opens the launcher. Otherwise the named class must exist and be an
        // Activity, or Class.forName or asSubclass throws.
        Class<? extends Activity> type = name.isEmpty() ? AppHost.launcher() : Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are all strings, split on commas and then on the first '='. So a=b=c gives key a
        // with value b=c, pairs without '=' are skipped, and a value cannot contain a comma.
        for (String pair : System.getProperty("app.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String login = System.getProperty("app.login", "");
        // Only the first ':' separates the phone from the password, so the password may itself
        // contain colons.
        if (login.contains(":")) {
            AppHost.login(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        // a person running the app has granted its permissions
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted, so runtime permission prompts do not
        // stop the screen.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        // as a device: a storage volume the app owns (all-files access granted on the settings page; an app
        // targeting SDK 29 that may read storage reads photos and videos), and a media store with a few photos
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        // Mapping the app's uid to its own package name lets checks that look up packages by uid
        // find the app.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(
                RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        com.ralnezo.testsupport.MediaStoreProvider.install();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        host.open(type, intent);
        System.out.println(host.tree());
        // Steps are split on ';', and blank ones, including an unset property, are skipped. Each
        // step is trimmed before it is printed and run.
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("== " + step.trim());
                host.run(step.trim());
                System.out.println(host.tree());
            }
        }
    }
}
