// Stand-in for the backend's merchant handlers: the dashboard, shipping and code verification, after-sales
// decisions, the store's info, shelf and delete of releases, freight templates, promotion orders.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Route option do=NAME picks the handler. The signed-in user is the merchant. Orders and after-sales follow
 * OrderOps's states (goods/pet status 0 unpaid, 1 paid, 2 shipped, 3 received; service serviceStatus 4 unpaid,
 * 0 to use, 1 used; after-sales status 0 applied, 1 agreed, 2 refused, 3 buyer shipped, 4 merchant received,
 * 5 merchant shipped, 6 buyer received, orderSuccess 0 open, 1 done, 2 closed). Collections: orders, aftersales,
 * merchants {userId}, pets/products/services {userId, status 0 review, 1 passed, 2 failed; state 3 off the
 * shelf}, freights {userId, type "0" the merchant's own, "1" the platform's, name, freightCityList},
 * sysConfigs {configKey, configValue}.
 */
public class MerchantOps implements Operation {

    @Override
    public Reply run(Call c) throws Exception {
        String op = c.route.opt("do", "");
        switch (op) {
            case "merchantInfo":
                return merchantInfo(c);
            case "productExpress":
                return productExpress(c);
            case "petExpress":
                return petExpress(c);
            case "qrCode":
                return qrCode(c);
            case "audit":
                return audit(c);
            case "salesConfirm":
                return salesConfirm(c);
            case "salesExpress":
                return salesExpress(c);
            case "store":
                return store(c);
            case "storeEdit":
                return storeEdit(c);
            case "shelf":
                return shelf(c);
            case "releaseDelete":
                return releaseDelete(c);
            case "freightList":
                return freightList(c);
            case "freightInfo":
                return freightInfo(c);
            case "freightAdd":
                return freightSave(c, true);
            case "freightEdit":
                return freightSave(c, false);
            case "freightDelete":
                return freightDelete(c);
            case "marketingAdd":
                return marketingAdd(c);
            default:
                throw new IllegalArgumentException("MerchantOps: unknown do=" + op + " in route " + c.route.line);
        }
    }

    // ---- dashboard ----

    /**
     * The wallet's answer (MineOps walletInfo: balances, today's and this month's sales) plus the merchant's
     * orders waiting in each state and open after-sales, per kind (Pet, Product, Service).
     */
    private Reply merchantInfo(Call c) throws Exception {
        String uid = c.userId();
        Call wallet = new Call(c.server, new Route("GET " + String.join("/", c.route.segments)
                + " com.ralnezo.apiserver.MineOps wallets do=walletInfo auth"), c.method, c.path, c.params, c.vars, c.token);
        JsonElement data = new MineOps().run(wallet).data;
        JsonObject d = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        int[] pet = new int[4];
        int[] product = new int[4];
        int[] service = new int[3];
        for (JsonObject o : c.store.all("orders")) {
            if (!uid.equals(seller(c, o)) || Store.isOn(o.get("merDeleted"))) continue;
            String type = t(o, "orderType");
            if ("2".equals(type)) {
                int i = Arrays.asList("4", "0", "1").indexOf(t(o, "serviceStatus"));
                if (i >= 0 && !"2".equals(t(o, "reStatus"))) service[i]++;
            } else if ("1".equals(type) || "3".equals(type)) {
                int i = Arrays.asList("0", "1", "2", "3").indexOf(t(o, "status"));
                if (i < 0 || "2".equals(t(o, "reStatus"))) continue;
                ("3".equals(type) ? pet : product)[i]++;
            }
        }
        int[] sales = new int[4];
        for (JsonObject s : c.store.all("aftersales")) {
            if (uid.equals(t(s, "merchantUserId")) && "0".equals(t(s, "orderSuccess"))) {
                sales[Math.max(0, Math.min(3, Ops.toInt(t(s, "orderType"), 0)))]++;
            }
        }
        String[] states = {"WaitPay", "WaitSend", "WaitGet", "WaitComment"};
        for (int i = 0; i < 4; i++) {
            d.addProperty(lower(states[i]) + "Pet", String.valueOf(pet[i]));
            d.addProperty(lower(states[i]) + "Product", String.valueOf(product[i]));
        }
        d.addProperty("waitPayService", String.valueOf(service[0]));
        d.addProperty("waitUseService", String.valueOf(service[1]));
        d.addProperty("waitCommentService", String.valueOf(service[2]));
        d.addProperty("asProductCount", String.valueOf(sales[1]));
        d.addProperty("asServiceCount", String.valueOf(sales[2]));
        d.addProperty("asPetCount", String.valueOf(sales[3]));
        return Reply.ok(d);
    }

