// Stand-in for the backend's shop handlers: goods lists and detail, sale activities, carts, order confirm and goods orders, coupons, search, Alipay order strings.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Route option do=NAME picks the handler. Collections: products (goods as PublishOps keeps them: userId the owner,
 * status 1 approved, state 3 off the shelf), productSkus (productId, price, num, specNameValue) and skuSpecGroups,
 * productTypes, merchants (the store of a goods is the merchant whose userId owns it), activities and activityItems,
 * carts (userId, productId, skuId, num), coupons (userId, used, usedOrderNo), orders (orderType 1 goods, status 0
 * unpaid, 1 paid, merchantId the seller's user id; see OrderOps), pets and services (read by search).
 */
public class ShopOps implements Operation {
    /** The server's start: activities run relative to it (endsInHours). */
    private static final long STARTED = System.currentTimeMillis();
    private static final long HOUR = 3600_000L;

    @Override
    public Reply run(Call c) throws Exception {
        String op = c.route.opt("do", "");
        switch (op) {
            case "homeIcon":
                return homeIcon(c);
            case "recommend":
                return recommend(c);
            case "goodsList":
                return goodsList(c);
            case "detail":
                return detail(c);
            case "activities":
                return activities(c);
            case "activityItems":
                return activityItems(c);
            case "activityAdd":
                return activityAdd(c);
            case "cartAdd":
                return cartAdd(c);
            case "cartList":
                return cartList(c);
            case "cartNum":
                return cartNum(c);
            case "cartDelete":
                return cartDelete(c);
            case "confirmOrder":
                return confirmOrder(c);
            case "addOrder":
                return addOrder(c);
            case "coupons":
                return coupons(c);
            case "couponCount":
                return couponCount(c);
            case "search":
                return search(c);
            case "alipay":
                return alipay(c);
            case "alipayNotify":
                return alipayNotify(c);
            case "pv":
                return Reply.ok(null);
            default:
                throw new IllegalArgumentException("ShopOps: unknown do=" + op + " in route " + c.route.line);
        }
    }

    // ---- shop tab ----

    /** productTypeList: the top-level goods categories in order; serviceTypeList: top-level service types. */
    private Reply homeIcon(Call c) {
        JsonObject d = new JsonObject();
        JsonArray goods = new JsonArray();
        for (JsonObject t : c.store.all("productTypes")) {
            if (t(t, "pid").equals("0")) goods.add(pick(t, "id", "name", "img"));
        }
        JsonArray services = new JsonArray();
        for (JsonObject t : c.store.all("serviceTypes")) {
            String pid = t(t, "pid");
            if (pid.isEmpty() || pid.equals("0")) services.add(pick(t, "id", "name", "img"));
        }
        d.add("productTypeList", goods);
        d.add("serviceTypeList", services);
        return Reply.ok(d);
    }

    /** Goods on sale, newest first, with hasActivity when an activity runs them. */
    private Reply recommend(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale(c)) out.add(goodsRow(c, p));
        out.sort(Comparator.comparingLong((JsonObject p) -> Ops.toInt(t(p, "id"), 0)).reversed());
        return page(c, out);
    }

    /** typeId (the category or its parent, -1 all), priceMin/priceMax, petTypeId, name; sort 3/4 by price. */
    private Reply goodsList(Call c) {
        String typeId = c.param("typeId");
        String petType = c.param("petTypeId");
        String name = c.param("name", "title");
        double min = num(c.param("priceMin"), -1), max = num(c.param("priceMax"), -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale(c)) {
            if (typeId != null && !typeId.equals("-1") && !inType(c, p, typeId)) continue;
            if (petType != null && !forPet(p, petType)) continue;
            if (name != null && !t(p, "title").contains(name)) continue;
            double price = num(t(p, "price"), 0);
            if (min >= 0 && price < min || max > 0 && price > max) continue;
            out.add(goodsRow(c, p));
        }
        sortByPrice(out, c.param("sort"));
        return page(c, out);
    }

    /**
     * The goods detail: PublishOps' view (also what the edit form reads) with the store, images under "addr",
     * spec rows only for goods with specs, the running activity, latest comment and the user's favourite; counts a view.
     */
    private Reply detail(Call c) throws Exception {
        JsonObject p = product(c, c.param("productId", "id"));
        p.addProperty("browser", Ops.toInt(t(p, "browser"), 0) + 1);
        Route view = new Route("GET v2/product/getInfo com.ralnezo.apiserver.PublishOps products do=productInfo");
        JsonObject d = new PublishOps().run(new Call(c.server, view, c.method, c.path, c.params, c.vars, c.token)).data.getAsJsonObject();
        JsonArray imgs = new JsonArray();
        if (p.has("productImgs")) {
            for (JsonElement e : p.getAsJsonArray("productImgs")) {
                JsonObject img = e.getAsJsonObject().deepCopy();
                if (!img.has("addr")) img.add("addr", img.get("url"));
                imgs.add(img);
            }
        }
        d.add("productImgs", imgs);
        JsonObject shop = shop(c, p);
        JsonObject m = new JsonObject();
        m.addProperty("name", t(shop, "name"));
        m.addProperty("icon", t(shop, "icon"));
        m.addProperty("city", t(shop, "city"));
        m.addProperty("starNum", t(shop, "starNum"));
        d.add("merchant", m);
        d.addProperty("merchantId", t(shop, "id"));
        d.addProperty("merchantName", t(shop, "name"));
        if (d.getAsJsonArray("skuSpecList").size() == 0) d.remove("skuMaps");
        JsonObject user = c.user();
        boolean liked = false;
        if (user != null) {
            for (JsonObject f : c.store.all("favourites")) {
                if (t(f, "userId").equals(t(user, "id")) && t(f, "relateId").equals(t(p, "id")) && t(f, "relateType").equals("2")) liked = true;
            }
        }
        d.addProperty("isCollect", liked ? "1" : "0");
        JsonObject latest = null;
        int count = 0;
        for (JsonObject cm : c.store.all("comments")) {
            if (!t(cm, "productId").equals(t(p, "id"))) continue;
            count++;
            if (latest == null || Ops.toInt(t(cm, "id"), 0) > Ops.toInt(t(latest, "id"), 0)) latest = cm;
        }
        if (latest != null) d.add("comment", Store.publicCopy(latest));
        d.addProperty("totalComment", String.valueOf(count));
        d.addProperty("price", t(p, "price"));
        d.addProperty("showPrice", t(p, "price"));
        JsonObject act = runningItem(c, "0", t(p, "id"));
        if (act != null) {
            JsonObject activity = c.store.find("activities", "id", t(act, "activityId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("type", t(activity, "type"));
            vo.addProperty("discount", t(act, "discount"));
            vo.addProperty("stock", t(act, "stock"));
            vo.addProperty("startTime", start(activity));
            vo.addProperty("endTime", end(activity));
            vo.addProperty("systemTime", System.currentTimeMillis());
            d.add("activityVO", vo);
            double disc = num(t(act, "discount"), 1);
            d.addProperty("showPrice", money(num(t(p, "price"), 0) * disc));
            if (d.has("skuMaps")) {
                for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("skuMaps").entrySet()) {
                    JsonObject s = e.getValue().getAsJsonObject();
                    s.addProperty("showPrice", money(num(t(s, "price"), 0) * disc));
                }
            }
        }
        return Reply.ok(d);
    }

    // ---- activities ----

    /** Running activities (type -1 all, else that type), each with its signed-up items of itemType. */
    private Reply activities(Call c) {
        String type = c.param("type");
        String itemType = c.param("itemType");
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject a : c.store.all("activities")) {
            if (type != null && !type.equals("-1") && !type.equals(t(a, "type"))) continue;
            if (end(a) < now) continue;
            JsonObject r = pick(a, "id", "title", "type", "timeType");
            r.addProperty("startTime", start(a));
            r.addProperty("endTime", end(a));
            r.addProperty("systemTime", now);
            JsonArray items = new JsonArray();
            for (JsonObject it : c.store.all("activityItems")) {
                if (!t(it, "activityId").equals(t(a, "id"))) continue;
                if (itemType != null && !itemType.equals(t(it, "itemType"))) continue;
                JsonObject src = source(c, it);
                if (src == null) continue;
                JsonObject row = pick(it, "itemId", "itemTitle", "itemIcon", "num");
                double price = num(t(src, "price"), 0);
                row.addProperty("price", t(src, "price"));
                row.addProperty("newPrice", money(price * num(t(it, "discount"), 1)));
                row.addProperty("num", t(it, "stock"));
                items.add(row);
            }
            r.add("items", items);
            out.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("items", out);
        d.addProperty("total", out.size());
        return Reply.ok(d);
    }

    /** The items of one activity (activityId, itemType) with their goods or pet. */
    private Reply activityItems(Call c) {
        String activityId = c.param("activityId");
        String itemType = c.param("itemType");
        JsonObject a = c.store.find("activities", "id", activityId);
        if (a == null) throw new Reply.Fail(404, "活动不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : c.store.all("activityItems")) {
            if (!t(it, "activityId").equals(activityId)) continue;
            if (itemType != null && !itemType.equals(t(it, "itemType"))) continue;
            JsonObject src = source(c, it);
            if (src == null) continue;
            JsonObject r = pick(it, "itemId", "itemTitle", "itemIcon", "itemType");
            boolean own = t(a, "timeType").equals("1") && it.has("startTime");
            r.addProperty("startTime", own ? Long.parseLong(t(it, "startTime")) : start(a));
            r.addProperty("endTime", own ? Long.parseLong(t(it, "endTime")) : end(a));
            double newPrice = num(t(src, "price"), 0) * num(t(it, "discount"), 1);
            if (t(it, "itemType").equals("1")) {
                JsonObject pet = pick(src, "birthday", "level", "sex", "type");
                pet.addProperty("newPrice", Double.parseDouble(money(newPrice)));
                r.add("pet", pet);
            } else {
                JsonObject goods = new JsonObject();
                goods.addProperty("showPrice", Double.parseDouble(money(newPrice)));
                r.add("product", goods);
            }
            out.add(r);
        }
        return page(c, out);
    }

    /**
     * A merchant signs one of their own goods (itemType 0, with stock) or pets (1) up: discount 0.1-0.99, the
     * date range (timeType 1) inside the activity, once per item and activity.
     */
    private Reply activityAdd(Call c) {
        JsonObject u = c.requireUser();
        if (!Arrays.asList("2", "3").contains(t(u, "type"))) throw new Reply.Fail(403, "仅商家可以报名活动");
        JsonObject a = c.store.find("activities", "id", c.param("activityId"));
        if (a == null) throw new Reply.Fail(404, "活动不存在");
        String itemType = c.param("itemType") == null ? "0" : c.param("itemType");
        String itemId = c.param("itemId");
        JsonObject src = c.store.find(itemType.equals("1") ? "pets" : "products", "id", itemId);
        if (src == null) throw new Reply.Fail(404, "报名的商品不存在");
        if (!t(u, "id").equals(t(src, "userId"))) {
            throw new Reply.Fail(403, "只能报名自己发布的商品");
        }
        double disc = num(c.param("discount"), -1);
        if (disc <= 0 || disc >= 1) throw new Reply.Fail(400, "折扣需在0.1到9.9折之间");
        if (itemType.equals("0") && Ops.toInt(c.param("stock"), 0) <= 0) throw new Reply.Fail(400, "请选择输入库存");
        for (JsonObject it : c.store.all("activityItems")) {
            if (t(it, "activityId").equals(t(a, "id")) && t(it, "itemId").equals(itemId) && t(it, "itemType").equals(itemType)) {
                throw new Reply.Fail(400, "该商品已报名此活动");
            }
        }
        JsonObject it = new JsonObject();
        it.addProperty("activityId", t(a, "id"));
        it.addProperty("itemType", itemType);
        it.addProperty("itemId", itemId);
        it.addProperty("itemTitle", c.param("itemTitle") == null ? t(src, "title") : c.param("itemTitle"));
        it.addProperty("itemIcon", c.param("itemIcon") == null ? t(src, "icon") : c.param("itemIcon"));
        it.addProperty("discount", money2(disc));
        it.addProperty("stock", c.param("stock") == null ? t(src, "num") : c.param("stock"));
        it.addProperty("userId", t(u, "id"));
        if (t(a, "timeType").equals("1")) {
            long from = (long) num(c.param("startTime"), -1), to = (long) num(c.param("endTime"), -1);
            if (from <= 0 || to <= 0) throw new Reply.Fail(400, "请选择活动期限");
            if (from > to) throw new Reply.Fail(400, "结束日期要大于开始日期");
            if (to > end(a)) throw new Reply.Fail(400, "结束日期不能大于活动结束日期");
            it.addProperty("startTime", String.valueOf(from));
            it.addProperty("endTime", String.valueOf(to));
        }
        c.store.add("activityItems", it);
        return Reply.ok(null);
    }

    // ---- cart ----

    /** productId, skuId, num: adds to the user's line for that SKU (made when missing), within the stock. */
    private Reply cartAdd(Call c) {
        String uid = c.userId();
        JsonObject p = product(c, c.param("productId"));
        JsonObject sku = sku(c, p, c.param("skuId"));
        if (sku == null) throw new Reply.Fail(400, "请选择规格");
        if (!onSale(p)) throw new Reply.Fail(400, "商品已下架");
        int n = Ops.toInt(c.param("num"), 1);
        if (n <= 0) throw new Reply.Fail(400, "数量有误");
        JsonObject line = cartLine(c, uid, t(p, "id"), t(sku, "id"));
        int total = n + (line == null ? 0 : Ops.toInt(t(line, "num"), 0));
        if (total > Ops.toInt(t(sku, "num"), 0)) throw new Reply.Fail(400, "库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", uid);
            line.addProperty("productId", t(p, "id"));
            line.addProperty("skuId", t(sku, "id"));
            c.store.add(c.collection(), line);
        }
        line.addProperty("num", total);
        return Reply.ok(null);
    }

    /** The user's lines grouped by shop (current/limit page the shops); total counts the lines. */
    private Reply cartList(Call c) {
        String uid = c.userId();
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        int lines = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject l : c.store.all(c.collection())) if (t(l, "userId").equals(uid)) mine.add(l);
        mine.sort(Comparator.comparingLong((JsonObject l) -> Ops.toInt(t(l, "id"), 0)).reversed());
        for (JsonObject l : mine) {
            JsonObject p = c.store.find("products", "id", t(l, "productId"));
            if (p == null) continue;
            JsonObject sku = sku(c, p, t(l, "skuId"));
            JsonObject store = shop(c, p);
            JsonObject shop = shops.get(t(store, "id"));
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("id", t(store, "id"));
                shop.addProperty("name", t(store, "name"));
                shop.addProperty("icon", t(store, "icon"));
                shop.addProperty("userId", t(p, "userId"));
                shop.addProperty("postage", num(t(p, "freight"), 0));
                shop.add("products", new JsonArray());
                shops.put(t(store, "id"), shop);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", t(p, "id"));
            row.addProperty("cartId", t(l, "id"));
            row.addProperty("title", t(p, "title"));
            row.addProperty("icon", t(p, "icon"));
            row.addProperty("content", t(p, "content"));
            row.addProperty("status", onSale(p) ? 1 : 0);
            row.addProperty("typeId", Ops.toInt(t(p, "typeId"), 0));
            row.addProperty("cartNum", Ops.toInt(t(l, "num"), 1));
            row.addProperty("userId", t(p, "userId"));
            double price = num(sku == null ? t(p, "price") : t(sku, "price"), 0);
            row.addProperty("price", price);
            row.addProperty("showPrice", price);
            row.addProperty("cartSpec", sku == null ? "" : t(sku, "value"));
            JsonObject s = new JsonObject();
            s.addProperty("id", sku == null ? -1 : Ops.toInt(t(sku, "id"), -1));
            s.addProperty("price", price);
            s.addProperty("num", sku == null ? 0 : Ops.toInt(t(sku, "num"), 0));
            row.add("sku", s);
            JsonObject act = runningItem(c, "0", t(p, "id"));
            if (act != null) {
                JsonObject vo = new JsonObject();
                vo.addProperty("id", t(act, "activityId"));
                vo.addProperty("discount", t(act, "discount"));
                vo.addProperty("stock", t(act, "stock"));
                row.add("activityVO", vo);
                row.addProperty("showPrice", Double.parseDouble(money(price * num(t(act, "discount"), 1))));
            }
            shop.getAsJsonArray("products").add(row);
            lines++;
        }
        List<JsonObject> out = new ArrayList<>(shops.values());
        JsonObject d = (JsonObject) page(c, out).data;
        d.addProperty("total", lines);
        return Reply.ok(d);
    }

    /** productId, skuId, num: sets the line's quantity (1 to the stock). */
    private Reply cartNum(Call c) {
        String uid = c.userId();
        JsonObject p = product(c, c.param("productId"));
        JsonObject sku = sku(c, p, c.param("skuId"));
        JsonObject line = sku == null ? null : cartLine(c, uid, t(p, "id"), t(sku, "id"));
        if (line == null) throw new Reply.Fail(404, "购物车中没有该商品");
        int n = Ops.toInt(c.param("num"), 0);
        if (n <= 0) throw new Reply.Fail(400, "数量有误");
        if (n > Ops.toInt(t(sku, "num"), 0)) throw new Reply.Fail(400, "库存不足");
        line.addProperty("num", n);
        return Reply.ok(null);
    }

    /** A JSON array of the user's cart line ids. */
    private Reply cartDelete(Call c) {
        String uid = c.userId();
        JsonArray ids = c.listReq();
        if (ids.size() == 0) throw new Reply.Fail(400, "请选择要删除的商品");
        for (JsonElement e : ids) {
            JsonObject l = c.store.find(c.collection(), "id", Store.text(e));
            if (l == null || !t(l, "userId").equals(uid)) throw new Reply.Fail(404, "购物车中没有该商品");
        }
        for (JsonElement e : ids) c.store.remove(c.collection(), c.store.find(c.collection(), "id", Store.text(e)));
        return Reply.ok(null);
    }

    // ---- order ----

    /**
     * skuIdList with type 0 (buy now, num) or 1 (from the cart, its quantities): the lines grouped by shop with
     * freight, totals and the count of coupons the user can use. A line the shop cannot sell (off sale, no stock)
     * has buyType 1.
     */
    private Reply confirmOrder(Call c) {
        String uid = c.userId();
        List<Line> lines = lines(c, uid);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (Line l : lines) {
            JsonObject shop = shop(c, l.product);
            JsonObject g = groups.get(t(shop, "id"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("merchantId", t(shop, "id"));
                g.addProperty("merchantName", t(shop, "name"));
                g.addProperty("merchantIcon", t(shop, "icon"));
                g.addProperty("freightPrice", "0.00");
                g.addProperty("price", "0.00");
                g.add("productList", new JsonArray());
                groups.put(t(shop, "id"), g);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", t(l.product, "id"));
            row.addProperty("skuId", t(l.sku, "id"));
            row.addProperty("title", t(l.product, "title"));
            row.addProperty("icon", t(l.product, "icon"));
            row.addProperty("specName", t(l.sku, "value"));
            row.addProperty("price", money(l.price));
            row.addProperty("num", String.valueOf(l.num));
            row.addProperty("freight", t(l.product, "freight"));
            row.addProperty("buyType", l.sellable ? "0" : "1");
            g.getAsJsonArray("productList").add(row);
            if (!l.sellable) continue;
            double freight = Math.max(num(t(g, "freightPrice"), 0), num(t(l.product, "freight"), 0));
            g.addProperty("freightPrice", money(freight));
            g.addProperty("price", money(num(t(g, "price"), 0) + l.price * l.num));
            count += l.num;
        }
        for (JsonObject g : groups.values()) total += num(t(g, "price"), 0) + num(t(g, "freightPrice"), 0);
        double goods = 0;
        for (JsonObject g : groups.values()) goods += num(t(g, "price"), 0);
        int usable = 0;
        for (JsonObject cp : c.store.all("coupons")) {
            if (t(cp, "userId").equals(uid) && state(cp) == 0 && usable(cp, goods, "2")) usable++;
        }
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        d.add("list", list);
        d.addProperty("totalNum", String.valueOf(count));
        d.addProperty("totalPrice", Double.parseDouble(money(total)));
        d.addProperty("useCouponCount", String.valueOf(usable));
        return Reply.ok(d);
    }

    /**
     * addressId, type, orderItemList (productId, skuId, quantity, remark), couponItemId: one unpaid goods order
     * per shop, prices from the server; the coupon is spent, stock taken, cart lines of type 1 removed. Answers
     * orderSn: the order number, or the pay number shared by the orders of several shops.
     */
    private Reply addOrder(Call c) {
        JsonObject u = c.requireUser();
        String uid = t(u, "id");
        JsonObject address = c.store.find("addresses", "id", c.param("addressId"));
        if (address == null || !t(address, "userId").equals(uid)) throw new Reply.Fail(400, "请填写收货地址");
        JsonElement itemsEl = c.raw("orderItemList");
        if (itemsEl == null || !itemsEl.isJsonArray() || itemsEl.getAsJsonArray().size() == 0) throw new Reply.Fail(400, "没有可配送的商品");
        Map<String, List<Line>> byShop = new LinkedHashMap<>();
        Map<String, String> remarks = new LinkedHashMap<>();
        for (JsonElement e : itemsEl.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(c, t(it, "productId"));
            JsonObject sku = sku(c, p, t(it, "skuId"));
            if (sku == null) throw new Reply.Fail(400, "请选择规格");
            if (!onSale(p)) throw new Reply.Fail(400, t(p, "title") + " 已下架");
            int n = Ops.toInt(t(it, "quantity"), 0);
            if (n <= 0) throw new Reply.Fail(400, "数量有误");
            if (n > Ops.toInt(t(sku, "num"), 0)) throw new Reply.Fail(400, t(p, "title") + " 库存不足");
            Line l = new Line(p, sku, n, unitPrice(c, p, sku), true);
            String shopId = t(shop(c, p), "id");
            byShop.computeIfAbsent(shopId, k -> new ArrayList<>()).add(l);
            if (!t(it, "remark").isEmpty()) remarks.put(shopId, t(it, "remark"));
        }
        double goods = 0;
        for (List<Line> ls : byShop.values()) for (Line l : ls) goods += l.price * l.num;
        JsonObject coupon = null;
        if (c.param("couponItemId") != null) {
            coupon = c.store.find("coupons", "id", c.param("couponItemId"));
            if (coupon == null || !t(coupon, "userId").equals(uid) || state(coupon) != 0) throw new Reply.Fail(400, "优惠券不可用");
            if (!usable(coupon, goods, "2")) throw new Reply.Fail(400, "订单不满足优惠券使用条件");
        }
        long now = System.currentTimeMillis();
        String payNo = "G" + now;
        double couponLeft = coupon == null ? 0 : num(t(coupon, "price"), 0);
        int n = 0;
        List<String> orderNos = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byShop.entrySet()) {
            List<Line> ls = e.getValue();
            JsonObject first = ls.get(0).product;
            double price = 0, freight = 0;
            JsonArray items = new JsonArray();
            for (Line l : ls) {
                price += l.price * l.num;
                freight = Math.max(freight, num(t(l.product, "freight"), 0));
                JsonObject row = new JsonObject();
                row.addProperty("id", t(l.product, "id"));
                row.addProperty("skuId", t(l.sku, "id"));
                row.addProperty("title", t(l.product, "title"));
                row.addProperty("icon", t(l.product, "icon"));
                row.addProperty("content", t(l.sku, "value"));
                row.addProperty("price", money(l.price));
                row.addProperty("num", String.valueOf(l.num));
                row.addProperty("freight", t(l.product, "freight"));
                items.add(row);
                l.sku.addProperty("num", String.valueOf(Ops.toInt(t(l.sku, "num"), 0) - l.num));
            }
            double off = Math.min(couponLeft, price);
            couponLeft -= off;
            JsonObject o = new JsonObject();
            String orderNo = byShop.size() == 1 ? payNo : payNo + "-" + (++n);
            o.addProperty("orderNo", orderNo);
            o.addProperty("payNo", payNo);
            o.addProperty("orderType", "1");
            o.addProperty("userId", uid);
            JsonObject shop = shop(c, first);
            o.addProperty("merchantId", t(first, "userId"));
            o.addProperty("shopId", t(shop, "id"));
            o.addProperty("merchantName", t(shop, "name"));
            o.addProperty("status", "0");
            o.addProperty("reStatus", "0");
            o.addProperty("postageType", "1");
            o.addProperty("postage", money(freight));
            o.addProperty("totalPrice", money(price + freight));
            o.addProperty("couponPrice", money(off));
            o.addProperty("price", money(Math.max(0.01, price + freight - off)));
            o.addProperty("remark", remarks.getOrDefault(e.getKey(), ""));
            o.addProperty("userExpressName", t(address, "name"));
            o.addProperty("userExpressPhone", t(address, "tel"));
            o.addProperty("userExpressAddress", t(address, "province") + t(address, "city") + t(address, "region") + t(address, "detailAdd"));
            o.add("itemList", items);
            o.addProperty("ct", String.valueOf(now));
            c.store.add("orders", o);
            orderNos.add(orderNo);
        }
        if (coupon != null) {
            coupon.addProperty("used", 1);
            coupon.addProperty("usedOrderNo", payNo);
        }
        if ("1".equals(c.param("type"))) {
            for (List<Line> ls : byShop.values()) {
                for (Line l : ls) {
                    JsonObject line = cartLine(c, uid, t(l.product, "id"), t(l.sku, "id"));
                    if (line != null) c.store.remove("carts", line);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderSn", payNo);
        return Reply.ok(d);
    }

    // ---- coupons ----

    /**
     * couponType 0 unused, 1 used, 2 expired; extra holds the three counts. With orderPrice and orderType (order
     * confirm) every unused coupon comes with couponUseState 0 when it fits the order, else 1.
     */
    private Reply coupons(Call c) {
        String uid = c.userId();
        int type = Ops.toInt(c.param("couponType"), 0);
        String orderPrice = c.param("orderPrice");
        String orderType = c.param("orderType");
        int[] counts = new int[3];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cp : c.store.all(c.collection())) {
            if (!t(cp, "userId").equals(uid)) continue;
            int s = state(cp);
            counts[s]++;
            if (s != type) continue;
            JsonObject r = Store.publicCopy(cp);
            long left = Long.parseLong(t(cp, "endTime")) - System.currentTimeMillis();
            r.addProperty("couponValidDate", s == 0 && left < 3 * 24 * HOUR ? "1" : "0");
            boolean fits = orderPrice == null || usable(cp, num(orderPrice, 0), orderType);
            r.addProperty("couponUseState", fits ? "0" : "1");
            out.add(r);
        }
        JsonObject d = (JsonObject) page(c, out).data;
        JsonObject extra = new JsonObject();
        extra.addProperty("dsyCount", counts[0]);
        extra.addProperty("ysyCount", counts[1]);
        extra.addProperty("ygqCount", counts[2]);
        d.add("extra", extra);
        return Reply.ok(d);
    }

    /** count: the user's unused coupons that fit orderPrice and orderType. */
    private Reply couponCount(Call c) {
        String uid = c.userId();
        int n = 0;
        for (JsonObject cp : c.store.all(c.collection())) {
            if (t(cp, "userId").equals(uid) && state(cp) == 0 && usable(cp, num(c.param("orderPrice"), 0), c.param("orderType"))) n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(n));
        return Reply.ok(d);
    }

    // ---- search ----

    /** name in the titles of goods (type 1), services (2) and pets (3); type 0 all; merchantId one shop; sort 3/4 price. */
    private Reply search(Call c) {
        String name = c.param("name") == null ? "" : c.param("name");
        String type = c.param("type") == null ? "0" : c.param("type");
        String shop = c.param("merchantId");
        List<JsonObject> out = new ArrayList<>();
        String[][] sources = {{"1", "products"}, {"2", "services"}, {"3", "pets"}};
        for (String[] s : sources) {
            if (!type.equals("0") && !type.equals(s[0])) continue;
            for (JsonObject r : c.store.all(s[1])) {
                if (r.has("status") && !t(r, "status").equals("1") || t(r, "state").equals("3")) continue;
                if (!t(r, "title").contains(name)) continue;
                if (shop != null && s[0].equals("1")) {
                    if (!shop.equals(t(shop(c, r), "id"))) continue;
                } else if (shop != null && !shop.equals(t(r, "merchantId"))) {
                    continue;
                }
                JsonObject row = pick(r, "id", "title", "icon", "price", "ptype", "level", "sex", "birthday");
                row.addProperty("type", s[0]);
                out.add(row);
            }
        }
        sortByPrice(out, c.param("sort"));
        return page(c, out);
    }

    // ---- pay ----

    /** The Alipay order string for the user's unpaid order(s) with this orderNo or payNo. */
    private Reply alipay(Call c) {
        String uid = c.userId();
        List<JsonObject> orders = orders(c, c.param("orderSn"), uid);
        double price = 0;
        for (JsonObject o : orders) {
            if (!t(o, "status").equals("0") && !t(o, "serviceStatus").equals("4")) throw new Reply.Fail(400, "订单已支付");
            price += num(t(o, "price"), 0);
        }
        JsonObject d = new JsonObject();
        // In this stub the order string holds only app_id, method, out_trade_no, total_amount and
        // subject as plain query pairs, with no signing. An order string built for Alipay's
        // alipay.trade.app.pay carries the order fields inside biz_content, along with charset,
        // timestamp, sign_type and sign.
        d.addProperty("orderString", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + c.param("orderSn")
                + "&total_amount=" + money(price) + "&subject=" + "chongdu");
        return Reply.ok(d);
    }

    /** outTradeNo, tradeNo: what the app sends after Alipay reported the order paid; the order(s) become paid. */
    private Reply alipayNotify(Call c) {
        String uid = c.userId();
        String trade = c.param("tradeNo");
        if (trade == null) throw new Reply.Fail(400, "支付未完成");
        for (JsonObject o : orders(c, c.param("outTradeNo"), uid)) {
            if (t(o, "orderType").equals("2") && t(o, "serviceStatus").equals("4")) o.addProperty("serviceStatus", "0");
            if (t(o, "status").equals("0")) o.addProperty("status", "1");
            o.addProperty("payType", "1");
            o.addProperty("tradeNo", trade);
            o.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
        }
        return Reply.ok(null);
    }

    // ---- helpers ----

    private static final class Line {
        final JsonObject product;
        final JsonObject sku;
        final int num;
        final double price;
        final boolean sellable;

        Line(JsonObject product, JsonObject sku, int num, double price, boolean sellable) {
            this.product = product;
            this.sku = sku;
            this.num = num;
            this.price = price;
            this.sellable = sellable;
        }
    }

    /** The order-confirm lines: the SKUs of skuIdList, with num (type 0) or the cart's quantities (type 1). */
    private List<Line> lines(Call c, String uid) {
        JsonElement e = c.raw("skuIdList");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Reply.Fail(400, "请选择商品");
        boolean fromCart = "1".equals(c.param("type"));
        List<Line> out = new ArrayList<>();
        for (JsonElement id : e.getAsJsonArray()) {
            String skuId = Store.text(id);
            JsonObject p = productOfSku(c, skuId);
            if (p == null) throw new Reply.Fail(404, "商品不存在");
            JsonObject sku = sku(c, p, skuId);
            int n;
            if (fromCart) {
                JsonObject line = cartLine(c, uid, t(p, "id"), skuId);
                if (line == null) throw new Reply.Fail(404, "购物车中没有该商品");
                n = Ops.toInt(t(line, "num"), 1);
            } else {
                n = Math.max(1, Ops.toInt(c.param("num"), 1));
            }
            boolean sellable = onSale(p) && n <= Ops.toInt(t(sku, "num"), 0);
            out.add(new Line(p, sku, n, unitPrice(c, p, sku), sellable));
        }
        return out;
    }

    /** The SKU's price, times the discount of a running activity of the goods. */
    private double unitPrice(Call c, JsonObject p, JsonObject sku) {
        double price = num(t(sku, "price"), 0);
        JsonObject act = runningItem(c, "0", t(p, "id"));
        return act == null ? price : Double.parseDouble(money(price * num(t(act, "discount"), 1)));
    }

    /** The goods' SKU with this id (a productSkus record: price, num, value, specNameValue), or null. */
    private static JsonObject sku(Call c, JsonObject p, String skuId) {
        if (skuId == null) return null;
        JsonObject s = c.store.find("productSkus", "id", skuId);
        return s != null && t(s, "productId").equals(t(p, "id")) ? s : null;
    }

    private static JsonObject productOfSku(Call c, String skuId) {
        JsonObject s = c.store.find("productSkus", "id", skuId);
        return s == null ? null : c.store.find("products", "id", t(s, "productId"));
    }

    /** Approved and on the shelf. */
    private static boolean onSale(JsonObject p) {
        return t(p, "status").equals("1") && !t(p, "state").equals("3");
    }

    /** The store of a goods: the merchant its owner runs (name and icon of the owner when there is none). */
    private static JsonObject shop(Call c, JsonObject p) {
        JsonObject m = c.store.find("merchants", "userId", t(p, "userId"));
        if (m != null) return m;
        JsonObject u = c.store.find("users", "id", t(p, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", t(p, "userId"));
        o.addProperty("name", u == null ? "" : t(u, "nickname"));
        o.addProperty("icon", u == null ? "" : t(u, "icon"));
        o.addProperty("city", u == null ? "" : t(u, "adress"));
        return o;
    }

    private static boolean forPet(JsonObject p, String petTypeId) {
        if (!p.has("productPetTypes")) return false;
        for (JsonElement e : p.getAsJsonArray("productPetTypes")) {
            if (t(e.getAsJsonObject(), "petTypeId").equals(petTypeId)) return true;
        }
        return false;
    }

    private static JsonObject product(Call c, String id) {
        JsonObject p = id == null ? null : c.store.find("products", "id", id);
        if (p == null) throw new Reply.Fail(404, "商品不存在");
        return p;
    }

    private static JsonObject cartLine(Call c, String uid, String productId, String skuId) {
        for (JsonObject l : c.store.all("carts")) {
            if (t(l, "userId").equals(uid) && t(l, "productId").equals(productId) && t(l, "skuId").equals(skuId)) return l;
        }
        return null;
    }

    private static List<JsonObject> onSale(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.store.all("products")) if (onSale(p)) out.add(p);
        return out;
    }

    /** A goods row for lists: the record with its store, pet types, activity, likes (isCollect: the user's) and comments. */
    private JsonObject goodsRow(Call c, JsonObject p) {
        JsonObject r = Store.publicCopy(p);
        JsonObject shop = shop(c, p);
        r.addProperty("merchantId", t(shop, "id"));
        r.addProperty("merchantName", t(shop, "name"));
        r.addProperty("typeName", t(p, "productTypeName"));
        r.addProperty("hasFreeExpress", num(t(p, "freight"), 0) == 0 ? "1" : "0");
        JsonArray pets = new JsonArray();
        if (p.has("productPetTypes")) for (JsonElement e : p.getAsJsonArray("productPetTypes")) pets.add(t(e.getAsJsonObject(), "petTypeName"));
        r.add("relateName", pets);
        r.remove("productImgs");
        r.addProperty("hasActivity", runningItem(c, "0", t(p, "id")) != null ? "1" : "0");
        JsonObject user = c.user();
        int likes = 0;
        boolean liked = false;
        for (JsonObject f : c.store.all("favourites")) {
            if (!t(f, "relateId").equals(t(p, "id")) || !t(f, "relateType").equals("2")) continue;
            likes++;
            if (user != null && t(f, "userId").equals(t(user, "id"))) liked = true;
        }
        r.addProperty("totalLike", String.valueOf(likes));
        r.addProperty("isCollect", liked ? 1 : 0);
        int comments = 0;
        for (JsonObject cm : c.store.all("comments")) if (t(cm, "productId").equals(t(p, "id"))) comments++;
        r.addProperty("totalComment", String.valueOf(comments));
        return r;
    }

    /** Whether the goods is in the category or one of its children. */
    private static boolean inType(Call c, JsonObject p, String typeId) {
        String t = t(p, "typeId");
        if (t.equals(typeId)) return true;
        JsonObject type = c.store.find("productTypes", "id", t);
        return type != null && t(type, "pid").equals(typeId);
    }

    /** The activity item of a goods (itemType 0) or pet (1) in an activity that runs now, or null. */
    private static JsonObject runningItem(Call c, String itemType, String itemId) {
        long now = System.currentTimeMillis();
        for (JsonObject it : c.store.all("activityItems")) {
            if (!t(it, "itemType").equals(itemType) || !t(it, "itemId").equals(itemId)) continue;
            JsonObject a = c.store.find("activities", "id", t(it, "activityId"));
            if (a != null && start(a) <= now && now < end(a)) return it;
        }
        return null;
    }

    /** The goods or pet an activity item names, or null when it is gone. */
    private static JsonObject source(Call c, JsonObject it) {
        return c.store.find(t(it, "itemType").equals("1") ? "pets" : "products", "id", t(it, "itemId"));
    }

    private static long start(JsonObject a) {
        return a.has("startTime") ? Long.parseLong(t(a, "startTime")) : STARTED - HOUR;
    }

    private static long end(JsonObject a) {
        return a.has("endTime") ? Long.parseLong(t(a, "endTime")) : STARTED + (long) (num(t(a, "endsInHours"), 24) * HOUR);
    }

    /** 0 unused, 1 used, 2 expired. */
    private static int state(JsonObject cp) {
        if (Store.isOn(cp.get("used"))) return 1;
        return Long.parseLong(t(cp, "endTime")) < System.currentTimeMillis() ? 2 : 0;
    }

    /** A coupon fits an order of this price and type (1 pet, 2 goods, 3 service) when its range and threshold allow. */
    private static boolean usable(JsonObject cp, double price, String orderType) {
        String range = t(cp, "rangeRoot");
        boolean inRange = Arrays.asList(range.split(",")).contains("0") || orderType == null || Arrays.asList(range.split(",")).contains(orderType);
        boolean enough = !t(cp, "discountType").equals("1") || price >= num(t(cp, "fullReducePrice"), 0);
        return inRange && enough && Long.parseLong(t(cp, "startTime")) <= System.currentTimeMillis();
    }

    private static List<JsonObject> orders(Call c, String no, String uid) {
        if (no == null) throw new Reply.Fail(400, "缺少参数 orderSn");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.store.all(c.collection())) {
            if ((no.equals(t(o, "orderNo")) || no.equals(t(o, "payNo"))) && uid.equals(buyer(o))) out.add(o);
        }
        if (out.isEmpty()) throw new Reply.Fail(404, "订单不存在");
        return out;
    }

    private static String buyer(JsonObject o) {
        String b = t(o, "userId");
        return b.isEmpty() ? t(o, "buyUserId") : b;
    }

    private static void sortByPrice(List<JsonObject> out, String sort) {
        if ("3".equals(sort) || "4".equals(sort)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> num(t(r, "price"), 0));
            out.sort("3".equals(sort) ? byPrice : byPrice.reversed());
        }
    }

    private static Reply page(Call c, List<JsonObject> all) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), 0);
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

    private static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (r.has(f)) o.add(f, r.get(f).deepCopy());
        return o;
    }

    private static String t(JsonObject o, String f) {
        return o == null ? "" : Store.text(o.get(f));
    }

    private static double num(String s, double dflt) {
        if (s == null || s.isEmpty()) return dflt;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String money2(double v) {
        return String.format(Locale.ROOT, "%.2f", v).replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
