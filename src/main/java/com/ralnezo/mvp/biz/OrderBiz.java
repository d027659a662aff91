/*
 * Confirms and places product orders, both through HttpRequest.Method.POST_JSON with the caller's
 * map, to which the path is added under BaseInterface.getBASE_API. The helper attached after each
 * request decodes the confirmation into a ProductSureOrderEntity. For a placed order, it keeps
 * only the orderSn string from the response.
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
import com.ralnezo.entity.ProductSureOrderEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderBiz extends BaseBiz {

    //下单确认
    public void sureOrder(LifecycleProvider p, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Fixed path; any earlier value under this key in the caller's map is replaced.
        params.put(BaseInterface.getBASE_API, BaseInterface.SURE_PRODUCT_ORDER);
        getRequest().request(HttpRequest.Method.POST_JSON, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public ProductSureOrderEntity parseEntity(JsonElement element) {
                // Builds a ProductSureOrderEntity from the whole response element.
                return getGson().fromJson(element, new TypeToken<ProductSureOrderEntity>() {
                }.getType());
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            // Returns null here rather than passing the map through.
            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    //下单
    public void addOrder(LifecycleProvider p, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params,String id) {
        // id fills the addOrder pattern, and the rest of the caller's map goes with the POST_JSON
        // request.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addOrder,id));
        getRequest().request(HttpRequest.Method.POST_JSON, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {
            // Returns the orderSn field as a String and catches nothing. A non-object response or
            // a missing field makes this throw, and a JSON null in the field makes getAsString
            // throw too.
            @Override
            public String parseEntity(JsonElement element) {
                return element.getAsJsonObject().get("orderSn").getAsString();
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }
}
