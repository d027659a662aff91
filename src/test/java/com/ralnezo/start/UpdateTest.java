/*
 * Checks the update flow by editing the server's appVersions record for deviceType "1" before
 * opening MainActivity, whose update check shows PopUpdate when the version differs. Confirming
 * starts DownloadIntentService with the URL, id and file name taken from that record. The download
 * test starts the service directly and collects the progress broadcasts it sends. @After puts back
 * appId 118, 3.1.19 and forces 0, so every test starts from the same version.
 */
package com.ralnezo.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.update.DownloadIntentService;
import com.ralnezo.widget.PopUpdateProgress;
import com.xuexiang.xupdate._XUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check on the main screen: a newer version from the API shows PopUpdate, the same one nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateTest {

    /**
     * Calls AppHost.server() once before this class's tests, so the record that version() edits is
     * present.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Steps.clicksOn();
    }

    /**
     * Returns the live record, not a copy, so addProperty changes reach the server's next answer
     * to the update check.
     */
    private static JsonObject version() {
        return AppHost.server().store().find("appVersions", "deviceType", "1");
    }

    @After
    public void sameVersionAgain() {
        // the API stand-in and XUpdate's "prompt showing" mark outlive a test
        _XUpdate.setIsPrompterShow(BaseInterface.getBASE_API, false);
        JsonObject v = version();
        // All three fields are reset after every test, so any of the edits the tests make is
        // undone.
        v.addProperty("appId", 118);
        v.addProperty("appVersion", "3.1.19");
        v.addProperty("forces", 0);
    }

    @Test
    public void theSameVersionShowsNothing() {
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent());
        assertNull(Steps.popup());
    }

    @Test
    public void aNewerVersionShowsTheUpdateAndDownloadsItOnConfirm() {
        JsonObject v = version();
        // appId 120 comes back as the download id and appVersion 3.2.0 names the file
        // "app3.2.0.apk", as asserted below.
        v.addProperty("appId", 120);
        v.addProperty("appVersion", "3.2.0");
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent());

        assertNotNull("update popup", Steps.popup());
        assertEquals("3.2.0", Steps.text(host, "tv_version"));
        assertTrue(Steps.text(host, "tv_content").contains("新增宠物认养"));
        assertEquals(View.VISIBLE, host.find("tv_no").getVisibility());
        host.tap("tv_yes");

        // getNextStartedService takes the first service started since the test began; confirming
        // hands the download to DownloadIntentService instead of fetching in the popup.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        assertEquals(v.get("url").getAsString(), download.getStringExtra("download_url"));
        assertEquals(120, download.getIntExtra("download_id", 0));
        assertEquals("app3.2.0.apk", download.getStringExtra("download_file"));
        // The progress popup is present once the download has started.
        assertNotNull("progress popup", host.find("number_progress_bar"));
    }

    @Test
    public void aFailedDownloadClosesTheProgressAndSaysSo() {
        List<Integer> progress = new ArrayList<>();
        // Collects every progress value sent on PopUpdateProgress.ACTION_TYPE_THREAD; a broadcast
        // without the extra would show up as -1.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("progress", -1));
            }
        }, new IntentFilter(PopUpdateProgress.ACTION_TYPE_THREAD));
        // nothing listens on port 9 of the loopback
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloadIntentService.class)
                .putExtra("download_url", "http://127.0.0.1:9/app3.2.0.apk")
                .putExtra("download_id", 120)
                .putExtra("download_file", "app3.2.0.apk");
        // Builds the service and runs handleIntent on the test thread, so the failed connection
        // has happened before the next line runs.
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().handleIntent();
        // LocalBroadcastManager and the toast post to the main looper, so it is idled before the
        // progress list and the toast are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one broadcast, with 100, comes in on failure; that value closes the progress
        // popup.
        assertEquals(Collections.singletonList(100), progress);
        assertEquals("下载失败，请检查网络", Steps.toast());
    }

    @Test
    public void aForcedUpdateCannotBeDeclined() {
        JsonObject v = version();
        v.addProperty("appId", 121);
        v.addProperty("appVersion", "4.0.0");
        // forces set to 1 hides the decline button, so the popup can only be accepted.
        v.addProperty("forces", 1);
        AppHost host = new AppHost();
        host.open(MainActivity.class, new Intent());
        assertNotNull(Steps.popup());
        assertEquals(View.GONE, host.find("tv_no").getVisibility());
    }
}
