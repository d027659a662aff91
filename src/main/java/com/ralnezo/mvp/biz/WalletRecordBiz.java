/*
 * Two wallet queries, both GET requests built on the caller's map. The record list is decoded
 * through the list hook into WalletRecordEntity objects, and the record detail through the entity
 * hook into a single WalletRecordInfoEntity. In each helper the other parse hooks return null, an
 * empty array or the map unchanged, so only the hook matching the endpoint yields data.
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
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.WalletRecordEntity;
import com.ralnezo.entity.WalletRecordInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Describe: 钱包业务处理类
 */
public class WalletRecordBiz extends BaseBiz {
    public void walletRecordList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context activity, TreeMap<String, Object> mapParams) {
        // Adds the endpoint key to the caller's map, which stays changed after the call.
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.WALLET_RECORD_LIST);
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, activity);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<List<WalletRecordEntity>>() {
                }.getType());
            }

            // The declared return type ActiveItemEntity narrows the hook's Object return, but this
            // hook always returns null.
            @Override
            public ActiveItemEntity parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String col1, String col2) {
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
    }


    public void walletRecordInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context activity, TreeMap<String, Object> mapParams) {
        // Same flow as walletRecordList, but against the WALLET_RECORD_INFO endpoint, with the
        // reply read as one object.
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.WALLET_RECORD_INFO);
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, activity);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // Returns null because the detail reply is only read through parseEntity.
                return null;
            }

            @Override
            public WalletRecordInfoEntity parseEntity(JsonElement subJsonElement) {
                // Turns the element back into JSON text and parses that. A null element throws
                // NullPointerException at toString, and malformed JSON makes Gson throw; neither
                // is caught here, unlike in VersionBiz.
                return getGson().fromJson(subJsonElement.toString(), WalletRecordInfoEntity.class);
            }

            @Override
            public List<?> parseList(String col1, String col2) {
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
    }

}
