/*
 * Sends a logout request as a plain POST to the fixed USER_LOGOUT endpoint with the caller's
 * parameters. The attached helper decodes nothing: every list and entity hook returns null,
 * parseObj returns an empty array and parseMap hands back its input.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ActiveItemEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginOutBiz extends BaseBiz {
    public void loginOut(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> map) {
        // Changes the caller's map by adding the endpoint under getBASE_API, replacing any value
        // already there, before the same map is passed to request.
        map.put(getBASE_API, BaseInterface.USER_LOGOUT);
        getRequest().request(HttpRequest.Method.POST,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {

            // Null from both list hooks and from parseEntity means no typed object is built from
            // the logout response. The callback gets only what it handles without these hooks.
            @Override
            public List<ActiveItemEntity> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<ActiveItemEntity> parseList(String next, String data) {
                return null;
            }

            @Override
            public ActiveItemEntity parseEntity(JsonElement data) {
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
