/*
 * Fetches a user's profile and a world list by GET. Each method writes its route into the caller's
 * map under BaseInterface.getBASE_API and installs a ParseHelper on the callback. The profile is
 * parsed through parseEntity into a single UserInfoEntity, and the world list is parsed through
 * parseList into a List<MyWorldEntity>.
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
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.MyWorldEntity;
import com.ralnezo.entity.UserInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserInfoBiz extends BaseBiz {
    /**
     * Any query fields come from the caller's map, which keeps the USER_INFO route key after the
     * call.
     */
    public void userInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, TreeMap<String, Object> postParams) {
        postParams.put(BaseInterface.getBASE_API, BaseInterface.USER_INFO);
        getRequest().request(HttpRequest.Method.GET, postParams, lifecycleProvider, callBack, context);
        callBack.setParseHelper(new ParseHelper() {


            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserInfoEntity parseEntity(JsonElement jsonElement) {
                // There is no try here, unlike the UserBiz parsers, so a mismatched body throws
                // out of parseEntity instead of returning null.
                return getGson().fromJson(jsonElement.toString(), UserInfoEntity.class);
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
    }

    /**
     * Same request shape on the WORLD_LIST route; the result is a list, so only parseList does
     * real work.
     */
    public void worldList(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, TreeMap<String, Object> postParams) {
        postParams.put(BaseInterface.getBASE_API, BaseInterface.WORLD_LIST);
        getRequest().request(HttpRequest.Method.GET, postParams, lifecycleProvider, callBack, context);
        callBack.setParseHelper(new ParseHelper() {


            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public ActiveEntity parseEntity(JsonElement jsonElement) {
               // Declared to return ActiveEntity, but returns null for every response.
               return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The TypeToken keeps the MyWorldEntity element type so that fromJson builds typed
                // items rather than untyped maps.
                Type type = new TypeToken<List<MyWorldEntity>>() {
                }.getType();
                return getGson().fromJson(jsonElement, type);
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
    }

}
