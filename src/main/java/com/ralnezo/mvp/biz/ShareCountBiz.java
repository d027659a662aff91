/*
 * Reports shares to the server with PUT requests: sendShareCount sends the id as a parameter to a
 * fixed endpoint, while the other three methods write the id into the endpoint path. Every method
 * fills a fresh TreeMap whose BaseInterface.getBASE_API entry carries that path. It then attaches
 * a ParseHelper to the caller's callback and only after that passes map, lifecycle provider,
 * callback and context to the request object from getRequest(). None of the helpers builds an
 * entity or list from the response, so these calls matter for what they send, not for parsed data.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShareCountBiz extends BaseBiz {
    /**
     * Unlike the other three methods here, the id travels as an "id" entry in the map while the
     * path stays fixed; a null id is stored as a null value, which TreeMap accepts.
     */
    public void sendShareCount(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        // The path shares the map with the parameters under the getBASE_API key; TreeMap keeps its
        // keys in sorted String order, so the entry order does not depend on the order of these
        // put calls.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.shareCount);
        // Every parse method below returns null, an empty array or its input unchanged, so no
        // typed result is produced from the response; the helper is attached before the request is
        // dispatched.
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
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
                // A zero-length array rather than null, so a caller that loops over the result
                // sees no elements instead of failing on null.
                return new Object[0];
            }
        });
        getRequest().request(HttpRequest.Method.PUT, treeMap, lifecycleProvider, callbackImpl, mContext);
    }

    /**
     * No parameters besides the path are put in the map; the id reaches the server only through
     * the formatted path.
     */
    public void sharePet(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        // MessageFormat substitutes the id into the pattern's placeholders: a pattern of the form
        // "a/{0}/b" with id "7" yields "a/7/b", and a null id is written as the text "null".
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.sharePet, id));
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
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



    /**
     * Same flow as sharePet with the shareGoods pattern: the id goes into the path, the map
     * carries only that path, and the response is not turned into an object.
     */
    public void shareGoods(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.shareGoods, id));
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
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


    /**
     * Same flow again with the shareService pattern; since MessageFormat treats single quotes in a
     * pattern as escapes, quotes in that constant would change how the id is inserted.
     */
    public void shareService(LifecycleProvider lifecycleProvider, HttpRxCallback callbackImpl, Context mContext, String id) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.shareService, id));
        callbackImpl.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement jsonElement) {
                return null;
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
