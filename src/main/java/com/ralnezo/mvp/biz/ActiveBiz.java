/*
 * Requests activity data with GET. activeList fetches a list of activity items, and homeActive
 * fetches the home page activity summary. Each method writes its endpoint path into the caller's
 * TreeMap under getBASE_API, starts the request and then attaches a ParseHelper to the same
 * callback. activeList's helper decodes a JSON array into ActiveItemEntity objects, and
 * homeActive's decodes a single object into HomeActiveEntity. The other parser methods return
 * null, an empty array or the map unchanged.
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
import com.ralnezo.entity.HomeActiveEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActiveBiz extends BaseBiz {

    public void activeList(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> params) {
        // Overwrites any value the caller already put under getBASE_API; the rest of the map is
        // sent as request parameters.
        params.put(BaseInterface.getBASE_API, BaseInterface.ACTIVE_ITEM_LIST);
        getRequest().request(HttpRequest.Method.GET,
                params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public ActiveItemEntity parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // getGson() with a TypeToken gives a list whose entries are ActiveItemEntity
                // objects.
                return (List<?>) getGson().fromJson(jsonElement, new TypeToken<List<ActiveItemEntity>>() {
                }.getType());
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

    public void homeActive(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> params) {
        // Same map handling as activeList, but with the home activity path.
        params.put(BaseInterface.getBASE_API, BaseInterface.HOME_ACTIVE_INFO);
        getRequest().request(HttpRequest.Method.GET,
                params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public HomeActiveEntity parseEntity(JsonElement jsonElement) {
                // Turns the element back into a JSON string and parses that into one
                // HomeActiveEntity; a null element would throw at toString.
                return getGson().fromJson(jsonElement.toString(), HomeActiveEntity.class);
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // homeActive defines only the single-object parser, so list parsing yields null.
                return null;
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
}
