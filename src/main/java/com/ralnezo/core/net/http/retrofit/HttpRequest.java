/*
 * Turns a TreeMap of request parameters into a Retrofit Observable and subscribes an
 * HttpRxCallback to it. The endpoint path travels inside the map under the
 * BaseInterface.getBASE_API key. handleRequest takes that key out, drops null and empty-string
 * values, and serializes the rest to a JSON body. The Method value then picks which Api call to
 * make. The public request overloads differ only in how HttpRxObservable wraps the result: with no
 * lifecycle, with a LifecycleProvider, or with an explicit Activity or Fragment event. Each call
 * asks RetrofitUtils.get() for a freshly built Retrofit and reads the current token from
 * UserHelpUtils.
 */
package com.ralnezo.core.net.http.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.Api.Api;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.observer.HttpRxObservable;
import com.ralnezo.utils.UserHelpUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/** 
 * @Description 数据请求
 */
public class HttpRequest {

    /**
     * Chooses the Api call in handleRequest. A value with no case there falls to the default token
     * POST; for example, POST_TOKEN_NOCITY_OBJ reaches that default when it is passed to
     * handleRequest.
     */
    public enum Method {
        GET,
        POST,
        POST_TOKEN,
        POST_JSON,
        PUT_JSON,
        GET_JSON,
        DELETE,
        PUT,
        POST_TOKEN_NOCITY,//不需要城市code post
        POST_TOKEN_NOCITY_OBJ,//不需要城市code post ,并且传参数为非 String
    }

    public HttpRequest() {

    }

    /**
     * 使用 rx
     *
     * @param method
     * @param params
     * @param callback
     */
    public void request(Method method, TreeMap<String, Object> params, HttpRxCallback callback, Context context) {
        // This overload passes no LifecycleProvider to HttpRxObservable, so the subscription is
        // not bound to any screen lifecycle here.
        Observable observable = getObservable(method, params, context);
        HttpRxObservable.getObservable(observable, callback).subscribe(callback);
    }

    /**
     * 同时提交两个接口
     *
     * @param method
     * @param params1
     * @param param2
     * @param callback
     */
    public void request_doubledata(Method method, TreeMap<String, Object> params1, TreeMap<String, Object> param2,
                                         LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        // Both observables use the same Method, so each of the two maps must carry its own
        // BASE_API entry to reach different endpoints.
        Observable observable = getObservable(method, params1, context);
        Observable observable2 = getObservable(method, param2, context);
        HttpRxObservable.getObservableArr(observable, observable2, lifecycleProvider, callback).subscribe(callback);
    }

    public void request(Method method, TreeMap<String, Object> params, LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        HttpRxObservable.getObservable(handleRequest(method, params, context), lifecycleProvider, callback).subscribe(callback);
    }

    /**
     * The caller names the ActivityEvent to unbind on, instead of leaving that choice to the
     * LifecycleProvider.
     */
    public void request(Method method, TreeMap<String, Object> params, LifecycleProvider<ActivityEvent> lifecycleProvider
            , ActivityEvent event, HttpRxCallback callback, Context context) {
        HttpRxObservable.getObservable(handleRequest(method, params, context), lifecycleProvider, event, callback).subscribe(callback);
    }

    /**
     * Goes through handleRequest_Object, which keeps null and empty values and always sends with
     * post_obj, whatever Method is given.
     */
    public void request_Object(Method method, TreeMap<Object, Object> params, LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        HttpRxObservable.getObservable(handleRequest_Object(method, params, context), lifecycleProvider, callback).subscribe(callback);
    }

    public void request(Method method, TreeMap<String, Object> params, LifecycleProvider<FragmentEvent> lifecycleProvider
            , FragmentEvent event, HttpRxCallback callback, Context context) {
        HttpRxObservable.getObservable(handleRequest(method, params, context), lifecycleProvider, event, callback).subscribe(callback);
    }

