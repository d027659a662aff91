// Stand-in for the backend's adoption handlers on the adopter's side (a8user.json): a listing's detail,
// collecting, applying, the application record and its steps, and the adoption deposit (earnest money).
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Route option do=NAME picks the handler. Collections:
 * adopts {userId (the giver), title, birthday, sex 0/1, images, vaccine, killWorm, birth, petStatus, content, userAddress,
 * adoptTypeNameList, status 0 open, 1 adopted, 2 off, browser, price (the deposit), ct ms};
 * adoptCollections {userId, adoptId}; adoptBrowses {userId, adoptId, ct} (a signed-in detail view adds one);
 * adoptOrders {adoptNo, adoptId, userId (the applicant), status 0 waiting for review, 1 passed (to sign), 2 refused,
 * 3 signed and paid, 4 home (done), 6 cancelled, 9 sent out (to confirm), sex, ageType, hasExp, myAddress, houseStatus,
 * maritalStatus, myJob, remark, price, ct/csTime/qyTime/lyTime/qxTime ms, qmImage, payTime, payType, message};
 * adoptEarnestMoneys {userId, totalPrice, freezePrice, unfreezePrice, transferPrice, adoptPetCount};
 * adoptEarnestMoneyLogs {userId, icon, title, price, ct, type, useType 0 out / 1 in, qyTime, kkTime, adoptPet{...}};
 * adoptEarnestMoneyDjs {userId, icon, title, price, jdTime}.
 */
public class AdoptUserOps implements Operation {

    @Override
    public Reply run(Call c) {
        String op = c.route.opt("do", "");
        switch (op) {
            case "detail":
                return detail(c);
            case "collect":
                return collect(c);
            case "collections":
                return collections(c);
            case "browses":
                return browses(c);
            case "apply":
                return apply(c);
            case "orderInfo":
                return orderInfo(c);
            case "cancel":
                return step(c, "cancel");
            case "sign":
                return step(c, "sign");
            case "backHome":
                return step(c, "backHome");
            case "payInfo":
                return payInfo(c);
            case "bondInfo":
                return bondInfo(c);
            case "bondApply":
                return bondApply(c);
            default:
                throw new IllegalArgumentException("AdoptUserOps: unknown do=" + op + " in route " + c.route.line);
        }
    }

    // ---- a listing ----

    /** A listing by id with its giver's name, icon and counts, and whether the caller collected it; counts a view. */
    private Reply detail(Call c) {
        JsonObject a = adopt(c, c.param("id"));
        a.addProperty("browser", Ops.toInt(t(a, "browser"), 0) + 1);
        JsonObject d = a.deepCopy();
        JsonObject giver = c.store.find("users", "id", t(a, "userId"));
        if (giver != null) {
            d.addProperty("userName", t(giver, "nickname"));
            d.addProperty("userIcon", t(giver, "icon"));
            d.addProperty("userIsReal", t(giver, "isReal"));
        }
        int wait = 0, given = 0;
        for (JsonObject o : c.store.all("adopts")) {
            if (!t(o, "userId").equals(t(a, "userId"))) continue;
            if (t(o, "status").equals("0")) wait++;
            if (t(o, "status").equals("1")) given++;
        }
        d.addProperty("waitGetCount", String.valueOf(wait));
        d.addProperty("alreadyGiveCount", String.valueOf(given));
        JsonObject user = c.user();
        d.addProperty("isCollect", user != null && collection(c, t(user, "id"), t(a, "id")) != null ? "1" : "0");
        if (user != null && !t(user, "id").equals(t(a, "userId"))) {
            browsed(c, t(user, "id"), a);
        }
        return Reply.ok(Store.publicCopy(d));
    }

