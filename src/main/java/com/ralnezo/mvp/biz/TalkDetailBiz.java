/*
 * Loads talk data with three GET requests: the top of one talk's detail, a talk list, and a square
 * view. Each writes its endpoint into the caller's map under BaseInterface.getBASE_API and issues
 * the request. It then installs a ParseHelper whose target types match the call: TalkDetailEntity
 * for the detail, a TalkEntity list for the list, and TalkDetailSubEntity for the square. Only
 * talkDetailTop fills an id into its endpoint.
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
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.entity.TalkDetailSubEntity;
import com.ralnezo.entity.TalkEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TalkDetailBiz extends BaseBiz {
    //说说详情顶部
    public void talkDetailTop(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson, String talkId) {

        // MessageFormat places the talk id into the TALK_DETAIL template. With a {0} slot and
        // talkId "31", the resulting path holds 31 at that spot, and a null talkId becomes the
        // text null.
        mJson.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.TALK_DETAIL, talkId));
        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public com.ralnezo.entity.TalkDetailEntity parseEntity(JsonElement jsonObject) {
                // The fully qualified name refers to the same TalkDetailEntity that is imported.
                // The TypeToken is not generic, so this works the same as passing the class.
                return getGson().fromJson(jsonObject, new TypeToken<com.ralnezo.entity.TalkDetailEntity>() {
                                              }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // Lists from this endpoint are also read as TalkDetailEntity elements.
                return getGson().fromJson(jsonObject, new TypeToken<List<com.ralnezo.entity.TalkDetailEntity>>() {
                                              }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    //说说列表
    public void talkDetailList(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        // The endpoint is a fixed constant; anything else sent comes from the entries the caller
        // placed in mJson.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.TALK_DETAIL_LIST);
        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                // The single-object form yields null, so only the list form produces data for this
                // call.
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // The TypeToken keeps TalkEntity as the element type, so Gson builds TalkEntity
                // objects rather than generic maps.
                return getGson().fromJson(jsonObject, new TypeToken<List<TalkEntity>>() {
                                              }.getType());
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    //说说广场
    public void talkDetailSub(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        mJson.put(BaseInterface.getBASE_API, BaseInterface.WORLD_INFO);
        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public com.ralnezo.entity.TalkDetailSubEntity parseEntity(JsonElement jsonObject) {
                // Here the whole response is read as one TalkDetailSubEntity; the list form below
                // returns null.
                return getGson().fromJson(jsonObject, new TypeToken<com.ralnezo.entity.TalkDetailSubEntity>() {
                                              }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
}
