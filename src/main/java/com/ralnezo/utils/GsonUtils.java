/*
 * Converts objects to and from JSON through one shared Gson instance, which is safe to use from
 * several threads; malformed input makes fromJson throw JsonSyntaxException.
 */
package com.ralnezo.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for plain object/JSON conversion.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