    private static String lower(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    // ---- shipping, verification ----

    /** orderNo, expressCode, expressNo: the merchant ships a paid goods order. */
    private Reply productExpress(Call c) {
        JsonObject o = sellerOrder(c, c.param("orderNo"));
        toShip(o, "1");
        String code = c.param("expressCode");
        String no = c.param("expressNo");
        if (code == null) throw new Reply.Fail(400, "请选择快递公司");
        if (no == null) throw new Reply.Fail(400, "请输入快递单号");
        o.addProperty("expressCode", code);
        o.addProperty("expressNo", no);
        shipped(o);
        return Reply.ok(null);
    }

    /** orderNo and either time + image (a shipping voucher) or expressCode + expressNo: the merchant ships a pet. */
    private Reply petExpress(Call c) {
        JsonObject o = sellerOrder(c, c.param("orderNo"));
        toShip(o, "3");
        if (c.param("image") != null) {
            o.addProperty("image", c.param("image"));
            if (c.param("time") != null) o.addProperty("sendTime", c.param("time"));
        } else if (c.param("expressCode") != null && c.param("expressNo") != null) {
            o.addProperty("expressCode", c.param("expressCode"));
            o.addProperty("expressNo", c.param("expressNo"));
        } else {
            throw new Reply.Fail(400, "请上传发货凭证或快递单号");
        }
        shipped(o);
        return Reply.ok(null);
    }

    private static void toShip(JsonObject o, String orderType) {
        if (!orderType.equals(t(o, "orderType"))) throw new Reply.Fail(400, "订单类型不符");
        if ("2".equals(t(o, "reStatus"))) throw new Reply.Fail(400, "订单已退款");
        if (!"1".equals(t(o, "status"))) throw new Reply.Fail(400, "0".equals(t(o, "status")) ? "买家未付款,不能发货" : "订单已发货");
    }

    private static void shipped(JsonObject o) {
        o.addProperty("status", "2");
        if (!o.has("sendTime") || t(o, "sendTime").isEmpty()) o.addProperty("sendTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * orderSn, userId (the buyer, from the scanned code): a service order to use becomes used (to rate); a paid
     * pet order picked up at the store (postageType 0) becomes received.
     */
    private Reply qrCode(Call c) {
        JsonObject o = sellerOrder(c, c.param("orderSn"));
        String buyer = t(o, "userId").isEmpty() ? t(o, "buyUserId") : t(o, "userId");
        if (c.param("userId") != null && !c.param("userId").equals(buyer)) throw new Reply.Fail(400, "核销码与订单不符");
        if ("2".equals(t(o, "reStatus"))) throw new Reply.Fail(400, "订单已退款");
        String now = String.valueOf(System.currentTimeMillis());
        if ("2".equals(t(o, "orderType"))) {
            if (!"0".equals(t(o, "serviceStatus"))) throw new Reply.Fail(400, "1".equals(t(o, "serviceStatus")) ? "该订单已核销" : "该订单不能核销");
            o.addProperty("serviceStatus", "1");
            o.addProperty("status", "3");
            o.addProperty("useTime", now);
        } else if ("3".equals(t(o, "orderType")) && "0".equals(t(o, "postageType"))) {
            if (!"1".equals(t(o, "status"))) throw new Reply.Fail(400, "该订单不能核销");
            o.addProperty("status", "3");
            o.addProperty("pickUpTime", now);
            o.addProperty("finishTime", now);
        } else {
            throw new Reply.Fail(400, "该订单不能核销");
        }
        return Reply.ok(null);
    }

    // ---- after-sales, merchant side ----

    /** id, status 1 agree or 2 refuse (refuseReason): the merchant decides an application. */
    private Reply audit(Call c) {
        JsonObject s = sellerSales(c);
        if (!"0".equals(t(s, "orderSuccess")) || !"0".equals(t(s, "status"))) throw new Reply.Fail(400, "该申请已处理");
        JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
        String now = String.valueOf(System.currentTimeMillis());
        if ("1".equals(c.param("status"))) {
            s.addProperty("status", "1");
            s.addProperty("auditTime", now);
            // A refund alone is paid back at once; a return or exchange waits for the buyer's parcel.
            if ("1".equals(t(s, "asType"))) {
                s.addProperty("orderSuccess", "1");
                if (o != null) {
                    o.addProperty("reStatus", "2");
                    o.addProperty("refundTime", now);
                }
            }
        } else if ("2".equals(c.param("status"))) {
            String reason = c.param("refuseReason");
            if (reason == null) throw new Reply.Fail(400, "请填写拒绝原因");
            s.addProperty("status", "2");
            s.addProperty("refuseReason", reason);
            s.addProperty("auditTime", now);
            if (o != null) o.addProperty("reStatus", "0");
        } else {
            throw new Reply.Fail(400, "请选择审核结果");
        }
        return Reply.ok(null);
    }

    /** id: the merchant has the buyer's parcel: a return is refunded and done; an exchange waits to be shipped. */
    private Reply salesConfirm(Call c) {
        JsonObject s = sellerSales(c);
        if (!"0".equals(t(s, "orderSuccess")) || !"3".equals(t(s, "status"))) throw new Reply.Fail(400, "买家未发货,不能确认收货");
        s.addProperty("status", "4");
        if ("2".equals(t(s, "asType"))) {
            s.addProperty("orderSuccess", "1");
            JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
            if (o != null) {
                o.addProperty("reStatus", "2");
                o.addProperty("refundTime", String.valueOf(System.currentTimeMillis()));
            }
        }
        return Reply.ok(null);
    }

    /** id and expressCode + expressNo, or image (+ time) for a pet: the merchant ships an exchange back. */
    private Reply salesExpress(Call c) {
        JsonObject s = sellerSales(c);
        if (!"3".equals(t(s, "asType")) || !"4".equals(t(s, "status")) || !"0".equals(t(s, "orderSuccess"))) {
            throw new Reply.Fail(400, "请先确认收到买家寄回的商品");
        }
        if (c.param("image") != null) {
            s.addProperty("merASImage", c.param("image"));
            s.addProperty("merSendTime", c.param("time") == null ? "" : c.param("time"));
        } else {
            if (c.param("expressCode") == null) throw new Reply.Fail(400, "请选择快递公司");
            if (c.param("expressNo") == null) throw new Reply.Fail(400, "请输入快递单号");
            s.addProperty("merExpressCode", c.param("expressCode"));
            s.addProperty("merExpressNo", c.param("expressNo"));
        }
        s.addProperty("status", "5");
        return Reply.ok(null);
    }

    // ---- store ----

    /** {userId}: the user's store as StoreBean reads it: {merchant, canWithdraw}. */
    private Reply store(Call c) {
        JsonObject m = ownStore(c);
        JsonObject d = new JsonObject();
        d.add("merchant", Store.publicCopy(m));
        JsonObject w = c.store.find("wallets", "userId", c.userId());
        d.addProperty("canWithdraw", w == null ? 0 : Double.parseDouble(nz(t(w, "canWithdraw"), "0")));
        return Reply.ok(d);
    }

    /** {userId}: name, tel, icon, beginTime, endTime (ms of the day), address, latitude, longitude, city, citycode. */
    private Reply storeEdit(Call c) {
        JsonObject m = ownStore(c);
        String tel = c.param("tel");
        if (tel == null) throw new Reply.Fail(400, "请输入店铺电话");
        if (c.param("name") == null) throw new Reply.Fail(400, "请输入店铺名称");
        String begin = c.param("beginTime");
        String end = c.param("endTime");
        if (begin != null && end != null && Ops.toInt(begin, 0) >= Ops.toInt(end, 0)) {
            throw new Reply.Fail(400, "关闭时间必须大于开始时间");
        }
        for (String f : new String[]{"name", "tel", "icon", "beginTime", "endTime", "address", "latitude", "longitude", "city", "citycode"}) {
            if (c.param(f) != null && !"null".equals(c.param(f))) m.addProperty(f, c.param(f));
        }
        return Reply.ok(null);
    }

    private static JsonObject ownStore(Call c) {
        String uid = c.userId();
        if (c.param("userId") != null && !uid.equals(c.param("userId"))) throw new Reply.Fail(403, "无权操作此店铺");
        JsonObject m = c.store.find("merchants", "userId", uid);
        if (m == null) throw new Reply.Fail(404, "店铺不存在");
        return m;
    }

    // ---- releases ----

    /** {ids} (comma list), status 3 takes off the shelf, 1 puts back: only passed releases of the user. */
    private Reply shelf(Call c) {
        String state = c.param("status");
        if (!"1".equals(state) && !"3".equals(state)) throw new Reply.Fail(400, "状态不正确");
        List<JsonObject> rs = ownReleases(c, c.param("ids"));
        for (JsonObject r : rs) {
            if (!"1".equals(t(r, "status"))) throw new Reply.Fail(400, "审核通过后才能上下架");
        }
        for (JsonObject r : rs) r.addProperty("state", Integer.parseInt(state));
        return Reply.ok(null);
    }

    /** {userId}, ids: deletes the user's releases that are off the shelf, under review or failed. */
    private Reply releaseDelete(Call c) {
        if (c.param("userId") != null && !c.userId().equals(c.param("userId"))) throw new Reply.Fail(403, "无权操作此记录");
        List<JsonObject> rs = ownReleases(c, c.param("ids"));
        for (JsonObject r : rs) {
            if ("1".equals(t(r, "status")) && !"3".equals(t(r, "state"))) throw new Reply.Fail(400, "请先下架再删除");
        }
        for (JsonObject r : rs) c.store.remove(c.collection(), r);
        return Reply.ok(null);
    }

    private static List<JsonObject> ownReleases(Call c, String ids) {
        if (ids == null) throw new Reply.Fail(400, "缺少参数 ids");
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject r = c.store.find(c.collection(), "id", id.trim());
            if (r == null) throw new Reply.Fail(404, "记录不存在");
            if (!uid.equals(t(r, "userId"))) throw new Reply.Fail(403, "无权操作此记录");
            out.add(r);
        }
        return out;
    }

    // ---- freight templates ----

    /** The platform's templates, then the user's own, each with the number of the user's goods using it. */
    private Reply freightList(Call c) {
        String uid = c.userId();
        JsonArray items = new JsonArray();
        for (boolean platform : new boolean[]{true, false}) {
            for (JsonObject f : c.store.all("freights")) {
                boolean own = uid.equals(t(f, "userId")) && "0".equals(t(f, "type"));
                if (platform ? !"1".equals(t(f, "type")) : !own) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", t(f, "id"));
                r.addProperty("name", t(f, "name"));
                r.addProperty("type", t(f, "type"));
                r.addProperty("count", String.valueOf(useCount(c, uid, t(f, "id"))));
                items.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("total", items.size());
        return Reply.ok(d);
    }

    private static int useCount(Call c, String uid, String freightId) {
        int n = 0;
        for (JsonObject p : c.store.all("products")) {
            if (uid.equals(t(p, "userId")) && freightId.equals(t(p, "freightId"))) n++;
        }
        return n;
    }

    /** id: one template with its city rules (the platform's, or the user's own). */
    private Reply freightInfo(Call c) {
        JsonObject f = freight(c, false);
        JsonObject d = new JsonObject();
        d.addProperty("id", t(f, "id"));
        d.addProperty("name", t(f, "name"));
        d.addProperty("type", t(f, "type"));
        d.add("freightCityList", f.has("freightCityList") ? f.get("freightCityList").deepCopy() : new JsonArray());
        return Reply.ok(d);
    }

    /**
     * name, freightCityList [{cityCode, cityName, type 0 free / 1 per piece / 2 no delivery, firstCount,
     * firstPrice, joinCount, joinPrice, freeType, freeCondition, freeConditionCount, freeConditionPrice}];
     * edit also id.
     */
    private Reply freightSave(Call c, boolean add) {
        String uid = c.userId();
        String name = c.param("name");
        if (name == null) throw new Reply.Fail(400, "请输入运费模版名称");
        JsonElement list = c.raw("freightCityList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Reply.Fail(400, "请设置各地区运费");
        JsonArray cities = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject city = e.getAsJsonObject().deepCopy();
            String type = t(city, "type");
            if (t(city, "cityCode").isEmpty() || !Arrays.asList("0", "1", "2").contains(type)) throw new Reply.Fail(400, "请设置各地区运费");
            if ("1".equals(type) && (Ops.toInt(t(city, "firstCount"), 0) <= 0 || t(city, "firstPrice").isEmpty()
                    || t(city, "joinCount").isEmpty() || t(city, "joinPrice").isEmpty())) {
                throw new Reply.Fail(400, t(city, "cityName") + "的首件、续件运费不完整");
            }
            cities.add(city);
        }
        for (JsonObject f : c.store.all("freights")) {
            boolean same = uid.equals(t(f, "userId")) && name.equals(t(f, "name"));
            if (same && (add || !t(f, "id").equals(c.param("id")))) throw new Reply.Fail(400, "运费模版名称已存在");
        }
        JsonObject f;
        if (add) {
            f = new JsonObject();
            f.addProperty("userId", uid);
            f.addProperty("type", "0");
            c.store.add("freights", f);
        } else {
            f = freight(c, true);
        }
        for (int i = 0; i < cities.size(); i++) {
            JsonObject city = cities.get(i).getAsJsonObject();
            if (t(city, "id").isEmpty()) city.addProperty("id", t(f, "id") + "-" + (i + 1));
        }
        f.addProperty("name", name);
        f.add("freightCityList", cities);
        return Reply.ok(null);
    }

    /** id: the user's own template, while no goods use it. */
    private Reply freightDelete(Call c) {
        JsonObject f = freight(c, true);
        if (useCount(c, c.userId(), t(f, "id")) > 0) throw new Reply.Fail(400, "有商品正在使用该运费模版,不能删除");
        c.store.remove("freights", f);
        return Reply.ok(null);
    }

    private static JsonObject freight(Call c, boolean own) {
        JsonObject f = c.store.find("freights", "id", c.param("id"));
        if (f == null) throw new Reply.Fail(404, "运费模版不存在");
        boolean mine = c.userId().equals(t(f, "userId")) && "0".equals(t(f, "type"));
        if (own ? !mine : !mine && !"1".equals(t(f, "type"))) throw new Reply.Fail(403, "无权操作此运费模版");
        return f;
    }

    // ---- promotion ----

    /**
     * cityCode ("00000" nationwide), name, relateId, relateType 1 pet / 2 goods / 3 service, showDate (the days, a
     * comma list): a promotion order of the user's own release, priced per day from sysConfigs; it goes into
     * orders (orderType 4, unpaid) so the pay routes find it, hidden from the buyer's and seller's order lists
     * and counters.
     */
    private Reply marketingAdd(Call c) {
        String uid = c.userId();
        String relateType = c.param("relateType");
        String coll = "1".equals(relateType) ? "pets" : "2".equals(relateType) ? "products" : "3".equals(relateType) ? "services" : null;
        if (coll == null) throw new Reply.Fail(400, "推广类型不正确");
        JsonObject r = c.store.find(coll, "id", c.param("relateId"));
        if (r == null) throw new Reply.Fail(404, "推广的发布不存在");
        if (!uid.equals(t(r, "userId"))) throw new Reply.Fail(403, "只能推广自己的发布");
        if (!"1".equals(t(r, "status")) || "3".equals(t(r, "state"))) throw new Reply.Fail(400, "只能推广已上架的发布");
        String city = c.param("cityCode");
        if (city == null) throw new Reply.Fail(400, "请选择城市");
        String days = c.param("showDate");
        if (days == null) throw new Reply.Fail(400, "请选择置顶天数");
        int n = days.split(",").length;
        JsonObject cfg = c.store.find("sysConfigs", "configKey", "00000".equals(city) ? "sys_key_marketing_money_all" : "sys_key_marketing_money");
        double perDay = cfg == null ? 0 : Double.parseDouble(nz(t(cfg, "configValue"), "0"));
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "M" + now);
        o.addProperty("orderType", "4");
        // The payer as buyUserId only: the pay routes find it, the mine tab's order counters (userId) don't.
        o.addProperty("buyUserId", uid);
        o.addProperty("merchantUserId", "0");
        o.addProperty("userDeleted", 1);
        o.addProperty("merDeleted", 1);
        o.addProperty("status", "0");
        o.addProperty("reStatus", "0");
        o.addProperty("price", String.format("%.2f", perDay * n));
        o.addProperty("totalPrice", String.format("%.2f", perDay * n));
        o.addProperty("name", nz(c.param("name"), t(r, "title")));
        o.addProperty("relateId", t(r, "id"));
        o.addProperty("relateType", relateType);
        o.addProperty("cityCode", city);
        o.addProperty("showDate", days);
        o.addProperty("ct", String.valueOf(now));
        c.store.add("orders", o);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", t(o, "orderNo"));
        return Reply.ok(d);
    }

    // ---- helpers ----

    /** The order by number, when the user sells it. */
    private static JsonObject sellerOrder(Call c, String no) {
        if (no == null) throw new Reply.Fail(400, "缺少参数 orderNo");
        JsonObject o = c.store.find("orders", "orderNo", no);
        if (o == null || !c.userId().equals(seller(c, o))) throw new Reply.Fail(404, "订单不存在");
        return o;
    }

    /** The after-sales by id, when the user is its merchant. */
    private static JsonObject sellerSales(Call c) {
        JsonObject s = c.store.find("aftersales", "id", c.param("id"));
        if (s == null) throw new Reply.Fail(404, "售后订单不存在");
        String merchant = t(s, "merchantUserId");
        if (merchant.isEmpty()) {
            JsonObject o = c.store.find("orders", "orderNo", t(s, "orderNo"));
            merchant = o == null ? "" : seller(c, o);
        }
        if (!c.userId().equals(merchant)) throw new Reply.Fail(403, "无权操作此记录");
        return s;
    }

    /** The seller's user id, as OrderOps reads it: merchantUserId, else the user of the store merchantId names. */
    private static String seller(Call c, JsonObject o) {
        String id = t(o, "merchantUserId");
        if (!id.isEmpty()) return id;
        JsonObject m = c.store.find("merchants", "id", t(o, "merchantId"));
        return m != null && !t(m, "userId").isEmpty() ? t(m, "userId") : t(o, "merchantId");
    }

    private static String t(JsonObject o, String f) {
        return Store.text(o.get(f));
    }

    private static String nz(String s, String dflt) {
        return s == null || s.isEmpty() ? dflt : s;
    }
}