    /** A signed-in view of someone else's listing goes to the top of the viewer's browse history (one entry per listing). */
    private void browsed(Call c, String uid, JsonObject a) {
        for (JsonObject r : new ArrayList<>(c.store.all("adoptBrowses"))) {
            if (t(r, "userId").equals(uid) && t(r, "adoptId").equals(t(a, "id"))) c.store.remove("adoptBrowses", r);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", Long.parseLong(uid));
        r.add("adoptId", a.get("id"));
        r.addProperty("ct", System.currentTimeMillis());
        c.store.add("adoptBrowses", r);
    }

    /** The caller's browse history, latest view first, as AdoptListEntity rows. */
    private Reply browses(Call c) {
        String uid = c.userId();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(c.store.all("adoptBrowses"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject b = mine.get(i);
            if (!t(b, "userId").equals(uid)) continue;
            JsonObject a = c.store.find("adopts", "id", t(b, "adoptId"));
            if (a != null) rows.add(listRow(c, a));
        }
        return page(c, rows);
    }

    /** Collects the listing adoptId, or un-collects it when the caller has it already. */
    private Reply collect(Call c) {
        String uid = c.userId();
        JsonObject a = adopt(c, c.param("adoptId"));
        JsonObject found = collection(c, uid, t(a, "id"));
        JsonObject state = new JsonObject();
        if (found != null) {
            c.store.remove("adoptCollections", found);
            state.addProperty("state", 0);
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("userId", Long.parseLong(uid));
            r.add("adoptId", a.get("id"));
            r.addProperty("ct", System.currentTimeMillis());
            c.store.add("adoptCollections", r);
            state.addProperty("state", 1);
        }
        return Reply.ok(state);
    }

    /** The caller's collected listings, newest collection first, as AdoptListEntity rows. */
    private Reply collections(Call c) {
        String uid = c.userId();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(c.store.all("adoptCollections"));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject col = mine.get(i);
            if (!t(col, "userId").equals(uid)) continue;
            JsonObject a = c.store.find("adopts", "id", t(col, "adoptId"));
            if (a != null) rows.add(listRow(c, a));
        }
        return page(c, rows);
    }

    // ---- applying and the record ----

    /** A new application (status 0) for an open listing that is not the caller's and that they have no live one for. */
    private Reply apply(Call c) {
        String uid = c.userId();
        JsonObject a = adopt(c, c.param("adoptId"));
        if (t(a, "userId").equals(uid)) throw new Reply.Fail(400, "不能申请领养自己发布的宠物");
        if (!t(a, "status").equals("0")) throw new Reply.Fail(400, t(a, "status").equals("1") ? "宠物已被领养" : "宠物已下架");
        for (String f : new String[]{"sex", "ageType", "hasExp", "myAddress", "houseStatus", "maritalStatus", "myJob"}) {
            if (c.param(f) == null) throw new Reply.Fail(400, "请完善申请信息");
        }
        for (JsonObject o : c.store.all("adoptOrders")) {
            String s = t(o, "status");
            if (t(o, "userId").equals(uid) && t(o, "adoptId").equals(t(a, "id")) && !s.equals("2") && !s.equals("6")) {
                throw new Reply.Fail(400, "您已申请过该宠物");
            }
        }
        JsonObject r = new JsonObject();
        for (String f : new String[]{"sex", "ageType", "hasExp", "myAddress", "houseStatus", "maritalStatus", "myJob", "remark"}) {
            r.addProperty(f, c.param(f) == null ? "" : c.param(f));
        }
        long now = System.currentTimeMillis();
        r.addProperty("adoptNo", "AD" + now);
        r.add("adoptId", a.get("id"));
        r.addProperty("userId", Long.parseLong(uid));
        r.addProperty("status", "0");
        r.addProperty("price", t(a, "price").isEmpty() ? "0" : t(a, "price"));
        r.addProperty("ct", now);
        c.store.add("adoptOrders", r);
        a.addProperty("applyCount", Ops.toInt(t(a, "applyCount"), 0) + 1);
        return Reply.ok(null);
    }

    /** One application, for its applicant or the listing's giver, with the pet and the applicant's name and icon. */
    private Reply orderInfo(Call c) {
        JsonObject o = order(c, true);
        JsonObject d = o.deepCopy();
        JsonObject a = c.store.find("adopts", "id", t(o, "adoptId"));
        if (a != null) {
            JsonObject pet = new JsonObject();
            for (String f : new String[]{"title", "birthday", "images", "petStatus", "sex", "userAddress"}) {
                pet.addProperty(f, t(a, f));
            }
            d.add("adoptPet", pet);
        }
        JsonObject applicant = c.store.find("users", "id", t(o, "userId"));
        JsonObject user = new JsonObject();
        user.addProperty("nickname", applicant == null ? "" : t(applicant, "nickname"));
        user.addProperty("icon", applicant == null ? "" : t(applicant, "icon"));
        d.add("user", user);
        return Reply.ok(Store.publicCopy(d));
    }

    /**
     * The applicant's steps: cancel (while waiting for review or to sign: status 6, qxTime), sign (a passed
     * application gets the signature picture qmImage and qyTime; it stays at 1 until the deposit is paid), back home
     * (a sent-out pet arrived: status 4, lyTime, the listing becomes adopted).
     */
    private Reply step(Call c, String what) {
        JsonObject o = order(c, false);
        String s = t(o, "status");
        long now = System.currentTimeMillis();
        switch (what) {
            case "cancel":
                if (!s.equals("0") && !s.equals("1")) throw new Reply.Fail(400, "当前状态不能取消申请");
                o.addProperty("status", "6");
                o.addProperty("qxTime", now);
                break;
            case "sign":
                if (!s.equals("1")) throw new Reply.Fail(400, "当前状态不能签署协议");
                String img = c.param("qmImage");
                if (img == null) throw new Reply.Fail(400, "请先签名");
                o.addProperty("qmImage", img);
                o.addProperty("qyTime", now);
                payable(c, o);
                break;
            default:
                if (!s.equals("9")) throw new Reply.Fail(400, "宠物尚未送出");
                o.addProperty("status", "4");
                o.addProperty("lyTime", now);
                JsonObject a = c.store.find("adopts", "id", t(o, "adoptId"));
                if (a != null) a.addProperty("status", "1");
                break;
        }
        return Reply.ok(null);
    }

    /** What was paid for the application adoptNo; an unpaid deposit answers 400. */
    private Reply payInfo(Call c) {
        String uid = c.userId();
        JsonObject o = c.store.find("adoptOrders", "adoptNo", c.param("adoptNo"));
        if (o == null || !t(o, "userId").equals(uid)) throw new Reply.Fail(404, "记录不存在");
        if (t(o, "payTime").isEmpty() || t(o, "payTime").equals("0")) throw new Reply.Fail(400, "保证金未支付");
        JsonObject d = new JsonObject();
        d.addProperty("adoptOrderId", t(o, "id"));
        d.addProperty("price", t(o, "price"));
        d.addProperty("payType", t(o, "payType"));
        d.add("payTime", o.get("payTime"));
        return Reply.ok(d);
    }

    /**
     * The signed application's deposit as an unpaid entry for the pay routes (a3's v1/pay/{userId}/alipay looks in
     * orders by orderNo), kept out of the order lists and counters as a9's promotion orders are: the payer as
     * buyUserId only, deleted for both sides, no merchant.
     */
    private void payable(Call c, JsonObject o) {
        if (c.store.find("orders", "orderNo", t(o, "adoptNo")) != null) return;
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", t(o, "adoptNo"));
        p.addProperty("orderType", "5");
        p.addProperty("buyUserId", t(o, "userId"));
        p.addProperty("merchantUserId", "0");
        p.addProperty("userDeleted", 1);
        p.addProperty("merDeleted", 1);
        p.addProperty("status", "0");
        p.addProperty("reStatus", "0");
        p.addProperty("price", t(o, "price"));
        p.addProperty("totalPrice", t(o, "price"));
        p.addProperty("name", "领养保证金");
        p.addProperty("relateId", t(o, "id"));
        p.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        c.store.add("orders", p);
    }

    // ---- the deposit ----

    /** The caller's deposit account; one with zero amounts when they have none yet. */
    private Reply bondInfo(Call c) {
        return Reply.ok(Store.publicCopy(bond(c)));
    }

    /**
     * Applies to release the unfrozen amount: it moves to the amount on its way to the wallet (transferPrice),
     * leaves the total and is logged. Nothing unfrozen answers 400.
     */
    private Reply bondApply(Call c) {
        JsonObject b = bond(c);
        String id = c.param("id");
        if (id != null && !id.equals(t(b, "id"))) throw new Reply.Fail(403, "无权操作此记录");
        BigDecimal free = money(t(b, "unfreezePrice"));
        if (free.signum() <= 0) throw new Reply.Fail(400, "暂无可解冻的保证金");
        b.addProperty("unfreezePrice", "0.00");
        b.addProperty("transferPrice", money(t(b, "transferPrice")).add(free).setScale(2).toPlainString());
        b.addProperty("totalPrice", money(t(b, "totalPrice")).subtract(free).max(BigDecimal.ZERO).setScale(2).toPlainString());
        JsonObject log = new JsonObject();
        log.add("userId", b.get("userId"));
        log.addProperty("title", "保证金解冻");
        log.addProperty("price", free.setScale(2).toPlainString());
        log.addProperty("type", "1");
        log.addProperty("useType", "1");
        log.addProperty("ct", System.currentTimeMillis());
        log.addProperty("icon", "");
        JsonObject pet = new JsonObject();
        for (String f : new String[]{"title", "birthday", "images", "petStatus", "sex", "userAddress"}) {
            pet.addProperty(f, "");
        }
        log.add("adoptPet", pet);
        c.store.add("adoptEarnestMoneyLogs", log);
        return Reply.ok(null);
    }

    // ---- helpers ----

    private JsonObject bond(Call c) {
        String uid = c.userId();
        JsonObject b = c.store.find("adoptEarnestMoneys", "userId", uid);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("userId", Long.parseLong(uid));
            for (String f : new String[]{"totalPrice", "freezePrice", "unfreezePrice", "transferPrice"}) {
                b.addProperty(f, "0.00");
            }
            b.addProperty("adoptPetCount", "0");
            c.store.add("adoptEarnestMoneys", b);
        }
        return b;
    }

