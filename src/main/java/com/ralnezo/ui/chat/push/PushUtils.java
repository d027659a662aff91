/*
 * Two mutable static fields, a flag starting false and an int starting 0, shared across the
 * process.
 */
package com.ralnezo.ui.chat.push;

public class PushUtils {
    public static boolean isRtcCall = false;//rtc推送
    public static int type = 0;
}
