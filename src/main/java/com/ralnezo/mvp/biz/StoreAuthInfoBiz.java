/*
 * Requests the store's authentication info with a GET and turns the response into a
 * StoreAuthInfoEntity. The endpoint is fixed, so the caller's map supplies only query parameters
 * and gains the path entry under BaseInterface.getBASE_API.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.StoreAuthInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StoreAuthInfoBiz extends BaseBiz {
    public void storeAuthInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, TreeMap<String, Object> treeMap) {

        // No id is formatted in; the path constant is used as is, and any earlier value under this
        // key in the caller's map is replaced.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.COMPANY_AUTH_INFO);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public StoreAuthInfoEntity parseEntity(JsonElement jsonElement) {
                StoreAuthInfoEntity bean = null;
                // The element is turned back into JSON text and reparsed; with no catch here,
                // malformed data lets Gson's exception propagate, and a null element fails on
                // toString().
                bean = getGson().fromJson(jsonElement.toString(), StoreAuthInfoEntity.class);

                return bean;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String jsonStr) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }


        });


    }

}
