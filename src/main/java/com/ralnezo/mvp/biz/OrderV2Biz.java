/*
 * Sends the order HTTP calls named by BaseInterface's endpoint constants. Every public method
 * writes its endpoint into the caller's TreeMap under BaseInterface.getBASE_API, passes that map
 * with the lifecycle provider, callback and context to getRequest().request, and then installs a
 * ParseHelper on the same callback. The map therefore carries both the request parameters and the
 * target endpoint. Only the four GET methods install helpers that build objects with Gson: a list
 * of BaseV2OrderEntity for the list call, and one detail entity each for product, pet and service
 * orders. The POST and POST_JSON methods install helpers that return null, an empty array or the
 * unchanged map.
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
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All twelve methods share one shape and differ only in the endpoint constant, the
 * HttpRequest.Method value and which parse hook does real work, so a new order call can follow any
 * of them.
 */
public class OrderV2Biz extends BaseBiz {

    /**
     * Fetches the order list with GET. Any filters the caller put in args go with the request. The
     * endpoint key is added to that same map, so a map reused afterwards still holds it.
     */
    public void getOrderList(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        // TreeMap.put replaces any earlier value under getBASE_API, so a map last used for another
        // endpoint is retargeted here without complaint.
        args.put(BaseInterface.getBASE_API, BaseInterface.MY_ORDER_ALL);
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        // In this helper only parseList(JsonElement) builds anything. parseEntity returns null and
        // parseObj returns an empty array, so a single entity is never produced for this call.
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                // Passes the incoming map straight back, so its entries reach the caller
                // unchanged.
                return map;
            }

            @Override
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                // The anonymous TypeToken subclass keeps the full List<BaseV2OrderEntity> type at
                // run time, so Gson builds BaseV2OrderEntity elements rather than generic maps. An
                // empty JSON array gives an empty list, and a JSON null gives null.
                return getGson().fromJson(jsonElement, new TypeToken<List<BaseV2OrderEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Fetches one product order's details with GET. This method adds only the endpoint, so
     * whatever identifies the order must come from the caller's args.
     */
    public void getProductOrderDetail(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_INFO);
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public ProductOrderDetailEntity parseEntity(JsonElement jsonElement) {
                // Here parseEntity is the working hook. Gson maps the response object's fields
                // onto ProductOrderDetailEntity by name, and both parseList overloads return null.
                return getGson().fromJson(jsonElement, new TypeToken<ProductOrderDetailEntity>() {
                }.getType());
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Same GET-and-parse pattern as the product detail call, but it targets PET_INFO and builds a
     * PetOrderDetailEntity.
     */
    public void getPetOrderDetail(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PET_INFO);
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public PetOrderDetailEntity parseEntity(JsonElement jsonElement) {
                // Gson fills PetOrderDetailEntity from the response; JSON fields with no matching
                // Java field are ignored, and Java fields with no JSON value keep their defaults.
                return getGson().fromJson(jsonElement, new TypeToken<PetOrderDetailEntity>() {
                }.getType());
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Same GET-and-parse pattern again, with SERVICE_INFO as the endpoint and
     * ServiceOrderDetailEntity as the result type.
     */
    public void getServiceOrderDetail(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.SERVICE_INFO);
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public ServiceOrderDetailEntity parseEntity(JsonElement jsonElement) {
                return getGson().fromJson(jsonElement, new TypeToken<ServiceOrderDetailEntity>() {
                }.getType());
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Deletes an order with a plain POST. The installed helper builds no object from the response,
     * so the callback gets no typed result from this helper.
     */
    public void deleteOrder(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.ORDER_DELETE);
        // POST is used here and in the five methods after it, while qrCodeValidate and addComment
        // use POST_JSON. The choice of method is the only thing that sets how args is sent.
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Cancels an order with POST; args carries whatever identifies the order, and the helper
     * builds nothing.
     */
    public void cancelOrder(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.ORDER_CANCEL);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Posts to PRODUCT_REMIND with the caller's args; every hook in its helper returns null, an
     * empty array or the input map.
     */
    public void productRemind(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_REMIND);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Posts to PRODUCT_EXPRESS; the response is not turned into an object by this helper.
     */
    public void productExpress(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_EXPRESS);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Posts to PET_EXPRESS, following the same no-parse pattern as productExpress.
     */
    public void petExpress(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.PET_EXPRESS);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }


    /**
     * Posts to ORDER_COMFIRM with a helper that builds no object.
     */
    public void orderComfirm(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.ORDER_COMFIRM);
        getRequest().request(HttpRequest.Method.POST, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }

        });
    }

    /**
     * Sends args to QR_CODE_VALIDATE using POST_JSON rather than POST. Its helper returns only
     * null, an empty array or the input map.
     */
    public void qrCodeValidate(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.QR_CODE_VALIDATE);
        getRequest().request(HttpRequest.Method.POST_JSON, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }
        });
    }

    /**
     * Sends the comment data in args to COMMENT_ADD with POST_JSON, and builds no object from the
     * response.
     */
    public void addComment(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> args) {
        args.put(BaseInterface.getBASE_API, BaseInterface.COMMENT_ADD);
        getRequest().request(HttpRequest.Method.POST_JSON, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public BaseV2OrderEntity parseEntity(JsonElement jsonElement) {
                return null;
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
            public List<BaseV2OrderEntity> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }
        });
    }

}
