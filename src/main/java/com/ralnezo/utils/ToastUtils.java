/*
 * Both toast styles use the application context and run the actual Toast work through runOnMain.
 * runOnMain either runs it inline on the main thread or posts it to the shared main-thread
 * Handler. Because the toast holds the application context, it keeps no reference to the calling
 * Activity.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts. A call made off the main thread is posted to it; an empty message shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // Falls back to the passed context only when getApplicationContext returns null.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, int resId) {
        if (context == null) return;
        // An unknown id makes getString throw Resources.NotFoundException. An empty string
        // resource shows nothing, through the empty check in the String overload.
        showToast(context, context.getString(resId));
    }

    /**
     * 居中显示的自定义样式吐司（深色圆角背景，可多行）
     */
    public static void showCustomToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> {
            float density = app.getResources().getDisplayMetrics().density;
            TextView tv = new TextView(app);
            tv.setText(msg);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            // Padding is 20 dp horizontal and 12 dp vertical, truncated to pixels: at density 3
            // that is 60 and 36.
            int h = (int) (20 * density), v = (int) (12 * density);
            tv.setPadding(h, v, h, v);
            GradientDrawable bg = new GradientDrawable();
            // 0xCC000000 is black with alpha 0xCC, which is 204 of 255, or 80% opaque.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            tv.setBackground(bg);
            // A toast built with setView is a custom-view toast; from Android 11 such toasts show
            // only while the app is in the foreground.
            Toast toast = new Toast(app);
            toast.setView(tv);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void runOnMain(Runnable r) {
        // Comparing loopers tells whether the caller is already on the main thread. Only then does
        // the toast run synchronously; otherwise it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
