/*
 * Fetches a comment list. It sends a GET to COMMENT_LIST using the caller's TreeMap for both the
 * parameters and the getBASE_API endpoint key, then attaches a ParseHelper that reads list
 * responses as a List<CommentListEntity>.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CommentListEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommentBiz extends BaseBiz {

    public void commentsListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, COMMENT_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<CommentListEntity> parseList(JsonElement element) {
                // A new default Gson is built on every parse instead of using the shared getGson()
                // instance, so no settings that instance may carry apply to these entities.
                Gson gson = new Gson();
                return gson.fromJson(element, new TypeToken<List<CommentListEntity>>() {
                }.getType());
            }

            @Override
            public CommentListEntity parseEntity(JsonElement element) {
                // Single-object responses yield null; only the list parse returns data.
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
