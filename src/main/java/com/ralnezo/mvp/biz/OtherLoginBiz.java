/*
 * Sends POST requests to caller-supplied URLs through two methods with matching bodies, one named
 * for WX and one for QQ. Each writes the URL into the caller's map under
 * BaseInterface.getBASE_API. It then attaches a ParseHelper that yields no parsed data and issues
 * the request with that same map.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CityBean;
import com.ralnezo.entity.HomeBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OtherLoginBiz extends BaseBiz {
    public void SendWX(TreeMap<String, Object> mJson, LifecycleProvider provider, HttpRxCallback callback, Context context, String url) {
        TreeMap<String, Object> mJson_ = new TreeMap<>();
        // The endpoint comes from the url argument rather than a BaseInterface constant, so the
        // caller picks the route. It is stored in the caller's map, replacing any earlier value
        // under this key.
        mJson.put(BaseInterface.getBASE_API, url);
        // The helper is set before request(...) is called, so the callback already holds it when
        // the request starts. All of its parse methods return null, an empty array or the
        // unchanged map.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public HomeBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<CityBean> parseList(JsonElement jsonObject) {
                return null;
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
        getRequest().request(HttpRequest.Method.POST, mJson, provider, callback, context);


    }

    /**
     * Same steps as SendWX; only the url passed in tells the two calls apart.
     */
    public void SendQQ(TreeMap<String, Object> mJson, LifecycleProvider provider, HttpRxCallback callback, Context context, String url) {
        TreeMap<String, Object> mJson_ = new TreeMap<>();
        mJson.put(BaseInterface.getBASE_API, url);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public HomeBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<CityBean> parseList(JsonElement jsonObject) {
                return null;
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
        getRequest().request(HttpRequest.Method.POST, mJson, provider, callback, context);


    }
}
