/*
 * Sends eight sales-order requests, each built from a BaseInterface endpoint constant. Every
 * method follows the same order: it writes the endpoint into the caller's params map under the
 * BaseInterface.getBASE_API key, passes that map with an HTTP method and the lifecycle provider to
 * getRequest().request, and then attaches an anonymous ParseHelper to the same callback. Only
 * getOrderList's helper decodes the reply into entities. Every other helper returns null, an empty
 * array or the map it was given. The caller's map is changed in place, so a map reused across
 * calls holds whichever endpoint was written last.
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
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.ReturnOrderEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SalesOrderBiz extends BaseBiz {
    /**
     * Sends a GET with the caller's query parameters plus the SALES_ORDER_LIST endpoint. Its
     * helper is the only one in this class whose parseList decodes anything.
     */
    public void getOrderList(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        // The endpoint goes into the same map that carries the query parameters. TreeMap.put
        // replaces an existing value, so a map reused from an earlier call simply gets the new
        // endpoint. A null map fails here with a NullPointerException before any request is
        // issued.
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_ORDER_LIST);
        super.getRequest().request(HttpRequest.Method.GET,params, lifecycleProvider, httpRxCallback, context);
        // The helper is attached only after request(...) has been called, as in every method of
        // this class.
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                // The anonymous TypeToken subclass keeps the element type List<ReturnOrderEntity>
                // at runtime; passing List.class instead would leave Gson building generic maps
                // for each element. A JSON array of two order objects comes back as a two-element
                // list, and a JSON null comes back as null.
                return getGson().fromJson(responseData, new TypeToken<List<ReturnOrderEntity>>(){}.getType());
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                // Returns the argument itself rather than a copy, so changes to the returned map
                // also show in the map passed in.
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                // Returns a fresh zero-length array rather than null, so a loop over the result
                // runs zero times.
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                // No single entity is decoded for the list endpoint; null is returned whatever the
                // payload holds.
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                // The code-and-alert overload produces no list for this request.
                return null;
            }
        });
    }

    /**
     * Sends SALES_AUDIT as POST_JSON, whereas the confirm, cancel and delete calls use plain POST.
     * Its helper decodes nothing from the reply.
     */
    public void salesAudit(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_AUDIT);
        // The method enum value is the only part of this call that differs from the POST methods
        // below; the params map is passed the same way.
        super.getRequest().request(HttpRequest.Method.POST_JSON,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /**
     * userConfirm and merchantConfirm differ only in their endpoint constants, SALES_USER_CONFIRM
     * and SALES_MERCHANT_CONFIRM. Both use POST, and both helpers return null for lists and for
     * entities.
     */
    public void userConfirm(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_USER_CONFIRM);
        super.getRequest().request(HttpRequest.Method.POST,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /**
     * Mirrors userConfirm, except that the endpoint is SALES_MERCHANT_CONFIRM.
     */
    public void merchantConfirm(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_MERCHANT_CONFIRM);
        super.getRequest().request(HttpRequest.Method.POST,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /**
     * Follows the same POST pattern with the SALES_CANCEL endpoint. This helper decodes nothing
     * from the reply: both parseList overloads and parseEntity return null.
     */
    public void salesCancel(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_CANCEL);
        super.getRequest().request(HttpRequest.Method.POST,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /**
     * userExpress and merchantExpress use POST_JSON, as salesAudit does, with SALES_USER_EXPRESS
     * and SALES_MERCHANT_EXPRESS respectively. Their helpers are identical and decode nothing.
     */
    public void userExpress(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_USER_EXPRESS);
        super.getRequest().request(HttpRequest.Method.POST_JSON,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /**
     * Mirrors userExpress, with the SALES_MERCHANT_EXPRESS endpoint.
     */
    public void merchantExpress(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.SALES_MERCHANT_EXPRESS);
        super.getRequest().request(HttpRequest.Method.POST_JSON,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<ReturnOrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public ReturnOrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

    /*删除订单*/
    public void deleteOrder(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        // Uses the ORDER_SALES_DELETE constant with plain POST.
        params.put(BaseInterface.getBASE_API, BaseInterface.ORDER_SALES_DELETE);
        super.getRequest().request(HttpRequest.Method.POST,params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            // This helper's return types name BaseV2OrderEntity rather than ReturnOrderEntity.
            // Every method still returns null, an empty array or the given map, so the declared
            // types do not change the result.
            @Override
            public List<BaseV2OrderEntity> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }
        });
    }

}
