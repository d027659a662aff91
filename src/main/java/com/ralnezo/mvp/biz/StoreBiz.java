/*
 * Reads and edits store information over HTTP. storePageQuery and editStore put the store id into
 * the endpoint path with MessageFormat, while storeDetailQuery2 uses a fixed path. Each writes the
 * path into a TreeMap under BaseInterface.getBASE_API and sends it through the request object from
 * getRequest() with GET or PUT. Each also attaches a ParseHelper whose parseEntity converts the
 * response into a StoreBean or a StoreDetailEntity. Parse errors are logged and become a null
 * entity rather than being thrown.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StoreBiz extends BaseBiz {
    public void storePageQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id) {

        // A fresh map holds only the path, so the page query sends no extra parameters.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getStorePage, id));

        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public StoreBean parseEntity(JsonElement jsonElement) {
                StoreBean bean = null;
                // Any Gson failure is caught and logged under the tag "StoreDetailQuery", leaving
                // bean null; a null jsonElement also lands here, because its toString() call is
                // inside the try.
                try {
                    bean = getGson().fromJson(jsonElement.toString(), StoreBean.class);
                } catch (Exception e) {
                    LogUtils.i("StoreDetailQuery", e.getMessage());
                }

                // Null means either a failed parse or a JSON null body; the return value alone
                // does not tell these apart.
                return bean;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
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
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callbackImpl, mContext);

    }

    /***
     * 商户信息查询
     */
    public void storeDetailQuery2(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, TreeMap<String, Object> treeMap) {

        // Fixed path with no id; the caller's map keeps its own query parameters and gains this
        // entry, replacing any earlier one.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.MERCHANT_INFO2);

        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callbackImpl, mContext);
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public StoreDetailEntity parseEntity(JsonElement jsonElement) {
                StoreDetailEntity bean = null;
                try {
                    // Same catch-and-log handling as the page query, with the result typed as
                    // StoreDetailEntity.
                    bean = getGson().fromJson(jsonElement.toString(), StoreDetailEntity.class);
                } catch (Exception e) {
                    LogUtils.i("StoreDetailQuery", e.getMessage());
                }

                return bean;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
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


    /***
     * 编辑商户信息
     */
    public void editStore(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, TreeMap<String, Object> treeMap, String id) {

        // The id selects the store in the path, while the caller's map carries the edited fields
        // and is sent with PUT; the map is mutated, so reusing it keeps this path entry.
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.editStorePage, id));

        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public StoreBean parseEntity(JsonElement jsonElement) {
                StoreBean bean = null;
                try {
                    // The edit response is read as a StoreBean, the same type the page query
                    // returns, and a failure becomes null after logging.
                    bean = getGson().fromJson(jsonElement.toString(), StoreBean.class);
                } catch (Exception e) {
                    LogUtils.i("StoreDetailQuery", e.getMessage());
                }

                return bean;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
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
        getRequest().request(HttpRequest.Method.PUT, treeMap, lifecycleProvider, callbackImpl, mContext);

    }


}
