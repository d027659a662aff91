// Stand-in for the backend's adoption handlers of a publisher: publish, my posts, delete, applicants, agree, send out, report.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One class for the publisher's adoption routes; the route option do= names the handler, e.g.
 * {@code GET v2/pet/adopt/myList com.ralnezo.apiserver.AdoptReleaseOps adopts do=myList auth}.
 * A post's detail and an application's record are a8user's routes (AdoptUserOps); the records are
 * shared with it: "adopts" (status 0 open, 1 adopted, 2 off) and "adoptOrders" (status 0 waiting
 * for review, 1 agreed (to sign), 2 refused, 3 signed and paid, 9 sent out, 4 home, 6 cancelled).
 * A post of mine also has auditStatus (0 审核中, 1 passed, 2 驳回; none = passed) and, once
 * closed, failStatus (0 领养人取消 ... 4 关闭领养, 5 审核驳回).
 * <p>
 * The tabs of "my posts" (type) follow from those: 0 审核中, 1 待领养 (open, nobody agreed yet),
 * 2 进行中 (an agreed or signed application), 3 已送养 (sent out or home), 4 已关闭.
 */
public class AdoptReleaseOps implements Operation {

    static final String POSTS = "adopts";
    static final String ORDERS = "adoptOrders";

    @Override
    public Reply run(Call c) throws Exception {
        String what = c.route.opt("do", "");
        switch (what) {
            case "myList": return myList(c);
            case "applyList": return applyList(c);
            case "add": return add(c);
            case "delete": return delete(c);
            case "confirm": return confirm(c);
            case "sendOut": return sendOut(c);
            case "report": return report(c);
            default: throw new IllegalArgumentException("AdoptReleaseOps: unknown do=" + what + " in " + c.route.line);
        }
    }

    // ---- my posts ----

