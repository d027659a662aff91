/*
 * Puts the CITY_LIST endpoint into a parameter map built by the caller, issues a GET and has the
 * callback decode an array reply into ProEntity items. Only the list hook decodes anything. The
 * entity hook returns null, the object hook returns an empty array and the map hook passes its
 * input through.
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
import com.ralnezo.entity.ProEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProBiz extends BaseBiz {
    /**
     * 省市区接口
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void proList(LifecycleProvider provider,
                        HttpRxCallback callback,
                        Context context,
                        TreeMap<String, Object> maps) {

        // The caller's map is changed in place. The endpoint entry overwrites any value already
        // under that key and stays in the map after the call.
        maps.put(BaseInterface.getBASE_API, BaseInterface.CITY_LIST);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // The TypeToken keeps the List element type, so Gson builds ProEntity objects
                // rather than generic maps.
                List<ProEntity> details = getGson().fromJson(element, new TypeToken<List<ProEntity>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ProEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }
}
