// Stand-in for the backend's publishing handlers: upload token and upload, pet/goods/service types, brands, specs, and publishing and editing pets, goods and services.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One class for the publishing routes; the route option do= names the handler, e.g.
 * {@code POST v2/pet/add2 com.ralnezo.apiserver.PublishOps pets do=petAdd auth}.
 * Records are kept as the app's detail screens read them (images as url/type/img_type, names of
 * the chosen type and brand filled in); the forms post them as the add requests do (addr/type/imgType).
 */
public class PublishOps implements Operation {

    /**
     * A new listing waits for review: status 0 (审核中), shown on the "my releases" tab type 3. There is
     * no review desk here, so an edit keeps the listing's status and state (a listed one stays listed).
     */
    static final int UNDER_REVIEW = 0;

    @Override
    public Reply run(Call c) throws Exception {
        String what = c.route.opt("do", "");
        switch (what) {
            case "token": return token(c);
            case "upload": return upload(c);
            case "file": return file(c);
            case "petTypeOrder": return petTypeOrder(c);
            case "brandOrder": return grouped(c.store.all("productBrands"), "id", "name", "brandList");
            case "specGroups": return specGroups(c);
            case "addCustomSpec": return addCustomSpec(c);
            case "checkPrice": return checkPrice(c);
            case "petSave": return petSave(c);
            case "productSave": return productSave(c);
            case "productInfo": return Reply.ok(productView(c, find(c, "products", c.param("productId", "id"))));
            case "skuList": return skuList(c);
            case "serviceSave": return serviceSave(c);
            case "myReleases": return myReleases(c);
            default: throw new IllegalArgumentException("PublishOps: unknown do=" + what + " in " + c.route.line);
        }
    }

    // ---- upload (Qiniu stand-in) ----

