/*
 * Static helpers with no shared state. The two version getters share packageInfo, which reads the
 * app's own package entry; isServiceWork scans the system's list of running services.
 */
package com.ralnezo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.List;

/**
 * Small helpers used all over the screens: empty checks, dp conversion, app version, service state.
 */
public class MyUtil {

    /**
     * 判断是否非空。null、空白字符串、"null" 以及空集合都算空；其它对象不为 null 即非空。
     */
    public static boolean checkIsNotNull(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            // Trimming first makes whitespace count as empty. The text null in any letter case,
            // such as "NULL", also counts as empty.
            return s.length() > 0 && !"null".equalsIgnoreCase(s);
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        // Arrays and Maps are not inspected, since a Map is not a Collection; an empty array or
        // empty Map returns true.
        return true;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, then 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断某个服务是否正在运行
     *
     * @param serviceName 服务的完整类名
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // getRunningServices is deprecated; since Android 8 it reports only the caller's own
        // services, which is enough to check this app's services. At most 100 entries are
        // returned.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
        if (list == null) return false;
        for (ActivityManager.RunningServiceInfo info : list) {
            // Compares against the full class name, so a simple class name never matches.
            if (info.service != null && info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前版本号（versionCode），取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int VerCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The deprecated int versionCode is read here. 0 means the package info couldn't be read.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名（versionName），取不到时为 ""
     */
    public static String VerName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Looks up the calling app's own package name. NameNotFoundException is a checked exception,
     * so it must be caught; the null returned then makes both getters fall back to their defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
