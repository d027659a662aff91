/*
 * Handles pet-card data: it loads tag history, creates a card and edits one. Each call builds its
 * endpoint with MessageFormat from a single string argument, sends the request, and then attaches
 * a ParseHelper to the callback. Only the tag query parses a reply, into a list of TagBean; the
 * create and edit calls parse nothing. The tag query makes its own map, while create and edit add
 * the endpoint to the caller's map.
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
import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.TagBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleasePetCardBiz extends BaseBiz {

    /**
     * 标签
     */
    public void tagsQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String id) {
        // A fresh map holds the fixed type value 1 plus the endpoint. Because a TreeMap keeps its
        // keys sorted, the order of these two puts does not matter.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", 1);
        // The id argument fills each {0} of the getTags template; a null id appears as the text
        // null.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getTags, id));
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public GoodsType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                // Reads the reply array as TagBean items through the shared Gson. A JSON null
                // yields null.
                return getGson().fromJson(istr, new TypeToken<List<TagBean>>() {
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
     * 新增宠物名片
     */
    public void sendPetCard(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String isProductType) {
        // isProductType, not a pet id, is the value placed into the addPetCard template.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addPetCard, isProductType));
        // Sent as plain POST, whereas the other creating calls in this package use POST_JSON.
        getRequest().request(HttpRequest.Method.POST, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public GoodsType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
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
     * 编辑宠物名片
     */
    public void editPetCard(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String petId) {
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.editPetCard, petId));
        // Edits use PUT, with petId placed into the editPetCard template. No part of the reply is
        // parsed.
        getRequest().request(HttpRequest.Method.PUT, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public GoodsType parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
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
