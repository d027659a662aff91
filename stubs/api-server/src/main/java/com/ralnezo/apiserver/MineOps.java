// Stand-in for the backend's "mine" handlers: counters of the mine tab, favourites, messages, wallet and
// withdrawals, invites, chat partners' profiles and the store of a user.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One class for the mine tab's routes; the route's option do=... picks the handler. Collections: favourites {userId,
 * relateId, relateType 1 pet, 2 goods, 3 service} (shared with a2.json's toggle), messages {userId, listType 1
 * platform, 2 system, status 0 unread, 1 read, messageType, subjectId, ct ms}, wallets {userId, canWithdraw, frozenPrice,
 * toYield, grandTotal}, walletRecords {userId, type, useType 1 in, 2 out, price, ct ms}, withdrawals {userId,
 * transAmount, transDate, realName, identity}, invites {inviterId, userId (the invitee), ...}, shields {ownerId, type 1 a
 * user (targetUserId), 0 a post (worldId)}; and the shared users,
 * merchants, pets, products, services, orders, aftersales, worlds, worldPraises, userFollows.
 */
public class MineOps implements Operation {

    @Override
    public Reply run(Call c) {
        String what = c.route.opt("do", "");
        switch (what) {
            case "countPanel":
                return countPanel(c);
            case "orderCount":
                return orderCount(c);
            case "favourites":
                return favourites(c);
            case "favouritesDelete":
                return favouritesDelete(c);
            case "messages":
                return messages(c);
            case "messageRead":
                return messageRead(c);
            case "messageReadAll":
                return messageReadAll(c);
            case "walletInfo":
                return walletInfo(c);
            case "walletRecords":
                return walletRecords(c);
            case "walletRecord":
                return walletRecord(c);
            case "withdraw":
                return withdraw(c);
            case "withdrawals":
                return withdrawals(c);
            case "inviter":
                return inviter(c);
            case "bindInviter":
                return bindInviter(c);
            case "shieldList":
                return shieldList(c);
            case "shieldAdd":
                return shieldAdd(c);
            case "shieldCancel":
                return shieldCancel(c);
            case "chatUsers":
                return chatUsers(c);
            case "merchantOf":
                return merchantOf(c);
            default:
                throw new IllegalArgumentException("MineOps: unknown do=" + what + " in route " + c.route.line);
        }
    }

    // ---- the mine tab ----

