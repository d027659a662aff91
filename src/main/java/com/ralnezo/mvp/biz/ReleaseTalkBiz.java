/*
 * Publishes a talk post by sending the caller's map as a POST_JSON request to the TALK_DETAIL_SEND
 * endpoint. The attached ParseHelper parses nothing: entities and lists come back null, parseObj
 * returns an empty array and parseMap returns its argument. Success handling therefore cannot rely
 * on typed data from it.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.TalkDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReleaseTalkBiz extends BaseBiz {
    //发布说说内容
    public void sendTalk(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        // The endpoint key is added to the same map that holds the caller's entries. A prior value
        // under this key is replaced.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.TALK_DETAIL_SEND);
        // POST_JSON is used here, whereas the goods and login calls use POST.
        getRequest().request(HttpRequest.Method.POST_JSON, mJson, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public com.ralnezo.entity.TalkDetailEntity parseEntity(JsonElement jsonObject) {
                return null;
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
