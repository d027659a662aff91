/*
 * Requests a list of videos with a GET to the WORLD_VIDEO endpoint, using a parameter map supplied
 * by the caller. The attached helper decodes the reply as a list of CircleEntity; its other hooks
 * return null, an empty array or the map unchanged.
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
import com.ralnezo.entity.CircleEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VideoDetailBiz extends BaseBiz {

    public void videoDetailList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context activity, TreeMap<String, Object> mapParams) {
        // Writes the endpoint into the caller's own map, so that map keeps the key after the call.
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.WORLD_VIDEO);
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, activity);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The TypeToken subclass preserves List<CircleEntity> at runtime so Gson builds
                // CircleEntity objects rather than generic maps.
                return getGson().fromJson(jsonElement, new TypeToken<List<CircleEntity>>() {
                }.getType());
            }

            @Override
            public Object parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String col1, String col2) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }


        });
    }

}
