/*
 * Sends a quick-login request and turns the reply into a UserBean. The endpoint is written into
 * the caller's map under the getBASE_API key, and the map goes out as a POST_JSON request. A
 * ParseHelper attached to the same callback then supplies the parsing, and only its entity parser
 * does real work.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.UserBean;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuickLoginBiz extends BaseBiz {
    public void login(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // This adds to the caller's own map and replaces any earlier getBASE_API entry, so a map
        // reused across calls keeps only the latest endpoint.
        map.put(BaseInterface.getBASE_API, BaseInterface.QUICK_LOGIN);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public UserBean parseEntity(JsonElement element) {
                // The element is turned back into text and read as a UserBean. Any parse error is
                // logged under the tag login and yields null, so a malformed payload gives null
                // instead of an exception.
                try {
                    return getGson().fromJson(element.toString(), UserBean.class);
                } catch (Exception err) {
                    LogUtils.i("login", err.getMessage());
                    return null;
                }
            }

            @Override
            public List<UserBean> parseList(JsonElement istr) {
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
