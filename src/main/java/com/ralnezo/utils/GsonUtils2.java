/*
 * Turns JSON array text into a list of clazz objects, converting each element separately with a
 * shared Gson. The empty list returned for blank or non-array input is mutable. Malformed text
 * makes parseString throw JsonSyntaxException.
 */
package com.ralnezo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array into a list of one class. Empty or non-array input gives an empty list.
 */
public class GsonUtils2 {

    private static final Gson GSON = new Gson();

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonArray()) return list;
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            // A JSON null element comes back from fromJson as null, so it is added as a null
            // entry.
            list.add(GSON.fromJson(item, clazz));
        }
        return list;
    }
}
