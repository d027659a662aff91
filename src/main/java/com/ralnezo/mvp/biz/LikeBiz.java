/*
 * Asks for the user's liked items with a GET to the fixed USER_LIKE_LIST endpoint, using the
 * caller's map for the query parameters. The helper decodes list data into CircleEntity objects,
 * while the entity and two-string list hooks return null.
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
import com.ralnezo.entity.CircleEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LikeBiz extends BaseBiz {
    public void likeListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String,Object> map) {
        // Writes the endpoint under getBASE_API into the caller's map, changing it in place. Any
        // paging or filter entries must already be in the map.
        map.put(getBASE_API, BaseInterface.USER_LIKE_LIST);
        getRequest().request(HttpRequest.Method.GET,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<CircleEntity> parseList(JsonElement data) {
                // The TypeToken keeps List<CircleEntity> as the target so each element becomes a
                // CircleEntity. This is the only hook that yields data.
                return getGson().fromJson(data, new TypeToken<List<CircleEntity>>() {}.getType());
            }

            @Override
            public List<CircleEntity> parseList(String next, String data) {
                return null;
            }

            @Override
            public Object parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }
}
