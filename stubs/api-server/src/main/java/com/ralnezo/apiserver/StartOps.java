// Stand-in for the backend handlers of the start and account screens that the built-in operations don't cover: the launch ad of a city, and the certification submits.
package com.ralnezo.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The route option {@code do} picks the handler:
 * <ul>
 * <li>{@code do=launchAd}: the collection's ad whose {@code cityCode} is the requested one, else one with an empty
 * cityCode (nationwide); data null when there is none.</li>
 * <li>{@code do=certify}: {@code phone=legalTel|phone} and {@code code=smsCode|code} name the posted fields; the SMS
 * code must be the one sent to that phone. The application is kept in the collection with the user's id and the
 * user field named by {@code status=} goes to 0 (under review); a second submit while under review is refused.
 * Data null.</li>
 * </ul>
 */
public class StartOps implements Operation {
    @Override
    public Reply run(Call c) {
        String op = c.route.opt("do", "");
        switch (op) {
            case "launchAd":
                return launchAd(c);
            case "certify":
                return certify(c);
            default:
                throw new Reply.Fail(500, "StartOps: unknown do=" + op);
        }
    }

    private static Reply launchAd(Call c) {
        String city = c.param("cityCode");
        JsonObject nationwide = null;
        for (JsonObject ad : c.store.all(c.collection())) {
            String adCity = Store.text(ad.get("cityCode"));
            if (city != null && city.equals(adCity)) return Reply.ok(ad);
            if (adCity.isEmpty() && nationwide == null) nationwide = ad;
        }
        return new Reply(Reply.OK, "success", nationwide);
    }

    private static Reply certify(Call c) {
        JsonObject user = c.requireUser();
        String status = c.route.opt("status");
        String phone = c.param(c.route.opt("phone", "phone").split("\\|"));
        String code = c.param(c.route.opt("code", "smsCode").split("\\|"));
        if (phone == null) throw new Reply.Fail(400, "请输入手机号码");
        if (code == null) throw new Reply.Fail(400, "请输入验证码");
        if (!code.equals(ApiServer.SMS_CODES.get(phone))) throw new Reply.Fail(400, "验证码错误");
        if (status != null && Store.text(user.get(status)).equals("0")) throw new Reply.Fail(400, "认证审核中，请勿重复提交");
        JsonObject application = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            if (!e.getKey().equals("id")) application.add(e.getKey(), e.getValue());
        }
        application.add("userId", user.get("id"));
        application.addProperty("status", 0);
        c.store.add(c.collection(), application);
        ApiServer.SMS_CODES.remove(phone);
        if (status != null) user.addProperty(status, 0);
        return new Reply(Reply.OK, "提交成功", null);
    }
}
