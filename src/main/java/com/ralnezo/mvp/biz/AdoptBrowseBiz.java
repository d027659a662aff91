/*
 * Records, removes and lists the user's browsing history of adoption posts. Each method stores an
 * endpoint constant in params under BaseInterface.getBASE_API, starts the request through
 * getRequest(), and then sets a ParseHelper on the same callback. The add and delete calls use
 * POST_JSON and build nothing from the response body. The list call uses GET and builds
 * AdoptListEntity items with Gson.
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

public class AdoptBrowseBiz extends BaseBiz {

    /**
     * 浏览领养发布新增记录
     */
    public void adoptBrowseAdd(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Overwrites any earlier getBASE_API entry in the caller's map; a null map throws before a
        // request is made.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_BROWSE_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycle, callback, context);
        // Every hook returns null, an empty array or the input map, so the response body becomes
        // no entity or list.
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
     * 浏览领养发布删除记录
     */
    public void adoptBrowseDel(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Same flow as adoptBrowseAdd; only the endpoint constant differs.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_BROWSE_DEL);
        getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycle, callback, context);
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
     * Lists browsed posts with the same AdoptListEntity item type as the adoption lists, so the
     * same item type can be reused.
     */
    public void adoptBrowseList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // The params map is changed in place, so a caller reusing it will find this endpoint
        // stored under getBASE_API.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_BROWSE_LIST);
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
                // The TypeToken keeps the element type at runtime; an empty JSON array yields an
                // empty list.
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
