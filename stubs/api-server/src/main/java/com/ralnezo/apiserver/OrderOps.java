// Stand-in for the backend's order and after-sales handlers: order lists by state, details, the buyer's order actions, comments, after-sales.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Route option do=NAME picks the handler. Collections: orders (one record per order, orderType 1 goods,
 * 2 service, 3 pet; userId the buyer; merchantId the seller's store, merchantUserId the seller's user id;
 * itemList the lines), aftersales, comments, returnReasons, users.
 * <p>
 * Order states as the app reads them: status 0 unpaid, 1 paid (to ship / to pick up), 2 shipped, 3 received
 * (to rate), 4 rated, 5 rated again, 6 closed; reStatus 0 none, 1 after-sales open, 2 refunded. A service
 * order runs on serviceStatus: 4 unpaid, 0 to use, 1 used (to rate), 2 cancelled, 3 expired, 5 rated.
 * After-sales: asType 1 refund, 2 return and refund, 3 exchange; status 0 applied, 1 agreed, 2 refused,
 * 3 buyer shipped, 4 merchant received, 5 merchant shipped, 6 buyer received; orderSuccess 0 open,
 * 1 done, 2 closed.
 */
public class OrderOps implements Operation {
    private static final List<String> DONE = Arrays.asList("3", "4", "5", "6");
    private static final List<String> SERVICE_DONE = Arrays.asList("1", "2", "3", "5");

    @Override
    public Reply run(Call c) throws Exception {
        String op = c.route.opt("do", "");
        switch (op) {
            case "list":
                return list(c);
            case "detail":
                return detail(c);
            case "payinfo":
                return payInfo(c);
            case "cancel":
                return cancel(c);
            case "remind":
                return remind(c);
            case "confirm":
                return confirm(c);
            case "delete":
                return delete(c);
            case "refund":
                return refund(c);
            case "comment":
                return comment(c);
            case "salesAdd":
                return salesAdd(c);
            case "salesList":
                return salesList(c);
            case "salesCancel":
                return salesCancel(c);
            case "salesExpress":
                return salesExpress(c);
            case "salesConfirm":
                return salesConfirm(c);
            case "salesDelete":
                return salesDelete(c);
            default:
                throw new IllegalArgumentException("OrderOps: unknown do=" + op + " in route " + c.route.line);
        }
    }

    // ---- orders ----

