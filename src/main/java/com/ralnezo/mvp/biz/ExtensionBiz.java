/*
 * Issues the two promotion requests: a GET of the system configuration, parsed as one
 * ConfigEntity, and a JSON POST that applies for promotion review, parsed as one
 * ExtensionPaidEntity. Each method writes its endpoint path into the caller's TreeMap under
 * BaseInterface.getBASE_API. It then passes that map to the request object from getRequest() and
 * installs an anonymous ParseHelper on the callback. In both helpers only parseEntity builds an
 * object; the other hooks return an empty array, null, or the map they were given.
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
import com.ralnezo.entity.ConfigEntity;
import com.ralnezo.entity.ExtensionPaidEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 推广相关
 */

public class ExtensionBiz extends BaseBiz {
    /**
     * 推广归属性价比
     *
     * @param rxLifecycle LifecycleProvider
     * @param callback    请求回调处理
     */
    public void extensionPrice(LifecycleProvider rxLifecycle,
                               HttpRxCallback callback,
                               Context context,
                               TreeMap<String, Object> treeMap) {
        // The caller's map is changed in place. It gains the path key, and TreeMap.put replaces
        // any earlier value under getBASE_API, so a map reused for another call carries this path.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.SYS_CONFIG);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public ConfigEntity parseEntity(JsonElement data) {
                // The anonymous TypeToken subclass keeps the target type available at runtime, so
                // the shared Gson from getGson() can build a ConfigEntity from the data element.
                return getGson().fromJson(data, new TypeToken<ConfigEntity>() {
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

    /**
     * 申请推广审核
     *
     * @param rxLifecycle LifecycleProvider
     * @param callback    请求回调处理
     */
    public void extensionAdd(LifecycleProvider rxLifecycle,
                             HttpRxCallback callback,
                             Context context,
                             TreeMap<String, Object> treeMap) {
        // The path written here is TUIGUANG_MALE_ADD, and the rest of the caller's map is passed
        // with it to the POST_JSON request.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.TUIGUANG_MALE_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public ExtensionPaidEntity parseEntity(JsonElement data) {
                // The review reply's data is read as a single ExtensionPaidEntity, using the same
                // TypeToken approach as extensionPrice.
                return getGson().fromJson(data, new TypeToken<ExtensionPaidEntity>() {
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