    private Observable<Response<HttpResponse>> handleRequest_back(Method method, TreeMap<String, Object> params, Context context) {
        TreeMap<String, Object> requestMap = getBaseRequest();
        requestMap.putAll(params);
        String apiUrl = "";
        if (requestMap.containsKey(BaseInterface.getBASE_API)) {
            apiUrl = String.valueOf(requestMap.get(BaseInterface.getBASE_API));
            requestMap.remove(BaseInterface.getBASE_API);
        }

        int i = 0;
        if (requestMap.size() > 0) {
            apiUrl = apiUrl + "?";
            for (Map.Entry<String, Object> entry : requestMap.entrySet()) {
                if (i > 0) {
                    apiUrl = apiUrl + "&";
                }
                String key;
                String value;
                key = entry.getKey().toString();
                value = entry.getValue().toString();
                System.out.println(key + "*" + value);
                apiUrl = apiUrl + key + "=" + value;
                i = i + 1;
            }
        }

        switch (method) {
            case GET:
                RetrofitUtils.get().retrofit(context).create(Api.class)
                        .get(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
                break;
            case POST_TOKEN:
                RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * Builds the observable from params; the caller's map is never modified, because all removals
     * happen on a copy.
     */
    private Observable<Response<HttpResponse>> handleRequest(Method method, TreeMap<String, Object> params, Context context) {
        TreeMap<String, Object> requestMap = getBaseRequest();
        // Copying into a new map means removing the BASE_API entry or empty values does not change
        // the TreeMap the caller still holds.
        requestMap.putAll(params);

        String apiUrl = "";
        // Example: {BASE_API:"user/info", id:5} gives apiUrl "user/info" and a remaining map of
        // {id:5}. Without the key, apiUrl stays empty.
        if (requestMap.containsKey(BaseInterface.getBASE_API)) {
            apiUrl = String.valueOf(requestMap.get(BaseInterface.getBASE_API));
            requestMap.remove(BaseInterface.getBASE_API);
        }

        Set<String> key = requestMap.keySet();

        // Keys are collected first and removed afterwards, because removing while iterating over
        // keySet would throw ConcurrentModificationException.
        List<String> list = new ArrayList<>();

        for (String s : key) {
            // Only null values and empty Strings are dropped; non-String values are kept. Example:
            // {a:null, b:"", c:0} becomes {c:0}.
            if (requestMap.get(s) == null || (requestMap.get(s) instanceof String && TextUtils.isEmpty(String.valueOf(requestMap.get(s))))) {
                list.add(s);
            }
        }

        for (String s : list) {
            requestMap.remove(s);
        }
        // The map is a TreeMap, so the JSON keys come out in sorted order.
        String paramStr = new Gson().toJson(requestMap);

        // When a listReq entry exists, the body becomes that array alone. Example:
        // {"listReq":[{"x":1}]} is sent as [{"x":1}]. If listReq is not an array, the
        // JSONException is caught and the whole object is sent.
        if (requestMap.containsKey("listReq")) {
            try {
                JSONObject jsonObject = new JSONObject(paramStr);
                paramStr = jsonObject.getJSONArray("listReq").toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The body is built for every method, but only the POST_JSON, PUT_JSON and GET_JSON
        // branches use it; the others pass the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);
        switch (method) {
            case POST:
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            // Adds the city code stored in Hawk under "choose_city_code", or "" when nothing is
            // stored.
            case POST_TOKEN:
                Log.i("apiUrl", "apiUrl=" + apiUrl);
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, requestMap, Hawk.get("choose_city_code", ""), UserHelpUtils.getInstance().getToken());
            case POST_JSON: {
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, body, UserHelpUtils.getInstance().getToken());
            }
            case PUT:
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .put(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            case PUT_JSON: {
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .put(apiUrl, body, UserHelpUtils.getInstance().getToken());
            }
            case DELETE:
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .delete(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            case POST_TOKEN_NOCITY: {
                Log.i("apiUrl", "apiUrl=" + apiUrl);
                String token = UserHelpUtils.getInstance().getToken();
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, requestMap, token);
            }
            case GET_JSON: {
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .get(apiUrl, body, UserHelpUtils.getInstance().getToken());
            }

            case GET:
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .get(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            // Handles every Method without its own case, such as POST_TOKEN_NOCITY_OBJ, as a token
            // POST of the map.
            default:
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
        }

    }

    /**
     * Unlike handleRequest, this keeps null and empty values and builds no JSON body; every branch
     * makes the same post_obj call.
     */
    private Observable<Response<HttpResponse>> handleRequest_Object(Method method, TreeMap<Object, Object> params, Context context) {
        TreeMap<Object, Object> requestMap = getBaseRequest_Object();
        requestMap.putAll(params);

        String apiUrl = "";

        if (requestMap.containsKey(BaseInterface.getBASE_API)) {
            apiUrl = String.valueOf(requestMap.get(BaseInterface.getBASE_API));
            requestMap.remove(BaseInterface.getBASE_API);
        }

        switch (method) {
            case POST: {
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post_obj(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            }

            case POST_TOKEN_NOCITY_OBJ: {
                Log.i("apiUrl", "apiUrl=" + apiUrl);
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post_obj(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            }

            default: {
                return RetrofitUtils.get().retrofit(context).create(Api.class)
                        .post_obj(apiUrl, requestMap, UserHelpUtils.getInstance().getToken());
            }

        }

    }

    /**
     * Returns a new map on each call, so values from one request never carry into the next.
     */
    private TreeMap<String, Object> getBaseRequest() {
        return new TreeMap<>();
    }

    private TreeMap<Object, Object> getBaseRequest_Object() {
        return new TreeMap<>();
    }

    /**
     * Same as handleRequest but public and untyped; request and request_doubledata build their
     * observables through it.
     */
    public Observable getObservable(Method method, TreeMap<String, Object> params, Context context) {
        return handleRequest(method, params, context);
    }
}
