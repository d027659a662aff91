/*
 * Builds and sends the shopping-trolley requests (add, list, delete, quantity update) through the
 * request helper from BaseBiz, and gives each callback a ParseHelper that decides how response
 * data becomes objects. Each method writes an endpoint value under the getBASE_API key into the
 * map it sends, so the caller's map is changed in place and any earlier value under that key is
 * replaced. Only the list call decodes a list, delete and quantity update decode a single Trolley,
 * and add decodes nothing. The first three methods call request before setting the helper, while
 * updateNum sets the helper first.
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
import com.ralnezo.entity.CartList;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Trolley;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsTrolleyBiz extends BaseBiz {
    /**
     * Posts the caller's map as a JSON body. MessageFormat puts userId in place of any {0}
     * placeholder in the addTrolley pattern, and the result goes into the same map that request
     * receives.
     */
    public void addTrolley(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String userId) {
        map.put(getBASE_API, MessageFormat.format(BaseInterface.addTrolley, userId));
        getRequest().request(HttpRequest.Method.POST_JSON, map, provider, callback, context);
        // All three decoding hooks return null and parseObj returns an empty array, while parseMap
        // hands back its input unchanged, so no typed result is built from this response.
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {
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

    /**
     * Fetches the trolley with GET, using the same map-plus-formatted-endpoint pattern as
     * addTrolley, with userId substituted into the getTrolleyList pattern.
     */
    public void getTrolleyList(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String userId) {
        map.put(getBASE_API, MessageFormat.format(BaseInterface.getTrolleyList, userId));
        getRequest().request(HttpRequest.Method.GET, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<CartList> parseList(JsonElement data) {
                // The anonymous TypeToken subclass keeps the List<CartList> element type through
                // erasure, so getGson() builds CartList objects and not raw maps.
                return getGson().fromJson(data, new TypeToken<List<CartList>>() {
                }.getType());
            }

            @Override
            public List<CartList> parseList(String next, String data) {
                return getGson().fromJson(next, new TypeToken<List<Pet>>() {
                }.getType());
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

    /**
     * Unlike add and list, the endpoint here is the fixed CART_DELETE value with no user id
     * formatted in, so whatever identifies the items to delete must already be in map.
     */
    public void delTrolley(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> map) {
        map.put(getBASE_API, BaseInterface.CART_DELETE);
        getRequest().request(HttpRequest.Method.POST_JSON, map, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public Trolley parseEntity(JsonElement data) {
                // Turns data back into a JSON string and decodes that into Trolley. Any exception
                // is caught, logged and turned into a null Trolley instead of being thrown, and
                // this includes the NullPointerException from data.toString() when data is null.
                Trolley trolley;
                try {
                    trolley = getGson().fromJson(data.toString(), Trolley.class);
                } catch (Exception e) {
                    LogUtils.i("delTrolley", e.getMessage());
                    trolley = null;
                }
                return trolley;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                // Returns null instead of the passed map, unlike the add and list helpers.
                return null;
            }
        });

    }

    /**
     * Sends a PUT with a JSON body to the updateProductNum pattern formatted with userId. Here the
     * helper is attached before request is called, the reverse of the order in the other three
     * methods.
     */
    public void updateNum(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String userId) {
        map.put(getBASE_API, MessageFormat.format(BaseInterface.updateProductNum, userId));
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public Trolley parseEntity(JsonElement data) {
                // Decodes exactly as delTrolley does and falls back to null on any exception,
                // logging under the same "delTrolley" tag.
                Trolley trolley;
                try {
                    trolley = getGson().fromJson(data.toString(), Trolley.class);
                } catch (Exception e) {
                    LogUtils.i("delTrolley", e.getMessage());
                    trolley = null;
                }
                return trolley;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                // Returns null, as in delTrolley.
                return null;
            }
        });
        getRequest().request(HttpRequest.Method.PUT_JSON, map, provider, callback, context);
    }
}
