/*
 * Passes messages to android.util.Log at debug, info and error levels. Every one-argument overload
 * calls its two-argument form, and each output line is guarded by isDebug.
 */
package com.ralnezo.utils;

import android.util.Log;

/**
 * Logcat wrapper. isDebug turns all output off at once; a one-argument call logs under TAG.
 */
public class LogUtils {

    /**
     * It is public and mutable, so any code can turn logging off at run time; it starts switched
     * on.
     */
    public static boolean isDebug = true;
    private static final String TAG = "chongdu";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null instead of passing null to Log.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) Log.e(tag, String.valueOf(msg), tr);
    }
}
