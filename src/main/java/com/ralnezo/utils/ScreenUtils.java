/*
 * Reads pixel sizes and dp conversions from the resources' DisplayMetrics. Every method except
 * getScreenWidth2 needs a non-null context.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp conversions.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度，context 为 null 时为 0（列表里传宿主 FragmentActivity 用）
     */
    public static int getScreenWidth2(Context context) {
        return context == null ? 0 : getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density is the dp-to-pixel factor: 16 dp at density 3 is 48 + 0.5 = 48.5, which the cast
        // truncates to 48.
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * Same as dip2px, so both names give identical rounding.
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        // The inverse of dip2px with the same half-up rounding: 100 px at density 3 is 33.33 +
        // 0.5, giving 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
