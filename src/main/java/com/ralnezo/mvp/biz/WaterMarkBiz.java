/*
 * Sends the watermark GET request and supplies the parser that turns its JSON into a
 * WaterMarkEntity. waterMark adds the endpoint entry to the caller's params and hands them, with
 * the lifecycle provider and callback, to getRequest(). It then attaches a ParseHelper to the
 * callback, where only parseEntity converts data and the other parse methods return fixed values.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.WaterMarkEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WaterMarkBiz extends BaseBiz {

    public void waterMark(LifecycleProvider provider, HttpRxCallback callback,
                          Context context, TreeMap<String, Object> params) {
        // The caller's TreeMap is changed in place: WATERMARK is stored under the getBASE_API key,
        // replacing any earlier value for that key.
        params.put(BaseInterface.getBASE_API, BaseInterface.WATERMARK);
        getRequest().request(HttpRequest.Method.GET, params, provider,
                callback, context);

        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public WaterMarkEntity parseEntity(JsonElement result) {
                WaterMarkEntity result2 = null;
                // Any exception from toString or Gson, such as malformed JSON or a null result, is
                // swallowed, and null is returned.
                try {
                    result2 = getGson().fromJson(result.toString(), WaterMarkEntity.class);
                } catch (Exception e) {
                }
                return result2;
            }

            @Override
            public List<?> parseList(String str, String key) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement result) {
                // Returns a new empty array rather than null.
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> result) {
                // Hands back the same map it was given, unchanged.
                return result;
            }
        });
    }
}
