/*
 * Issues four GET requests whose parameters come from the caller's TreeMap. Each adds only its
 * endpoint under the getBASE_API key before handing the map to getRequest().request. Each also
 * attaches a ParseHelper to the callback whose array parser reads the reply into one entity type.
 * The entity parser returns null, parseObj an empty array, the string parser null, and parseMap
 * its input. Because the endpoint is written into the caller's map, reusing one map across these
 * calls replaces the previous endpoint with the latest one.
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
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FindBiz extends BaseBiz {
    /**
     * 获取热门主题
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param params
     */
    public void hotList(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params) {
        // Only the endpoint is added; any paging or filter keys are whatever the caller already
        // put in params.
        params.put(BaseInterface.getBASE_API, BaseInterface.HOT_TALKS);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public HotEntity parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply array is read as HotEntity items through getGson().
                return getGson().fromJson(jsonArray, new TypeToken<List<HotEntity>>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                // Returns an empty array rather than null, so code iterating the result sees zero
                // items.
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                // The string-based parser is not used for this request and returns null.
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                // Passes the map through unchanged; no keys are added or translated.
                return resultMap;
            }
        });
    }


    /**
     * 获取主题一级分类
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param params
     */
    public void typeTalkList(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params) {
        // Same GET shape as hotList, with the TYPE_TALKS endpoint and the caller's params.
        params.put(BaseInterface.getBASE_API, BaseInterface.TYPE_TALKS);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public TalkTypeEntity parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply array is read as TalkTypeEntity items.
                return getGson().fromJson(jsonArray, new TypeToken<List<TalkTypeEntity>>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }

    /**
     * 获取热门主题帖子分页
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param map
     */
    public void talkList(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> map) {
        // The caller's map supplies all paging keys; only the TALK_LIST endpoint is added.
        map.put(BaseInterface.getBASE_API, BaseInterface.TALK_LIST);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public TalkEntity parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply array is read as TalkEntity items; parseEntity returns null, so a
                // single-object reply yields no bean from this helper.
                return getGson().fromJson(jsonArray, new TypeToken<List<TalkEntity>>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }


    /**
     * 获取二级主题分类
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param map
     */
    public void talkTypeSubList(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> map) {
        // Same GET shape, with the TYPE_TALKS_CHILD endpoint; any parent-category key has to be in
        // the caller's map already.
        map.put(BaseInterface.getBASE_API, BaseInterface.TYPE_TALKS_CHILD);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public TalkTypeSubEntity parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply array is read as TalkTypeSubEntity items.
                return getGson().fromJson(jsonArray, new TypeToken<List<TalkTypeSubEntity>>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }
}
