// Stand-in for the app backend's URL mapping: one line "METHODS path operation collection options..." per route.
package com.ralnezo.apiserver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A route line, e.g. {@code GET|POST  v1/address/list/{userId}  list  addresses  own}.
 * Methods are separated by '|' ('*' for any). The path is what follows /api/ with the "pethub/"
 * segment dropped; {name} takes one segment into the request's field "name", '*' takes any one,
 * a last '**' the rest (one segment or more).
 * The collection is '-' when the operation needs none. Options are key=value or bare words.
 */
public class Route {
    final String line;
    final Set<String> methods;
    final String[] segments;
    final String op;
    final String collection;
    final Map<String, String> options = new LinkedHashMap<>();
    final int literals;

    Route(String line) {
        this.line = line.trim();
        String[] parts = this.line.split("\\s+");
        if (parts.length < 4) throw new IllegalArgumentException("route needs METHODS PATH OP COLLECTION: " + line);
        methods = new HashSet<>(Arrays.asList(parts[0].toUpperCase().split("\\|")));
        segments = ApiServer.segments(parts[1]);
        op = parts[2];
        collection = parts[3];
        for (int i = 4; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq < 0) options.put(parts[i], "true");
            else options.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
        }
        int n = 0;
        for (String s : segments) if (!s.startsWith("{") && !s.startsWith("*")) n++;
        literals = n;
    }

    /** The path variables when method and path fit, else null. */
    Map<String, String> match(String method, String[] path) {
        if (!methods.contains("*") && !methods.contains(method)) return null;
        boolean rest = segments.length > 0 && segments[segments.length - 1].equals("**");
        if (rest ? path.length < segments.length : path.length != segments.length) return null;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String s = segments[i];
            if (s.equals("**")) break;
            if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
            else if (!s.equals("*") && !s.equals(path[i])) return null;
        }
        return vars;
    }

    String opt(String key) {
        return options.get(key);
    }

    String opt(String key, String dflt) {
        return options.getOrDefault(key, dflt);
    }

    boolean has(String key) {
        return options.containsKey(key);
    }
}
