/*
 * Sends an addInform request as a POST with a JSON body. MessageFormat puts informId into the
 * addInform pattern, and the result is stored under getBASE_API in the caller's map, which is
 * changed in place. The attached helper decodes list data as CitiesBean.DatasBean entries, while
 * the entity and two-string list hooks return null and parseObj returns an empty array.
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
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InformBiz extends BaseBiz {

    public void addInform(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> map, String informId) {
        map.put(getBASE_API, MessageFormat.format(BaseInterface.addInform, informId));
        getRequest().request(HttpRequest.Method.POST_JSON, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                // Builds a fresh Gson here and does not use getGson(), so any setup held by the
                // shared instance plays no part in this decoding. The TypeToken keeps the List
                // element type.
                return new Gson().fromJson(data, new TypeToken<List<CitiesBean.DatasBean>>() {}.getType());
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {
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
