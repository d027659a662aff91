/*
 * Sends one feedback comment for a lease id as a JSON POST. The method builds its own TreeMap, so
 * callers pass only the comment text and the id. It sets a ParseHelper that extracts no object
 * from the reply, and only then starts the request.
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

/**
 * 意见反馈
 */

public class FeedbackBiz extends BaseBiz {
    public void sendFeesback(LifecycleProvider rxLifecycle,
                             HttpRxCallback callback,
                             Context context, String comment, String leaseId) {
        // A fresh map is made on each call, so no entries carry over between sends; it ends up
        // holding only the comment and the path.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("comment", comment);
        // MessageFormat places the lease id into the path by filling each {0} in
        // BaseInterface.doFeedback; apart from the path, comment is the only map entry sent.
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.doFeedback, leaseId));
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement data) {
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
        // The request starts after the helper is set, carrying the map with comment and the
        // formatted path.
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, rxLifecycle, callback, context);
    }
}
