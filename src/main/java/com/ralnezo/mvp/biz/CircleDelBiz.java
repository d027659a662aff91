/*
 * Deletes one circle. delCircle fills the delQuanzi path template with idQuanzi, sends a DELETE
 * carrying the caller's map, and attaches a ParseHelper whose methods return null, an empty array
 * or the map unchanged, so no response body becomes an object.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CircleDelBiz extends BaseBiz {

    public void delCircle(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap,String idQuanzi) {
        // The caller's treeMap is changed in place. MessageFormat replaces {0} with idQuanzi, and
        // a null idQuanzi becomes the text "null" in the path.
        treeMap.put(getBASE_API, MessageFormat.format(delQuanzi,idQuanzi));
        getRequest().request(HttpRequest.Method.DELETE, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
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
