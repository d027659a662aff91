/*
 * Checks typed phone numbers, e-mail addresses and names against fixed patterns, and masks a phone
 * number for display. Input is trimmed before matching, and null never matches.
 */
package com.ralnezo.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for typed phone numbers, e-mail addresses and real names, and phone masking for display.
 */
public class InputUtils {

    /**
     * Eleven digits in all: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    // 中文姓名 2-15 个汉字，可含间隔号（少数民族姓名），或英文名
    private static final Pattern NAME = Pattern.compile("^([\\u4e00-\\u9fa5]{1,15}([·•][\\u4e00-\\u9fa5]{1,15})*|[A-Za-z][A-Za-z .]{1,39})$");

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不足 7 位原样返回
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first three characters and everything from index 7 onward. An eleven-digit
        // number therefore shows its last four, and a seven-character input becomes its first
        // three plus ****.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isLegalName(String name) {
        if (name == null) return false;
        String s = name.trim();
        // Rejects single characters, even though the Chinese branch of NAME would accept one
        // ideograph.
        if (s.length() < 2) return false;
        return NAME.matcher(s).matches();
    }
}
