/*
 * Runs one GET on the GUAN_LIAN endpoint with the caller's parameters and decodes an array reply
 * into QuanziGuanlianEntity items. Every other ParseHelper hook returns null, an empty array or
 * its input map unchanged.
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
import com.ralnezo.entity.QuanziGuanlianEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuanziGuanlianBiz extends BaseBiz {
    /**
     * 圈子关联列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void quanziGuanlianList(LifecycleProvider provider,
                                   HttpRxCallback callback,
                                   Context context,
                                   TreeMap<String, Object> maps) {

        // The caller's map is changed in place. The endpoint entry replaces any earlier value
        // under the same key and remains after the call.
        maps.put(BaseInterface.getBASE_API, BaseInterface.GUAN_LIAN);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<QuanziGuanlianEntity> parseList(JsonElement element) {
                // An empty array gives an empty list. The TypeToken supplies the generic List
                // element type, so Gson builds QuanziGuanlianEntity objects rather than generic
                // maps.
                return getGson().fromJson(element, new TypeToken<List<QuanziGuanlianEntity>>() { }.getType());
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public QuanziGuanlianEntity parseEntity(JsonElement element) {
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
