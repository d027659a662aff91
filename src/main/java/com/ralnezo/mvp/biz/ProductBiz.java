/*
 * Three product calls. Adding and editing use POST_JSON with the caller's map. The SKU list is a
 * GET whose array reply becomes SelectGoodSpecEntity items. Each method writes its endpoint
 * constant into the map it is handed, issues the request, then attaches its own ParseHelper to the
 * callback. The add and edit helpers decode nothing, so no response data reaches the callback
 * through them.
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
import com.ralnezo.entity.BuyInfoEntity;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductBiz extends BaseBiz {


    public void addProduct(LifecycleProvider provider,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> maps) {

        // The endpoint key is written into the caller's map, replacing any earlier value under it.
        // Every other entry the caller added is passed to the request unchanged.
        maps.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_ADD);

        getRequest().request(HttpRequest.Method.POST_JSON, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // Every hook in this helper returns null or an empty array, so a successful add
                // yields no decoded list or entity.
                return null;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public BuyInfoEntity parseEntity(JsonElement element) {
                // Declared as BuyInfoEntity but returns null, so no entity is built from the
                // reply.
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


    public void editProduct(LifecycleProvider provider,
                            HttpRxCallback callback,
                            Context context,
                            TreeMap<String, Object> maps) {

        // Identical to addProduct apart from the PRODUCT_EDIT endpoint, so the same rules about
        // the caller's map apply.
        maps.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_EDIT);

        getRequest().request(HttpRequest.Method.POST_JSON, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                return null;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public BuyInfoEntity parseEntity(JsonElement element) {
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

    public void skuList(LifecycleProvider provider,
                        HttpRxCallback callback,
                        Context context,
                        TreeMap<String, Object> maps) {

        maps.put(BaseInterface.getBASE_API, BaseInterface.SKU_LIST);

        // Unlike add and edit, this uses GET rather than POST_JSON.
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<SelectGoodSpecEntity> parseList(JsonElement element) {
                // An empty array gives an empty list. Each element is mapped to
                // SelectGoodSpecEntity through the TypeToken's generic type.
                return getGson().fromJson(element, new TypeToken<List<SelectGoodSpecEntity>>() { }.getType());
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public SelectGoodSpecEntity parseEntity(JsonElement element) {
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
