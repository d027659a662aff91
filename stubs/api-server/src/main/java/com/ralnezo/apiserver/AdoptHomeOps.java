// Stand-in for the backend's adoption home and adoption-record handlers (a8home.json): the home grid with its
// filters, sort and distance, and posting a record for a pet the user adopted.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Route option do=NAME picks the handler. Collections: adopts {type (adoptKinds id), sex 1/0/-1, vaccine,
 * killWorm, birth 1/0, status 0 open / 1 adopted / 2 off, cityCode, longitude, latitude, ct, ...}; adoptPets
 * {id = the adopted listing's id, userId the adopter, title, images, ...}; adoptRecords {adoptId, type 0 动态 /
 * 1 健康, title, images, userId, user {icon, nickname}, ct in ms}.
 */
public class AdoptHomeOps implements Operation {

    @Override
    public Reply run(Call c) throws Exception {
        String op = c.route.opt("do", "");
        switch (op) {
            case "homeList":
                return homeList(c);
            case "recordAdd":
                return recordAdd(c);
            case "types":
                return types(c);
            default:
                throw new IllegalArgumentException("AdoptHomeOps: unknown do=" + op + " in route " + c.route.line);
        }
    }

    /**
     * The home grid: listings that are not off (status 2: under review or closed), filtered by type, sex,
     * vaccine, killWorm, birth (each only when sent) and cityCode ("00000" or none: the whole country). Each item
     * gets its distance in metres from the sent longitude/latitude (none when the caller's place is unknown,
     * "0.00"). sort "0": nearest first (unknown distances last); "1": newest first; else by id. Answers items,
     * total and extra {"adoptCount": total}.
     */
    private Reply homeList(Call c) {
        String[] exact = {"type", "sex", "vaccine", "killWorm", "birth"};
        String city = c.param("cityCode");
        double lon = toDouble(c.param("longitude"));
        double lat = toDouble(c.param("latitude"));
        boolean placeKnown = !Double.isNaN(lon) && !Double.isNaN(lat) && !(lon == 0 && lat == 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.store.all(c.collection())) {
            boolean hit = !"2".equals(Store.text(r.get("status")));
            for (String f : exact) {
                String want = c.param(f);
                if (want != null && !want.equals(Store.text(r.get(f)))) hit = false;
            }
            if (city != null && !"00000".equals(city) && !city.equals(Store.text(r.get("cityCode")))) hit = false;
            if (!hit) continue;
            JsonObject item = Store.publicCopy(r);
            item.remove("distance");
            double rLon = toDouble(Store.text(r.get("longitude")));
            double rLat = toDouble(Store.text(r.get("latitude")));
            if (placeKnown && !Double.isNaN(rLon) && !Double.isNaN(rLat)) {
                item.addProperty("distance", String.valueOf(Math.round(metres(lat, lon, rLat, rLon))));
            }
            out.add(item);
        }
        String sort = c.param("sort");
        if ("0".equals(sort)) {
            out.sort(Comparator.comparingDouble(r -> r.has("distance") ? Double.parseDouble(r.get("distance").getAsString()) : Double.MAX_VALUE));
        } else if ("1".equals(sort)) {
            out.sort(Comparator.comparingDouble((JsonObject r) -> ctValue(r)).reversed());
        } else {
            out.sort(Comparator.comparingDouble(r -> toDouble(Store.text(r.get("id")))));
        }
        int total = out.size();
        int size = Ops.toInt(c.param("limit"), 0);
        if (size > 0) {
            int page = Math.max(1, Ops.toInt(c.param("current"), 1));
            int from = Math.min(total, (page - 1) * size);
            out = out.subList(from, Math.min(total, from + size));
        }
        JsonArray items = new JsonArray();
        for (JsonObject r : out) items.add(r);
        JsonObject extra = new JsonObject();
        extra.addProperty("adoptCount", total);
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("total", total);
        d.add("extra", extra);
        return Reply.ok(d);
    }

    /**
     * adoptType/list serves two lists: asked with kind=1 (the home's tabs), the pet kinds (adoptKinds, ids = the
     * listings' type); asked with nothing (the publish form), the adoption conditions (the route's collection).
     */
    private Reply types(Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject r : c.store.all(c.param("kind") != null ? "adoptKinds" : c.collection())) {
            items.add(Store.publicCopy(r));
        }
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("total", items.size());
        return Reply.ok(d);
    }

    /**
     * Posts a record (type "0" an update with text, "1" a health record) for one of the user's adopted pets
     * (adoptPets): media is required, text too for type "0". Stores the poster's icon and nickname and ct in ms.
     */
    private Reply recordAdd(Call c) {
        JsonObject user = c.requireUser();
        String uid = Store.text(user.get("id"));
        String adoptId = c.param("adoptId");
        String type = c.param("type");
        String images = c.param("images");
        String title = c.param("title");
        if (adoptId == null) return Reply.fail(400, "请选择关联宠物");
        if (!"0".equals(type) && !"1".equals(type)) return Reply.fail(400, "记录类型错误");
        if (images == null) return Reply.fail(400, "请上传视频或图片");
        if ("0".equals(type) && title == null) return Reply.fail(400, "请输入分享内容");
        JsonObject pet = null;
        for (JsonObject p : c.store.all("adoptPets")) {
            if (adoptId.equals(Store.text(p.get("id"))) && uid.equals(Store.text(p.get("userId")))) pet = p;
        }
        if (pet == null) return Reply.fail(403, "只能为自己领养的宠物发布记录");
        JsonObject r = new JsonObject();
        r.addProperty("adoptId", adoptId);
        r.addProperty("type", type);
        r.addProperty("title", title == null ? "" : title);
        r.addProperty("images", images);
        r.addProperty("userId", uid);
        JsonObject who = new JsonObject();
        who.add("icon", user.get("icon"));
        who.add("nickname", user.get("nickname"));
        r.add("user", who);
        r.addProperty("ct", System.currentTimeMillis());
        c.store.add(c.collection(), r);
        return Reply.ok(null);
    }

    /** ct in ms, or a "yyyy-MM-dd HH:mm:ss" text read as its digits (both order the same way within one kind). */
    private static double ctValue(JsonObject r) {
        String t = Store.text(r.get("ct"));
        double d = toDouble(t);
        return Double.isNaN(d) ? toDouble(t.replaceAll("[^0-9]", "")) : d;
    }

    private static double toDouble(String s) {
        if (s == null || s.isEmpty()) return Double.NaN;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
