package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.Mements;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 宠物朋友圈接口业务
 */
public class QuanziBiz extends BaseBiz {
    /**
     * 点赞/取消点赞（如果当前点赞则取消点赞，如果当前没有点赞，则点赞）
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     * @param id
     */
    public void changeLike(LifecycleProvider provider,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> maps,String id) {

        // Because id is a String, MessageFormat inserts it unchanged. A numeric argument would be
        // locale-formatted instead; for example, 12345 can become "12,345" and break the path. A
        // null id is inserted as "null".
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.changeLike, id));

        // Sent as a PUT with the caller's map, which now also holds the endpoint under
        // getBASE_API.
        getRequest().request(HttpRequest.Method.PUT, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // Reads any list in the response as Mements items. A null element gives a null
                // list.
                List<Mements> details = getGson().fromJson(element, new TypeToken<List<Mements>>() { }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public Object parseEntity(JsonElement element) {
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
