// Stand-in for the backend's pet market handlers: pet lists with their filters, pet detail, pet order info and pet orders.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One class for the pet market routes; the route's option do= names the handler:
 * near (v2/pet/nearbyPets), boutique (recommend/list[/page]/beautifulPet), list (v1/pet/list),
 * detail (v2/pet/{id}), buyinfo (v2/order/petBuyInfo), buy (v2/order/petBuy).
 * Only pets on sale are listed or shown: status 1 (approved) and not state 3 (taken off the shelf, as
 * MerchantOps and the other parts mark it).
 */
public class PetMarketOps implements Operation {

    private static final AtomicLong ORDER_SEQ = new AtomicLong();

    @Override
    public Reply run(Call c) {
        switch (c.route.opt("do", "")) {
            case "near":
                return near(c);
            case "boutique":
                return boutique(c);
            case "list":
                return list(c);
            case "detail":
                return detail(c);
            case "buyinfo":
                return buyInfo(c);
            case "buy":
                return buy(c);
            default:
                throw new IllegalArgumentException("PetMarketOps: unknown do= in " + c.route.line);
        }
    }

    // ---- lists ----

    /** Nearby pets: petType (1 all, 2 dogs .. 6 small pets), sex, level, ageType, vaccineType; sort 0 nearest, 1 newest. */
    private static Reply near(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : listed(c)) {
            if (petTypeMatches(c, p) && sideFilters(c, p, true)) out.add(withDistance(c, p));
        }
        sort(c, out);
        return page(c, out);
    }

    /** Boutique pets (type "1"): the same filters without health, and the city (00000 or none: all cities). */
    private static Reply boutique(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : listed(c)) {
            if (!"1".equals(Store.text(p.get("type")))) continue;
            if (!cityMatches(c, p) || !petTypeMatches(c, p) || !sideFilters(c, p, false)) continue;
            out.add(withDistance(c, p));
        }
        sort(c, out);
        return page(c, out);
    }

    /** Pets of one breed (petTypeId, -1: any), price band priceMin..priceMax, publishType (0 personal, 1 shop), cityCode. */
    private static Reply list(Call c) {
        String typeId = c.param("petTypeId");
        String publishType = c.param("publishType");
        double min = number(c.param("priceMin"), -1);
        double max = number(c.param("priceMax"), -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : listed(c)) {
            if (typeId != null && !typeId.equals("-1") && !typeId.equals(Store.text(p.get("petTypeId")))) continue;
            if (publishType != null && !publishType.equals(Store.text(p.get("publishType")))) continue;
            double price = number(Store.text(p.get("price")), 0);
            if (min >= 0 && price < min) continue;
            if (max >= 0 && price > max) continue;
            if (!cityMatches(c, p)) continue;
            out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> Store.text(p.get("ct"))).reversed());
        return page(c, out);
    }

    private static List<JsonObject> listed(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.store.all("pets")) {
            if (onSale(p)) out.add(p);
        }
        return out;
    }

    private static boolean onSale(JsonObject p) {
        return "1".equals(Store.text(p.get("status"))) && !"3".equals(Store.text(p.get("state")));
    }

    /** petType codes of the filter tab: "1" or none is all, n (2..6) is the top-level type n-1. */
    private static boolean petTypeMatches(Call c, JsonObject p) {
        String code = c.param("petType");
        if (code == null || code.equals("1")) return true;
        int top = (int) number(code, 1) - 1;
        return String.valueOf(top).equals(Store.text(p.get("superTypeId")));
    }

    private static boolean cityMatches(Call c, JsonObject p) {
        String city = c.param("cityCode");
        return city == null || city.equals("00000") || city.equals(Store.text(p.get("citycode")));
    }

    /** sex, level and ageType (0: up to 6 months, 1: 7-12 months, 2: over a year); with health, vaccineType (0 dewormed, 1 vaccinated). */
    private static boolean sideFilters(Call c, JsonObject p, boolean health) {
        String sex = c.param("sex");
        if (sex != null && !sex.equals(Store.text(p.get("sex")))) return false;
        String level = c.param("level");
        if (level != null && !level.equals(Store.text(p.get("level")))) return false;
        String ageType = c.param("ageType");
        if (ageType != null && !ageType.equals(ageType(Store.text(p.get("birthday"))))) return false;
        String vaccineType = health ? c.param("vaccineType") : null;
        if (vaccineType != null) {
            String count = Store.text(p.get(vaccineType.equals("0") ? "killWormCount" : "vaccineCount"));
            if (number(count, 0) <= 0) return false;
        }
        return true;
    }

    static String ageType(String birthdayMillis) {
        if (birthdayMillis.isEmpty()) return "";
        try {
            LocalDate born = java.time.Instant.ofEpochMilli(Long.parseLong(birthdayMillis)).atZone(ZoneOffset.UTC).toLocalDate();
            long months = ChronoUnit.MONTHS.between(born, LocalDate.now(ZoneOffset.UTC));
            return months <= 6 ? "0" : months <= 12 ? "1" : "2";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** sort "0": nearest to the posted longitude/latitude; "1" or none: newest first. */
    private static void sort(Call c, List<JsonObject> out) {
        if ("0".equals(c.param("sort"))) {
            out.sort(Comparator.comparingDouble(p -> number(Store.text(p.get("distance")), Double.MAX_VALUE)));
        } else {
            out.sort(Comparator.comparing((JsonObject p) -> Store.text(p.get("ct"))).reversed());
        }
    }

    /** A copy of the pet with distance: kilometres from the posted position (none: not set). */
    private static JsonObject withDistance(Call c, JsonObject p) {
        JsonObject copy = Store.publicCopy(p);
        double km = distanceKm(c, p);
        if (km >= 0) copy.addProperty("distance", Math.round(km * 10) / 10.0);
        return copy;
    }

    private static double distanceKm(Call c, JsonObject p) {
        double lat1 = number(c.param("latitude"), Double.NaN);
        double lng1 = number(c.param("longitude"), Double.NaN);
        double lat2 = number(Store.text(p.get("latitude")), Double.NaN);
        double lng2 = number(Store.text(p.get("longitude")), Double.NaN);
        if (Double.isNaN(lat1) || Double.isNaN(lng1) || Double.isNaN(lat2) || Double.isNaN(lng2)) return -1;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Reply page(Call c, List<JsonObject> all) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), 0);
        List<JsonObject> out = all;
        if (size > 0) {
            int current = Math.max(1, Ops.toInt(c.param("current", "page"), 1));
            int from = Math.min(total, (current - 1) * size);
            out = all.subList(from, Math.min(total, from + size));
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : out) items.add(Store.publicCopy(p));
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("total", total);
        return Reply.ok(data);
    }

    // ---- detail ----

    /** The pet; each call counts one view (browser) and favouriteStatus tells whether the caller keeps it. */
    private static Reply detail(Call c) {
        JsonObject p = pet(c, c.param("id"));
        p.addProperty("browser", Ops.toInt(Store.text(p.get("browser")), 0) + 1);
        JsonObject copy = Store.publicCopy(p);
        copy.addProperty("favouriteStatus", favourite(c, Store.text(p.get("id"))) ? 1 : 0);
        return Reply.ok(copy);
    }

    private static boolean favourite(Call c, String petId) {
        JsonObject user = c.user();
        if (user == null) return false;
        String uid = Store.text(user.get("id"));
        for (JsonObject f : c.store.all("favourites")) {
            if (uid.equals(Store.text(f.get("userId"))) && petId.equals(Store.text(f.get("relateId")))
                    && "1".equals(Store.text(f.get("relateType")))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pet(Call c, String id) {
        if (id == null) throw new Reply.Fail(400, "缺少参数 petId");
        JsonObject p = c.store.find("pets", "id", id);
        if (p == null || !onSale(p)) throw new Reply.Fail(404, "宠物不存在或已下架");
        return p;
    }

    // ---- buying ----

    /** What the order page shows: the pet, the seller, delivery methods and freight, the buyer's default address, usable coupons. */
    private static Reply buyInfo(Call c) {
        JsonObject user = c.requireUser();
        JsonObject p = pet(c, c.param("petId"));
        JsonObject info = new JsonObject();
        info.add("title", p.get("title"));
        info.add("petIcon", p.get("icon"));
        info.addProperty("price", Store.text(p.get("price")));
        info.addProperty("insurance", "0");
        info.add("postageType", p.get("postageType"));
        info.add("postage", p.get("postage"));
        info.add("level", p.get("level"));
        info.add("sex", p.get("sex"));
        info.add("birthday", p.get("birthday"));
        info.add("nickname", p.get("merchantName"));
        info.add("icon", p.get("merchantIcon"));
        info.addProperty("location", sellerAddress(c, p));
        double km = distanceKm(c, p);
        if (km >= 0) info.addProperty("distance", String.valueOf(Math.round(km * 1000)));
        JsonObject address = defaultAddress(c, Store.text(user.get("id")));
        if (address != null) {
            info.addProperty("addressId", Store.text(address.get("id")));
            info.add("name", address.get("name"));
            info.add("tel", address.get("tel"));
            info.addProperty("address", addressText(address));
        }
        info.addProperty("useCouponCount", String.valueOf(usableCoupons(c, Store.text(user.get("id")), number(Store.text(p.get("price")), 0))));
        return Reply.ok(info);
    }

    /**
     * Creates the pet order, unpaid (status 0): the pet must be on sale and not the buyer's own, the delivery
     * method one the seller offers; self pickup (0) needs pickUpDate and phone, delivery the buyer's addressId.
     * Answers the orderNo; paying is a separate step.
     */
    private static Reply buy(Call c) {
        JsonObject user = c.requireUser();
        String uid = Store.text(user.get("id"));
        JsonObject p = pet(c, c.param("petId"));
        if (Ops.toInt(Store.text(p.get("num")), 0) <= 0) throw new Reply.Fail(400, "该宠物已出售");
        if (uid.equals(Store.text(p.get("userId")))) throw new Reply.Fail(400, "不能购买自己发布的宠物");
        String postageType = c.param("postageType");
        String[] types = Store.text(p.get("postageType")).split(",");
        String[] fees = Store.text(p.get("postage")).split(",");
        int index = -1;
        for (int i = 0; i < types.length; i++) {
            if (types[i].trim().equals(postageType)) index = i;
        }
        if (index < 0) throw new Reply.Fail(400, "不支持该配送方式");
        double freight = index < fees.length ? number(fees[index].trim(), 0) : 0;

        JsonObject order = new JsonObject();
        if (postageType.equals("0")) {
            if (c.param("pickUpDate") == null) throw new Reply.Fail(400, "请选择自提时间");
            if (c.param("phone") == null) throw new Reply.Fail(400, "请输入预留手机号");
            order.addProperty("pickUpDate", c.param("pickUpDate"));
            order.addProperty("phone", c.param("phone"));
            order.addProperty("address", sellerAddress(c, p));
        } else {
            JsonObject address = c.store.find("addresses", "id", c.param("addressId"));
            if (address == null || !uid.equals(Store.text(address.get("userId")))) throw new Reply.Fail(400, "请选择配送地址");
            order.addProperty("addressId", Store.text(address.get("id")));
            order.add("userExpressName", address.get("name"));
            order.add("userExpressPhone", address.get("tel"));
            order.addProperty("userExpressAddress", addressText(address));
        }
        double price = number(Store.text(p.get("price")), 0);
        double coupon = 0;
        String couponId = c.param("couponItemId");
        JsonObject couponItem = null;
        if (couponId != null) {
            couponItem = c.store.find("coupons", "id", couponId);
            if (couponItem == null || !usableCoupon(couponItem, uid, price)) throw new Reply.Fail(400, "优惠券不可用");
            coupon = number(Store.text(couponItem.get("price")), 0);
            order.addProperty("couponItemId", couponId);
            order.addProperty("couponPrice", money(coupon));
        }
        // As the order page computes it: a coupon above the pet's price leaves 0.01 to pay.
        double pay = coupon > price ? 0.01 : price - coupon + freight;

        String orderNo = "P" + System.currentTimeMillis() + ORDER_SEQ.incrementAndGet();
        order.addProperty("orderNo", orderNo);
        if (couponItem != null) {
            // The order takes the coupon, marked as the shop's coupon records are.
            couponItem.addProperty("used", 1);
            couponItem.addProperty("usedOrderNo", orderNo);
        }
        order.addProperty("orderType", "3");
        order.addProperty("status", "0");
        order.addProperty("userId", uid);
        order.addProperty("buyUserId", uid);
        order.addProperty("userName", Store.text(user.get("nickname")));
        order.add("merchantId", p.get("merchantId"));
        order.add("merchantName", p.get("merchantName"));
        order.add("merchantIcon", p.get("merchantIcon"));
        order.add("merchantUserId", p.get("userId"));
        order.add("petId", p.get("id"));
        order.addProperty("postageType", postageType);
        order.addProperty("postage", money(freight));
        order.addProperty("insuranceStatus", c.param("insuranceStatus") == null ? "0" : c.param("insuranceStatus"));
        // Like the other orders (a5.json, ShopOps): totalPrice before the coupon, price what is to be paid.
        order.addProperty("totalPrice", money(price + freight));
        order.addProperty("price", money(pay));
        order.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        JsonObject item = new JsonObject();
        item.add("id", p.get("id"));
        item.add("icon", p.get("icon"));
        item.add("title", p.get("title"));
        item.add("content", p.get("content"));
        item.addProperty("price", money(price));
        item.addProperty("num", "1");
        item.addProperty("freight", money(freight));
        JsonArray items = new JsonArray();
        items.add(item);
        order.add("itemList", items);
        c.store.add(c.collection(), order);

        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        return Reply.ok(data);
    }

    private static JsonObject defaultAddress(Call c, String uid) {
        JsonObject first = null;
        for (JsonObject a : c.store.all("addresses")) {
            if (!uid.equals(Store.text(a.get("userId")))) continue;
            if (Store.isOn(a.get("status"))) return a;
            if (first == null) first = a;
        }
        return first;
    }

    private static String addressText(JsonObject a) {
        return Store.text(a.get("province")) + Store.text(a.get("city")) + Store.text(a.get("region")) + Store.text(a.get("detailAdd"));
    }

    private static String sellerAddress(Call c, JsonObject p) {
        JsonElement merchant = p.get("merchant");
        if (merchant != null && merchant.isJsonObject() && merchant.getAsJsonObject().has("address")) {
            return Store.text(merchant.getAsJsonObject().get("address"));
        }
        return Store.text(p.get("cityName"));
    }

    /** The buyer's coupons (a3.json's records) that fit a pet order of this price: see usableCoupon. */
    private static int usableCoupons(Call c, String uid, double price) {
        int n = 0;
        for (JsonObject item : c.store.all("coupons")) {
            if (usableCoupon(item, uid, price)) n++;
        }
        return n;
    }

    /**
     * The user's, not used, started and not expired, for all orders or pet orders (rangeRoot 0 or 1),
     * and for a threshold coupon (discountType 1) the price reaches fullReducePrice.
     */
    private static boolean usableCoupon(JsonObject item, String uid, double price) {
        if (!uid.equals(Store.text(item.get("userId"))) || Store.isOn(item.get("used"))) return false;
        long now = System.currentTimeMillis();
        if ((long) number(Store.text(item.get("startTime")), 0) > now) return false;
        if ((long) number(Store.text(item.get("endTime")), Long.MAX_VALUE) < now) return false;
        List<String> range = java.util.Arrays.asList(Store.text(item.get("rangeRoot")).split(","));
        if (!range.contains("0") && !range.contains("1")) return false;
        return !"1".equals(Store.text(item.get("discountType"))) || price >= number(Store.text(item.get("fullReducePrice")), 0);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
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
