/*
 * Manages a user's saved addresses on the server through four calls: a paged query (GET), add
 * (POST_JSON), update (PUT_JSON) and delete (DELETE). Each call builds or receives a TreeMap,
 * stores the endpoint path under getBASE_API, issues the request through getRequest() and then
 * attaches a ParseHelper to the callback. Only the query's helper decodes AddressBean items. The
 * add, update and delete helpers decode a JSON array as CitiesBean.DatasBean entries. Every other
 * parser method returns null, an empty array or the map unchanged.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 常用地址相关
 */
public class AddressBiz extends BaseBiz {

    /**
     * Fetches one page of a user's addresses; current is sent as-is under "current", and "limit"
     * is always 10.
     */
    public void addressQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, String userId, int current) {
        // A fresh map on each call, so the query carries only these three entries.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        // MessageFormat fills the getUserAddress template with userId as argument {0}, and the
        // resulting path sits in the same map as the paging values.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserAddress, userId));
        getRequest().request(HttpRequest.Method.GET, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The TypeToken keeps AddressBean as the element type; the list is returned
                // unchanged, and is null if the element is JSON null.
                List<?> data = (List<?>) getGson().fromJson(jsonElement, new TypeToken<List<AddressBean>>() {
                }.getType());
                return data;
            }

            @Override
            public List<?> parseList(String s, String s1) {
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
        });
    }

    /**
     * 添加地址
     */
    public void addAddressSend(LifecycleProvider provider, HttpRxCallback callback, TreeMap<String, Object> map, Context context) {
        // The caller's map carries both the address fields and the endpoint path; this put changes
        // it in place.
        map.put(BaseInterface.getBASE_API , BaseInterface.sendAddAddress);
        getRequest().request(HttpRequest.Method.POST_JSON, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // Decodes a JSON array into CitiesBean.DatasBean entries; the same type is used by
                // the update and delete helpers.
                return new Gson().fromJson(jsonElement,new TypeToken<List<CitiesBean.DatasBean>>(){}.getType());
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 更新地址
     */
    public void updateAddressSend(LifecycleProvider provider, HttpRxCallback callback, TreeMap<String, Object> map, Context context,String addressId) {
        // addressId is formatted into the updateAddress template as argument {0}; the other
        // entries in the caller's map go out with the PUT_JSON request.
        map.put(BaseInterface.getBASE_API , MessageFormat.format(BaseInterface.updateAddress,addressId));
        getRequest().request(HttpRequest.Method.PUT_JSON, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement,new TypeToken<List<CitiesBean.DatasBean>>(){}.getType());
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddressSend(LifecycleProvider provider, HttpRxCallback callback,String addressId, Context context) {
        // Only the formatted path is put in this map, so no other parameters are sent with the
        // delete.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put(BaseInterface.getBASE_API , MessageFormat.format(BaseInterface.deleteAddress,addressId));
        // DELETE takes the address identity from the path alone.
        getRequest().request(HttpRequest.Method.DELETE, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return new Gson().fromJson(jsonElement,new TypeToken<List<CitiesBean.DatasBean>>(){}.getType());
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
}
