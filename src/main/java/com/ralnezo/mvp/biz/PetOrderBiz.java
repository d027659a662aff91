/*
 * Handles the two steps of a pet booking. petCommitOrder GETs PET_BUY_INFO and parses the response
 * into a PetCommitOrderEntity, and petSurePaidOrder posts the booking as JSON to PET_BUY and
 * returns only the orderNo value from the response. Both methods write their endpoint into the
 * caller's map under BaseInterface.getBASE_API before calling getRequest().request, and then
 * install a parse helper on the callback.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.PetCommitOrderEntity;
import com.ralnezo.utils.JsonUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 预约订单
 */
public class PetOrderBiz extends BaseBiz {
    /**
     * 获取宠物下单信息
     */
    public void petCommitOrder(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        // The endpoint goes into the caller's args, so any parameters the caller added go along
        // with this GET.
        args.put(BaseInterface.getBASE_API, BaseInterface.PET_BUY_INFO);
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {
            @Override
            public PetCommitOrderEntity parseEntity(JsonElement jsonElement) {

                // The element is turned into a JSON string and parsed into PetCommitOrderEntity.
                // This helper does not catch parse failures, unlike the one in PetDetailBiz.
                return getGson().fromJson(jsonElement.toString(), PetCommitOrderEntity.class);
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * 确认支付宠物预约，返回订单号
     */
    public void petSurePaidOrder(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PET_BUY);
        // POST_JSON sends the caller's args, minus nothing, together with the endpoint key this
        // method just added.
        getRequest().request(HttpRequest.Method.POST_JSON, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public String parseEntity(JsonElement jsonElement) {
                // Returns a plain String holding the orderNo field that JsonUtil reads from the
                // serialized response, rather than a full entity.
                return JsonUtil.getJsonValuesString(jsonElement.toString(), "orderNo");
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }
        });
    }


}
