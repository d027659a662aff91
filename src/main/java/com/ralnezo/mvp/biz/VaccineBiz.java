/*
 * Builds the vaccine and deworming requests. Each method puts its arguments and the endpoint
 * (under the key BaseInterface.getBASE_API) into a sorted parameter map. It then passes that map
 * to the base class's request() along with an HTTP method, lifecycle provider, callback and
 * context, and attaches a ParseHelper to the same callback. In every helper only the JsonElement
 * list parser does work, turning the reply into a list of Insecttype; the other hooks return null,
 * an empty array or the given map unchanged. The two set methods write into the map the caller
 * passes, so that map gains the endpoint key.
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
import com.ralnezo.entity.Insecttype;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VaccineBiz extends BaseBiz {
    /**
     * Sends a GET with the int type as a parameter. Because the map is a TreeMap, parameters are
     * ordered by key whatever order they were put in.
     */
    public void getVaccineType(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, int type) {
        TreeMap<String, Object> mapParams = new TreeMap<>();
        mapParams.put("type",type);

        mapParams.put(BaseInterface.getBASE_API, BaseInterface.getVaccine);
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, context);

        // The helper is attached after request() has been started, whereas WuliuCompanyBiz
        // attaches its helper before issuing the request.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<Insecttype> parseList(JsonElement subJsonElement) {
                // The anonymous TypeToken subclass keeps the full List<Insecttype> type at
                // runtime. Gson needs it because a bare List class loses the element type and
                // would give generic maps instead of Insecttype objects.
                return getGson().fromJson(subJsonElement, new TypeToken<List<Insecttype>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Insecttype parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * POST_TOKEN request whose map holds only the endpoint key, with no other parameters.
     */
    public void getAnthelminticType(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        TreeMap<String, Object> mapParams = new TreeMap<>();
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.getAnthelmintic);
        getRequest().request(HttpRequest.Method.POST_TOKEN, mapParams, lifecycleProvider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<Insecttype> parseList(JsonElement subJsonElement) {
                // A fresh default Gson is created on every parse here, not the base class's
                // getGson(), so any settings on that shared instance do not apply.
                return new Gson().fromJson(subJsonElement, new TypeToken<List<Insecttype>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Insecttype parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }


    /**
     * Mutates the caller's mapParams by adding the endpoint key, so reusing that map for another
     * call carries the key along.
     */
    public void setVaccine(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> mapParams,String vacId) {
        // MessageFormat puts vacId in place of each {0} in the setVaccine template; with a
        // template "v/{0}" and vacId "12" the endpoint becomes "v/12". MessageFormat also treats
        // single quotes in a template as quoting.
        mapParams.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.setVaccine,vacId));
        getRequest().request(HttpRequest.Method.POST_JSON, mapParams, lifecycleProvider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement subJsonElement) {
                return getGson().fromJson(subJsonElement, new TypeToken<List<Insecttype>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Insecttype parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
    /**
     * Same flow as setVaccine: the setRepellent template is filled with repellentId, sent as
     * POST_JSON, and the reply is decoded with a fresh Gson.
     */
    public void setRepellent(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> mapParams,String repellentId) {
        mapParams.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.setRepellent,repellentId));
        getRequest().request(HttpRequest.Method.POST_JSON, mapParams, lifecycleProvider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<Insecttype> parseList(JsonElement subJsonElement) {
                return new Gson().fromJson(subJsonElement, new TypeToken<List<Insecttype>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Insecttype parseEntity(JsonElement subJsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
}
