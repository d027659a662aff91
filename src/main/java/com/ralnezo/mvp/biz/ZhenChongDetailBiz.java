/*
 * Requests a pet's immunisation and deworming detail list with a GET. The endpoint is built from
 * the petId already in the caller's map, and the reply is decoded as a list of
 * ZhenChongDetailEntity. The other parse hooks return null, an empty array or the map unchanged.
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
import com.ralnezo.entity.ZhenChongDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 免疫驱虫详情
 */
public class ZhenChongDetailBiz extends BaseBiz {
    public void zhenChongDetailList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context activity, TreeMap<String, Object> mapParams) {
        // If petId is a number, MessageFormat applies locale number formatting, so 12345 becomes
        // "12,345" under an English locale; a String "12345" goes in as is, and a missing petId is
        // inserted as "null".
        mapParams.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.VACCINE_DETAIL, mapParams.get("petId")));
        // Re-putting each key with its own value leaves the map unchanged when the key exists.
        // When it is absent, the key is added with a null value, which a TreeMap accepts.
        mapParams.put("petId", mapParams.get("petId"));
        mapParams.put("userId", mapParams.get("userId"));

        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, activity);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<ZhenChongDetailEntity>>() {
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
