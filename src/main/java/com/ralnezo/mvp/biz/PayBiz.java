/*
 * Sends the payment calls: the addAlipay and addWXPay requests, pay and return details for an
 * order, and the ALIPAY_NOTIFY post. Each method sets the endpoint under
 * BaseInterface.getBASE_API, calls getRequest().request and then installs a ParseHelper on the
 * callback. sendPay, getPayInfo and getReturnInfo build their endpoint with MessageFormat from a
 * passed-in value. getPayInfo and getReturnInfo also create their own argument map, so callers
 * cannot add parameters to those two calls.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.PayInfo;
import com.ralnezo.entity.PayWX;
import com.ralnezo.entity.ReturnInfo;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PayBiz extends BaseBiz {


    /**
     * Requests the addAlipay payment for one order with POST_JSON. The order number goes into the
     * endpoint path, and the caller's args form the body.
     */
    public void sendPay(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args, String orderNo) {
        // MessageFormat.format puts orderNo into the pattern's {0} slot. With a pattern such as
        // pay/{0} and orderNo 88, the endpoint becomes pay/88. Single quotes in a pattern act as
        // quoting, so they would not appear literally.
        args.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addAlipay,orderNo));
        getRequest().request(HttpRequest.Method.POST_JSON, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public String parseEntity(JsonElement jsonElement) {
                // Returns just the orderString text, not an entity. If the response is not a JSON
                // object, getAsJsonObject throws IllegalStateException. If orderString is missing,
                // get returns null and getAsString then throws NullPointerException.
                return jsonElement.getAsJsonObject().get("orderString").getAsString();
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Posts the caller's args unchanged except for the addWXPay endpoint; unlike sendPay, nothing
     * from the order goes into the path.
     */
    public void sendWXPay(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.addWXPay);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public PayWX parseEntity(JsonElement jsonElement) {
                // Gson builds a PayWX from the whole response object.
                return getGson().fromJson(jsonElement, new TypeToken<PayWX>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Builds a fresh map, so the only request parameter is orderNo. The id argument goes into the
     * getOrderPayInfo path rather than into the parameters.
     */
    public void getPayInfo(LifecycleProvider lifecycleProvider,HttpRxCallback rxCallback,Context context,String orderNo,String id){
        TreeMap<String, Object> args = new TreeMap<>();
        args.put("orderNo", orderNo);
        args.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getOrderPayInfo, id));
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public PayInfo parseEntity(JsonElement jsonElement) {
                // Gson maps the response onto PayInfo; a JSON null gives null.
                return getGson().fromJson(jsonElement, new TypeToken<PayInfo>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Same shape as getPayInfo, but it sends orderSn as the parameter and formats id into
     * getOrderReturnInfo.
     */
    public void getReturnInfo(LifecycleProvider lifecycleProvider,HttpRxCallback rxCallback,Context context,String orderSn,String id){
        TreeMap<String, Object> args = new TreeMap<>();
        args.put("orderSn", orderSn);
        args.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getOrderReturnInfo, id));
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public ReturnInfo parseEntity(JsonElement jsonElement) {
                // Gson maps the response onto ReturnInfo.
                return getGson().fromJson(jsonElement, new TypeToken<ReturnInfo>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Posts the caller's args to ALIPAY_NOTIFY with POST_JSON. Every hook in its helper returns
     * null, an empty array or the input map, so no object is built.
     */
    public void showSuccessCallBack(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.ALIPAY_NOTIFY);
        getRequest().request(HttpRequest.Method.POST_JSON, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public PayInfo parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

}
