/*
 * Converts lengths between dp and px using the display density, and reads the screen size in
 * pixels. Each method takes a Context, reads fresh metrics from it on every call and keeps no
 * state.
 */
package com.ralnezo.ui.login.onekeylogin;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75
            // gives 27.5 + 0.5 = 28.0, which becomes 28.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception ignored) {
        }
        // This is reached only when reading the density throws, for example on a null context; the
        // value is then truncated as if the density were 1.
        return (int) dpValue;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // Same rounding in the other direction: 28px at density 2.75 gives about 10.18 + 0.5,
            // which becomes 10.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception ignored) {
        }
        return (int) pxValue;
    }

    /**
     * 获取手机屏幕 px(像素) 宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a window service the metrics are never filled in, so the returned width stays at
        // the int default of 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕 px(像素) 高度
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }
}
