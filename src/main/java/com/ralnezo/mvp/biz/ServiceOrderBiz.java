/*
 * Sends five service-order requests and decodes their replies in different ways. Each method puts
 * an endpoint into a params map, several of them MessageFormat patterns filled with a status, id
 * or order number, and sends that map through getRequest().request. orderQuery attaches its
 * ParseHelper before the request; the other methods attach theirs afterwards. orderQuery yields a
 * list of AppointmentBean, addServiceOrder yields the orderSn string, getOrder yields one
 * AppointmentBean, and cancelOrder and confirmServiceCode decode nothing.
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
import com.ralnezo.entity.AppointmentBean;
import com.ralnezo.entity.CitiesBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ServiceOrderBiz extends BaseBiz {

    /**
     * The stauts argument only fills the getServiceOrder pattern, and the request is sent as POST.
     */
    public void orderQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params, String stauts){
        params.put(BaseInterface.getBASE_API,MessageFormat.format(BaseInterface.getServiceOrder,stauts));
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<AppointmentBean> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<AppointmentBean>>(){}.getType());
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            // Declared to return CitiesBean but returns null, so only the list decoder carries
            // data for this request.
            @Override
            public CitiesBean parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
        super.getRequest().request(HttpRequest.Method.POST,params, lifecycleProvider, httpRxCallback, context);
    }

    public void addServiceOrder(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params){
        // Sends the caller's params as POST_JSON; the parsed result is the order number taken from
        // the reply.
        params.put(BaseInterface.getBASE_API,BaseInterface.ADD_SERVICE);
        super.getRequest().request(HttpRequest.Method.POST_JSON,params, lifecycleProvider, httpRxCallback, context);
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
            public String parseEntity(JsonElement responseData) {
                // Reads the orderSn member of the reply object, e.g. {"orderSn":"S100","n":1}
                // gives "S100". If the reply is not a JSON object, getAsJsonObject throws
                // IllegalStateException. If orderSn is absent, get returns null and the
                // getAsString call throws NullPointerException. A JSON null value makes
                // getAsString throw UnsupportedOperationException.
                return responseData.getAsJsonObject().get("orderSn").getAsString();
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }


    /**
     * Builds its own map: orderSn travels as a request parameter, while id fills the
     * geterviceOrder pattern.
     */
    public void getOrder(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String orderSn, String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderSn", orderSn);
        params.put(BaseInterface.getBASE_API,MessageFormat.format(BaseInterface.geterviceOrder,id));
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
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
            public AppointmentBean parseEntity(JsonElement responseData) {
                // The TypeToken wraps a non-generic class here, so it resolves to the same type as
                // AppointmentBean.class.
                return getGson().fromJson(responseData,new TypeToken<AppointmentBean>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    public void cancelOrder(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback,Context context,TreeMap<String, Object> params, String orderSn){
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.cancelOrder,orderSn));
        // cancelOrder sends the only PUT in these files. orderSn appears only inside the formatted
        // cancelOrder path and not among the params.
        super.getRequest().request(HttpRequest.Method.PUT, params, lifecycleProvider, httpRxCallback, context);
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
            public Object parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    public void confirmServiceCode(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback,Context context, TreeMap<String,Object> params, String orderId){
        // orderId fills the verifyServiceCode pattern, and the caller's params are sent as
        // POST_JSON. The helper decodes nothing from the reply.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.verifyServiceCode,orderId));
        super.getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycleProvider, httpRxCallback,context);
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
            public Object parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }
}