    /** current/limit pages; orderType -1 all; status -1 all, else the tab's state; queryType 1: the merchant's sales; startTime/endTime (ms) the window the order time falls in. */
    private Reply list(Call c) {
        String uid = c.userId();
        boolean merchant = "1".equals(c.param("queryType"));
        String type = c.param("orderType");
        String status = c.param("status");
        String from = c.param("startTime");
        String to = c.param("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.store.all("orders")) {
            if (!visible(c, o, uid, merchant)) continue;
            if (type != null && !type.equals("-1") && !type.equals(t(o, "orderType"))) continue;
            if (status != null && !status.equals("-1") && !status.equals(listStatus(o))) continue;
            if (from != null && millis(o.get("ct")) < Long.parseLong(from) || to != null && millis(o.get("ct")) > Long.parseLong(to)) continue;
            out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> millis(o.get("ct"))).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject o) -> Ops.toInt(t(o, "id"), 0)).reversed()));
        return page(c, out, o -> render(c, o, merchant, false));
    }

    /** One order by orderNo for the buyer (queryType 0) or its merchant (1), with its latest after-sales. */
    private Reply detail(Call c) {
        boolean merchant = "1".equals(c.param("queryType"));
        JsonObject o = order(c, merchant);
        return Reply.ok(render(c, o, merchant, true));
    }

    /** What the paid page shows: number, price, pay time and type, delivery kind, buyer. */
    private Reply payInfo(Call c) {
        JsonObject o = order(c, false);
        JsonObject d = new JsonObject();
        for (String f : new String[]{"orderNo", "price", "payTime", "payType", "postageType"}) d.addProperty(f, t(o, f));
        d.addProperty("userId", t(o, "userId"));
        return Reply.ok(d);
    }

    /** An unpaid order closes; a service order becomes cancelled. */
    private Reply cancel(Call c) {
        JsonObject o = order(c, false);
        if (isService(o)) {
            if (!"4".equals(t(o, "serviceStatus"))) throw new Reply.Fail(400, "2".equals(t(o, "serviceStatus")) ? "订单已关闭" : "订单已支付,不能取消");
            o.addProperty("serviceStatus", "2");
        } else if ("6".equals(t(o, "status"))) {
            throw new Reply.Fail(400, "订单已关闭");
        } else if (!"0".equals(t(o, "status"))) {
            throw new Reply.Fail(400, "订单已支付,不能取消");
        }
        o.addProperty("status", "6");
        o.addProperty("closeTime", String.valueOf(System.currentTimeMillis()));
        return Reply.ok(null);
    }

    /** Tells the seller to ship a paid order: counts the reminders. */
    private Reply remind(Call c) {
        JsonObject o = order(c, false);
        if (!"1".equals(t(o, "status")) || "2".equals(t(o, "reStatus"))) throw new Reply.Fail(400, "该订单无需提醒发货");
        o.addProperty("remindCount", Ops.toInt(t(o, "remindCount"), 0) + 1);
        o.addProperty("remindTime", String.valueOf(System.currentTimeMillis()));
        return Reply.ok(null);
    }

    /** The buyer has the goods or pet: shipped (2) becomes received (3), open to rating. */
    private Reply confirm(Call c) {
        JsonObject o = order(c, false);
        if (!"2".equals(t(o, "status"))) throw new Reply.Fail(400, "订单未发货,不能确认收货");
        o.addProperty("status", "3");
        o.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
        return Reply.ok(null);
    }

    /** Only a finished, closed or refunded order leaves the buyer's list. */
    private Reply delete(Call c) {
        JsonObject o = order(c, false);
        boolean finished = isService(o) ? SERVICE_DONE.contains(t(o, "serviceStatus"))
                : DONE.contains(t(o, "status")) || "2".equals(t(o, "reStatus"));
        if (!finished) throw new Reply.Fail(400, "订单进行中,不能删除");
        o.addProperty("userDeleted", 1);
        return Reply.ok(null);
    }

    /** Full refund of a paid order that has not left the seller (merOrderNo). */
    private Reply refund(Call c) {
        JsonObject o = order(c, false, "merOrderNo");
        if (!"1".equals(t(o, "status"))) throw new Reply.Fail(400, "订单已发货,请申请售后");
        if ("2".equals(t(o, "reStatus"))) throw new Reply.Fail(400, "订单已退款");
        o.addProperty("reStatus", "2");
        o.addProperty("refundTime", String.valueOf(System.currentTimeMillis()));
        return Reply.ok(null);
    }

    /**
     * listReq: one comment per line (goods) or one per order (pet, service), each with orderSn. The order
     * must be the user's and open to rating; it becomes rated (4, 5 for a second comment; service 5).
     */
    private Reply comment(Call c) {
        JsonObject u = c.requireUser();
        String uid = Store.text(u.get("id"));
        JsonArray list = c.listReq();
        if (list.size() == 0) throw new Reply.Fail(400, "请填写评价内容");
        JsonObject order = null;
        for (JsonElement e : list) {
            JsonObject cm = e.getAsJsonObject();
            if (Store.text(cm.get("content")).isEmpty()) throw new Reply.Fail(400, "请填写评价内容");
            JsonObject o = c.store.find("orders", "orderNo", Store.text(cm.get("orderSn")));
            if (o == null || !uid.equals(t(o, "userId"))) throw new Reply.Fail(404, "订单不存在");
            boolean add = "1".equals(Store.text(cm.get("isAdd")));
            boolean open = isService(o) ? "1".equals(t(o, "serviceStatus"))
                    : add ? "4".equals(t(o, "status")) : "3".equals(t(o, "status"));
            if (!open) throw new Reply.Fail(400, "该订单不能评价");
            order = o;
        }
        for (JsonElement e : list) {
            JsonObject cm = e.getAsJsonObject().deepCopy();
            cm.remove("id");
            cm.addProperty("userId", uid);
            cm.addProperty("userName", Store.text(u.get("nickname")));
            cm.addProperty("userIcon", Store.text(u.get("icon")));
            cm.addProperty("orderType", t(order, "orderType"));
            if (Store.text(cm.get("serviceId")).isEmpty() && isService(order)) cm.addProperty("serviceId", firstItem(order));
            if (Store.text(cm.get("petId")).isEmpty() && "3".equals(t(order, "orderType"))) cm.addProperty("petId", firstItem(order));
            cm.addProperty("ct", String.valueOf(System.currentTimeMillis()));
            c.store.add("comments", cm);
        }
        boolean add = "1".equals(Store.text(list.get(0).getAsJsonObject().get("isAdd")));
        if (isService(order)) order.addProperty("serviceStatus", "5");
        else order.addProperty("status", add ? "5" : "4");
        return Reply.ok(null);
    }

    // ---- after-sales ----

    /** asType, orderNo, reasonId, description, images: opens an after-sales on the buyer's paid order. */
    private Reply salesAdd(Call c) {
        JsonObject o = order(c, false);
        String asType = c.param("asType");
        if (!Arrays.asList("1", "2", "3").contains(asType)) throw new Reply.Fail(400, "请选择售后类型");
        JsonObject reason = c.store.find("returnReasons", "id", c.param("reasonId"));
        if (reason == null) throw new Reply.Fail(400, "请选择售后原因");
        boolean paid = isService(o) ? "0".equals(t(o, "serviceStatus")) : Arrays.asList("1", "2", "3").contains(t(o, "status"));
        if (!paid) throw new Reply.Fail(400, "该订单不能申请售后");
        if ("2".equals(t(o, "reStatus"))) throw new Reply.Fail(400, "订单已退款");
        if (openSales(c, t(o, "orderNo")) != null) throw new Reply.Fail(400, "售后处理中,请勿重复申请");
        JsonObject s = new JsonObject();
        long now = System.currentTimeMillis();
        s.addProperty("asOrderNo", "AS" + now);
        s.addProperty("asType", asType);
        s.addProperty("orderNo", t(o, "orderNo"));
        s.addProperty("orderType", t(o, "orderType"));
        s.addProperty("userId", t(o, "userId"));
        s.addProperty("merchantId", t(o, "merchantId"));
        s.addProperty("merchantUserId", seller(c, o));
        s.addProperty("reasonId", Store.text(reason.get("id")));
        s.addProperty("reasonName", Store.text(reason.get("reason")));
        s.addProperty("description", c.param("description") == null ? "" : c.param("description"));
        s.addProperty("images", c.param("images") == null ? "" : c.param("images"));
        s.addProperty("status", "0");
        s.addProperty("orderSuccess", "0");
        s.addProperty("ct", String.valueOf(now));
        c.store.add("aftersales", s);
        o.addProperty("reStatus", "1");
        return Reply.ok(null);
    }

    /** current/limit pages; type: asType (-1 all); orderType -1 all; queryType 1: the merchant's. */
    private Reply salesList(Call c) {
        String uid = c.userId();
        boolean merchant = "1".equals(c.param("queryType"));
        String type = c.param("type");
        String orderType = c.param("orderType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : c.store.all("aftersales")) {
            if (!uid.equals(t(s, merchant ? "merchantUserId" : "userId"))) continue;
            if (Store.isOn(s.get(merchant ? "merDeleted" : "userDeleted"))) continue;
            if (type != null && !type.equals("-1") && !type.equals(t(s, "asType"))) continue;
            if (orderType != null && !orderType.equals("-1") && !orderType.equals(t(s, "orderType"))) continue;
            out.add(s);
        }
        out.sort(Comparator.comparingLong((JsonObject s) -> millis(s.get("ct"))).reversed());
        return page(c, out, s -> {
            JsonObject r = Store.publicCopy(s);
            JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
            if (o != null) {
                r.add("itemList", items(o));
                r.addProperty("totalPrice", t(o, "totalPrice"));
                r.addProperty("couponPrice", t(o, "couponPrice"));
                r.addProperty("payPrice", t(o, "price"));
            }
            return r;
        });
    }

    /** The buyer withdraws an application the merchant has not agreed to yet. */
    private Reply salesCancel(Call c) {
        JsonObject s = sales(c);
        if (!"0".equals(t(s, "orderSuccess")) || !Arrays.asList("0", "2").contains(t(s, "status"))) {
            throw new Reply.Fail(400, "售后处理中,不能取消");
        }
        s.addProperty("orderSuccess", "2");
        JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
        if (o != null) o.addProperty("reStatus", "0");
        return Reply.ok(null);
    }

    /** The buyer ships the return: courier (expressCode, expressNo) or, for a pet, time and voucher image. */
    private Reply salesExpress(Call c) {
        JsonObject s = sales(c);
        if (!"1".equals(t(s, "status")) || "1".equals(t(s, "asType"))) throw new Reply.Fail(400, "商家未同意退货,不能上传物流");
        if (c.param("image") != null) {
            s.addProperty("userASImage", c.param("image"));
            s.addProperty("userSendTime", c.param("time") == null ? "" : c.param("time"));
        } else {
            if (c.param("expressCode") == null) throw new Reply.Fail(400, "请选择快递公司");
            if (c.param("expressNo") == null) throw new Reply.Fail(400, "请输入快递单号");
            s.addProperty("userExpressCode", c.param("expressCode"));
            s.addProperty("userExpressNo", c.param("expressNo"));
        }
        s.addProperty("status", "3");
        return Reply.ok(null);
    }

    /** The buyer has the exchanged item back (status 5): the after-sales is done. */
    private Reply salesConfirm(Call c) {
        JsonObject s = sales(c);
        if (!"5".equals(t(s, "status"))) throw new Reply.Fail(400, "商家未发货,不能确认收货");
        s.addProperty("status", "6");
        s.addProperty("orderSuccess", "1");
        JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
        if (o != null) o.addProperty("reStatus", "0");
        return Reply.ok(null);
    }

    /** A done or closed after-sales leaves the buyer's list. */
    private Reply salesDelete(Call c) {
        JsonObject s = sales(c);
        if ("0".equals(t(s, "orderSuccess"))) throw new Reply.Fail(400, "售后处理中,不能删除");
        s.addProperty("userDeleted", 1);
        return Reply.ok(null);
    }

    // ---- helpers ----

    private interface Shape {
        JsonObject of(JsonObject record);
    }

    private static Reply page(Call c, List<JsonObject> all, Shape shape) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), 0);
        List<JsonObject> out = all;
        if (size > 0) {
            int page = Math.max(1, Ops.toInt(c.param("current", "page"), 1));
            int from = Math.min(total, (page - 1) * size);
            out = all.subList(from, Math.min(total, from + size));
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : out) a.add(shape.of(r));
        JsonObject d = new JsonObject();
        d.add("items", a);
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    /** The order named by orderNo (or the given field), seen by its buyer or, for merchant, by its seller. */
    private static JsonObject order(Call c, boolean merchant, String... field) {
        String no = c.param(field.length > 0 ? field[0] : "orderNo");
        if (no == null) throw new Reply.Fail(400, "缺少参数 orderNo");
        JsonObject o = c.store.find("orders", "orderNo", no);
        String uid = c.userId();
        if (o == null || !visible(c, o, uid, merchant)) throw new Reply.Fail(404, "订单不存在");
        return o;
    }

    private static boolean visible(Call c, JsonObject o, String uid, boolean merchant) {
        if (merchant) return uid.equals(seller(c, o)) && !Store.isOn(o.get("merDeleted"));
        return uid.equals(buyer(o)) && !Store.isOn(o.get("userDeleted"));
    }

    /** The seller's user id: merchantUserId, else the user of the store merchantId names, else merchantId. */
    private static String seller(Call c, JsonObject o) {
        String id = t(o, "merchantUserId");
        if (!id.isEmpty()) return id;
        for (String coll : new String[]{"merchants", "stores"}) {
            JsonObject store = c.store.find(coll, "id", t(o, "merchantId"));
            if (store != null && !t(store, "userId").isEmpty()) return t(store, "userId");
        }
        return t(o, "merchantId");
    }

    /** The after-sales by id, the user's own. */
    private static JsonObject sales(Call c) {
        JsonObject s = c.store.find("aftersales", "id", c.param("id"));
        if (s == null) throw new Reply.Fail(404, "售后订单不存在");
        if (!c.userId().equals(t(s, "userId"))) throw new Reply.Fail(403, "无权操作此记录");
        return s;
    }

    /** The order's after-sales that is still running (open and not refused), or null. */
    private static JsonObject openSales(Call c, String orderNo) {
        for (JsonObject s : c.store.all("aftersales")) {
            if (orderNo.equals(t(s, "orderNo")) && "0".equals(t(s, "orderSuccess")) && !"2".equals(t(s, "status"))) return s;
        }
        return null;
    }

    private static JsonObject latestSales(Call c, String orderNo) {
        JsonObject last = null;
        for (JsonObject s : c.store.all("aftersales")) {
            if (orderNo.equals(t(s, "orderNo")) && (last == null || millis(s.get("ct")) >= millis(last.get("ct")))) last = s;
        }
        return last;
    }

    /** The state a list tab asks for: a service order's serviceStatus mapped onto the goods/pet status. */
    private static String listStatus(JsonObject o) {
        if (!isService(o)) return t(o, "status");
        switch (t(o, "serviceStatus")) {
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

    /**
     * The order as the app reads it: userId/userName/userIcon name the other side (the seller for the
     * buyer, the buyer for the merchant), buyUserId the buyer, ct in milliseconds; a detail also gets
     * itemBeanList (pet, service) and the latest after-sales.
     */
    private static JsonObject render(Call c, JsonObject o, boolean merchant, boolean detail) {
        JsonObject r = Store.publicCopy(o);
        String buyer = buyer(o);
        JsonObject other = c.store.find("users", "id", merchant ? buyer : seller(c, o));
        String name = other == null ? "" : Store.text(other.get("nickname"));
        String icon = other == null ? "" : Store.text(other.get("icon"));
        if (!merchant && !t(o, "merchantName").isEmpty()) name = t(o, "merchantName");
        if (!merchant && !t(o, "merchantIcon").isEmpty()) icon = t(o, "merchantIcon");
        r.addProperty("buyUserId", buyer);
        r.addProperty("userId", merchant ? buyer : t(o, "merchantId"));
        r.addProperty("userName", name);
        r.addProperty("userIcon", icon);
        r.addProperty("ct", String.valueOf(millis(o.get("ct"))));
        JsonArray items = items(o);
        r.add("itemList", items);
        if (detail) {
            r.add("itemBeanList", items);
            JsonObject s = latestSales(c, t(o, "orderNo"));
            if (s != null) r.add("aftersales", Store.publicCopy(s));
        }
        return r;
    }

    private static JsonArray items(JsonObject o) {
        JsonElement e = o.has("itemList") ? o.get("itemList") : o.get("itemBeanList");
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static String firstItem(JsonObject o) {
        JsonArray a = items(o);
        return a.size() == 0 ? "" : Store.text(a.get(0).getAsJsonObject().get("id"));
    }

    private static String buyer(JsonObject o) {
        String b = t(o, "userId");
        return b.isEmpty() ? t(o, "buyUserId") : b;
    }

    private static boolean isService(JsonObject o) {
        return "2".equals(t(o, "orderType"));
    }

    private static String t(JsonObject o, String f) {
        return Store.text(o.get(f));
    }

    /** A time as milliseconds: a number as is, "yyyy-MM-dd HH:mm:ss" parsed, else 0. */
    static long millis(JsonElement e) {
        String s = Store.text(e);
        if (s.isEmpty()) return 0;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException ignored) {
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException ex) {
            return 0;
        }
    }
}
