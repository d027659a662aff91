/*
 * Wraps four follow endpoints. The followed-user list and the fan list are both GETs whose data is
 * read into List<FollowEntity>; follow and unfollow are both POSTs whose helpers parse nothing.
 * Each method stores its path in the caller's TreeMap under BaseInterface.getBASE_API and passes
 * the map, the lifecycle provider and the callback to getRequest().request. It then installs an
 * anonymous ParseHelper on the callback. In all four helpers parseEntity returns null even though
 * it is typed FollowEntity, so the two list hooks are the only ones that produce objects.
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
import com.ralnezo.entity.FollowEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 关注
 */

public class FollowBiz extends BaseBiz {
    /**
     * 关注列表
     *
     */
    public void followList(LifecycleProvider rxLifecycle,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> treeMap) {
        // Any paging or filter entries are whatever the caller already put into the map; this
        // method adds only the path, overwriting an earlier value under the same key.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.FOLLOW_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FollowEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                // Gson reads the data array into FollowEntity objects; the TypeToken supplies the
                // List<FollowEntity> type, which erasure would otherwise lose.
                return getGson().fromJson(data, new TypeToken<List<FollowEntity>>() {
                }.getType());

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
    }

    /**
     * 粉丝列表
     *
     */
    public void fansList(LifecycleProvider rxLifecycle,
                         HttpRxCallback callback,
                         Context context,
                         TreeMap<String, Object> treeMap) {
        // Map handling is the same as in followList, with the FANS_LIST path instead.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.FANS_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FollowEntity parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                // Fans are parsed with the same element type as followed users, FollowEntity.
                return getGson().fromJson(data, new TypeToken<List<FollowEntity>>() {
                }.getType());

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
    }

    /**
     * 关注
     *
     */
    public void follow(LifecycleProvider rxLifecycle,
                       HttpRxCallback callback,
                       Context context,
                       TreeMap<String, Object> treeMap) {
        // Follow is a plain POST, not POST_JSON; the caller's map entries go with it alongside the
        // path.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.USER_FOLLOW);
        getRequest().request(HttpRequest.Method.POST, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FollowEntity parseEntity(JsonElement data) {
                // No reply object is built for follow: parseEntity and both parseList overloads
                // return null, and parseMap returns its input unchanged.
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
    }

    /**
     * 取消关注
     *
     */
    public void unFollow(LifecycleProvider rxLifecycle,
                         HttpRxCallback callback,
                         Context context,
                         TreeMap<String, Object> treeMap) {
        // Unfollow mirrors follow, using the USER_UNFOLLOW path and the same POST method.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.USER_UNFOLLOW);
        getRequest().request(HttpRequest.Method.POST, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public FollowEntity parseEntity(JsonElement data) {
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
    }
}
