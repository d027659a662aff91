// Stand-in for the backend's service and store handlers: services, service orders, stores, and places for the map stand-in.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One class for the service and store routes; the route's option do= names the handler. Collections: merchants (stores:
 * businessType "1,2,3" = goods, services, pets; type "0" shop, "1" private breeder; userId the owner; hours
 * beginTime/endTime as epoch milliseconds of a time of day), services (merchantId, or the owner's userId; typeId =
 * service type; status 1 approved, state 3 taken off the shelf, which the app reads as status 5; isReservation "1"
 * = booked for a time within the store's hours; effectiveStartTime/EndTime in epoch ms), merchantAuths (by
 * merchantId), places (for the map stand-in), orders (services: orderType "2", serviceStatus 4 unpaid), and those
 * of other parts it reads: serviceTypes, pets, products, favourites, comments (serviceId), coupons (used 0/1,
 * rangeRoot 0 all or 3 services).
 */
public class ServiceStoreOps implements Operation {

    private static final AtomicLong ORDER_SEQ = new AtomicLong();
    /** Requests send this city code for "all cities". */
    private static final String ALL_CITIES = "00000";

    @Override
    public Reply run(Call c) {
        switch (c.route.opt("do", "")) {
            case "recommendMerchants":
                return recommendMerchants(c);
            case "recommendServices":
                return recommendServices(c);
            case "merchantRecommend":
                return merchantRecommend(c);
            case "serviceMerchants":
                return serviceMerchants(c);
            case "serviceDetail":
                return serviceDetail(c);
            case "serviceList":
                return serviceList(c);
            case "order":
                return addOrder(c);
            case "store":
                return store(c);
            case "storeAll":
                return storeAll(c);
            case "storePets":
                return storePets(c);
            case "placeAround":
                return placeAround(c);
            case "regeo":
                return regeo(c);
            default:
                throw new IllegalArgumentException("ServiceStoreOps: unknown do= in " + c.route.line);
        }
    }

    // ---- the service tab ----

