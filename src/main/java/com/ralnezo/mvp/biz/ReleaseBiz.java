/*
 * Publishes and edits a service entry, and fetches the list of service types. The publish and edit
 * calls build their endpoint by putting the service id into a MessageFormat template, then send
 * the caller's map as POST_JSON or PUT_JSON. The type query builds its own map holding only the
 * endpoint and sends a GET. In every ParseHelper here only the list parser produces data: a
 * GoodsType list for the first two calls and a ServiceType list for the last.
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
import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.ServiceType;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleaseBiz extends BaseBiz {

    /**
     * 发布服务
     */
    public void sendService(LifecycleProvider sendServiceProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String id) {
        // MessageFormat.format replaces each {0} in the template with id as text. A null id is
        // inserted as the text null, and single quotes in the template stop substitution inside
        // them.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.sendReleaseService, id));
        getRequest().request(HttpRequest.Method.POST_JSON, map, sendServiceProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public GoodsType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return getGson().fromJson(istr, new TypeToken<List<GoodsType>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 修改服务
     */
    public void updateService(LifecycleProvider sendServiceProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String id) {
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.updateReleaseService, id));
        // The edit uses PUT_JSON where sendService uses POST_JSON; the endpoint is built from id
        // in the same way.
        getRequest().request(HttpRequest.Method.PUT_JSON, map, sendServiceProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public GoodsType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                // Builds a fresh default Gson instead of calling getGson(), so any configuration
                // held by the shared instance does not apply to this reply.
                return new Gson().fromJson(istr, new TypeToken<List<GoodsType>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 查询服务类型
     */
    public void serviceTypeQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        // The caller passes no parameters here, so each call creates a new map holding only the
        // endpoint.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put(BaseInterface.getBASE_API, BaseInterface.getServiceType);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public ServiceType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                // This also uses a new default Gson. The reply must be a JSON array of ServiceType
                // items, and a JSON null yields null.
                return new Gson().fromJson(istr, new TypeToken<List<ServiceType>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
}