    private JsonObject adopt(Call c, String id) {
        if (id == null) throw new Reply.Fail(400, "缺少参数 id");
        JsonObject a = c.store.find("adopts", "id", id);
        if (a == null) throw new Reply.Fail(404, "宠物不存在");
        return a;
    }

    private JsonObject collection(Call c, String uid, String adoptId) {
        for (JsonObject r : c.store.all("adoptCollections")) {
            if (t(r, "userId").equals(uid) && t(r, "adoptId").equals(adoptId)) return r;
        }
        return null;
    }

    /**
     * The application id; the applicant's own, or (giverToo) also the listing giver's. For the giver an id that no
     * application has may be their post's: the post screen reopens the record by the post id after 同意送养; that
     * post's current application (agreed, signed, sent out or home) answers.
     */
    private JsonObject order(Call c, boolean giverToo) {
        String uid = c.userId();
        String id = c.param("id");
        if (id == null) throw new Reply.Fail(400, "缺少参数 id");
        JsonObject o = c.store.find("adoptOrders", "id", id);
        JsonObject post = o == null && giverToo ? c.store.find("adopts", "id", id) : null;
        if (post != null && t(post, "userId").equals(uid)) {
            for (JsonObject r : c.store.all("adoptOrders")) {
                if (t(r, "adoptId").equals(id) && Arrays.asList("1", "3", "9", "4").contains(t(r, "status"))) o = r;
            }
        }
        if (o == null) throw new Reply.Fail(404, "记录不存在");
        boolean mine = t(o, "userId").equals(uid);
        if (!mine && giverToo) {
            JsonObject a = c.store.find("adopts", "id", t(o, "adoptId"));
            mine = a != null && t(a, "userId").equals(uid);
        }
        if (!mine) throw new Reply.Fail(403, "无权操作此记录");
        return o;
    }

    private JsonObject listRow(Call c, JsonObject a) {
        JsonObject r = Store.publicCopy(a);
        JsonObject giver = c.store.find("users", "id", t(a, "userId"));
        JsonObject user = new JsonObject();
        user.addProperty("nickname", giver == null ? "" : t(giver, "nickname"));
        user.addProperty("icon", giver == null ? "" : t(giver, "icon"));
        r.add("user", user);
        r.addProperty("userName", t(user, "nickname"));
        return r;
    }

    private static Reply page(Call c, List<JsonObject> all) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), 0);
        List<JsonObject> out = all;
        if (size > 0) {
            int pageNo = Math.max(1, Ops.toInt(c.param("current", "page"), 1));
            int from = Math.min(total, (pageNo - 1) * size);
            out = all.subList(from, Math.min(total, from + size));
        }
        JsonObject d = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject o : out) items.add(o);
        d.add("items", items);
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static String t(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return Store.text(e);
    }
}
