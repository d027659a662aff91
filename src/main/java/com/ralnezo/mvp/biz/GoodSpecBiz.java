/*
 * Handles product specifications used when publishing goods: listing the user's custom spec
 * groups, adding a custom spec, and checking a SKU price. The list is a GET and the other two are
 * JSON POSTs. Each method writes its path into the caller's TreeMap under
 * BaseInterface.getBASE_API before the request, then sets an anonymous ParseHelper on the
 * callback. The list and add helpers both read the data into List<GoodSpecEntity>, while the
 * price-check helper yields no object.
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
import com.ralnezo.entity.GoodSpecEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品发布
 */

public class GoodSpecBiz extends BaseBiz {

    /**
     * 用户自定义规格列表
     *
     */
    public void skuSpecGroupList(LifecycleProvider rxLifecycle,
                                 HttpRxCallback callback,
                                 Context context,
                                 TreeMap<String, Object> treeMap) {
        // The path is added to the caller's map in place; its other entries go with the GET
        // unchanged.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.SKU_SPEC_GROUP_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public GoodSpecEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<GoodSpecEntity> parseList(JsonElement data) {
                // Gson turns the data array into GoodSpecEntity objects using the TypeToken's
                // List<GoodSpecEntity> type, which a raw List type would not preserve.
                return getGson().fromJson(data, new TypeToken<List<GoodSpecEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }

    /**
     * 用户自定义规格
     *
     */
    public void addCustomerSpec(LifecycleProvider rxLifecycle,
                                HttpRxCallback callback,
                                Context context,
                                TreeMap<String, Object> treeMap) {
        // The new spec's fields come from the caller's map and go out with POST_JSON along with
        // the path.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADD_CUSTOMER_SPEC);
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public GoodSpecEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<GoodSpecEntity> parseList(JsonElement data) {
                // The add reply is read as a list of GoodSpecEntity, the same shape as the group
                // list, rather than as one entity; parseEntity returns null.
                return getGson().fromJson(data, new TypeToken<List<GoodSpecEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }

    /**
     * 价格判断
     *
     */
    public void checkPrice(LifecycleProvider rxLifecycle,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> treeMap) {
        // The values to check come from the caller's map and are sent by POST_JSON under the
        // CHECK_SKU_PRICE path.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.CHECK_SKU_PRICE);
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public GoodSpecEntity parseEntity(JsonElement data) {
                // No object is built from the price check's reply: parseEntity and both parseList
                // overloads return null, and parseMap passes its input through.
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }
}
