/*
 * Two GET queries for pet types that differ only in the endpoint constant put into the parameter
 * map. Each builds its own sorted map, issues the request and attaches a parser that turns an
 * array reply into PetType objects one element at a time. The remaining parse hooks return null,
 * an empty array or the map they receive, so only list replies are decoded.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.PetType;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PetsTypeBiz extends BaseBiz {

    public void petsTypeQuery(LifecycleProvider provider,
                                       HttpRxCallback callback,
                                       Context context) {
        // Only the endpoint entry goes into this map; no other query keys are sent.
        TreeMap<String, Object> params = new TreeMap<>();


        params.put(BaseInterface.getBASE_API, BaseInterface.getPetsType);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // The element is written back to a JSON string and parsed again. getAsJsonArray
                // throws IllegalStateException if the reply is an object or primitive rather than
                // an array.
                JsonArray jsonArray = new JsonParser().parse(element.toString()).getAsJsonArray();
                // A new default Gson is built for each reply, so any settings of the instance from
                // getGson() do not apply here.
                Gson gson = new Gson();
                List<PetType> mList = new ArrayList<>();
                // Elements are decoded one by one in array order, and an empty array gives an
                // empty list.
                for(JsonElement elements : jsonArray) {
                    // PetType is not generic, so this TypeToken resolves to the same type as
                    // PetType.class.
                    PetType bean = gson.fromJson(elements, new TypeToken<PetType>(){}.getType());
                    mList.add(bean);
                }
                return mList;
           }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public PetType parseEntity(JsonElement element) {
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

    public void petsTypeAllQuery(LifecycleProvider provider,
                              HttpRxCallback callback,
                              Context context) {
        TreeMap<String, Object> params = new TreeMap<>();


        // Same flow as petsTypeQuery but with the getAllPetsType endpoint. The parser below is a
        // separate, identical copy, so a change to one has to be repeated in the other.
        params.put(BaseInterface.getBASE_API, BaseInterface.getAllPetsType);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                JsonArray jsonArray = new JsonParser().parse(element.toString()).getAsJsonArray();
                Gson gson = new Gson();
                List<PetType> mList = new ArrayList<>();
                for(JsonElement elements : jsonArray) {
                    PetType bean = gson.fromJson(elements, new TypeToken<PetType>(){}.getType());
                    mList.add(bean);
                }
                return mList;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public PetType parseEntity(JsonElement element) {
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
