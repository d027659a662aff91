/*
 * Runs two GET queries, SEARCH_ALL and getMerchantList, and decodes each JSON array reply into a
 * typed list through a ParseHelper attached after the request call. The two helpers differ in what
 * they return for a single entity: null for SEARCH_ALL and an empty string for getMerchantList.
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
import com.ralnezo.entity.Merchant;
import com.ralnezo.entity.SearchResultEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchResultV2Biz extends BaseBiz{
    public void searchResultListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SEARCH_ALL);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<SearchResultEntity> parseList(JsonElement responseData) {

                // Decodes with a new default Gson rather than getGson(), so any configuration that
                // getGson() supplies is not applied to SearchResultEntity. A new Gson instance is
                // also built on every parse.
                return new Gson().fromJson(responseData,new TypeToken<List<SearchResultEntity>>(){}.getType());
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public SearchResultEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /* 搜索店家 */
    public void searchStore(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        // Uses the same GET flow as searchResultListQuery, but the reply decodes into Merchant
        // elements through getGson().
        params.put(BaseInterface.getBASE_API, BaseInterface.getMerchantList);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<Merchant> parseList(JsonElement responseData) {

                    return getGson().fromJson(responseData,new TypeToken<List<Merchant>>(){}.getType());
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            // Returns an empty string rather than null, unlike parseEntity in
            // searchResultListQuery.
            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }
}
