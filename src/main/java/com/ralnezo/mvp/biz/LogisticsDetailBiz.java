/*
 * Fetches shipment traces by posting the caller's map as a JSON body to the fixed EXPRESS_TRACES
 * endpoint, then decodes list data into LogisticsDetailEntity objects. parseEntity is declared
 * with the entity type but returns null, so only the list shape is decoded.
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
import com.ralnezo.entity.LogisticsDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LogisticsDetailBiz extends BaseBiz {
    public void listQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> map) {
        map.put(getBASE_API, BaseInterface.EXPRESS_TRACES);
        // Uses POST_JSON even though this is a query, so the parameters travel in a JSON body and
        // not in the URL. The caller's map also gains the getBASE_API entry.
        getRequest().request(HttpRequest.Method.POST_JSON,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<LogisticsDetailEntity> parseList(JsonElement data) {
                // Decodes through getGson() with a TypeToken so the element type
                // LogisticsDetailEntity survives erasure. Where Gson reads a JSON null here, the
                // hook returns null.
                return getGson().fromJson(data, new TypeToken<List<LogisticsDetailEntity>>() {}.getType());
            }

            @Override
            public List<LogisticsDetailEntity> parseList(String next, String data) {
                return null;
            }

            @Override
            public LogisticsDetailEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }
}
