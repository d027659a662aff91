/*
 * Looks up provinces for a business type name with a GET. The endpoint path is built by
 * substituting that name into the getProvince pattern, and the array reply is decoded into
 * ProvinceBeans items. Only the JsonElement list hook decodes; the others return null, an empty
 * array or their input.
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
import com.ralnezo.entity.ProvinceBeans;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 省份查询的业务
 */
public class ProvinceBiz extends BaseBiz {

    public void provinceQuery(LifecycleProvider provider,
                              HttpRxCallback callback,
                              Context context, String bTypeName) {
        // A new map per call, holding only the formatted endpoint; no other query keys are sent.
        TreeMap<String, Object> params = new TreeMap<>();


        // MessageFormat replaces the pattern's placeholder with bTypeName. A String argument is
        // inserted as is, while a null one becomes the text null.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getProvince, bTypeName));
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {

                // An empty array yields an empty list; each element maps to ProvinceBeans through
                // the TypeToken.
                List<ProvinceBeans> details = getGson().fromJson(element, new TypeToken<List<ProvinceBeans>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }
}