    /** Posts, likes on them, follows, fans and favourites of the user. */
    private static Reply countPanel(Call c) {
        String uid = c.userId();
        Set<String> myWorlds = new HashSet<>();
        for (JsonObject w : c.store.all("worlds")) {
            if (uid.equals(text(w, "userId"))) myWorlds.add(text(w, "id"));
        }
        int likes = 0;
        for (JsonObject p : c.store.all("worldPraises")) {
            if (myWorlds.contains(text(p, "worldId"))) likes++;
        }
        int follows = 0;
        int fans = 0;
        for (JsonObject f : c.store.all("userFollows")) {
            if (uid.equals(text(f, "userId"))) follows++;
            if (uid.equals(text(f, "fUserId"))) fans++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("momentCount", String.valueOf(myWorlds.size()));
        d.addProperty("momentLikeCount", String.valueOf(likes));
        d.addProperty("followCount", String.valueOf(follows));
        d.addProperty("fansCount", String.valueOf(fans));
        d.addProperty("favoritesCount", String.valueOf(mine(c, "favourites", uid).size()));
        return Reply.ok(d);
    }

    /**
     * The buyer's orders by state (a service order's serviceStatus mapped as the order lists do), open
     * after-sales, the merchant's orders to ship, and unread messages.
     */
    private static Reply orderCount(Call c) {
        String uid = c.userId();
        int[] byState = new int[7];
        int toShip = 0;
        for (JsonObject o : c.store.all("orders")) {
            int state = Ops.toInt(listStatus(o), -1);
            if (uid.equals(text(o, "userId")) && state >= 0 && state < byState.length) byState[state]++;
            if (uid.equals(text(o, "merchantUserId")) && state == 1) toShip++;
        }
        int afterSales = 0;
        for (JsonObject s : c.store.all("aftersales")) {
            if (uid.equals(text(s, "userId")) && "0".equals(text(s, "orderSuccess"))) afterSales++;
        }
        int unread = unread(c, uid);
        JsonObject d = new JsonObject();
        d.addProperty("waitPay", String.valueOf(byState[0]));
        d.addProperty("waitSend", String.valueOf(byState[1]));
        d.addProperty("waitGet", String.valueOf(byState[2]));
        d.addProperty("waitComment", String.valueOf(byState[3]));
        d.addProperty("afterSalesCount", String.valueOf(afterSales));
        d.addProperty("myMerchant", String.valueOf(toShip));
        d.addProperty("myMessage", String.valueOf(unread));
        d.addProperty("myTip", String.valueOf(unread));
        return Reply.ok(d);
    }

    // ---- favourites ----

    /** The user's favourites of one kind (listType = relateType), newest first, each with its pet, product or service. */
    private static Reply favourites(Call c) {
        String uid = c.userId();
        String kind = c.param("listType", "relateType");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = mine(c, "favourites", uid);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject f = all.get(i);
            if (kind != null && !kind.equals(text(f, "relateType"))) continue;
            JsonObject item = Store.publicCopy(f);
            item.addProperty("relateId", text(f, "relateId"));
            item.addProperty("relateType", text(f, "relateType"));
            String type = text(f, "relateType");
            JsonObject target = c.store.find(type.equals("1") ? "pets" : type.equals("2") ? "products" : "services", "id", text(f, "relateId"));
            if (target != null) {
                JsonObject bean = new JsonObject();
                bean.addProperty("icon", text(target, "icon"));
                bean.addProperty("title", text(target, "title"));
                bean.addProperty("price", text(target, "price"));
                bean.addProperty("hasActivity", nz(text(target, "hasActivity"), "0"));
                if (type.equals("1")) {
                    bean.addProperty("level", text(target, "level"));
                    bean.addProperty("birthday", birthday(text(target, "birthday")));
                    bean.addProperty("sex", text(target, "sex"));
                    item.add("pet", bean);
                } else {
                    bean.addProperty("typeName", nz(text(target, "typeName"), text(target, "productTypeName")));
                    if (target.has("relateName")) bean.add("relateName", target.get("relateName"));
                    if (type.equals("2")) {
                        bean.addProperty("hasFree", nz(text(target, "hasFree"), text(target, "hasFreeExpress")));
                        item.add("product", bean);
                    } else {
                        item.add("service", bean);
                    }
                }
                item.addProperty("merchantName", text(target, "merchantName"));
            }
            out.add(item);
        }
        return page(c, out, 10);
    }

    /** Removes the user's favourites whose relateId is in ids (a comma list). */
    private static Reply favouritesDelete(Call c) {
        String ids = c.param("ids");
        if (ids == null) throw new Reply.Fail(400, "请选择要删除的内容");
        String uid = c.userId();
        Set<String> wanted = new HashSet<>(Arrays.asList(ids.split("\\s*,\\s*")));
        int removed = 0;
        for (JsonObject f : mine(c, "favourites", uid)) {
            if (wanted.contains(text(f, "relateId"))) {
                c.store.remove("favourites", f);
                removed++;
            }
        }
        if (removed == 0) throw new Reply.Fail(404, "收藏不存在");
        return Reply.ok(null);
    }

    // ---- messages ----

