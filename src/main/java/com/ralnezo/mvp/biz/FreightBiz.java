/*
 * Manages freight templates: listing, adding, editing, deleting and reading one template's
 * details. Each method stores its endpoint path in the given TreeMap under
 * BaseInterface.getBASE_API and hands the map to getRequest().request with that endpoint's HTTP
 * method. It then sets an anonymous ParseHelper on the callback. The list helper yields
 * List<FreightEntity> and the detail helper yields one FreightInfoEntity. The add, edit and delete
 * helpers return null or an empty array from their parse hooks and pass the map hook's input
 * through.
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
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.FreightInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every method returns void and leaves the reply to the HttpRxCallback passed in, together with
 * the ParseHelper set on it.
 */
public class FreightBiz extends BaseBiz {


    /**
     * 获取运费模板列表
     */
    public void freightList(LifecycleProvider rxLifecycle,
                            HttpRxCallback callback,
                            Context context,
                            TreeMap<String, Object> treeMap) {
        // The caller's map is modified in place by gaining the path key; any entries it already
        // holds go with the GET.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.FREIGHT_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FreightEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                // A new default Gson is built on each parse here rather than taken from getGson(),
                // so settings on that shared instance do not apply to this list.
                Gson gson = new Gson();
                // The TypeToken carries List<FreightEntity> so each array element becomes a
                // FreightEntity rather than a generic map.
                return gson.fromJson(data, new TypeToken<List<FreightEntity>>() {
                }.getType());

            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }

    /**
     * 新增运费模板
     */
    public void freightAdd(LifecycleProvider rxLifecycle,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> treeMap) {
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.FREIGHT_ADD);
        // Adding sends POST_JSON with the template fields the caller put in the map, plus the path
        // entry.
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FreightEntity parseEntity(JsonElement data) {
                // Add, edit and delete build no result objects: each hook except parseMap returns
                // an empty array or null.
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });

    }

    /**
     * 编辑运费模板
     */
    public void freightEdit(LifecycleProvider rxLifecycle,
                            HttpRxCallback callback,
                            Context context,
                            TreeMap<String, Object> requestData) {
        // The map is named requestData from here on, but it is handled the same way: it gains the
        // path key in place before being sent.
        requestData.put(BaseInterface.getBASE_API, BaseInterface.FREIGHT_EDIT);
        getRequest().request(HttpRequest.Method.POST_JSON, requestData, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FreightEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }

    /**
     * 删除运费模板
     */
    public void freightDel(LifecycleProvider rxLifecycle,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> requestData) {
        requestData.put(BaseInterface.getBASE_API, BaseInterface.FREIGHT_DEL);
        // Delete uses a plain POST, not POST_JSON like add and edit.
        getRequest().request(HttpRequest.Method.POST, requestData, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FreightEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }

    /**
     * 获取运费模板详情
     *
     * @param rxLifecycle LifecycleProvider
     * @param callback    请求回调处理
     */
    public void freightDetailInfo(LifecycleProvider rxLifecycle,
                                  HttpRxCallback callback,
                                  Context context,
                                  TreeMap<String, Object> requestData) {
        // Detail is a GET. Any keys that identify the template come from the caller's requestData;
        // only the path is added here.
        requestData.put(BaseInterface.getBASE_API, BaseInterface.FREIGHT_INFO);
        getRequest().request(HttpRequest.Method.GET, requestData, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FreightInfoEntity parseEntity(JsonElement data) {
                // The detail reply's data is read as a single FreightInfoEntity, a different type
                // from the FreightEntity list items.
                return getGson().fromJson(data, new TypeToken<FreightInfoEntity>() {
                }.getType());
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String entity) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return data;
            }
        });
    }
}
