/*
 * Issues three GET queries for pet recommendations and adoption listings, and parses each reply as
 * a list. Every method follows the same order: it writes the endpoint into the caller's map under
 * getBASE_API, hands the map to getRequest() with the lifecycle provider and callback, and then
 * attaches a ParseHelper. That helper's list parser converts the JSON array with the shared Gson
 * from getGson(). Only the element type differs between methods (Pet, RecommendAdoptEntity,
 * HomeAdoptEntity); the entity parsers return null and the map parser passes its argument through
 * unchanged.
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
import com.ralnezo.entity.HomeAdoptEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendAdoptEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RecommendBiz extends BaseBiz {

    /**
     * 推荐宠物-V2
     */
    public void recommendV2Query(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // The endpoint shares the map with the caller's own entries, so a caller key equal to
        // getBASE_API is overwritten here.
        map.put(BaseInterface.getBASE_API, BaseInterface.recommendPetList2);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return getGson().fromJson(istr, new TypeToken<List<Pet>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 推荐领养
     */
    public void recommendAdopt(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // Same steps as recommendV2Query; only the endpoint constant and the list element type
        // change.
        map.put(BaseInterface.getBASE_API, BaseInterface.PET_RECOMMEND_ADOPT);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return getGson().fromJson(istr, new TypeToken<List<RecommendAdoptEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 领养宠物
     */
    public void homeActiveAdopt(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        map.put(BaseInterface.getBASE_API, BaseInterface.HOME_ADOPT_LIST);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return getGson().fromJson(istr, new TypeToken<List<HomeAdoptEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
