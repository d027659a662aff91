/*
 * Stateless arithmetic: each field is a quotient of a remainder of the clamped total, then
 * zero-padded by two().
 */
package com.ralnezo.widget.countdown;

import java.util.Locale;

/**
 * Splits a count of seconds for the countdown views.
 */
public class StringUtil {

    /**
     * 秒数转成 {天, 时, 分, 秒}，都是两位数字符串；负数按 0 算。例：90061 -> {"01","01","01","01"}
     */
    public static String[] secToTimes2(long seconds) {
        long s = Math.max(0, seconds);
        long day = s / 86400;
        long hour = (s % 86400) / 3600;
        long minute = (s % 3600) / 60;
        long second = s % 60;
        return new String[]{two(day), two(hour), two(minute), two(second)};
    }

    private static String two(long value) {
        // Pads to at least two digits, so 100 days or more print in full; Locale.ROOT keeps the
        // digits ASCII.
        return String.format(Locale.ROOT, "%02d", value);
    }
}
