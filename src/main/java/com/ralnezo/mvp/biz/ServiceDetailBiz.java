/*
 * Fetches a single service by id with a GET request and decodes the reply into a Service entity.
 * The method builds its own parameter map and attaches the ParseHelper before issuing the request.
 * Any decoding failure becomes a logged message and a null result.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.Service;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ServiceDetailBiz extends BaseBiz {

    public void serviceDetailQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String serviceId,String userId){
        // A fresh map holds only userId and the endpoint. serviceId is formatted into the
        // getServiceInfo pattern by MessageFormat and is not sent as a separate parameter.
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("userId",userId);
        params.put(BaseInterface.getBASE_API,MessageFormat.format(BaseInterface.getServiceInfo,serviceId));
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public Service parseEntity(JsonElement responseData) {
                try {
                    // Serialises the element back to text, then parses that text as a Service. A
                    // null responseData makes toString() throw a NullPointerException, which the
                    // catch below absorbs along with Gson's parse errors, so the method returns
                    // null.
                    Service goods = getGson().fromJson(responseData.toString(),Service.class);

                    return goods;
                }catch (Exception e){
                    LogUtils.i("GoodsDetailQuery", e.getMessage());
                }
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });

        super.getRequest().request(HttpRequest.Method.GET,params, lifecycleProvider, httpRxCallback, context);
    }
}
