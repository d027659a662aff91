// Stand-in for the backend's answer envelope {"code":..,"msg":"..","data":..} that HttpRxCallback parses.
package com.ralnezo.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class Reply {
    /** The code the app's screens check for success (HttpRxCallback also takes 0, 9 and 10). */
    public static final int OK = 200;
    /** The code HttpRxCallback and the presenters turn into a re-login. */
    public static final int NEED_LOGIN = 601;

    public final int code;
    public final String msg;
    public final JsonElement data;
    /** Sent in the Authorization header when set. */
    String token;
    /** Sent as they are, with their content type, in place of the envelope when set (a stored file). */
    byte[] bytes;
    String type;

    public Reply(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data == null ? JsonNull.INSTANCE : data;
    }

    /** Success; data null makes the app's callback report just the code. */
    public static Reply ok(JsonElement data) {
        return new Reply(OK, "success", data);
    }

    /** A stored file's bytes, answered as they are with their content type. */
    public static Reply bytes(byte[] bytes, String type) {
        Reply r = new Reply(OK, "success", null);
        r.bytes = bytes;
        r.type = type;
        return r;
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public Reply withToken(String token) {
        this.token = token;
        return this;
    }

    JsonObject envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Thrown by operations to answer a failure at once. */
    public static class Fail extends RuntimeException {
        public final Reply reply;

        public Fail(int code, String msg) {
            super(msg);
            reply = Reply.fail(code, msg);
        }
    }
}
