/*
 * Sends a plain POST to the fixed MESSAGE_QUICK_READ_ALL endpoint with the caller's parameters.
 * The attached helper decodes no data: both list hooks and parseEntity return null, parseObj
 * returns an empty array and parseMap returns its input.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageQuickReadAllBiz extends BaseBiz {
    /**
     * The method name does not match the endpoint it uses. The caller's map is changed in place by
     * the getBASE_API entry before request sends it.
     */
    public void addressQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> params) {
        params.put(getBASE_API, BaseInterface.MESSAGE_QUICK_READ_ALL);
        getRequest().request(HttpRequest.Method.POST,params,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {

            // Returning null from the list and entity hooks means the response gives no typed
            // object, so callers can rely only on what the callback itself reports.
            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {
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
