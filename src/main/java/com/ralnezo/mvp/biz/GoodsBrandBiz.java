/*
 * Fetches the goods brand list with a single GET and parses the reply's data into
 * List<GoodsBrandBeans>.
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
import com.ralnezo.entity.GoodsBrandBeans;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsBrandBiz extends BaseBiz {
    public void goodsBrandQuery(LifecycleProvider rxLifecycle,
                                HttpRxCallback callback, Context context) {
        // No map is taken from the caller. A new one is built on each call and holds only the
        // path, so the request carries no other parameters.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.getGoodsBrand);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {

                // The TypeToken keeps the List<GoodsBrandBeans> element type for Gson. Because
                // parseEntity returns null, this list hook is the only one in the helper that
                // builds brand objects.
                return getGson().fromJson(data, new TypeToken<List<GoodsBrandBeans>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }
}
