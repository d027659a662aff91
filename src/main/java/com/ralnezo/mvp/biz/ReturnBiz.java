/*
 * Loads the list of return reasons and submits an after-sales request. Both methods add their
 * endpoint to the caller's map under getBASE_API and then send it, as a GET for the reasons and a
 * POST_JSON for the submission. Each then attaches a ParseHelper to the callback. Only the reason
 * query parses data, into ReturnReasonEntity items.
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
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.ReturnReasonEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReturnBiz extends BaseBiz {

    public void queryReturnReason(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        map.put(BaseInterface.getBASE_API, BaseInterface.RETURN_REASON);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return getGson().fromJson(istr, new TypeToken<List<ReturnReasonEntity>>() {
                }.getType());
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

    public void addSales(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        // SALES_ADD is called with the caller's map through POST_JSON, and the helper below parses
        // nothing from the reply.
        map.put(BaseInterface.getBASE_API, BaseInterface.SALES_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement element) {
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
