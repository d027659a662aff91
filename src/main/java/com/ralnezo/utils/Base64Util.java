/*
 * Converts text to and from single-line Base64 over its UTF-8 bytes; NO_WRAP stops the encoder
 * from inserting line breaks.
 */
package com.ralnezo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of a string's UTF-8 bytes, on one line. null stays null.
 */
public class Base64Util {

    public static String encodeData(String data) {
        if (data == null) return null;
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeData(String data) {
        if (data == null) return null;
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, and
        // it is not caught here.
        return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