    /** My posts of one tab (type), newest first, 10 a page. */
    private Reply myList(Call c) {
        String uid = c.userId();
        int type = Ops.toInt(c.param("type"), 0);
        List<JsonObject> posts = new ArrayList<>(c.store.all(POSTS));
        posts.sort((a, b) -> Long.compare(ms(b.get("ct")), ms(a.get("ct"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (uid.equals(text(p, "userId")) && tab(c, p) == type) out.add(listItem(c, p, type));
        }
        return page(c, out);
    }

    /** Which tab of "my posts" a post is on (see the class comment). */
    static int tab(Call c, JsonObject p) {
        String audit = text(p, "auditStatus");
        if (audit.equals("0")) return 0;
        if (audit.equals("2") || !text(p, "failStatus").isEmpty()) return 4;
        JsonObject o = activeOrder(c, text(p, "id"));
        if (o != null) {
            String s = text(o, "status");
            return s.equals("1") || s.equals("3") ? 2 : 3;
        }
        if (text(p, "status").equals("1")) return 3;
        if (text(p, "status").equals("2")) return 4;
        return 1;
    }

    private JsonObject listItem(Call c, JsonObject p, int type) {
        JsonObject item = new JsonObject();
        String id = text(p, "id");
        item.addProperty("id", id);
        item.addProperty("title", text(p, "title"));
        item.addProperty("birthday", text(p, "birthday"));
        item.addProperty("images", text(p, "images"));
        item.addProperty("petStatus", text(p, "petStatus"));
        item.addProperty("sex", text(p, "sex"));
        item.addProperty("browser", String.valueOf(Ops.toInt(text(p, "browser"), 0)));
        item.addProperty("collectionCount", String.valueOf(count(c, "adoptCollections", "adoptId", id)));
        item.addProperty("applyCount", String.valueOf(count(c, ORDERS, "adoptId", id)));
        item.addProperty("status", text(p, "status"));
        item.addProperty("ct", ms(p.get("ct")));
        if (type == 4) {
            String fail = text(p, "failStatus");
            item.addProperty("failStatus", !fail.isEmpty() ? fail : text(p, "auditStatus").equals("2") ? "5" : "4");
        }
        JsonObject order = type == 4 ? lastOrder(c, id) : activeOrder(c, id);
        if (order != null) {
            item.addProperty("adoptOrderId", text(order, "id"));
            JsonObject u = c.store.find("users", "id", text(order, "userId"));
            item.addProperty("nickname", u == null ? "" : text(u, "nickname"));
            item.addProperty("icon", u == null ? "" : text(u, "icon"));
            if (type == 2) {
                // 进行中: 1 = the applicant has signed and paid (the publisher may send out), 4 = waiting for that
                item.addProperty("status", text(order, "status").equals("3") ? "1" : "4");
            }
            if (type == 3) {
                long sent = ms(order.get("sendTime")) != 0 ? ms(order.get("sendTime")) : ms(order.get("lyTime"));
                if (sent != 0) item.addProperty("ct", sent);
            }
        }
        return item;
    }

    // ---- a post ----

    /** Publishes a post: it waits for review (auditStatus 0) and is off the listings (status 2) until then. */
    private Reply add(Call c) {
        String uid = c.userId();
        String[][] required = {
                {"images", "请添加图片"}, {"title", "请输入宠物昵称"}, {"birthday", "请选择出生年月"},
                {"type", "请选择种类"}, {"sex", "请选择性别"}, {"petStatus", "请选择1-3个标签"},
                {"content", "请输入宠物描述/送养原因"}, {"adoptTypeId", "请选择领养条件"},
                {"userPhone", "请输入您的手机号码"}, {"userAddress", "请选择您所在城市"}};
        for (String[] r : required) {
            if (c.param(r[0]) == null) throw new Reply.Fail(400, r[1]);
        }
        if (!c.param("userPhone").matches("1\\d{10}")) throw new Reply.Fail(400, "请输入正确的手机号码");
        if (c.param("petStatus").split(",").length > 3) throw new Reply.Fail(400, "请选择1-3个标签");
        JsonObject p = new JsonObject();
        for (String f : new String[]{"title", "sex", "type", "images", "content", "petStatus", "adoptTypeId",
                "vaccine", "killWorm", "birth", "userAddress", "userCitycode", "userRegionName", "userPhone",
                "latitude", "longitude"}) {
            String v = c.param(f);
            p.addProperty(f, v == null ? "" : v);
        }
        p.addProperty("birthday", birthday(c.param("birthday")));
        JsonArray names = new JsonArray();
        for (String t : c.param("adoptTypeId").split(",")) {
            JsonObject type = c.store.find("adoptTypes", "id", t.trim());
            if (type == null) throw new Reply.Fail(400, "领养条件不存在");
            names.add(text(type, "name"));
        }
        p.add("adoptTypeNameList", names);
        p.addProperty("userCityName", text(p, "userAddress"));
        p.addProperty("userId", Long.parseLong(uid));
        p.addProperty("browser", "0");
        p.addProperty("status", "2");
        p.addProperty("auditStatus", "0");
        long now = System.currentTimeMillis();
        p.addProperty("ct", now);
        p.addProperty("mt", now);
        c.store.add(POSTS, p);
        return Reply.ok(null);
    }

    /** Deletes my post; not while an adoption of it goes on or after the pet was sent out. */
    private Reply delete(Call c) {
        JsonObject p = post(c, c.param("id"));
        if (!c.userId().equals(text(p, "userId"))) throw new Reply.Fail(403, "不是您发布的领养");
        int tab = tab(c, p);
        if (tab == 2) throw new Reply.Fail(400, "送养进行中,不能删除");
        if (tab == 3) throw new Reply.Fail(400, "宠物已送出,不能删除");
        c.store.remove(POSTS, p);
        for (JsonObject o : c.store.all(ORDERS)) {
            if (text(o, "adoptId").equals(text(p, "id")) && text(o, "status").equals("0")) {
                o.addProperty("status", "2");
                o.addProperty("message", "送养人已删除该领养信息");
            }
        }
        return Reply.ok(null);
    }

    // ---- applications ----

    /** The applications to my post (adoptId), newest first; the old screen's type 0 = 申请中, 1 = the others. */
    private Reply applyList(Call c) {
        JsonObject p = post(c, c.param("adoptId", "id"));
        if (!c.userId().equals(text(p, "userId"))) throw new Reply.Fail(403, "不是您发布的领养");
        String type = c.param("type");
        boolean adopted = activeOrder(c, text(p, "id")) != null;
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>(c.store.all(ORDERS));
        orders.sort((a, b) -> Long.compare(ms(b.get("ct")), ms(a.get("ct"))));
        for (JsonObject o : orders) {
            if (!text(o, "adoptId").equals(text(p, "id"))) continue;
            boolean pending = text(o, "status").equals("0");
            if (type != null && type.equals("0") != pending) continue;
            JsonObject u = c.store.find("users", "id", text(o, "userId"));
            JsonObject a = new JsonObject();
            for (String f : new String[]{"id", "ageType", "sex", "hasExp", "houseStatus", "maritalStatus", "myJob", "remark", "status"}) {
                a.addProperty(f, text(o, f));
            }
            a.addProperty("ct", ms(o.get("ct")));
            a.addProperty("adoptStatus", adopted ? "1" : "0");
            a.addProperty("nickname", u == null ? "" : text(u, "nickname"));
            a.addProperty("icon", u == null ? "" : text(u, "icon"));
            // the applicant's phone only once the publisher has agreed to them
            a.addProperty("phone", pending || u == null ? "" : text(u, "phone"));
            a.addProperty("image", text(p, "images").split(",")[0]);
            a.addProperty("title", text(p, "title"));
            out.add(a);
        }
        return page(c, out);
    }

    /** 同意送养: the publisher agrees to this application (0 → 1, csTime); one applicant per post. */
    private Reply confirm(Call c) {
        JsonObject o = c.store.find(ORDERS, "id", c.param("id"));
        if (o == null) throw new Reply.Fail(404, "领养申请不存在");
        JsonObject p = c.store.find(POSTS, "id", text(o, "adoptId"));
        if (p == null || !c.userId().equals(text(p, "userId"))) throw new Reply.Fail(403, "不是您发布的领养");
        if (!text(o, "status").equals("0")) throw new Reply.Fail(400, "该申请已处理");
        if (tab(c, p) != 1) throw new Reply.Fail(400, activeOrder(c, text(p, "id")) != null ? "您已同意其他申请人的领养" : "该领养信息不可送养");
        o.addProperty("status", "1");
        o.addProperty("csTime", System.currentTimeMillis());
        p.addProperty("mt", System.currentTimeMillis());
        return Reply.ok(null);
    }

    /** 确认送出 (id = the post): only once the applicant has signed and paid (3 → 9, sendTime); the post is adopted. */
    private Reply sendOut(Call c) {
        JsonObject p = post(c, c.param("id"));
        if (!c.userId().equals(text(p, "userId"))) throw new Reply.Fail(403, "不是您发布的领养");
        JsonObject o = activeOrder(c, text(p, "id"));
        if (o == null || !text(o, "status").equals("3")) throw new Reply.Fail(400, "领养人尚未签署领养协议");
        long now = System.currentTimeMillis();
        o.addProperty("status", "9");
        o.addProperty("sendTime", now);
        p.addProperty("status", "1");
        p.addProperty("mt", now);
        return Reply.ok(null);
    }

    /** A report by either side of an application (type 0: the applicant, 1: the publisher). */
    private Reply report(Call c) {
        String uid = c.userId();
        String content = c.param("content");
        if (content == null) throw new Reply.Fail(400, "请输入举报原因");
        JsonObject o = c.store.find(ORDERS, "id", c.param("adoptOrderId", "id"));
        if (o == null) throw new Reply.Fail(404, "领养记录不存在");
        JsonObject p = c.store.find(POSTS, "id", text(o, "adoptId"));
        boolean publisher = p != null && uid.equals(text(p, "userId"));
        if (!publisher && !uid.equals(text(o, "userId"))) throw new Reply.Fail(403, "无权举报该领养记录");
        JsonObject r = new JsonObject();
        r.addProperty("adoptOrderId", text(o, "id"));
        r.addProperty("adoptId", text(o, "adoptId"));
        r.addProperty("userId", Long.parseLong(uid));
        r.addProperty("reportedUserId", publisher ? text(o, "userId") : p == null ? "" : text(p, "userId"));
        r.addProperty("type", publisher ? "1" : "0");
        r.addProperty("content", content);
        r.addProperty("ct", System.currentTimeMillis());
        c.store.add("adoptReports", r);
        return Reply.ok(null);
    }

    // ---- helpers ----

    /** The application a post goes on with (agreed, signed, sent out or home), or null. */
    static JsonObject activeOrder(Call c, String adoptId) {
        for (JsonObject o : c.store.all(ORDERS)) {
            if (!text(o, "adoptId").equals(adoptId)) continue;
            switch (text(o, "status")) {
                case "1": case "3": case "9": case "4": case "5":
                    return o;
                default:
            }
        }
        return null;
    }

    /** The application a closed post ended with: the active one, else the latest that is no longer waiting. */
    private static JsonObject lastOrder(Call c, String adoptId) {
        JsonObject o = activeOrder(c, adoptId);
        if (o != null) return o;
        for (JsonObject r : c.store.all(ORDERS)) {
            if (text(r, "adoptId").equals(adoptId) && !text(r, "status").equals("0")
                    && (o == null || ms(r.get("ct")) >= ms(o.get("ct")))) o = r;
        }
        return o;
    }

    private static JsonObject post(Call c, String id) {
        if (id == null) throw new Reply.Fail(400, "缺少参数 id");
        JsonObject p = c.store.find(POSTS, "id", id);
        if (p == null) throw new Reply.Fail(404, "领养信息不存在");
        return p;
    }

    private static Reply page(Call c, List<JsonObject> all) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size"), 0);
        List<JsonObject> out = all;
        if (size > 0) {
            int page = Math.max(1, Ops.toInt(c.param("current", "page"), 1));
            int from = Math.min(total, (page - 1) * size);
            out = all.subList(from, Math.min(total, from + size));
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : out) a.add(r);
        JsonObject d = new JsonObject();
        d.add("items", a);
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    private static int count(Call c, String coll, String field, String value) {
        int n = 0;
        for (JsonObject r : c.store.all(coll)) if (value.equals(text(r, field))) n++;
        return n;
    }

    /** The form sends the birthday in ms; posts keep it as shown ("2023-05"). */
    static String birthday(String b) {
        if (b.matches("-?\\d{9,}")) return new SimpleDateFormat("yyyy-MM").format(new Date(Long.parseLong(b)));
        return b;
    }

    /** A time as ms: numbers as they are, "yyyy-MM-dd HH:mm:ss" text parsed, else 0. */
    static long ms(JsonElement e) {
        String t = Store.text(e);
        if (t.isEmpty()) return 0;
        if (t.matches("-?\\d+")) return Long.parseLong(t);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException ex) {
            return 0;
        }
    }

    static String text(JsonObject r, String field) {
        return Store.text(r.get(field));
    }
}
