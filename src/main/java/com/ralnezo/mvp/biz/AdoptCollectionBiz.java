/*
 * Marks adoption posts as favourites and lists them. Each method stores its endpoint in params
 * under BaseInterface.getBASE_API, calls getRequest().request, and then attaches a ParseHelper to
 * the same callback. The collect call uses POST_JSON and builds nothing from the response body,
 * while the list call uses GET and builds AdoptListEntity items.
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
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AdoptCollectionBiz extends BaseBiz {

    /**
     * 收藏
     */
    public void adoptCollection(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // put replaces any earlier value under getBASE_API, so the endpoint set here wins for this
        // call.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_COLLECTION);
        getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycle, callback, context);
        // Every hook returns null, an empty array or the input map, so no entity or list is built.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public ActiveItemEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }

    /**
     * Uses the same AdoptListEntity element type as the browse and adoption lists.
     */
    public void adoptCollectionList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_COLLECTION_LIST);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // Gson reads the array into AdoptListEntity objects through the captured generic
                // type; an array of two objects gives a two-element list.
                return getGson().fromJson(j,new TypeToken<List<AdoptListEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }

}
