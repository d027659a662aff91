/*
 * Lists and changes the pets, products and services the user has released. The three list getters
 * put a fixed path into the caller's map, send a GET, and then attach a helper that turns the
 * response array into a list of the matching entity type. The out methods send a PUT carrying
 * userId and status, and the del methods send a DELETE carrying ids. Each of these builds its path
 * with MessageFormat from one argument, uses a fresh map, and attaches a helper that decodes
 * nothing before issuing the request.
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
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Relies on BaseBiz for getRequest() and getGson(), and holds no fields of its own.
 */
public class MyNewReleaseBiz extends BaseBiz {

    //我发布的宠物
    public void getPetList(LifecycleProvider provider, HttpRxCallback callback
            , Context context, TreeMap<String, Object> params) {
        // The path is a constant with no placeholders. The entry stays in the caller's map after
        // the call and replaces any earlier value under that key.
        params.put(BaseInterface.getBASE_API, BaseInterface.PET_RELEASE_LIST);
        // The request is issued before the helper below is attached to the same callback.
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            // Only the list form is decoded for this endpoint; a single entity is never built.
            @Override
            public MyReleasePetEntity parseEntity(JsonElement s) {
                return null;
            }

            // TypeToken keeps the MyReleasePetEntity element type for Gson despite erasure, so the
            // list holds that type rather than generic maps.
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<MyReleasePetEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    //我发布的商品
    public void getProductList(LifecycleProvider provider, HttpRxCallback callback
            , Context context, TreeMap<String, Object> params) {
        // Same flow as getPetList, with the product path.
        params.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_RELEASE_LIST);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public MyReleaseProductEntity parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                // Decodes into MyReleaseProductEntity elements.
                return getGson().fromJson(element, new TypeToken<List<MyReleaseProductEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    //我发布的服务
    public void getServiceList(LifecycleProvider provider, HttpRxCallback callback
            , Context context, TreeMap<String, Object> params) {
        // Same flow again, with the service path.
        params.put(BaseInterface.getBASE_API, BaseInterface.SERVICE_RELEASE_LIST);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public MyReleaseServiceEntity parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                // Decodes into MyReleaseServiceEntity elements.
                return getGson().fromJson(element, new TypeToken<List<MyReleaseServiceEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

        });
    }


    //出栏
    public void outPet(LifecycleProvider provider, HttpRxCallback callback, Context context
            , String ids, int status, String uid) {
        // Uses a fresh map per call, so callers supply only the ids, status and uid values.
        TreeMap<String, Object> params = new TreeMap<>();
        // MessageFormat inserts ids into the outPet pattern exactly as given, with no encoding or
        // splitting.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.outPet, ids));
        params.put("userId", uid);
        // status is stored as an autoboxed Integer while userId stays a String; both travel in the
        // same map as the path.
        params.put("status", status);
        // The helper is set before request() runs, so it is in place before any response can
        // arrive.
        callback.setParseHelper(new ParseHelper() {

            // Every method of this helper returns null, an empty array or its input, so no body is
            // decoded from the response.
            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

        });
        // Sends a PUT with the path, userId and status all in one map.
        getRequest().request(HttpRequest.Method.PUT, params, provider, callback, context);
    }

    /**
     * Mirrors outPet with the outGoods pattern; status goes in as an Integer and uid as a String.
     */
    public void outGoods(LifecycleProvider provider, HttpRxCallback callback, Context context
            , String ids, int status, String uid) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.outGoods, ids));
        params.put("userId", uid);
        params.put("status", status);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

        });
        getRequest().request(HttpRequest.Method.PUT, params, provider, callback, context);
    }

    /**
     * Mirrors outPet with the outService pattern.
     */
    public void outService(LifecycleProvider provider, HttpRxCallback callback, Context context
            , String ids, int status, String uid) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.outService, ids));
        params.put("userId", uid);
        params.put("status", status);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

        });
        // The PUT is issued only after the helper above is set.
        getRequest().request(HttpRequest.Method.PUT, params, provider, callback, context);
    }


    //删除发布
    public void delPet(LifecycleProvider provider, HttpRxCallback callback
            , Context context, String ids, String pethash) {
        // Uses a fresh map holding only the path and ids.
        TreeMap<String, Object> params = new TreeMap<>();
        // pethash, not ids, fills the path placeholder; ids goes as its own parameter.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delPet, pethash));
        params.put("ids", ids);
        // This helper is attached before the DELETE is issued, and it decodes nothing.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
        getRequest().request(HttpRequest.Method.DELETE, params, provider, callback, context);
    }

    /**
     * Mirrors delPet, except that uid fills the delGoods placeholder.
     */
    public void delGoods(LifecycleProvider provider, HttpRxCallback callback
            , Context context, String ids, String uid) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delGoods, uid));
        params.put("ids", ids);
        // This helper is attached before the DELETE, and every method returns null, an empty array
        // or its input.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
        getRequest().request(HttpRequest.Method.DELETE, params, provider, callback, context);
    }

    /**
     * Mirrors delPet, with uId filling the delService placeholder and ids sent as a parameter.
     */
    public void delService(LifecycleProvider provider, HttpRxCallback callback
            , Context context, String ids, String uId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delService, uId));
        params.put("ids", ids);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
        getRequest().request(HttpRequest.Method.DELETE, params, provider, callback, context);
    }
}
