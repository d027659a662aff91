/*
 * Queries postage with one GET request. postageQuery writes the getPostage endpoint into the
 * caller's map under BaseInterface.getBASE_API. It attaches a ParseHelper that reads a single
 * object as Postage and a list as AdvertisementBean items, and only then issues the request.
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
import com.ralnezo.entity.Postage;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PostageBiz extends BaseBiz {
    public void postageQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getPostage);
        // The helper is set before request(...) is called, so the callback holds it when the
        // request starts.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Postage parseEntity(JsonElement jsonObject) {
                // A new Gson is built on each parse instead of using getGson(), so parsing follows
                // Gson's default settings.
                return new Gson().fromJson(jsonObject, new TypeToken<Postage>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // The TypeToken keeps List<AdvertisementBean> at runtime, so elements become
                // AdvertisementBean objects rather than generic maps.
                return new Gson().fromJson(jsonObject, new TypeToken<List<AdvertisementBean>>() {
                                                 }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
    }
}
