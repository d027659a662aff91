/*
 * Requests the user chat list with one GET. adsQuery stores the getUserChatList endpoint in the
 * caller's map under BaseInterface.getBASE_API. It sets a ParseHelper that reads lists as UserChat
 * items with a fresh default Gson, and then issues the request.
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
import com.ralnezo.entity.UserChat;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserChatBiz extends BaseBiz {
    public void adsQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        // The caller's map keeps this endpoint key after the call, replacing any earlier value.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getUserChatList);
        // The helper is set before request(...) is called, so the callback holds it when the
        // request starts.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // The TypeToken keeps UserChat as the element type. A JSON null list gives null,
                // not an empty list.
                return new Gson().fromJson(jsonObject, new TypeToken<List<UserChat>>() {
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
