/*
 * Asks for the goods type list with a GET to the fixed getSecondGooosType endpoint and decodes the
 * response data as a List<GoodsType>. The helper is attached after request is called, and only the
 * one-argument parseList produces a value.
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
import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.PetType;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsTypeBiz extends BaseBiz {
    public void goodsTypeQuery(LifecycleProvider provider, HttpRxCallback callback, Context context) {
        // A new map is built on each call, so the getBASE_API entry is the only parameter sent and
        // no caller state is changed.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(getBASE_API, BaseInterface.getSecondGooosType);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<GoodsType> parseList(JsonElement data) {
                return getGson().fromJson(data, new TypeToken<List<GoodsType>>() {
                }.getType());
            }

            @Override
            public List<GoodsType> parseList(String next, String data) {
                return null;
            }

            // Declared to return PetType but always returns null, so a single-object response is
            // not decoded here.
            @Override
            public PetType parseEntity(JsonElement data) {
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
