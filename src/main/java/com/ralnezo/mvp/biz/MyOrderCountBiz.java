/*
 * Fetches the user's order counts and general counts, each by a GET to a constant path written
 * into the caller's map under BaseInterface.getBASE_API. After each request a ParseHelper is
 * attached whose parseEntity uses Gson to decode the response object into MyOrderCountEntity or
 * MyCountEntity. The helper's other methods return null, an empty array or the map given.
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
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyOrderCountBiz extends BaseBiz {

    //我的订单计数
    public void myOrderCount(LifecycleProvider p, HttpRxCallback callback, Context context,
                             TreeMap<String, Object> params) {
        // The caller's map keeps this entry afterwards, and it replaces any earlier value under
        // the key.
        params.put(BaseInterface.getBASE_API, BaseInterface.MY_ORDER_COUNT);
        getRequest().request(HttpRequest.Method.GET, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {

            // A TypeToken on a non-generic class gives the same Type as MyOrderCountEntity.class.
            // Fields absent from the response are left unset in the entity.
            @Override
            public MyOrderCountEntity parseEntity(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<MyOrderCountEntity>() {
                }.getType());
            }

            // No list is built for this endpoint.
            @Override
            public List<MyOrderCountEntity> parseList(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    //我的计数
    public void myCount(LifecycleProvider p, HttpRxCallback callback, Context context,
                        TreeMap<String, Object> params) {
        // Same flow as myOrderCount, with the USER_COUNT path.
        params.put(BaseInterface.getBASE_API, BaseInterface.USER_COUNT);
        getRequest().request(HttpRequest.Method.GET, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {

            // Decodes into MyCountEntity the same way.
            @Override
            public MyCountEntity parseEntity(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<MyCountEntity>() {
                }.getType());
            }

            @Override
            public List<MyCountEntity> parseList(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }
}
