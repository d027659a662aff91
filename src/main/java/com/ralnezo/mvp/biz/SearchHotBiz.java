/*
 * Groups a hot-search list query with three address requests: add, update and delete. Each one
 * builds or receives a TreeMap and stores the endpoint under BaseInterface.getBASE_API. It sends
 * the map with a method matching the action (GET, POST_JSON, PUT_JSON or DELETE) and then sets a
 * ParseHelper on the callback. The three address helpers are identical and read lists as
 * CitiesBean.DatasBean, while the search helper reads lists as HotBean. Update and delete build
 * their endpoint by filling an id into a template with MessageFormat.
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
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.HotBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchHotBiz extends BaseBiz {
    //获取搜索列表
    public void hotListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, int type) {
        // A fresh map is built here, so the caller passes only the type and none of the caller's
        // data is changed.
        TreeMap<String, Object> mJson = new TreeMap<>();
        // The int is autoboxed to Integer and kept in the map as a number, not converted to text.
        mJson.put("type",type);
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getSearchHot);

        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // Each parse builds a new default Gson. The TypeToken keeps HotBean as the element
                // type, so the list holds HotBean objects.
                return new Gson().fromJson(jsonObject, new TypeToken<List<HotBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }


    //添加地址
    public void addAddressSend(LifecycleProvider provider, HttpRxCallback callback, TreeMap<String, Object> mJson, Context context) {
        // Unlike hotListQuery, this method writes to the caller's map, so the map keeps the
        // endpoint key after the call returns.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.sendAddAddress);
        getRequest().request(HttpRequest.Method.POST_JSON, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // The same CitiesBean.DatasBean list parsing is repeated in updateAddressSend and
                // deleteAddressSend.
                return new Gson().fromJson(jsonObject, new TypeToken<List<CitiesBean.DatasBean>>() {
                                               }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });

    }

    //修改地址
    public void updateAddressSend(LifecycleProvider provider, HttpRxCallback callback, TreeMap<String, Object> mJson, Context context, String id) {

        // MessageFormat fills the template with id; for example, with a {0} placeholder and id
        // "8", the path contains 8 at that spot. MessageFormat formats a null id as the text null.
        mJson.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.updateAddress, id));
        // The update uses PUT_JSON, while adding uses POST_JSON.
        getRequest().request(HttpRequest.Method.PUT_JSON, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return new Gson().fromJson(jsonObject, new TypeToken<List<CitiesBean.DatasBean>>() {
                                               }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });

    }


    //删除地址
    public void deleteAddressSend(LifecycleProvider provider, HttpRxCallback callback, String addressId, Context context) {
        // Delete needs only the id, which travels in the path, so the map holds nothing but the
        // endpoint key.
        TreeMap<String, Object> mJson = new TreeMap<>();
        mJson.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.deleteAddress, addressId));
        getRequest().request(HttpRequest.Method.DELETE, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return new Gson().fromJson(jsonObject, new TypeToken<List<CitiesBean.DatasBean>>() {
                                               }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });

    }


}
