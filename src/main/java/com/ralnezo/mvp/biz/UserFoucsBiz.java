/*
 * Sends follow-related requests: following, unfollowing, and paging through the getFocusList route
 * with or without a keyword. Each method puts the endpoint under BaseInterface.getBASE_API in a
 * TreeMap, sends it with getRequest().request, and installs a ParseHelper on the callback whose
 * parseList maps the response with getGson() and a TypeToken. The follow and unfollow helpers map
 * to List<Mements> and the two list queries map to List<FocusBean>. parseEntity returns null in
 * all four. The follow and unfollow methods write the route into the map the caller passes in.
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
import com.ralnezo.entity.FocusBean;
import com.ralnezo.entity.Mements;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserFoucsBiz extends BaseBiz {

    /**
     * POSTs the caller's fields to the addFocus route; the route key is added into the caller's
     * map, which keeps it after the call.
     */
    public void addFocus(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, TreeMap<String, Object> postParams) {
        postParams.put(BaseInterface.getBASE_API, BaseInterface.addFocus);
        getRequest().request(HttpRequest.Method.POST, postParams, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The anonymous TypeToken subclass keeps the generic element type at run time,
                // which fromJson needs to build Mements objects instead of untyped maps.
                Type type = new TypeToken<List<Mements>>() {
                }.getType();
                // Not wrapped in try: a body that doesn't match List<Mements> throws out of
                // parseList rather than yielding null.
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

    /**
     * Unfollows by PUT; the id of the user to unfollow is read from postParams under "userId".
     */
    public void cancelFocus(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, TreeMap<String, Object> postParams) {
        // The id is formatted into the {0} placeholder of the cancelFocus pattern. A non-String
        // value throws ClassCastException, and a missing one puts "null" in the path. The userId
        // entry stays in the map, so it is also sent as a field.
        postParams.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.cancelFocus, (String) postParams.get("userId")));
        // Logs the whole map, route key included, under the "tester" tag.
        LogUtils.d("tester", "map==" + postParams.toString());
        getRequest().request(HttpRequest.Method.PUT, postParams, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                Type type = new TypeToken<List<Mements>>() {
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

    /**
     * Fetches one page from the getFocusList route for userId. current is passed as given and the
     * page size is fixed at 8; for example, if pages count from 1, currentPage 3 asks for items 17
     * to 24.
     */
    public void focusListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String userId, int currentPage) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, BaseInterface.getFocusList);
        params.put("userId", userId);
        params.put("current", currentPage);
        params.put("limit",8);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The list queries map to FocusBean, not Mements as in the follow and unfollow
                // calls.
                Type type = new TypeToken<List<FocusBean>>() {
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

    /**
     * Same route, page field and fixed limit of 8 as focusListQuery, plus a keyword field; a null
     * searchStr is stored as null in the map rather than omitted.
     */
    public void focusListSearchQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String searchStr, String userId, int currentPage) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, BaseInterface.getFocusList);
        params.put("userId", userId);
        params.put("current", currentPage);
        params.put("keyword", searchStr);
        params.put("limit",8);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                Type type = new TypeToken<List<FocusBean>>() {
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
