/*
 * Issues two POST requests, one for a goods list by type and one for an area list. Each writes an
 * endpoint constant into the caller's parameter map under the BaseInterface.getBASE_API key and
 * hands the map to the shared request helper. Each then installs a ParseHelper on the callback,
 * which decides how the response JSON becomes objects.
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
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.CityBean;
import com.ralnezo.entity.Pet;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsDetailBiz extends BaseBiz {
    //宠物详情
    public void GoodsKindDetailQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap mJson) {
        // The caller's map is modified in place. TreeMap.put replaces an existing key, so reusing
        // the same map for another query overwrites this endpoint. mJson is a raw TreeMap, so this
        // put is unchecked and values of any type pass.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getGooosListByType);
        getRequest().request(HttpRequest.Method.POST, mJson, provider, callback, context);
        // This helper converts nothing. Entity and list parsing return null, parseObj returns an
        // empty array and parseMap returns its input unchanged, so the callback gets no typed data
        // from it.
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
                return null;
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


    //获取地区
    public void CityAreaQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> mJson){
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getAreaList);
        getRequest().request(HttpRequest.Method.POST,mJson,provider,callback,context);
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
                // The anonymous TypeToken subclass keeps the generic type List<CityBean> at
                // runtime. With a plain List.class, Gson would fill the list with generic maps
                // instead of CityBean objects.
                return getGson().fromJson(jsonObject, new TypeToken<List<CityBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return getGson().fromJson(dateField, new TypeToken<List<Pet>>() {

                }.getType());
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

}
