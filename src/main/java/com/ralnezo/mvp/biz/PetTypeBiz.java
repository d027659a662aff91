/*
 * Fetches the pet types for one id with a GET request and has the callback decode an array reply
 * into PetTypeBeans items. Each call builds a fresh parameter map, so requests share no state. The
 * other ParseHelper hooks return null, an empty array or their input unchanged.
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
import com.ralnezo.entity.PetTypeBeans;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PetTypeBiz extends BaseBiz {

    public void petTypeQuery(LifecycleProvider provider,
                                       HttpRxCallback callback,
                                       Context context,String id) {
        // A TreeMap keeps the parameters sorted by key, whatever order they are put in.
        TreeMap<String, Object> params = new TreeMap<>();


        params.put(BaseInterface.getBASE_API, BaseInterface.getPetType);
        // The id is stored as given; TreeMap accepts a null value here.
        params.put("id", id);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // The TypeToken keeps the List element type that erasure would drop, so each item
                // comes back as a PetTypeBeans object.
                return getGson().fromJson(element, new TypeToken<List<PetTypeBeans>>() { }.getType());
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
