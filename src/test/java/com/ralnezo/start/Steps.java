/*
 * Static helpers the start and account tests share: they work on Robolectric's main looper, its
 * shadows and the store of AppHost.server(). Tests call clicksOn before each test, then use
 * waitSeconds to let time pass and popup, toast and text to read what the screens show. freshPhone
 * and newUser make accounts that cannot clash within one JVM.
 */
package com.ralnezo.start;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralnezo.testsupport.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the start and account tests share: letting time pass, the showing popup, the latest toast. */
final class Steps {

    /**
     * A counter shared by all tests in the JVM, seeded from the clock so that separate runs begin
     * at different numbers.
     */
    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.nanoTime() % 5000));

    private Steps() {
    }

    /**
     * ButterKnife's debounced click listeners share one static switch that a posted runnable turns back on;
     * a test that ends right after a click leaves it off for the next test (its runnable is dropped with the
     * looper), so every test starts by turning it on.
     */
    static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails every test in its setup, instead of leaving debounced
            // clicks off without notice.
            throw new IllegalStateException(e);
        }
    }

    /** A phone number no account has yet (the API stand-in lives as long as the test JVM). */
    static String freshPhone() {
        // Takes the counter modulo 10000 as four digits after a fixed seven-digit prefix; for
        // example, a counter of 12345 gives "13900002345", an eleven-digit phone number.
        return String.format("1390000%04d", NEXT_PHONE.incrementAndGet() % 10000);
    }

    /** A new plain, uncertified account on the API stand-in (password 123456); its phone. */
    static String newUser() {
        String phone = freshPhone();
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", "123456");
        u.addProperty("username", phone);
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("type", "1");
        u.addProperty("businessType", "");
        u.addProperty("companyAuthentStatus", -1);
        u.addProperty("userAuthentPlusStatus", -1);
        // The account goes straight into the server's "users" collection, with no registration
        // screen involved; the type, business type and certification fields make it plain and
        // uncertified.
        AppHost.server().store().add("users", u);
        return phone;
    }

    /**
     * Looks up a user's stored record in the server's "users" collection by phone.
     */
    static JsonObject userRecord(String phone) {
        return AppHost.server().store().find("users", "phone", phone);
    }

    /** Lets the main looper's clock run on, one second at a time, answering requests in between. */
    static void waitSeconds(AppHost host, int seconds) {
        for (int i = 0; i < seconds; i++) {
            // Advances the clock one second and then settles, so a per-second countdown and the
            // requests it sets off are answered before the next tick; zero or a negative count
            // does nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            host.settle();
        }
    }

    /** The popup window showing now, or null. */
    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Robolectric keeps the last popup even after it is dismissed, so a popup that is no
        // longer showing counts as null; this lets tests assert that no popup is open.
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The text of the latest toast, also of a toast with its own view (ToastUtils.showCustomToast). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        // A toast built with its own view has no plain text, so its TextView supplies the text. A
        // custom view that is not a TextView leaves the plain text, which may be null or empty.
        if ((text == null || text.isEmpty()) && view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        }
        return text;
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
