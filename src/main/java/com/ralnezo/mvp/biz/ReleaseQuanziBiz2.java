/*
 * Publishes a circle post to the WORLD_ADD endpoint by adding that endpoint to the caller's map
 * and sending the map as POST_JSON. The ParseHelper attached afterwards extracts nothing: the
 * entity and list parsers return null, parseObj returns an empty array and parseMap returns its
 * argument.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleaseQuanziBiz2 extends BaseBiz {


    /**
     * 发布圈子
     *
     * @param map               上传的参数
     */
    public void releaseQuanzi(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // The caller's map is changed in place, and any earlier getBASE_API value is replaced.
        map.put(BaseInterface.getBASE_API, BaseInterface.WORLD_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public String parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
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
