// Stand-in for one request to the app backend as an operation sees it: route, fields, path variables, the user.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final ApiServer server;
    public final Store store;
    public final Route route;
    public final String method;
    public final String path;
    /** Query, form or JSON body fields, and the path variables (which win). A JSON array body is under "listReq". */
    public final JsonObject params;
    public final Map<String, String> vars;
    public final String token;

    Call(ApiServer server, Route route, String method, String path, JsonObject params, Map<String, String> vars, String token) {
        this.server = server;
        this.store = server.store();
        this.route = route;
        this.method = method;
        this.path = path;
        this.params = params;
        this.vars = vars;
        this.token = token;
    }

    /** The first of the named fields that has a non-empty value, or null. */
    public String param(String... names) {
        for (String n : names) {
            String v = Store.text(params.get(n));
            if (!v.isEmpty()) return v;
        }
        return null;
    }

    public JsonElement raw(String name) {
        return params.get(name);
    }

    /** A JSON array body. */
    public JsonArray listReq() {
        JsonElement e = params.get("listReq");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The user the token belongs to, or null. */
    public JsonObject user() {
        String id = server.userIdFor(token);
        return id == null ? null : store.find("users", "id", id);
    }

    /** The user, or a 601 answer when the token is missing or unknown. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new Reply.Fail(Reply.NEED_LOGIN, token == null || token.isEmpty() ? "请先登录" : "登录已失效,请重新登录");
        return u;
    }

    public String userId() {
        return Store.text(requireUser().get("id"));
    }

    public String collection() {
        return route.collection;
    }
}