    /** Merchants that offer services in the city (00000: all), best rated first: the service tab's row. */
    private static Reply recommendMerchants(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : merchantsIn(c)) {
            if (!sells(m, "2")) continue;
            JsonObject r = merchantCard(m);
            r.add("relateId", m.get("id"));
            out.add(r);
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> number(Store.text(r.get("starNum")), 0)).reversed());
        return page(c, out);
    }

    /** Approved services of the city's merchants, best selling first: the service tab's grid. */
    private static Reply recommendServices(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : listed(c)) {
            JsonObject m = merchant(c, s);
            if (m == null || !inCity(c, m)) continue;
            JsonObject r = new JsonObject();
            r.add("id", s.get("id"));
            r.add("title", s.get("title"));
            r.add("icon", s.get("icon"));
            r.addProperty("price", Store.text(s.get("price")));
            r.add("merchantId", m.get("id"));
            r.add("merchantName", m.get("name"));
            r.addProperty("typeName", typeName(c, s));
            r.add("relateName", petTypeNames(s));
            r.addProperty("hasActivity", "0");
            r.addProperty("sale", number(Store.text(s.get("sale")), 0));
            out.add(r);
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> number(Store.text(r.get("sale")), 0)).reversed());
        return page(c, out);
    }

    /** Recommended merchants of a city with one pet, one goods item and one service each (RecommendMerchantEntity). */
    private static Reply merchantRecommend(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : merchantsIn(c)) {
            JsonObject r = new JsonObject();
            r.add("id", m.get("id"));
            r.add("name", m.get("name"));
            r.add("icon", m.get("icon"));
            r.add("address", m.get("address"));
            r.add("starNum", m.get("starNum"));
            r.add("type", m.get("type"));
            JsonObject pet = first(c, "pets", m);
            if (pet != null) {
                r.add("petId", pet.get("id"));
                r.add("petTitle", pet.get("title"));
                r.add("petIcon", pet.get("icon"));
                r.addProperty("petPrice", Store.text(pet.get("price")));
                r.add("petType", pet.get("type"));
            }
            JsonObject product = first(c, "products", m);
            if (product != null) {
                r.add("productId", product.get("id"));
                r.add("productTitle", product.get("title"));
                r.add("productIcon", product.get("icon"));
                r.addProperty("productPrice", Store.text(product.get("price")));
            }
            JsonObject service = first(c, "services", m);
            if (service != null) {
                r.add("serviceId", service.get("id"));
                r.add("serviceTitle", service.get("title"));
                r.add("serviceIcon", service.get("icon"));
                r.addProperty("servicePrice", Store.text(service.get("price")));
            }
            out.add(r);
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> number(Store.text(r.get("starNum")), 0)).reversed());
        return page(c, out);
    }

    /**
     * Merchants with approved services of the type (typeId), in the city, whose name or a service title holds
     * searchKey; each with those services. sort 0: nearest first (longitude/latitude), 1: newest service first.
     */
    private static Reply serviceMerchants(Call c) {
        String typeId = c.param("typeId");
        String key = c.param("searchKey");
        String sort = c.param("sort");
        double[] at = position(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : merchantsIn(c)) {
            boolean nameHit = key == null || Store.text(m.get("name")).contains(key);
            JsonArray services = new JsonArray();
            String newest = "";
            for (JsonObject s : listed(c)) {
                JsonObject owner = merchant(c, s);
                if (owner == null || !Store.text(owner.get("id")).equals(Store.text(m.get("id")))) continue;
                if (typeId != null && !typeId.equals(Store.text(s.get("typeId")))) continue;
                if (!nameHit && !Store.text(s.get("title")).contains(key)) continue;
                JsonObject item = new JsonObject();
                item.add("id", s.get("id"));
                item.add("title", s.get("title"));
                item.addProperty("price", Store.text(s.get("price")));
                item.addProperty("sale", Store.text(s.get("sale")).isEmpty() ? "0" : Store.text(s.get("sale")));
                services.add(item);
                if (Store.text(s.get("ct")).compareTo(newest) > 0) newest = Store.text(s.get("ct"));
            }
            if (services.size() == 0) continue;
            JsonObject r = merchantCard(m);
            r.add("serviceList", services);
            r.addProperty("showMore", false);
            r.addProperty("newest", newest);
            r.addProperty("distance", at == null ? -1 : meters(at, m));
            out.add(r);
        }
        if ("0".equals(sort) && at != null) {
            out.sort(Comparator.comparingDouble(r -> number(Store.text(r.get("distance")), 0)));
        } else if ("1".equals(sort)) {
            out.sort(Comparator.comparing((JsonObject r) -> Store.text(r.get("newest"))).reversed());
        }
        return page(c, out);
    }

    // ---- services ----

    /**
     * One service with its store (merchant), the latest comment and their count, whether the user (userId)
     * keeps it as a favourite, and its type name; a service booked for a time (isReservation "1") gets the
     * store's hours as starttime/endtime. Counts a view.
     */
    private static Reply serviceDetail(Call c) {
        JsonObject s = c.store.find("services", "id", c.param("id"));
        if (s == null) throw new Reply.Fail(404, "服务不存在");
        s.addProperty("browser", Ops.toInt(Store.text(s.get("browser")), 0) + 1);
        JsonObject d = Store.publicCopy(s);
        JsonObject m = merchant(c, s);
        if (!"1".equals(Store.text(s.get("status")))) {
            d.add("status", s.get("status"));
        } else if (!onSale(s)) {
            d.addProperty("status", 5);
        }
        if (m != null) {
            d.add("merchantId", m.get("id"));
            d.add("merchant", merchantOf(m));
            d.add("merchantName", m.get("name"));
            if ("1".equals(Store.text(s.get("isReservation")))) {
                d.add("starttime", m.get("beginTime"));
                d.add("endtime", m.get("endTime"));
            }
        }
        d.addProperty("serviceTypeName", typeName(c, s));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject cm : c.store.all("comments")) {
            if (Store.text(cm.get("serviceId")).equals(Store.text(s.get("id")))) comments.add(cm);
        }
        comments.sort(Comparator.comparing((JsonObject cm) -> Store.text(cm.get("ct"))).reversed());
        d.addProperty("totalComment", comments.size());
        if (!comments.isEmpty()) d.add("comment", Store.publicCopy(comments.get(0)));
        String uid = c.param("userId");
        d.addProperty("isCollect", uid != null && favourite(c, uid, Store.text(s.get("id"))) ? 1 : 0);
        return Reply.ok(d);
    }

    /** Approved services, by merchantId and typeId, title holding name or searchKey, newest first (sort 1) or best selling. */
    private static Reply serviceList(Call c) {
        String merchantId = c.param("merchantId");
        String typeId = c.param("typeId");
        String key = c.param("searchKey", "name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : listed(c)) {
            JsonObject m = merchant(c, s);
            if (merchantId != null && (m == null || !merchantId.equals(Store.text(m.get("id"))))) continue;
            if (typeId != null && !typeId.equals(Store.text(s.get("typeId")))) continue;
            if (key != null && !Store.text(s.get("title")).contains(key)) continue;
            JsonObject d = Store.publicCopy(s);
            if (m != null) {
                d.add("merchantId", m.get("id"));
                d.add("merchantName", m.get("name"));
            }
            d.addProperty("serviceTypeName", typeName(c, s));
            out.add(d);
        }
        if ("1".equals(c.param("sort"))) {
            out.sort(Comparator.comparing((JsonObject r) -> Store.text(r.get("ct"))).reversed());
        } else {
            out.sort(Comparator.comparingDouble((JsonObject r) -> number(Store.text(r.get("sale")), 0)).reversed());
        }
        return page(c, out);
    }

    /**
     * A service order, unpaid (serviceStatus "4"), in orders with orderType "2" (the shape OrderOps reads): serviceId,
     * amount (1 or more), phone, time (the booked time, epoch ms; needed when the service is booked for a time, and
     * within its validity and the store's hours), couponItemId (the user's unused coupon for all orders or for
     * services, in its validity, the order reaching its threshold; used up by the order). Answers the orderSn.
     */
    private static Reply addOrder(Call c) {
        JsonObject user = c.requireUser();
        String uid = Store.text(user.get("id"));
        JsonObject s = c.store.find("services", "id", c.param("serviceId"));
        if (s == null) throw new Reply.Fail(404, "服务不存在");
        if (!onSale(s)) throw new Reply.Fail(400, "该服务已下架");
        JsonObject m = merchant(c, s);
        if (m != null && uid.equals(Store.text(m.get("userId")))) throw new Reply.Fail(400, "不能购买自己店铺的服务");
        int amount = Ops.toInt(c.param("amount"), 0);
        if (amount < 1) throw new Reply.Fail(400, "请选择购买数量");
        String phone = c.param("phone");
        if (phone == null) throw new Reply.Fail(400, "请先绑定手机号码");
        long now = System.currentTimeMillis();
        long validFrom = (long) number(Store.text(s.get("effectiveStartTime")), 0);
        long validTo = (long) number(Store.text(s.get("effectiveEndTime")), Long.MAX_VALUE);
        String time = c.param("time");
        if ("1".equals(Store.text(s.get("isReservation")))) {
            if (time == null) throw new Reply.Fail(400, "请选择预约时间");
            long at = (long) number(time, -1);
            if (at < validFrom || at > validTo) throw new Reply.Fail(400, "服务已过期");
            if (m != null && !withinHours(at, m)) throw new Reply.Fail(400, "不在商家营业时间内");
        } else if (now < validFrom || now > validTo) {
            throw new Reply.Fail(400, "该服务不在有效期内");
        }
        double price = number(Store.text(s.get("price")), 0);
        double total = price * amount;
        double coupon = 0;
        JsonObject order = new JsonObject();
        String couponId = c.param("couponItemId");
        String orderSn = "S" + now + ORDER_SEQ.incrementAndGet();
        if (couponId != null) {
            JsonObject item = c.store.find("coupons", "id", couponId);
            if (item == null || !uid.equals(Store.text(item.get("userId"))) || Store.isOn(item.get("used"))) {
                throw new Reply.Fail(400, "优惠券不可用");
            }
            String range = Store.text(item.get("rangeRoot"));
            if (!range.isEmpty() && !range.equals("0") && !range.equals("3")) throw new Reply.Fail(400, "该优惠券不能用于服务");
            long from = (long) number(Store.text(item.get("startTime")), 0);
            long to = (long) number(Store.text(item.get("endTime")), Long.MAX_VALUE);
            if (now < from || now > to) throw new Reply.Fail(400, "优惠券不在有效期内");
            if (total < number(Store.text(item.get("fullReducePrice")), 0)) throw new Reply.Fail(400, "未达到优惠券使用金额");
            coupon = number(Store.text(item.get("price")), 0);
            item.addProperty("used", 1);
            item.addProperty("usedOrderNo", orderSn);
            order.addProperty("couponItemId", couponId);
        }
        order.addProperty("orderNo", orderSn);
        order.addProperty("orderSn", orderSn);
        order.addProperty("orderType", "2");
        order.addProperty("status", "0");
        order.addProperty("serviceStatus", "4");
        order.addProperty("reStatus", "0");
        order.addProperty("ct", String.valueOf(now));
        order.addProperty("userId", uid);
        order.addProperty("buyUserId", uid);
        order.add("userName", user.get("nickname"));
        order.add("userIcon", user.get("icon"));
        order.addProperty("phone", phone);
        if (time != null) order.addProperty("time", time);
        order.add("serviceId", s.get("id"));
        if (m != null) {
            order.add("merchantId", m.get("id"));
            order.add("merchantName", m.get("name"));
            order.add("merchantIcon", m.get("icon"));
            order.add("merchantUserId", m.get("userId"));
            order.add("address", m.get("address"));
            order.add("latitude", m.get("latitude"));
            order.add("longitude", m.get("longitude"));
        }
        order.addProperty("num", String.valueOf(amount));
        order.addProperty("price", money(Math.max(0.01, total - coupon)));
        order.addProperty("couponPrice", money(coupon));
        order.addProperty("totalPrice", money(total));
        JsonObject item = new JsonObject();
        item.add("id", s.get("id"));
        item.add("icon", s.get("icon"));
        item.add("title", s.get("title"));
        item.add("content", s.get("content"));
        item.addProperty("price", money(price));
        item.addProperty("num", String.valueOf(amount));
        JsonArray items = new JsonArray();
        items.add(item);
        order.add("itemList", items);
        c.store.add("orders", order);
        JsonObject d = new JsonObject();
        d.addProperty("orderSn", orderSn);
        return Reply.ok(d);
    }

    // ---- store pages ----

    /** A store's page head (StoreDetailEntity), by merchantId. */
    private static Reply store(Call c) {
        JsonObject m = c.store.find("merchants", "id", c.param("merchantId"));
        if (m == null) throw new Reply.Fail(404, "店铺不存在");
        return Reply.ok(merchantOf(m));
    }

    /** Everything a store offers (MerchantAllEntity: type 1 goods, 2 service, 3 pet), newest first. */
    private static Reply storeAll(Call c) {
        JsonObject m = c.store.find("merchants", "id", c.param("merchantId"));
        if (m == null) throw new Reply.Fail(404, "店铺不存在");
        List<JsonObject> out = new ArrayList<>();
        addAll(c, out, "products", m, "1");
        addAll(c, out, "services", m, "2");
        addAll(c, out, "pets", m, "3");
        out.sort(Comparator.comparing((JsonObject r) -> Store.text(r.get("ct"))).reversed());
        for (JsonObject r : out) r.remove("ct");
        return page(c, out);
    }

    /** The store's pets on sale (v1/pet/list/{merchantId}). */
    private static Reply storePets(Call c) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject m = c.store.find("merchants", "id", c.param("merchantId"));
        for (JsonObject p : c.store.all("pets")) {
            if (m != null && ownedBy(c, p, m) && "1".equals(Store.text(p.get("status")))) out.add(Store.publicCopy(p));
        }
        return page(c, out);
    }

    // ---- places (the map stand-in in stubs/amap) ----

    /**
     * Places near location ("lng,lat") within radius metres (default 3000), nearest first, whose title or
     * snippet holds keywords; pages by page (from 1) and offset. Answers {count, pois}.
     */
    private static Reply placeAround(Call c) {
        double[] at = lngLat(c.param("location"));
        double radius = number(c.param("radius"), 3000);
        String key = c.param("keywords");
        String city = c.param("city");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : c.store.all("places")) {
            if (key != null && !Store.text(p.get("title")).contains(key) && !Store.text(p.get("snippet")).contains(key)) continue;
            JsonObject r = Store.publicCopy(p);
            if (at != null) {
                double d = meters(at, p);
                if (d > radius) continue;
                r.addProperty("distance", (int) Math.round(d));
            } else if (city != null && !city.equals(Store.text(p.get("cityName")))) {
                continue;
            }
            hits.add(r);
        }
        if (at != null) hits.sort(Comparator.comparingDouble(r -> number(Store.text(r.get("distance")), 0)));
        int size = Math.max(1, Ops.toInt(c.param("offset"), 20));
        int pageNo = Math.max(1, Ops.toInt(c.param("page"), 1));
        int from = Math.min(hits.size(), (pageNo - 1) * size);
        JsonObject d = new JsonObject();
        d.addProperty("count", hits.size());
        d.add("pois", copies(hits.subList(from, Math.min(hits.size(), from + size))));
        return Reply.ok(d);
    }

    /** The address of the place nearest to location ("lng,lat") within radius metres (default 3000). */
    private static Reply regeo(Call c) {
        double[] at = lngLat(c.param("location"));
        if (at == null) throw new Reply.Fail(400, "缺少参数 location");
        double radius = number(c.param("radius"), 3000);
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject p : c.store.all("places")) {
            double d = meters(at, p);
            if (d <= radius && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        // An answer comes only when a stored place lies within radius; AMap's reverse geocoding
        // gives the administrative address for a location even with no point of interest near it,
        // so this stub fails with 404 where AMap would answer.
        if (best == null) throw new Reply.Fail(404, "附近没有地址");
        JsonObject d = new JsonObject();
        d.add("province", best.get("provinceName"));
        d.add("city", best.get("cityName"));
        d.add("cityCode", best.get("cityCode"));
        d.add("district", best.get("adName"));
        d.add("adCode", best.get("adCode"));
        d.add("township", best.get("township"));
        // Neighborhood and building are always empty here, and formatAddress is built only from
        // the place's province, city, district and snippet, whereas AMap fills these from its own
        // map data where it has them.
        d.addProperty("neighborhood", "");
        d.addProperty("building", "");
        d.addProperty("formatAddress", Store.text(best.get("provinceName")) + Store.text(best.get("cityName"))
                + Store.text(best.get("adName")) + Store.text(best.get("snippet")));
        JsonArray areas = new JsonArray();
        if (!Store.text(best.get("businessArea")).isEmpty()) areas.add(best.get("businessArea"));
        d.add("businessAreas", areas);
        return Reply.ok(d);
    }

    // ---- helpers ----

    /** Approved services on the shelf. */
    private static List<JsonObject> listed(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : c.store.all("services")) {
            if (onSale(s)) out.add(s);
        }
        return out;
    }

    /** Status 1 (approved) and not taken off the shelf (state 3). */
    private static boolean onSale(JsonObject s) {
        return "1".equals(Store.text(s.get("status"))) && !"3".equals(Store.text(s.get("state")));
    }

    private static List<JsonObject> merchantsIn(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.all("merchants")) {
            if (inCity(c, m)) out.add(m);
        }
        return out;
    }

    private static boolean inCity(Call c, JsonObject m) {
        String city = c.param("cityCode");
        return city == null || city.equals(ALL_CITIES) || city.equals(Store.text(m.get("citycode")));
    }

    private static boolean sells(JsonObject m, String kind) {
        for (String t : Store.text(m.get("businessType")).split(",")) {
            if (t.trim().equals(kind)) return true;
        }
        return false;
    }

    /** The item's store: by merchantId, else the store of the user who published it. */
    private static JsonObject merchant(Call c, JsonObject item) {
        JsonObject m = c.store.find("merchants", "id", Store.text(item.get("merchantId")));
        return m != null ? m : c.store.find("merchants", "userId", Store.text(item.get("userId")));
    }

    /** The store as the app's Merchant and StoreDetailEntity read it. */
    private static JsonObject merchantOf(JsonObject m) {
        JsonObject d = Store.publicCopy(m);
        d.remove("ct");
        return d;
    }

    /** A ServiceMerchantPageList head: the store and what it sells. */
    private static JsonObject merchantCard(JsonObject m) {
        JsonObject r = new JsonObject();
        r.add("id", m.get("id"));
        r.add("name", m.get("name"));
        r.add("icon", m.get("icon"));
        r.add("address", m.get("address"));
        r.add("starNum", m.get("starNum"));
        r.addProperty("hasProduct", sells(m, "1"));
        r.addProperty("hasService", sells(m, "2"));
        r.addProperty("hasPet", sells(m, "3"));
        return r;
    }

    private static JsonObject first(Call c, String collection, JsonObject m) {
        for (JsonObject r : c.store.all(collection)) {
            if (ownedBy(c, r, m) && shown(r)) return r;
        }
        return null;
    }

    /** A pet, goods item or service of the store: its merchantId, else its publisher's store. */
    private static boolean ownedBy(Call c, JsonObject r, JsonObject m) {
        JsonObject owner = merchant(c, r);
        return owner != null && Store.text(owner.get("id")).equals(Store.text(m.get("id")));
    }

    /** Approved (status 1 or none) and on the shelf (state not 3). */
    private static boolean shown(JsonObject r) {
        String status = Store.text(r.get("status"));
        return (status.isEmpty() || status.equals("1")) && !"3".equals(Store.text(r.get("state")));
    }

    private static void addAll(Call c, List<JsonObject> out, String collection, JsonObject m, String type) {
        for (JsonObject r : c.store.all(collection)) {
            if (!ownedBy(c, r, m) || !shown(r)) continue;
            JsonObject a = new JsonObject();
            a.add("id", r.get("id"));
            a.add("title", r.get("title"));
            a.add("icon", r.get("icon"));
            a.addProperty("price", Store.text(r.get("price")));
            a.addProperty("type", type);
            if (type.equals("3")) {
                a.addProperty("level", Ops.toInt(Store.text(r.get("level")), 0));
                a.addProperty("sex", Ops.toInt(Store.text(r.get("sex")), -1));
                a.add("birthday", r.get("birthday"));
            }
            a.add("ct", r.get("ct"));
            out.add(a);
        }
    }

    private static String typeName(Call c, JsonObject s) {
        JsonObject t = c.store.find("serviceTypes", "id", Store.text(s.get("typeId")));
        return t == null ? "" : Store.text(t.get("name"));
    }

    private static JsonArray petTypeNames(JsonObject s) {
        JsonArray names = new JsonArray();
        JsonElement types = s.get("servicePetTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                if (t.isJsonObject()) names.add(t.getAsJsonObject().get("petTypeName"));
            }
        }
        return names;
    }

    private static boolean favourite(Call c, String uid, String serviceId) {
        for (JsonObject f : c.store.all("favourites")) {
            if (uid.equals(Store.text(f.get("userId"))) && serviceId.equals(Store.text(f.get("relateId")))
                    && "3".equals(Store.text(f.get("relateType")))) {
                return true;
            }
        }
        return false;
    }

    /** The booked time's time of day lies within the store's hours (beginTime/endTime: epoch ms of a time of day, China time). */
    private static boolean withinHours(long at, JsonObject m) {
        String begin = Store.text(m.get("beginTime"));
        String end = Store.text(m.get("endTime"));
        if (begin.isEmpty() || end.isEmpty()) return true;
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        int minute = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(at), zone).toLocalTime().toSecondOfDay() / 60;
        int from = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) number(begin, 0)), zone).toLocalTime().toSecondOfDay() / 60;
        int to = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) number(end, 0)), zone).toLocalTime().toSecondOfDay() / 60;
        return minute >= from && minute <= to;
    }

    /** The caller's longitude/latitude, or null when unknown ("0.00"). */
    private static double[] position(Call c) {
        double lng = number(c.param("longitude"), 0);
        double lat = number(c.param("latitude"), 0);
        return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
    }

    private static double[] lngLat(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length < 2) return null;
        double lng = number(p[0].trim(), Double.NaN);
        double lat = number(p[1].trim(), Double.NaN);
        return Double.isNaN(lng) || Double.isNaN(lat) ? null : new double[]{lng, lat};
    }

    /** Haversine metres from {lng, lat} to a record's longitude/latitude (unknown: very far). */
    private static double meters(double[] at, JsonObject r) {
        double lng = number(Store.text(r.get("longitude")), Double.NaN);
        double lat = number(Store.text(r.get("latitude")), Double.NaN);
        if (Double.isNaN(lng) || Double.isNaN(lat)) return Double.MAX_VALUE;
        double dLat = Math.toRadians(lat - at[1]);
        double dLng = Math.toRadians(lng - at[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(a));
    }

    /** Pages by current+limit and answers items+total. */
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
        d.add("items", copies(out));
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    private static JsonArray copies(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) a.add(Store.publicCopy(r));
        return a;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double number(String s, double dflt) {
        if (s == null || s.isEmpty()) return dflt;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
