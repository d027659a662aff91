/*
 * Manages a user's block list on the server: fetching the listed users, adding an entry and
 * cancelling one. Each method writes the endpoint path, with an id filled in by MessageFormat,
 * into a TreeMap under BaseInterface.getBASE_API. It then hands the map to the request object from
 * getRequest() with the matching HTTP method and afterwards attaches a ParseHelper to the
 * callback. Only the list parsers build results, turning a JSON array into typed beans with Gson.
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
import com.ralnezo.entity.BlacklistUserBean;
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShieldBiz extends BaseBiz {


    /**
     * The caller's map is modified in place: the path entry is added to it, replacing any earlier
     * value under that key, so a map reused across calls keeps the path of the last call.
     */
    public void shieldListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id, TreeMap<String, Object> treeMap) {


        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.shieldList, id));
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }



            @Override
            public List<BlacklistUserBean> parseList(JsonElement jsonElement) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime; a
                // plain List.class would lose it to erasure and Gson would build untyped maps
                // instead of BlacklistUserBean objects.
                Type type = new TypeToken<List<BlacklistUserBean>>() {
                }.getType();
                // A JSON null element gives null, and a shape that does not match the bean type
                // makes Gson throw, as nothing here catches it.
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


    /**
     * Sent as POST_JSON, so the caller's map, including the path entry added here, is what goes to
     * the request layer; the map is mutated as in shieldListQuery.
     */
    public void addShield(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id, TreeMap<String, Object> treeMap) {
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addShield, id));
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement jsonElement) {
                Type type = new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType();
                // Parses with a new default Gson instance, not getGson(), so no configuration held
                // by getGson()'s instance applies to this list.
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
     * The two ids play different roles: id is sent as the "userId" parameter, while id1 is written
     * into the cancelShield path.
     */
    public void cancelShield(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id, String id1) {
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("userId", id);
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.cancelShield, id1));
        getRequest().request(HttpRequest.Method.PUT, treeMap, lifecycleProvider, callbackImpl, mContext);

        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // Reads an array into CitiesBean.DatasBean items with getGson(), using the same
                // TypeToken technique as the block list parser.
                Type type = new TypeToken<List<CitiesBean.DatasBean>>() {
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
