/*
 * Fetches a list of logistics companies with a GET to getWuliuCompany carrying limit 40, decoding
 * the reply into WuliuCompany objects. Unlike the other request methods, it sets the parse helper
 * before calling request().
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
import com.ralnezo.entity.WuliuCompany;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Describe: 查询物流公司列表
 */
public class WuliuCompanyBiz extends BaseBiz {
    public void companyQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        TreeMap<String, Object> mapParams = new TreeMap<>();
        // The limit is fixed at 40 here; callers cannot pass a different value.
        mapParams.put("limit", 40);
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.getWuliuCompany);
        // Because the helper is set first, it is already on the callback when request() starts.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<WuliuCompany> parseList(JsonElement subJsonElement) {
                // A new default Gson decodes the list; the entity hook below is declared to return
                // CitiesBean but always returns null.
                return new Gson().fromJson(subJsonElement, new TypeToken<List<WuliuCompany>>() {
                }.getType());
            }

            @Override
            public CitiesBean parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }
        });
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, context);
    }
}
