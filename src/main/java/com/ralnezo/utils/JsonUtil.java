/*
 * Reads single top-level fields from a JSON object string with org.json. Every parse error becomes
 * a default value, so callers never handle exceptions.
 */
package com.ralnezo.utils;

import org.json.JSONObject;

/**
 * Reads one top-level value out of a JSON object string. Bad JSON or a missing key gives "" (or 0).
 * A nested object or array comes back as its JSON text, so calls can be chained.
 */
public class JsonUtil {

    public static String getJsonValuesString(String json, String key) {
        if (json == null || key == null) return "";
        try {
            JSONObject object = new JSONObject(json);
            Object value = object.opt(key);
            // JSONObject.NULL is a sentinel object, not Java null, so a JSON null is caught here
            // separately; without this check, toString would return the text null.
            if (value == null || value == JSONObject.NULL) return "";
            return value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getJsonValuesInt(String json, String key) {
        if (json == null || key == null) return 0;
        try {
            // optInt also converts numeric strings and truncates decimals, so "12" and 12.7 both
            // give 12. A value that isn't numeric gives 0.
            return new JSONObject(json).optInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
