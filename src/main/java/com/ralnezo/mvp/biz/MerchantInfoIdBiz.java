/*
 * Fetches merchant data with a GET to the fixed MERCHANT_ID endpoint and decodes the response data
 * as one MerchantInfoIdEntity, in the same way as MerchantInfoBiz but with a different endpoint
 * and entity type. Both list hooks return null, and parseMap hands back its input unchanged.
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
import com.ralnezo.entity.MerchantInfoIdEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MerchantInfoIdBiz extends BaseBiz {
    public void getMerchantInfo(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> map) {
        // Puts MERCHANT_ID under getBASE_API in the caller's map, replacing any earlier value,
        // before the map is passed to request. The caller provides the other query entries.
        map.put(getBASE_API, BaseInterface.MERCHANT_ID);
        getRequest().request(HttpRequest.Method.GET,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<MerchantInfoIdEntity> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<MerchantInfoIdEntity> parseList(String next, String data) {
                return null;
            }

            @Override
            public MerchantInfoIdEntity parseEntity(JsonElement data) {
                // Single-object decoding through getGson(). A TypeToken of the plain class gives
                // the same target as MerchantInfoIdEntity.class.
                return getGson().fromJson(data, new TypeToken<MerchantInfoIdEntity>() {}.getType());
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
