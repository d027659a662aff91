/*
 * Submits a new pet through one of two creation endpoints, or updates an existing one, always
 * sending the caller's map as POST_JSON. The two creation calls differ only in the endpoint
 * constant, and both turn the reply into a ReleasePetEntity. The update call parses nothing: every
 * helper method there returns null, an empty array or its own input.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ReleasePetEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleasePetBiz extends BaseBiz {

    public void sendPet(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // The endpoint is added to the caller's map in place, so the caller's map holds it after
        // the call returns.
        map.put(BaseInterface.getBASE_API, BaseInterface.PET_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public ReleasePetEntity parseEntity(JsonElement element) {
                // Serialises the element back to text and parses it as ReleasePetEntity. A
                // JsonNull becomes the text null and so yields null. A malformed payload throws,
                // since nothing here catches the error.
                return getGson().fromJson(element.toString(), ReleasePetEntity.class);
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

    public void sendPet2(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // Identical to sendPet except for the PET_ADD2 endpoint.
        map.put(BaseInterface.getBASE_API, BaseInterface.PET_ADD2);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public ReleasePetEntity parseEntity(JsonElement element) {
                return getGson().fromJson(element.toString(), ReleasePetEntity.class);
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

    public void updatePet(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // The update goes to PET_UPDATE as POST_JSON, not PUT_JSON as in updateService.
        map.put(BaseInterface.getBASE_API, BaseInterface.PET_UPDATE);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public ReleasePetEntity parseEntity(JsonElement element) {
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