    /**
     * An upload token in Qiniu's form (accessKey:sign:base64(policy)), the policy naming the bucket and a
     * deadline: {"items":{"token"}}, which ReleaseQuanziBiz reads as the entity.
     */
    private Reply token(Call c) throws Exception {
        String bucket = c.param("bucketName");
        if (bucket == null) throw new Reply.Fail(400, "缺少参数 bucketName");
        JsonObject policy = new JsonObject();
        String key = c.param("key");
        policy.addProperty("scope", key == null ? bucket : bucket + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        // The signature is a SHA-1 over the user id and the encoded policy, with no secret key,
        // and the token's first part is a fixed word. Qiniu instead signs the encoded policy with
        // HMAC-SHA1 under the account's secret key and puts the account's access key first.
        String sign = Base64.getUrlEncoder().encodeToString(sha1((c.userId() + encoded).getBytes(StandardCharsets.UTF_8)));
        JsonObject token = new JsonObject();
        token.addProperty("token", "standin:" + sign + ":" + encoded);
        // under "items": a top-level data.token is what HttpRxCallback keeps as the login token
        JsonObject data = new JsonObject();
        data.add("items", token);
        return Reply.ok(data);
    }

    /**
     * The Qiniu form upload: keeps what arrives of the file under its key in "uploads" and answers
     * {"key","hash"} as Qiniu does. The multipart fields key and file (its bytes in Base64, as the server
     * reads a file part); without a key one is made.
     */
    private Reply upload(Call c) throws Exception {
        String key = c.param("key");
        if (key == null) key = "upload/" + UUID.randomUUID().toString().replace("-", "");
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        JsonElement file = c.raw("file");
        if (file != null) r.add("file", file);
        String token = c.param("token");
        // The token is read only to store its decoded policy beside the file. An upload with no
        // token, a malformed one, a wrong signature or a passed deadline is still stored here,
        // whereas Qiniu rejects such an upload with an authorization error.
        if (token != null && token.split(":").length == 3) {
            String policy = new String(Base64.getUrlDecoder().decode(token.split(":")[2]), StandardCharsets.UTF_8);
            r.addProperty("policy", policy);
        }
        // An upload under a key that already exists always replaces the old record here. Qiniu
        // refuses to overwrite an existing key unless the token's scope names that key.
        JsonObject old = c.store.find(c.collection(), "key", key);
        if (old != null) c.store.remove(c.collection(), old);
        c.store.add(c.collection(), r);
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        // The hash here is a SHA-1 over the key and the stored record, so it changes with the key
        // and token. Qiniu's hash is an etag computed from the file's bytes alone, so the same
        // content gives the same hash there but not here.
        data.addProperty("hash", Base64.getUrlEncoder().encodeToString(sha1((key + r).getBytes(StandardCharsets.UTF_8))));
        return Reply.ok(data);
    }

    /** An upload's bytes at the address the app builds for it (QINIU_BASE + key): the path after "image/" is the key. */
    private Reply file(Call c) {
        String key = c.path.substring(c.path.indexOf('/') + 1);
        JsonObject r = c.store.find(c.collection(), "key", key);
        if (r == null || !r.has("file")) throw new Reply.Fail(404, "文件不存在 " + key);
        String type = URLConnection.guessContentTypeFromName(key);
        return Reply.bytes(Base64.getDecoder().decode(Store.text(r.get("file"))), type == null ? "application/octet-stream" : type);
    }

    // ---- types, brands, specs ----

    /**
     * The breeds of one category (id 1 狗狗 ... 5 小宠, the form's 汪汪 ... 小宠) grouped by first letter:
     * [{pinName, petTypeList:[{petTypeId,typeName,indexNum}]}]. The pet types are a2.json's tree (petTypes,
     * children in childPetTypeList); a breed without a pinName goes under "#" (the app indexes names itself).
     */
    private Reply petTypeOrder(Call c) {
        String top = c.param("id");
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        int index = 0;
        for (JsonObject t : petTypes(c)) {
            if (Ops.toInt(Store.text(t.get("level")), 0) != 2) continue;
            if (top != null && !top.equals(Store.text(t.get("ppid")))) continue;
            JsonObject info = new JsonObject();
            info.add("petTypeId", t.get("id"));
            info.add("typeName", t.get("name"));
            info.addProperty("indexNum", index++);
            groups.computeIfAbsent(pin(t), k -> new JsonArray()).add(info);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("pinName", g.getKey());
            o.add("petTypeList", g.getValue());
            out.add(o);
        }
        return items(out);
    }

    /** Every pet type of the tree, parents before children. */
    private static List<JsonObject> petTypes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.store.all("petTypes")) addWithChildren(t, out);
        return out;
    }

    private static void addWithChildren(JsonObject t, List<JsonObject> out) {
        out.add(t);
        JsonElement kids = t.get("childPetTypeList");
        if (kids != null && kids.isJsonArray()) {
            for (JsonElement k : kids.getAsJsonArray()) addWithChildren(k.getAsJsonObject(), out);
        }
    }

    private static JsonObject petType(Call c, String id) {
        for (JsonObject t : petTypes(c)) {
            if (Store.text(t.get("id")).equals(id)) return t;
        }
        return null;
    }

    /** Records grouped by their pinName: [{pinName, <listKey>:[{id,name}]}]. */
    private Reply grouped(List<JsonObject> records, String idField, String nameField, String listKey) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject r : records) {
            JsonObject info = new JsonObject();
            info.add("id", r.get(idField));
            info.add("name", r.get(nameField));
            groups.computeIfAbsent(pin(r), k -> new JsonArray()).add(info);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("pinName", g.getKey());
            o.add(listKey, g.getValue());
            out.add(o);
        }
        return items(out);
    }

    /** The platform's spec groups for a brand and goods category (none: the merchant defines custom specs). */
    private Reply specGroups(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject g : c.store.all("skuSpecGroups")) {
            if (Store.isOn(g.get("custom"))) continue;
            if (!Store.text(g.get("brandId")).equals(nz(c.param("brandId")))) continue;
            if (!Store.text(g.get("typeId")).equals(nz(c.param("typeId")))) continue;
            out.add(Store.publicCopy(g));
        }
        return items(out);
    }

    /** listReq [{name, values:[..]}]: each becomes a custom spec group of the user with numbered values; answers the groups. */
    private Reply addCustomSpec(Call c) {
        JsonArray req = c.listReq();
        if (req.size() == 0) throw new Reply.Fail(400, "请添加规格");
        JsonArray out = new JsonArray();
        for (JsonElement e : req) {
            JsonObject in = e.getAsJsonObject();
            String name = Store.text(in.get("name"));
            JsonArray values = in.has("values") && in.get("values").isJsonArray() ? in.getAsJsonArray("values") : new JsonArray();
            if (name.isEmpty()) throw new Reply.Fail(400, "请输入规格名称");
            if (values.size() == 0) throw new Reply.Fail(400, "请添加规格选项");
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.addProperty("custom", 1);
            g.addProperty("userId", c.userId());
            c.store.add("skuSpecGroups", g);
            g.add("values", specValues(c, Store.text(g.get("id")), values));
            out.add(Store.publicCopy(g));
        }
        return items(out);
    }

    private JsonArray specValues(Call c, String groupId, JsonArray names) {
        JsonArray values = new JsonArray();
        int n = 1;
        for (JsonElement v : names) {
            String value = Store.text(v);
            String id = groupId + "0" + n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("value", value);
            o.addProperty("specName", value);
            o.addProperty("specNameValue", groupId + "-" + id);
            values.add(o);
        }
        return values;
    }

    /**
     * Checks one SKU before it is added: a price above 0 with at most two decimals, a stock of at
     * least 1, and each chosen spec (groupId-valueId) one of the brand and category's spec groups.
     */
    private Reply checkPrice(Call c) {
        checkPriceAndStock(c.param("price"), c.param("num"));
        String pairs = c.param("specNameValue");
        if (pairs != null) {
            for (String pair : pairs.split(",")) {
                if (!specExists(c, pair.trim(), c.param("brandId"), c.param("typeId"))) {
                    throw new Reply.Fail(400, "规格不存在,请重新选择");
                }
            }
        }
        return Reply.ok(null);
    }

    private static void checkPriceAndStock(String price, String num) {
        if (price == null || !price.matches("\\d{1,5}(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
            throw new Reply.Fail(400, "请填写正确的价格");
        }
        if (num == null || !num.matches("\\d{1,6}") || Integer.parseInt(num) < 1) {
            throw new Reply.Fail(400, "请填写正确的库存数量");
        }
    }

    private boolean specExists(Call c, String pair, String brandId, String typeId) {
        String[] gv = pair.split("-", 2);
        if (gv.length < 2) return false;
        JsonObject g = c.store.find("skuSpecGroups", "id", gv[0]);
        if (g == null) return false;
        if (!Store.isOn(g.get("custom"))
                && !(Store.text(g.get("brandId")).equals(nz(brandId)) && Store.text(g.get("typeId")).equals(nz(typeId)))) {
            return false;
        }
        for (JsonElement v : g.getAsJsonArray("values")) {
            if (Store.text(v.getAsJsonObject().get("id")).equals(gv[1])) return true;
        }
        return false;
    }

    // ---- pets ----

    /** v2/pet/add2 (no id) and v2/pet/update (id of one of the user's pets): the form's fields, checked; answers {"petId"}. */
    private Reply petSave(Call c) {
        JsonObject user = c.requireUser();
        JsonObject pet = editTarget(c, "pets");
        String title = require(c, "title", "请输入宠物标题");
        require(c, "content", "请输入宠物详细介绍");
        String price = require(c, "price", "请输入宠物价格");
        if (!price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) throw new Reply.Fail(400, "请输入正确的宠物价格");
        JsonArray imgs = images(c, "petImgs", "请上传宠物广告图", "请上传宠物介绍图");
        String[] types = nz(c.param("postageType")).isEmpty() ? new String[0] : c.param("postageType").split(",");
        String[] prices = nz(c.param("postage")).isEmpty() ? new String[0] : c.param("postage").split(",", -1);
        if (types.length == 0) throw new Reply.Fail(400, "请最少选择一种配送方式");
        if (prices.length != types.length) throw new Reply.Fail(400, "配送方式与邮费不符");
        boolean adding = pet == null;
        if (adding) {
            JsonObject breed = petType(c, c.param("typeId"));
            if (breed == null || Ops.toInt(Store.text(breed.get("level")), 0) != 2) throw new Reply.Fail(400, "请选择宠物品种");
            pet = new JsonObject();
            copy(c, pet, "sendType", "sex", "level", "citycode", "latitude", "longitude", "birthday", "killWormCount", "vaccineCount");
            pet.add("petTypeId", breed.get("id"));
            pet.add("petTypeName", breed.get("name"));
            pet.add("superTypeId", breed.get("ppid"));
            pet.addProperty("type", "1");
            pet.addProperty("publishType", "2".equals(Store.text(user.get("type"))) ? 1 : 0);
            pet.addProperty("userId", Store.text(user.get("id")));
            addSeller(c, pet, Store.text(user.get("id")));
            pet.addProperty("browser", 0);
            pet.addProperty("num", 1);
            pet.addProperty("status", UNDER_REVIEW);
            pet.addProperty("state", 1);
        }
        pet.addProperty("title", title);
        pet.add("content", c.raw("content"));
        pet.addProperty("price", Double.parseDouble(price));
        pet.addProperty("postageType", c.param("postageType"));
        pet.addProperty("postage", c.param("postage"));
        pet.add("petImgs", imgs);
        pet.add("icon", firstImage(imgs));
        if (adding) c.store.add("pets", pet);
        JsonObject data = new JsonObject();
        data.addProperty("petId", Store.text(pet.get("id")));
        return Reply.ok(data);
    }

    // ---- goods ----

    /** v2/product/add and v2/product/update (with id): checks the form and its SKUs, stores product and SKUs. */
    private Reply productSave(Call c) {
        JsonObject user = c.requireUser();
        JsonObject p = editTarget(c, "products");
        String title = require(c, "title", "请输入商品标题");
        if (title.length() < 5) throw new Reply.Fail(400, "商品标题最少5个字");
        require(c, "content", "请输入商品详细描述");
        JsonObject type = c.store.find("productTypes", "id", c.param("typeId"));
        if (type == null) throw new Reply.Fail(400, "请选择商品种类");
        JsonObject brand = c.store.find("productBrands", "id", c.param("brandId"));
        if (brand == null) throw new Reply.Fail(400, "请选择品牌");
        JsonArray petTypes = array(c, "petTypes");
        if (petTypes.size() == 0) throw new Reply.Fail(400, "请选择关联动物种类");
        JsonArray skus = array(c, "skus");
        if (skus.size() == 0) throw new Reply.Fail(400, "请选择价格及库存");
        for (JsonElement e : skus) {
            JsonObject s = e.getAsJsonObject();
            checkPriceAndStock(Store.text(s.get("price")), Store.text(s.get("num")));
            String pairs = Store.text(s.get("specNameValue"));
            if (!pairs.isEmpty()) {
                for (String pair : pairs.split(",")) {
                    if (!specExists(c, pair.trim(), c.param("brandId"), c.param("typeId"))) throw new Reply.Fail(400, "规格不存在,请重新选择");
                }
            }
        }
        if (c.param("freightId") == null) throw new Reply.Fail(400, "请选择运费模版");
        JsonArray imgs = images(c, "productImgs", "请上传商品广告图", "请上传商品介绍图");
        boolean adding = p == null;
        if (adding) {
            p = new JsonObject();
            p.addProperty("userId", Store.text(user.get("id")));
            merchantOf(c, p, Store.text(user.get("id")));
            p.addProperty("type", "2");
            p.addProperty("browser", 0);
            p.addProperty("sale", 0);
            p.addProperty("status", UNDER_REVIEW);
            p.addProperty("state", 1);
        }
        p.addProperty("title", title);
        p.addProperty("name", title);
        p.add("content", c.raw("content"));
        p.add("typeId", type.get("id"));
        p.addProperty("productTypeName", typeName(c, type));
        p.add("brandId", brand.get("id"));
        p.add("brandName", brand.get("name"));
        p.addProperty("freightId", c.param("freightId"));
        p.add("productImgs", imgs);
        p.add("icon", firstImage(imgs));
        JsonArray pts = new JsonArray();
        for (JsonElement e : petTypes) {
            JsonObject in = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("level", Store.text(in.get("level")));
            o.addProperty("petTypeId", Store.text(in.get("petTypeId")));
            o.addProperty("petTypeName", Store.text(in.get("petTypeName")));
            pts.add(o);
        }
        p.add("productPetTypes", pts);
        JsonObject first = skus.get(0).getAsJsonObject();
        p.addProperty("price", Store.text(first.get("price")));
        int stock = 0;
        for (JsonElement e : skus) stock += Ops.toInt(Store.text(e.getAsJsonObject().get("num")), 0);
        p.addProperty("stock", String.valueOf(stock));
        if (adding) c.store.add("products", p);
        String pid = Store.text(p.get("id"));
        // SKUs keep their ids across edits (carts and orders point at them): a posted spec combination
        // that exists is updated, a new one added, one no longer posted removed
        Map<String, JsonObject> kept = new LinkedHashMap<>();
        for (JsonObject old : c.store.all("productSkus")) {
            if (pid.equals(Store.text(old.get("productId")))) kept.put(Store.text(old.get("specNameValue")), old);
        }
        for (JsonElement e : skus) {
            JsonObject in = e.getAsJsonObject();
            JsonObject s = kept.remove(Store.text(in.get("specNameValue")));
            boolean fresh = s == null;
            if (fresh) {
                s = new JsonObject();
                s.addProperty("productId", pid);
            }
            for (String f : new String[]{"value", "num", "price", "specName", "specNameValue"}) s.addProperty(f, Store.text(in.get(f)));
            s.addProperty("specId", Store.text(in.get("id")));
            if (fresh) c.store.add("productSkus", s);
        }
        for (JsonObject gone : kept.values()) c.store.remove("productSkus", gone);
        return Reply.ok(null);
    }

    private String typeName(Call c, JsonObject type) {
        JsonObject parent = c.store.find("productTypes", "id", Store.text(type.get("pid")));
        return parent == null ? Store.text(type.get("name")) : Store.text(parent.get("name")) + "/" + Store.text(type.get("name"));
    }

    /** The goods detail as GoodsDetailActivity and the edit form read it: SKUs by spec key, spec groups, seller, freight name. */
    private JsonObject productView(Call c, JsonObject p) {
        JsonObject o = Store.publicCopy(p);
        String pid = Store.text(p.get("id"));
        JsonObject maps = new JsonObject();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject firstSku = null;
        for (JsonObject s : c.store.all("productSkus")) {
            if (!pid.equals(Store.text(s.get("productId")))) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("id", Store.text(s.get("id")));
            vo.add("num", s.get("num"));
            vo.add("price", s.get("price"));
            vo.add("showPrice", s.get("price"));
            vo.add("specName", s.get("value"));
            String key = Store.text(s.get("specNameValue"));
            maps.add(key.isEmpty() ? "default" : key, vo);
            if (firstSku == null) firstSku = vo;
            for (String pair : key.isEmpty() ? new String[0] : key.split(",")) {
                String gid = pair.split("-", 2)[0];
                JsonObject g = c.store.find("skuSpecGroups", "id", gid);
                if (g != null) groups.putIfAbsent(gid, Store.publicCopy(g));
            }
        }
        o.add("skuMaps", maps);
        JsonArray specList = new JsonArray();
        for (JsonObject g : groups.values()) specList.add(g);
        o.add("skuSpecList", specList);
        if (firstSku != null) {
            o.add("skuId", firstSku.get("id"));
            JsonObject sku = new JsonObject();
            sku.add("num", firstSku.get("num"));
            sku.add("price", firstSku.get("price"));
            o.add("sku", sku);
            o.add("showPrice", firstSku.get("price"));
        }
        o.addProperty("isCollect", "0");
        o.addProperty("totalComment", "0");
        JsonObject freight = findFreight(c, Store.text(p.get("freightId")));
        if (freight != null) o.add("freightName", freight.has("name") ? freight.get("name") : freight.get("title"));
        addSeller(c, o, Store.text(p.get("userId")));
        return o;
    }

    /** The freight template chosen on the form (a9.json's freights). */
    private JsonObject findFreight(Call c, String id) {
        return c.store.find("freights", "id", id);
    }

    /** The product's SKUs as the edit form lists them: [{id,value,num,price,specName,specNameValue}]. */
    private Reply skuList(Call c) {
        String pid = c.param("productId");
        find(c, "products", pid);
        JsonArray out = new JsonArray();
        for (JsonObject s : c.store.all("productSkus")) {
            if (!Store.text(s.get("productId")).equals(pid)) continue;
            JsonObject o = new JsonObject();
            o.add("id", s.get("specId"));
            for (String f : new String[]{"value", "num", "price", "specName", "specNameValue"}) o.add(f, s.get(f));
            out.add(o);
        }
        return items(out);
    }

    // ---- services ----

    /** v1/service/{userId}/add and v1/service/edit/{id}: type, pets, title, price, validity, booking, images. */
    private Reply serviceSave(Call c) {
        JsonObject user = c.requireUser();
        JsonObject s;
        boolean adding = c.route.has("add");
        if (adding) {
            if (!Store.text(user.get("id")).equals(c.param("userId"))) throw new Reply.Fail(403, "无权操作此记录");
            s = null;
        } else {
            s = find(c, "services", c.param("id"));
            if (!Store.text(s.get("userId")).equals(Store.text(user.get("id")))) throw new Reply.Fail(403, "无权操作此记录");
        }
        JsonObject type = c.store.find("serviceTypes", "id", c.param("typeId"));
        if (type == null) throw new Reply.Fail(400, "请选择服务类目");
        JsonArray petTypes = array(c, "petTypes");
        if (petTypes.size() == 0) throw new Reply.Fail(400, "请选择适用宠物");
        String title = require(c, "title", "请输入标题");
        String price = require(c, "price", "请输入价格");
        double value;
        try {
            value = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            throw new Reply.Fail(400, "请输入正确的价格");
        }
        if (value <= 0) throw new Reply.Fail(400, "请输入正确的价格");
        require(c, "content", "请输入服务描述");
        String start = require(c, "effectiveStartTime", "请选择有效期限");
        String end = require(c, "effectiveEndTime", "请选择有效期限");
        if (Long.parseLong(start) > Long.parseLong(end)) throw new Reply.Fail(400, "结束日期要大于开始日期");
        String booking = nz(c.param("isReservation"));
        if (!booking.equals("0") && !booking.equals("1")) throw new Reply.Fail(400, "请选择是否预约");
        JsonArray imgs = images(c, "serviceImgs", "请添加主图", "请上传服务介绍图片");
        if (adding) {
            s = new JsonObject();
            s.addProperty("userId", Store.text(user.get("id")));
            merchantOf(c, s, Store.text(user.get("id")));
            s.addProperty("type", "3");
            s.addProperty("browser", 0);
            s.addProperty("sale", 0);
            s.addProperty("status", UNDER_REVIEW);
            s.addProperty("state", 1);
        }
        s.addProperty("title", title);
        s.add("content", c.raw("content"));
        s.addProperty("price", value);
        s.add("typeId", type.get("id"));
        s.add("serviceTypeName", type.get("name"));
        s.addProperty("effectiveStartTime", start);
        s.addProperty("effectiveEndTime", end);
        s.addProperty("isReservation", booking);
        s.addProperty("isNoReturn", nz(c.param("isNoReturn")));
        s.addProperty("appointmentState", booking.equals("1") ? 0 : 1);
        JsonArray pts = new JsonArray();
        for (JsonElement e : petTypes) {
            JsonObject in = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("level", in.get("level"));
            o.add("petTypeId", in.get("petTypeId"));
            o.add("petTypeName", in.get("petTypeName"));
            pts.add(o);
        }
        s.add("servicePetTypes", pts);
        s.add("serviceImgs", imgs);
        s.add("icon", firstImage(imgs));
        if (adding) c.store.add("services", s);
        return Reply.ok(null);
    }

    // ---- my releases ----

    /**
     * The user's pets, goods or services on one tab of "my releases": type 3 审核中 (status 0), 4 审核失败
     * (status 2), 1 已上架 (status 1, state 1), 2 已下架 (status 1, state 3); searchName filters titles.
     */
    private Reply myReleases(Call c) {
        String uid = c.userId();
        String type = nz(c.param("type"));
        String search = c.param("searchName");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : c.store.all(c.collection())) {
            if (!uid.equals(Store.text(r.get("userId")))) continue;
            int status = Ops.toInt(Store.text(r.get("status")), 0);
            int state = Ops.toInt(Store.text(r.get("state")), 1);
            boolean on;
            switch (type) {
                case "3": on = status == 0; break;
                case "4": on = status == 2; break;
                case "1": on = status == 1 && state != 3; break;
                case "2": on = status == 1 && state == 3; break;
                default: on = true;
            }
            if (on && search != null && !Store.text(r.get("title")).contains(search)) on = false;
            if (on) hits.add(r);
        }
        hits.sort((a, b) -> Long.compare(Ops.toInt(Store.text(b.get("id")), 0), Ops.toInt(Store.text(a.get("id")), 0)));
        int total = hits.size();
        int size = Ops.toInt(c.param("limit"), 0);
        if (size > 0) {
            int page = Math.max(1, Ops.toInt(c.param("current"), 1));
            int from = Math.min(total, (page - 1) * size);
            hits = hits.subList(from, Math.min(total, from + size));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : hits) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "icon", "price", "content", "birthday", "level", "sex", "num", "remark"}) {
                if (r.has(f)) o.addProperty(f, Store.text(r.get(f)));
            }
            o.addProperty("type", type);
            out.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("items", out);
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    // ---- helpers ----

    private static Reply items(JsonArray list) {
        JsonObject d = new JsonObject();
        d.add("items", list);
        d.addProperty("total", list.size());
        return Reply.ok(d);
    }

    private static JsonObject find(Call c, String coll, String id) {
        if (id == null) throw new Reply.Fail(400, "缺少参数 id");
        JsonObject r = c.store.find(coll, "id", id);
        if (r == null) throw new Reply.Fail(404, "记录不存在");
        return r;
    }

    /** With an id: the user's own record to edit (404/403 otherwise); without: null, a new one is added. */
    private static JsonObject editTarget(Call c, String coll) {
        String id = c.param("id");
        if (id == null) return null;
        JsonObject r = find(c, coll, id);
        if (!Store.text(r.get("userId")).equals(c.userId())) throw new Reply.Fail(403, "无权操作此记录");
        return r;
    }

    private static String require(Call c, String field, String msg) {
        String v = c.param(field);
        if (v == null) throw new Reply.Fail(400, msg);
        return v;
    }

    private static JsonArray array(Call c, String field) {
        JsonElement e = c.raw(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The posted images [{addr, type, imgType}], kept also as the detail screens read them [{url, type, img_type}]:
     * type 0 main/ad media (needed), type 1 introduction images (needed), type 2 others.
     */
    private static JsonArray images(Call c, String field, String needMain, String needIntro) {
        JsonArray out = new JsonArray();
        boolean main = false;
        boolean intro = false;
        for (JsonElement e : array(c, field)) {
            JsonObject in = e.getAsJsonObject();
            String url = Store.text(in.has("addr") ? in.get("addr") : in.get("url"));
            if (url.isEmpty()) continue;
            int type = Ops.toInt(Store.text(in.get("type")), 0);
            int imgType = Ops.toInt(Store.text(in.has("imgType") ? in.get("imgType") : in.get("img_type")), 0);
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            o.addProperty("addr", url);
            o.addProperty("type", type);
            o.addProperty("img_type", imgType);
            o.addProperty("imgType", imgType);
            out.add(o);
            main |= type == 0;
            intro |= type == 1;
        }
        if (!main) throw new Reply.Fail(400, needMain);
        if (!intro) throw new Reply.Fail(400, needIntro);
        return out;
    }

    private static JsonElement firstImage(JsonArray imgs) {
        for (JsonElement e : imgs) {
            if (Ops.toInt(Store.text(e.getAsJsonObject().get("type")), 0) == 0) return e.getAsJsonObject().get("url");
        }
        return new JsonPrimitive("");
    }

    private static void copy(Call c, JsonObject to, String... fields) {
        for (String f : fields) {
            JsonElement v = c.raw(f);
            if (v != null && !v.isJsonNull()) to.add(f, v);
        }
    }

    /** The publisher as the detail screens show it: name, icon, phone and a merchant block. */
    private static void addSeller(Call c, JsonObject o, String userId) {
        JsonObject u = c.store.find("users", "id", userId);
        if (u == null) return;
        o.add("userName", u.get("nickname"));
        o.add("userNickName", u.get("nickname"));
        o.add("userIcon", u.get("icon"));
        o.add("phone", u.get("phone"));
        o.addProperty("merchantId", userId);
        o.add("merchantName", u.get("nickname"));
        JsonObject m = new JsonObject();
        m.addProperty("id", userId);
        m.addProperty("userId", userId);
        m.add("name", u.get("nickname"));
        m.add("icon", u.get("icon"));
        m.add("tel", u.get("phone"));
        m.add("address", u.get("adress"));
        o.add("merchant", m);
    }

    /** The user's shop (a4.json's merchants) as the goods and service records link it: merchantId. */
    private static void merchantOf(Call c, JsonObject o, String userId) {
        JsonObject m = c.store.find("merchants", "userId", userId);
        if (m != null) o.add("merchantId", m.get("id"));
    }

    private static String pin(JsonObject r) {
        String p = Store.text(r.get("pinName"));
        return p.isEmpty() ? "#" : p.substring(0, 1).toUpperCase();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static byte[] sha1(byte[] in) throws Exception {
        return MessageDigest.getInstance("SHA-1").digest(in);
    }
}
