// Stand-in for the app backend's database: named collections of JSON records held in memory, ids assigned on add.
package com.ralnezo.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Fields never sent back to the app. */
    static final String[] HIDDEN = {"password"};

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();

    /** Drops every record. */
    public synchronized void clear() {
        collections.clear();
        nextIds.clear();
    }

    public synchronized List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record, giving it the next id of its collection when it has none. */
    public synchronized JsonObject add(String name, JsonObject record) {
        long next = nextIds.getOrDefault(name, 1L);
        if (!record.has("id") || text(record.get("id")).isEmpty()) {
            record.addProperty("id", next++);
        } else {
            try {
                next = Math.max(next, Long.parseLong(text(record.get("id"))) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        nextIds.put(name, next);
        if (!record.has("ct")) {
            record.addProperty("ct", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        all(name).add(record);
        return record;
    }

    public synchronized JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        for (JsonObject r : all(name)) {
            if (value.equals(text(r.get(field)))) return r;
        }
        return null;
    }

    public synchronized boolean remove(String name, JsonObject record) {
        return all(name).remove(record);
    }

    /** True when any record of the collection has the field. */
    public synchronized boolean hasField(String name, String field) {
        for (JsonObject r : all(name)) {
            if (r.has(field)) return true;
        }
        return false;
    }

    /** A copy without the hidden fields, for replies. */
    public static JsonObject publicCopy(JsonObject record) {
        JsonObject copy = record.deepCopy();
        for (String h : HIDDEN) copy.remove(h);
        return copy;
    }

    /** A value as plain text for comparing: 1, 1.0 and "1" all give "1"; null gives "". */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return p.getAsString().trim();
    }

    /** Whether a flag value counts as on: 1, "1", true. */
    public static boolean isOn(JsonElement e) {
        String t = text(e);
        return t.equals("1") || t.equalsIgnoreCase("true");
    }
}
