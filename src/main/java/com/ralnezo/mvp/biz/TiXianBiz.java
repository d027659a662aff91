/*
 * Submits a TiXian request and fetches TiXian records for an id, which MessageFormat writes into
 * each endpoint path. Both methods add the path to the caller's TreeMap under
 * BaseInterface.getBASE_API. They send it through the request object from getRequest(), using
 * POST_JSON for the submission and GET for the records. Each then attaches a ParseHelper whose
 * list parser turns a JSON array into typed objects with Gson.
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
import com.ralnezo.entity.TiXianRecord;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TiXianBiz extends BaseBiz {
    /**
     * The caller's map holds the JSON body fields and is changed in place by adding the path
     * entry.
     */
    public void sendTiXian(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, TreeMap<String, Object> treeMap, String id) {
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.sendTiXian, id));
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement jsonElement) {
                // When the submission response is parsed as a list, its items become
                // CitiesBean.DatasBean objects, read with a new default Gson rather than
                // getGson().
                Type type = new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType();
                return new Gson().fromJson(jsonElement, type);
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


    /**
     * The map carries the query parameters for the record list; the id is used only in the path.
     */
    public void getTiXianRecord(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, TreeMap<String, Object> treeMap, String id) {
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getTiXianRecord, id));
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<TiXianRecord> parseList(JsonElement jsonElement) {
                // TypeToken keeps List<TiXianRecord> at runtime so Gson builds TiXianRecord
                // objects; a JSON null gives null, and an element that does not match makes Gson
                // throw, since nothing catches it.
                Type type = new TypeToken<List<TiXianRecord>>() {
                }.getType();
                return getGson().fromJson(jsonElement, type);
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
