/*
 * Handles the user's favourites: listing them with GET, deleting one with DELETE on a path built
 * from its id, and adding or cancelling a favourite with POST. Each method adds the endpoint path
 * to the caller's TreeMap under BaseInterface.getBASE_API. It passes the map with the lifecycle
 * provider and callback to getRequest().request, and gives the callback an anonymous ParseHelper.
 * The query and delete helpers both read the response data as a List<FavouriteEntity>. The toggle
 * helper returns null from every hook except parseObj.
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
import com.ralnezo.entity.FavouriteEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 收藏相关
 */

public class FavouriteBiz extends BaseBiz {

    /** 加载收藏商品或文章  */
    public void favouriteQuery(LifecycleProvider rxLifecycle,
                               HttpRxCallback callback,
                               Context context,
                               TreeMap<String, Object> treeMap) {
        // The path key is put into the caller's map in place, replacing any earlier value under
        // that key; the caller's other entries go with the GET.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.USER_FAVOURITE);
        getRequest().request(HttpRequest.Method.GET, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {

                /* 当前接口返回的 data 是集合 */
                return null;
            }

            @Override
            public List<FavouriteEntity> parseList(JsonElement data) {

                // Gson builds a List<FavouriteEntity> from the data array through the TypeToken's
                // generic type; with a raw List type the elements would stay Gson's generic maps
                // instead of FavouriteEntity objects.
                return getGson().fromJson(data, new TypeToken<List<FavouriteEntity>>() {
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

    /** 删除收藏列表中商品或文章  */
    public void delFavourite(LifecycleProvider rxLifecycle,
                             HttpRxCallback callback,
                             Context context,
                             TreeMap<String, Object> treeMap, String beanId) {
        // MessageFormat.format replaces each {0} in BaseInterface.delFavourite with beanId, so the
        // id travels in the path rather than as a map entry; for a beanId of "12", every {0}
        // becomes 12.
        treeMap.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delFavourite, beanId));
        // Here the parse helper is attached to the callback before the request is started at the
        // end of the method.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {

                /* 当前接口返回的 data 是集合 */
                return null;
            }

            @Override
            public List<FavouriteEntity> parseList(JsonElement data) {

                // This is the same list parsing as favouriteQuery: the delete response's data is
                // read as a List<FavouriteEntity>.
                return getGson().fromJson(data, new TypeToken<List<FavouriteEntity>>() {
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
        // The DELETE is issued last, with the map that now holds the formatted path under
        // getBASE_API.
        getRequest().request(HttpRequest.Method.DELETE, treeMap, rxLifecycle, callback, context);

    }

    /** 收藏或取消收藏  */
    public void doLikeQuery(LifecycleProvider rxLifecycle,
                            HttpRxCallback callback,
                            Context context,
                            TreeMap<String, Object> treeMap) {
        // A single POST endpoint serves both adding and cancelling a favourite; which one happens
        // depends on the entries the caller put in the map.
        treeMap.put(BaseInterface.getBASE_API, BaseInterface.USER_FAVOURITE_ADD_CANCEL);
        getRequest().request(HttpRequest.Method.POST, treeMap, rxLifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Object parseEntity(JsonElement data) {
                // The toggle builds no result object: parseEntity and both parseList overloads
                // return null.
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
                // Unlike the helpers in favouriteQuery and delFavourite, parseMap here returns
                // null instead of passing its input back.
                return null;
            }
        });
    }

}
