// Stand-in for the app backend's handlers: the built-in operations a route line can name (list, detail, add, edit, ...).
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Options every operation reads: own[=field] (records belong to the logged-in user, field userId),
 * auth (a user is needed), reply=code|record|item|id|items|state (the shape of data).
 */
final class Ops {
    private Ops() {
    }

    /** Request fields that page or identify the call and never filter or get stored. */
    static final Set<String> RESERVED = new HashSet<>(Arrays.asList(
            "current", "page", "pageNum", "pageNo", "limit", "size", "pageSize", "rows",
            "token", "macAddress", "listReq"));

    static final Map<String, Operation> BUILT_IN = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        BUILT_IN.put("list", Ops::list);
        BUILT_IN.put("detail", Ops::detail);
        BUILT_IN.put("add", Ops::add);
        BUILT_IN.put("edit", Ops::edit);
        BUILT_IN.put("delete", Ops::delete);
        BUILT_IN.put("toggle", Ops::toggle);
        BUILT_IN.put("login", Ops::login);
        BUILT_IN.put("codelogin", Ops::codeLogin);
        BUILT_IN.put("register", Ops::register);
        BUILT_IN.put("sms", Ops::sms);
        BUILT_IN.put("checkcode", Ops::checkCode);
        BUILT_IN.put("resetpwd", Ops::resetPassword);
        BUILT_IN.put("changepwd", Ops::changePassword);
        BUILT_IN.put("bindphone", Ops::bindPhone);
        BUILT_IN.put("logout", Ops::logout);
    }

    // ---- generic records ----

    /** Filters by the request's fields that records have, text=param:f1|f2 (contains), sort=[-]field, pages by current/limit. */
    static Reply list(Call c) {
        String coll = c.collection();
        Set<String> skip = skipped(c);
        String owner = ownerField(c);
        String uid = owner == null ? null : c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.store.all(coll)) {
            if (owner != null && !uid.equals(Store.text(r.get(owner)))) continue;
            if (matches(c, coll, r, skip)) out.add(r);
        }
        String sort = c.route.opt("sort");
        if (sort != null) {
            boolean desc = sort.startsWith("-");
            String f = desc ? sort.substring(1) : sort;
            Comparator<JsonObject> cmp = Comparator.comparing(r -> sortKey(r.get(f)));
            out.sort(desc ? cmp.reversed() : cmp);
        }
        int total = out.size();
        int size = toInt(c.param("limit", "size", "pageSize", "rows"), 0);
        if (size > 0) {
            int page = Math.max(1, toInt(c.param("current", "page", "pageNum", "pageNo"), 1));
            int from = Math.min(total, (page - 1) * size);
            out = out.subList(from, Math.min(total, from + size));
        }
        return shape(c, "items", null, out, total, null);
    }

    /** One record by id (or by=requestField, field=recordField); self: the user's own id when none is given. */
    static Reply detail(Call c) {
        JsonObject r = target(c);
        return shape(c, "record", r, null, 0, null);
    }

    /** Stores the posted fields under a new id; init=f:v,f2:v2 fills fields the request lacks; single=flag (see edit). */
    static Reply add(Call c) {
        JsonObject r = new JsonObject();
        Set<String> skip = skipped(c);
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            if (!skip.contains(e.getKey()) && !e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
        }
        String init = c.route.opt("init");
        if (init != null) {
            for (String pair : init.split(",")) {
                String[] kv = pair.split(":", 2);
                if (!r.has(kv[0])) r.addProperty(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String owner = ownerField(c);
        if (owner != null) r.addProperty(owner, c.userId());
        c.store.add(c.collection(), r);
        single(c, r);
        return shape(c, "id", r, null, 0, null);
    }

    /** Merges the posted fields into the record; single=flag clears that flag on the owner's other records when set here. */
    static Reply edit(Call c) {
        JsonObject r = target(c);
        Set<String> skip = skipped(c);
        String owner = ownerField(c);
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            String k = e.getKey();
            if (skip.contains(k) || k.equals("id") || k.equals(owner) || c.vars.containsKey(k)) continue;
            r.add(k, e.getValue());
        }
        single(c, r);
        return shape(c, "record", r, null, 0, null);
    }

    /** Removes the record(s): the id may be a comma-separated list. */
    static Reply delete(Call c) {
        String by = c.route.opt("by", "id");
        String ids = c.param(by);
        if (ids == null) throw new Reply.Fail(400, "缺少参数 " + by);
        JsonObject last = null;
        for (String id : ids.split(",")) {
            JsonObject r = find(c, id.trim());
            c.store.remove(c.collection(), r);
            last = r;
        }
        return shape(c, "code", last, null, 0, null);
    }

    /**
     * flag=field: sets the record's flag to the posted value, or flips it (1/0).
     * key=f1,f2: the user's relation record with those fields is added or removed (mode=on|off forces one way);
     * count=collection.field:keyField moves a counter on the target record by one.
     */
    static Reply toggle(Call c) {
        String flag = c.route.opt("flag");
        JsonObject state = new JsonObject();
        if (flag != null) {
            JsonObject r = target(c);
            String posted = c.param(flag);
            String value = posted != null ? posted : (Store.isOn(r.get(flag)) ? "0" : "1");
            try {
                r.addProperty(flag, Long.parseLong(value));
            } catch (NumberFormatException e) {
                r.addProperty(flag, value);
            }
            state.add("id", r.get("id"));
            state.add(flag, r.get(flag));
            state.addProperty("state", Store.isOn(r.get(flag)) ? 1 : 0);
            return shape(c, "state", r, null, 0, state);
        }
        String owner = c.route.opt("own", "userId");
        if (owner.equals("true")) owner = "userId";
        String uid = c.userId();
        String[] keys = c.route.opt("key", "id").split(",");
        for (String k : keys) {
            if (c.param(k) == null) throw new Reply.Fail(400, "缺少参数 " + k);
        }
        JsonObject found = null;
        for (JsonObject r : c.store.all(c.collection())) {
            if (!uid.equals(Store.text(r.get(owner)))) continue;
            boolean same = true;
            for (String k : keys) {
                if (!Store.text(r.get(k)).equals(Store.text(c.params.get(k)))) same = false;
            }
            if (same) {
                found = r;
                break;
            }
        }
        String mode = c.route.opt("mode", "flip");
        boolean on;
        JsonObject rel = found;
        if (found != null && !mode.equals("on")) {
            c.store.remove(c.collection(), found);
            on = false;
        } else if (found == null && !mode.equals("off")) {
            rel = new JsonObject();
            Set<String> skip = skipped(c);
            for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
                if (!skip.contains(e.getKey()) && !e.getKey().equals("id")) rel.add(e.getKey(), e.getValue());
            }
            rel.addProperty(owner, uid);
            c.store.add(c.collection(), rel);
            on = true;
        } else {
            return shape(c, "state", rel, null, 0, stateOf(rel, found != null));
        }
        String count = c.route.opt("count");
        if (count != null) {
            String[] cf = count.split("[.:]");
            JsonObject t = c.store.find(cf[0], "id", c.param(cf[2]));
            if (t != null) t.addProperty(cf[1], Math.max(0, toInt(Store.text(t.get(cf[1])), 0) + (on ? 1 : -1)));
        }
        return shape(c, "state", rel, null, 0, stateOf(rel, on));
    }

    // ---- accounts (collection: users) ----

    /** Phone or user name and password; a wrong password is refused. */
    static Reply login(Call c) {
        String account = c.param("userName", "phone", "account", "mobile", "username");
        String password = c.param("password", "pwd", "psw");
        if (account == null) throw new Reply.Fail(400, "请输入手机号");
        if (password == null) throw new Reply.Fail(400, "请输入密码");
        JsonObject u = c.store.find(c.collection(), "phone", account);
        if (u == null) u = c.store.find(c.collection(), "username", account);
        if (u == null) throw new Reply.Fail(400, "账号不存在");
        if (!password.equals(Store.text(u.get("password")))) throw new Reply.Fail(400, "密码错误");
        return signIn(c, u);
    }

    /** Phone and SMS code; create: an unknown phone gets a new account. */
    static Reply codeLogin(Call c) {
        String phone = checkedPhoneCode(c);
        JsonObject u = c.store.find(c.collection(), "phone", phone);
        if (u == null) {
            if (!c.route.has("create")) throw new Reply.Fail(400, "账号不存在");
            u = newUser(c, phone);
        }
        ApiServer.SMS_CODES.remove(phone);
        return signIn(c, u);
    }

    /** A new account from the posted fields (phone and password needed; smsCode checked when sent). */
    static Reply register(Call c) {
        String phone = c.param("phone", "mobile", "userName");
        if (phone == null) throw new Reply.Fail(400, "请输入手机号");
        if (c.param("password", "pwd") == null) throw new Reply.Fail(400, "请输入密码");
        if (c.param("smsCode", "code") != null) checkedPhoneCode(c);
        if (c.store.find(c.collection(), "phone", phone) != null) throw new Reply.Fail(400, "该手机号已注册");
        JsonObject u = newUser(c, phone);
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            String k = e.getKey();
            if (!RESERVED.contains(k) && !k.equals("id") && !k.equals("smsCode") && !k.equals("code")) u.add(k, e.getValue());
        }
        u.addProperty("password", c.param("password", "pwd"));
        ApiServer.SMS_CODES.remove(phone);
        return signIn(c, u);
    }

    /** Makes and keeps a 6-digit code for the phone; the answer carries only the code 200. */
    static Reply sms(Call c) {
        String phone = c.param("phone", "mobile", "tel");
        if (phone == null) throw new Reply.Fail(400, "请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        ApiServer.SMS_CODES.put(phone, code);
        return new Reply(Reply.OK, "验证码已发送", null);
    }

    static Reply checkCode(Call c) {
        checkedPhoneCode(c);
        return shape(c, "code", null, null, 0, null);
    }

    /** Phone, SMS code and the new password. */
    static Reply resetPassword(Call c) {
        String phone = checkedPhoneCode(c);
        String password = c.param("password", "newPwd", "pwd");
        if (password == null) throw new Reply.Fail(400, "请输入新密码");
        JsonObject u = c.store.find(c.collection(), "phone", phone);
        if (u == null) throw new Reply.Fail(400, "账号不存在");
        u.addProperty("password", password);
        ApiServer.SMS_CODES.remove(phone);
        return shape(c, "code", u, null, 0, null);
    }

    /** The logged-in user's oldPwd must match; newPwd replaces it. */
    static Reply changePassword(Call c) {
        JsonObject u = c.requireUser();
        String old = c.param("oldPwd", "oldPassword");
        String neu = c.param("newPwd", "newPassword", "password");
        if (neu == null) throw new Reply.Fail(400, "请输入新密码");
        if (old == null || !old.equals(Store.text(u.get("password")))) throw new Reply.Fail(400, "原密码错误");
        u.addProperty("password", neu);
        return shape(c, "code", u, null, 0, null);
    }

    /** The logged-in user's phone becomes the posted one, with its SMS code. */
    static Reply bindPhone(Call c) {
        JsonObject u = c.requireUser();
        String phone = checkedPhoneCode(c);
        JsonObject other = c.store.find(c.collection(), "phone", phone);
        if (other != null && other != u) throw new Reply.Fail(400, "该手机号已被绑定");
        u.addProperty("phone", phone);
        ApiServer.SMS_CODES.remove(phone);
        return shape(c, "record", u, null, 0, null);
    }

    /** Forgets the token (an unknown or missing one is fine). */
    static Reply logout(Call c) {
        c.server.dropToken(c.token);
        return shape(c, "code", null, null, 0, null);
    }

    // ---- helpers ----

    private static Reply signIn(Call c, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        c.server.putToken(token, Store.text(u.get("id")));
        JsonObject data = Store.publicCopy(u);
        data.addProperty("token", token);
        return Reply.ok(data).withToken(token);
    }

    private static JsonObject newUser(Call c, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("username", phone);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("icon", "");
        u.addProperty("type", "1");
        u.addProperty("businessType", "");
        c.store.add(c.collection(), u);
        return u;
    }

    private static String checkedPhoneCode(Call c) {
        String phone = c.param("phone", "mobile", "tel");
        String code = c.param("smsCode", "code", "validateCode");
        if (phone == null) throw new Reply.Fail(400, "请输入手机号");
        if (code == null) throw new Reply.Fail(400, "请输入验证码");
        if (!code.equals(ApiServer.SMS_CODES.get(phone))) throw new Reply.Fail(400, "验证码错误");
        return phone;
    }

    /** The record the call names, checked against its owner. */
    private static JsonObject target(Call c) {
        String by = c.route.opt("by", "id");
        String id = c.param(by);
        if (id == null && c.route.has("self")) id = c.userId();
        if (id == null) throw new Reply.Fail(400, "缺少参数 " + by);
        return find(c, id);
    }

    private static JsonObject find(Call c, String value) {
        JsonObject r = c.store.find(c.collection(), c.route.opt("field", "id"), value);
        String owner = ownerField(c);
        if (r == null) throw new Reply.Fail(404, "记录不存在");
        if (owner != null && !c.userId().equals(Store.text(r.get(owner)))) throw new Reply.Fail(403, "无权操作此记录");
        return r;
    }

    private static String ownerField(Call c) {
        String own = c.route.opt("own");
        if (own == null) return null;
        return own.equals("true") ? "userId" : own;
    }

    private static Set<String> skipped(Call c) {
        Set<String> s = new HashSet<>(RESERVED);
        String ignore = c.route.opt("ignore");
        if (ignore != null) s.addAll(Arrays.asList(ignore.split(",")));
        return s;
    }

    private static boolean matches(Call c, String coll, JsonObject r, Set<String> skip) {
        String text = c.route.opt("text");
        if (text != null) {
            String[] pf = text.split(":", 2);
            skip = new HashSet<>(skip);
            skip.add(pf[0]);
            String q = c.param(pf[0]);
            if (q != null) {
                boolean hit = false;
                for (String f : pf[1].split("\\|")) if (Store.text(r.get(f)).contains(q)) hit = true;
                if (!hit) return false;
            }
        }
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            String k = e.getKey();
            if (skip.contains(k) || !c.store.hasField(coll, k)) continue;
            String want = Store.text(e.getValue());
            if (!want.isEmpty() && !want.equals(Store.text(r.get(k)))) return false;
        }
        return true;
    }

    private static void single(Call c, JsonObject r) {
        String flag = c.route.opt("single");
        if (flag == null || !Store.isOn(r.get(flag))) return;
        String owner = ownerField(c);
        for (JsonObject o : c.store.all(c.collection())) {
            if (o == r || !Store.isOn(o.get(flag))) continue;
            if (owner == null || Store.text(o.get(owner)).equals(Store.text(r.get(owner)))) o.addProperty(flag, 0);
        }
    }

    private static JsonObject stateOf(JsonObject rel, boolean on) {
        JsonObject s = new JsonObject();
        if (rel != null) s.add("id", rel.get("id"));
        s.addProperty("state", on ? 1 : 0);
        return s;
    }

    /** The data the route's reply option (or the operation's default) asks for. */
    static Reply shape(Call c, String dflt, JsonObject record, List<JsonObject> items, int total, JsonObject state) {
        String kind = c.route.opt("reply", dflt);
        switch (kind) {
            case "code":
                return Reply.ok(null);
            case "record":
                return Reply.ok(record == null ? null : Store.publicCopy(record));
            case "item": {
                JsonObject d = new JsonObject();
                d.add("items", record == null ? null : Store.publicCopy(record));
                return Reply.ok(d);
            }
            case "id": {
                JsonObject d = new JsonObject();
                d.add("id", record == null ? null : record.get("id"));
                return Reply.ok(d);
            }
            case "state":
                return Reply.ok(state != null ? state : stateOf(record, true));
            case "items": {
                JsonArray a = new JsonArray();
                if (items != null) for (JsonObject r : items) a.add(Store.publicCopy(r));
                else if (record != null) a.add(Store.publicCopy(record));
                JsonObject d = new JsonObject();
                d.add("items", a);
                d.addProperty("total", items != null ? total : a.size());
                return Reply.ok(d);
            }
            default:
                throw new IllegalArgumentException("unknown reply=" + kind + " in route " + c.route.line);
        }
    }

    private static String sortKey(JsonElement e) {
        String t = Store.text(e);
        try {
            return String.format("%020.4f", Double.parseDouble(t) + 1e15);
        } catch (NumberFormatException ex) {
            return t;
        }
    }

    static int toInt(String s, int dflt) {
        if (s == null) return dflt;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
