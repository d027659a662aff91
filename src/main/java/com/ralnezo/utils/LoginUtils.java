/*
 * Validates the phone number typed at login or sign-up, using the same pattern as
 * InputUtils.isMobileNum.
 */
package com.ralnezo.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 登录注册相关的校验
 */
public class LoginUtils {

    /**
     * 中国大陆手机号：11 位，1 开头，第二位 3-9，例如 13800000001。前后空格不算。
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // TextUtils.isEmpty doesn't catch input that is all spaces; trimming turns it into "",
        // which the pattern rejects.
        return MOBILE.matcher(mobiles.trim()).matches();
    }
}
