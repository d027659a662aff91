/*
 * Submits a return request as POST_JSON to the RETURN_AMOUNT path, using the caller's map with the
 * path added under BaseInterface.getBASE_API. The helper attached afterwards decodes nothing:
 * parseEntity and both parseList forms return null, parseObj returns an empty array, and parseMap
 * returns its input.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderReturnV2Biz extends BaseBiz {

    //申请退货
    public void returnAmount(LifecycleProvider p, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Changes the caller's map in place and replaces any earlier path entry.
        params.put(BaseInterface.getBASE_API, BaseInterface.RETURN_AMOUNT);
        getRequest().request(HttpRequest.Method.POST_JSON, params, p, callback, context);
        // Attached after request() has been called on the same callback.
        callback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement s) {
                return null;
            }

            @Override
            public List<BaseV2OrderEntity> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

        });
    }

}
