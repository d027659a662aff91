/*
 * Requests coupon data: one coupon list sent as POST_JSON, a second list sent as plain POST, and a
 * count fetched with GET. Each method puts its endpoint under getBASE_API in the caller's TreeMap,
 * hands the map to getRequest().request(...) and attaches a ParseHelper. The two list requests
 * read list responses into CouponsEntity and PopCouponsEntity items. The count request reads one
 * CouponsCountEntity through parseEntity. The parse methods that do no work return null, an empty
 * array or the map unchanged.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.PopCouponsEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CouponsBiz extends BaseBiz {

    /**
     * 优惠劵列表
     */
    public void couponsList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, COUPONS_LIST);
        // Unlike newCouponsList, this request uses POST_JSON; both pass the caller's whole map to
        // request().
        getRequest().request(HttpRequest.Method.POST_JSON, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                // The TypeToken keeps List<CouponsEntity> at runtime, so Gson builds CouponsEntity
                // objects rather than generic maps.
                return getGson().fromJson(element, new TypeToken<List<CouponsEntity>>() {
                }.getType());

            }

            @Override
            public CouponsEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
    /**
     * 首单优惠券列表
     */
    public void newCouponsList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, NEW_USER_COUPONS);
        // Plain POST with the caller's map.
        getRequest().request(HttpRequest.Method.POST, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                // Items are read as PopCouponsEntity, while parseEntity, typed CouponsEntity,
                // returns null.
                return getGson().fromJson(element, new TypeToken<List<PopCouponsEntity>>() {
                }.getType());

            }

            @Override
            public CouponsEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
    /**
     * 优惠劵数量
     */
    public void getUserCouponsCount(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, USER_COUPONS_COUNT);
        // GET with the caller's map; only a single-object response yields data.
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public CouponsCountEntity parseEntity(JsonElement element) {
                // Each response gives one CouponsCountEntity; both list parses return null, so a
                // list-shaped response produces nothing.
                return getGson().fromJson(element, new TypeToken<CouponsCountEntity>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }
}
