/*
 * Fetches the advertisement list. adsQuery stores the adList path in the caller's parameter map
 * under the getBASE_API key. It then attaches a ParseHelper to the callback that turns the
 * response's JSON array into a List of AdvertisementBean. Finally it issues a GET through the
 * shared request object with the same map, provider and context.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 广告相关跟服务器交互
 */
public class ADsBiz extends BaseBiz {

    /**
     * 查询
     */
    public void adsQuery(LifecycleProvider provider,
                         HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // Changes the caller's map in place: the endpoint path travels as an ordinary entry, so
        // any value already under this key is overwritten.
        map.put(BaseInterface.getBASE_API, BaseInterface.adList);
        callback.setParseHelper(new ParseHelper() {
            // Only list parsing is defined; the entity and string-list parsers return null,
            // parseObj returns an empty array and parseMap passes its input through.
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                // The TypeToken keeps the element type, so entries come back as AdvertisementBean
                // objects rather than untyped maps.
                return (List<?>) new Gson().fromJson(element,
                        new TypeToken<List<AdvertisementBean>>() {
                        }.getType());
            }

            @Override
            public List<?> parseList(String data, String status) {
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
        getRequest().request(HttpRequest.Method.GET, map, provider, callback, context);
    }
}