    /** The user's messages of one list (listType 1 platform, 2 system), newest first, 10 a page. */
    private static Reply messages(Call c) {
        String uid = c.userId();
        String listType = c.param("listType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine(c, "messages", uid)) {
            if (listType == null || listType.equals(text(m, "listType"))) out.add(Store.publicCopy(m));
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> millis(m.get("ct"))).reversed());
        return page(c, out, 10);
    }

    /** Marks one message read and answers it. */
    private static Reply messageRead(Call c) {
        JsonObject m = c.store.find("messages", "id", c.param("id"));
        if (m == null) throw new Reply.Fail(404, "消息不存在");
        if (!c.userId().equals(text(m, "userId"))) throw new Reply.Fail(403, "无权查看此消息");
        m.addProperty("status", 1);
        return Reply.ok(Store.publicCopy(m));
    }

    private static Reply messageReadAll(Call c) {
        for (JsonObject m : mine(c, "messages", c.userId())) {
            m.addProperty("status", 1);
        }
        return Reply.ok(null);
    }

    private static int unread(Call c, String uid) {
        int n = 0;
        for (JsonObject m : mine(c, "messages", uid)) {
            if (!"1".equals(text(m, "status"))) n++;
        }
        return n;
    }

    // ---- wallet ----

    /** The user's wallet, and for a seller this month's and today's orders. */
    private static Reply walletInfo(Call c) {
        String uid = c.userId();
        JsonObject w = wallet(c, uid);
        JsonObject d = new JsonObject();
        d.addProperty("canWithdraw", money(num(w, "canWithdraw")));
        d.addProperty("frozenPrice", money(num(w, "frozenPrice")));
        d.addProperty("toYield", money(num(w, "toYield")));
        d.addProperty("grandTotal", money(num(w, "grandTotal")));
        Calendar now = Calendar.getInstance();
        int month = 0;
        int today = 0;
        double monthPrice = 0;
        double todayPrice = 0;
        for (JsonObject o : c.store.all("orders")) {
            if (!uid.equals(text(o, "merchantUserId")) || "0".equals(listStatus(o))) continue;
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(millis(o.get("ct")));
            if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month++;
                monthPrice += num(o, "totalPrice");
                if (at.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                    today++;
                    todayPrice += num(o, "totalPrice");
                }
            }
        }
        d.addProperty("monthOrderCount", String.valueOf(month));
        d.addProperty("monthOrderPrice", money(monthPrice));
        d.addProperty("todayOrderCount", String.valueOf(today));
        d.addProperty("todayOrderPrice", money(todayPrice));
        return Reply.ok(d);
    }

    /** The user's records, newest first: type ("" all), the year of dateTime, searchName in the title; 10 a page. */
    private static Reply walletRecords(Call c) {
        String uid = c.userId();
        String type = c.param("type");
        String year = c.param("dateTime");
        String search = c.param("searchName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(c, "walletRecords", uid)) {
            if (type != null && !type.equals(text(r, "type"))) continue;
            if (year != null && !year.equals(new SimpleDateFormat("yyyy").format(new Date(millis(r.get("ct")))))) continue;
            if (search != null && !text(r, "title").contains(search)) continue;
            out.add(Store.publicCopy(r));
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> millis(r.get("ct"))).reversed());
        return page(c, out, 10);
    }

    private static Reply walletRecord(Call c) {
        JsonObject r = c.store.find("walletRecords", "id", c.param("id"));
        if (r == null) throw new Reply.Fail(404, "记录不存在");
        if (!c.userId().equals(text(r, "userId"))) throw new Reply.Fail(403, "无权查看此记录");
        return Reply.ok(Store.publicCopy(r));
    }

    /** amount (at least 0.1, at most canWithdraw) to the Alipay account identity of realName. */
    private static Reply withdraw(Call c) {
        String uid = c.userId();
        String identity = c.param("identity");
        String realName = c.param("realName");
        double amount;
        try {
            amount = Double.parseDouble(nz(c.param("amount"), "0"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail(400, "提现金额不正确");
        }
        if (identity == null || realName == null) throw new Reply.Fail(400, "请先绑定支付宝账号");
        if (amount < 0.1) throw new Reply.Fail(400, "提现金额不能小于0.1元");
        JsonObject w = wallet(c, uid);
        if (amount > num(w, "canWithdraw") + 1e-9) throw new Reply.Fail(400, "可提现余额不足");
        w.addProperty("canWithdraw", money(num(w, "canWithdraw") - amount));
        long now = System.currentTimeMillis();
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", uid);
        rec.addProperty("title", "提现到支付宝");
        rec.addProperty("type", "5");
        rec.addProperty("useType", "2");
        rec.addProperty("progressType", "1");
        rec.addProperty("payType", "1");
        rec.addProperty("price", money(amount));
        rec.addProperty("image", "");
        rec.addProperty("payNo", "TX" + now);
        rec.addProperty("ct", now);
        c.store.add("walletRecords", rec);
        JsonObject t = new JsonObject();
        t.addProperty("userId", uid);
        t.addProperty("withdrawPlatform", 1);
        t.addProperty("transAmount", money(amount));
        t.addProperty("transDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        t.addProperty("realName", realName);
        t.addProperty("identity", identity);
        t.addProperty("paymentNo", "TX" + now);
        c.store.add("withdrawals", t);
        return Reply.ok(null);
    }

    /** The user's withdrawals of year and month (transDate "yyyy-MM-..."), newest first. */
    private static Reply withdrawals(Call c) {
        String uid = c.userId();
        String prefix = nz(c.param("year"), "") + (c.param("month") == null ? "" : "-" + c.param("month"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine(c, "withdrawals", uid)) {
            if (text(t, "transDate").startsWith(prefix)) out.add(Store.publicCopy(t));
        }
        out.sort(Comparator.comparing((JsonObject t) -> text(t, "transDate")).reversed());
        return page(c, out, 10);
    }

    // ---- invites ----

    /** Who invited the user; data null when nobody did. */
    private static Reply inviter(Call c) {
        JsonObject invite = c.store.find("invites", "userId", c.userId());
        if (invite == null) return Reply.ok(null);
        JsonObject inviter = c.store.find("users", "id", text(invite, "inviterId"));
        return Reply.ok(inviter == null ? Store.publicCopy(invite) : person(c, inviter));
    }

    /** Binds the inviter with that phone (tel, or phone from a scanned invite link): once, not oneself. */
    private static Reply bindInviter(Call c) {
        JsonObject me = c.requireUser();
        String phone = c.param("tel", "phone");
        if (phone == null) throw new Reply.Fail(400, "请输入邀请人手机号");
        JsonObject inviter = c.store.find("users", "phone", phone);
        if (inviter == null) throw new Reply.Fail(404, "邀请人不存在");
        if (inviter == me) throw new Reply.Fail(400, "不能填写自己的手机号");
        if (c.store.find("invites", "userId", text(me, "id")) != null) throw new Reply.Fail(400, "已绑定过邀请人");
        JsonObject invite = person(c, me);
        invite.remove("id");
        invite.addProperty("userId", text(me, "id"));
        invite.addProperty("inviterId", text(inviter, "id"));
        c.store.add("invites", invite);
        return Reply.ok(null);
    }

    // ---- blacklist ----

    /** The users the user has blocked (type 1), newest first: {id, nickname, icon}. */
    private static Reply shieldList(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = c.store.all("shields");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i);
            if (!uid.equals(text(s, "ownerId")) || !"1".equals(text(s, "type"))) continue;
            JsonObject u = c.store.find("users", "id", text(s, "targetUserId"));
            JsonObject b = new JsonObject();
            b.addProperty("id", text(s, "targetUserId"));
            b.addProperty("nickname", u == null ? "" : text(u, "nickname"));
            b.addProperty("icon", u == null ? "" : text(u, "icon"));
            out.add(b);
        }
        return page(c, out, 20);
    }

    /** type 1 blocks the user userId, type 0 hides the post worldId; once each. */
    private static Reply shieldAdd(Call c) {
        String uid = c.userId();
        String type = nz(c.param("type"), "1");
        String target = "1".equals(type) ? c.param("userId") : c.param("worldId");
        if (target == null) throw new Reply.Fail(400, "缺少参数");
        if ("1".equals(type) && uid.equals(target)) throw new Reply.Fail(400, "不能屏蔽自己");
        for (JsonObject s : c.store.all("shields")) {
            if (uid.equals(text(s, "ownerId")) && type.equals(text(s, "type"))
                    && target.equals(text(s, "1".equals(type) ? "targetUserId" : "worldId"))) {
                return Reply.ok(null);
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("ownerId", uid);
        s.addProperty("type", type);
        s.addProperty("1".equals(type) ? "targetUserId" : "worldId", target);
        c.store.add("shields", s);
        return Reply.ok(null);
    }

    /** Unblocks the user userId. */
    private static Reply shieldCancel(Call c) {
        String uid = c.userId();
        String target = c.param("userId");
        for (JsonObject s : new ArrayList<>(c.store.all("shields"))) {
            if (uid.equals(text(s, "ownerId")) && "1".equals(text(s, "type")) && text(s, "targetUserId").equals(target)) {
                c.store.remove("shields", s);
                return Reply.ok(null);
            }
        }
        throw new Reply.Fail(404, "该用户不在黑名单中");
    }

    // ---- chat ----

    /** Chat profiles of userIds (a comma list): a store's name and logo go with its owner. */
    private static Reply chatUsers(Call c) {
        String ids = c.param("userIds", "userId");
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split("\\s*,\\s*")) {
                JsonObject u = c.store.find("users", "id", id);
                if (u == null) continue;
                JsonObject chat = new JsonObject();
                chat.addProperty("userId", id);
                chat.addProperty("nickname", text(u, "nickname"));
                chat.addProperty("icon", text(u, "icon"));
                chat.addProperty("easemobId", id.replace("-", "_"));
                JsonObject m = c.store.find("merchants", "userId", id);
                if (m != null) {
                    chat.addProperty("merchantName", text(m, "name"));
                    chat.addProperty("merIcon", text(m, "icon"));
                }
                out.add(chat);
            }
        }
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject o : out) a.add(o);
        d.add("items", a);
        d.addProperty("total", a.size());
        return Reply.ok(d);
    }

    /** The store of userId: {id}, or {} for a user without one. */
    private static Reply merchantOf(Call c) {
        JsonObject m = c.store.find("merchants", "userId", c.param("userId"));
        JsonObject d = new JsonObject();
        if (m != null) d.add("id", m.get("id"));
        return Reply.ok(d);
    }

    // ---- helpers ----

    private static List<JsonObject> mine(Call c, String collection, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.store.all(collection)) {
            if (uid.equals(text(r, "userId"))) out.add(r);
        }
        return out;
    }

    private static JsonObject wallet(Call c, String uid) {
        JsonObject w = c.store.find("wallets", "userId", uid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("userId", uid);
            c.store.add("wallets", w);
        }
        return w;
    }

    private static JsonObject person(Call c, JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("id", u.get("id"));
        p.addProperty("username", text(u, "username"));
        p.addProperty("nickname", text(u, "nickname"));
        p.addProperty("icon", text(u, "icon"));
        p.addProperty("registerTime", String.valueOf(millis(u.get("ct"))));
        p.addProperty("isMerchant", c.store.find("merchants", "userId", text(u, "id")) != null ? 1 : 0);
        return p;
    }

    /** A page of items (current/limit, default size) with the total. */
    private static Reply page(Call c, List<JsonObject> all, int defaultSize) {
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), defaultSize);
        int current = Math.max(1, Ops.toInt(c.param("current", "page", "pageNum"), 1));
        int from = Math.min(all.size(), (current - 1) * size);
        JsonArray a = new JsonArray();
        for (JsonObject o : all.subList(from, Math.min(all.size(), from + size))) a.add(o);
        JsonObject d = new JsonObject();
        d.add("items", a);
        d.addProperty("total", all.size());
        return Reply.ok(d);
    }

    /** As the order lists read it: a service order's serviceStatus onto the goods/pet status (OrderOps). */
    private static String listStatus(JsonObject o) {
        if (!"2".equals(text(o, "orderType"))) return text(o, "status");
        switch (text(o, "serviceStatus")) {
            case "4":
                return "0";
            case "0":
                return "1";
            case "1":
                return "3";
            default:
                return "6";
        }
    }

    private static String birthday(String ms) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(ms)));
        } catch (NumberFormatException e) {
            return ms;
        }
    }

    private static long millis(JsonElement e) {
        String t = Store.text(e);
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException ex) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
            } catch (Exception ignored) {
                return 0;
            }
        }
    }

    private static double num(JsonObject r, String field) {
        try {
            return Double.parseDouble(nz(text(r, field), "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String text(JsonObject r, String field) {
        return Store.text(r.get(field));
    }

    private static String nz(String v, String dflt) {
        return v == null || v.isEmpty() ? dflt : v;
    }
}
