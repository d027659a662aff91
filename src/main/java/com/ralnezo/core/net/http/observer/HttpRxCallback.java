/*
 * Turns each Retrofit response delivered by an RxJava stream into calls on the abstract onSuccess,
 * onError and onCancel methods that subclasses implement. A tag keys the request's Disposable in
 * RxActionManagerImpl: onSubscribe adds it, onNext and onError remove it, and cancel and
 * isDisposed look it up. onNext saves any refreshed token, checks the server code with isSuccess,
 * and then uses the optional ParseHelper to turn the data's "items" (or the whole data) into
 * beans. It passes "total" and "extra" along when present. onError(Throwable) maps ApiException
 * codes to user-facing texts before calling the two-argument onError.
 */
package com.ralnezo.core.net.http.observer;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.ralnezo.core.net.http.exception.ApiException;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.retrofit.HttpRequestListener;
import com.ralnezo.core.net.http.retrofit.HttpResponse;
import com.ralnezo.core.net.http.retrofit.RxActionManagerImpl;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * HTTP 回调
 */
public abstract class HttpRxCallback<T> implements Observer<T>, HttpRequestListener {

    /** HTTP SUCCESS */
    private final int SUCCESS = 0;
    private final int ISNUMNULL = 0;
    /**
     * Key for this request in RxActionManagerImpl; an empty tag skips registration and removal,
     * and makes isDisposed report true.
     */
    private String mTag;
    protected Disposable disposable;
    /**
     * Optional; when it is null, onNext builds no beans and a success only reports the response
     * code through onSuccess(code).
     */
    private ParseHelper parseHelper;

    public HttpRxCallback() {
        // The default tag is the creation time in milliseconds, so every request needs no
        // caller-chosen key.
        mTag = String.valueOf(System.currentTimeMillis());
    }

    public HttpRxCallback(String tag) {
        this.mTag = tag;
    }

    public class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // A null string is written as an empty JSON string instead of JSON null.
            if (src == null) {
                return new JsonPrimitive("");
            } else {
                return new JsonPrimitive(src.toString());
            }

        }

        @Override
        public String deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) throws JsonParseException {
            return json.getAsJsonPrimitive().getAsString();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Unregisters the tag first, so the manager no longer holds a stream that has already
        // ended.
        RxActionManagerImpl.getInstance().remove(mTag);
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            int code = exception.getCode();
            String message = exception.getMsg();
            if (!TextUtils.isEmpty(message)) {
                // Keeps only the part after the first colon, with the full-width colon tried
                // first: "错误：余额不足" becomes "余额不足", and "E01:timeout" becomes "timeout". With a
                // message such as "a：b：c", only "b" is kept.
                if (message.contains("：") || message.contains(":")) {
                    if (message.split("：").length > 1) {
                        message = message.split("：")[1];
                    } else if (message.split(":").length > 1) {
                        message = message.split(":")[1];
                    }
                }
            }
            // Codes 1001 and 1002 get no callback here. Parse failures in onNext still reach
            // subclasses, because onNext calls the abstract two-argument onError directly. Any
            // Throwable that is not an ApiException becomes code 1000.
            if (code == 1001 || code == 1002) {
                //不回调
            } else if (code == 1004) {
                onError(code, "网络错误");
            } else if (code == 601) {
                //获取用户对象失败
                onError(code, "获取用户对象失败,请重新登录");
            } else {
                onError(code, message);
            }
        } else {
            onError(1000, "网络异常");
        }
    }

    @Override
    public void onComplete() {
        System.out.println("onCompleted");

    }

    @Override
    public void onNext(T response) {
        // Assumes every item is a Response<HttpResponse>; this cast sits outside both try blocks,
        // so a ClassCastException is not turned into onError.
        Response<HttpResponse> httpResponse = (Response<HttpResponse>) response;
        // The header token is saved before the body code is checked, so it is stored even when the
        // server reports a failure.
        String token = httpResponse.headers().get("Authorization");
        if(!TextUtils.isEmpty(token)){
            //更新token
            UserHelpUtils.getInstance().saveToken(token);
        }
        HttpResponse rsp = httpResponse.body();
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        try {
            // Only codes 0, 200, 9 and 10 count as success (see isSuccess); any other code goes to
            // onError with the server message.
            if (isSuccess(rsp.getCode())) {
                try {
                    // From here any exception, such as data that is not a JSON object, is
                    // logged by the catch below and reported through onError.
                    if (!rsp.getData().isJsonNull() && rsp.getData().getAsJsonObject().has("token")) {
                        // Runs after the header token was saved, so a token in the body replaces
                        // it.
                        String token_new = rsp.getData().getAsJsonObject().get("token").getAsString();
                        if (!TextUtils.isEmpty(token_new)) {
                            UserHelpUtils.getInstance().saveToken(token_new);
                        }
                    }
                    if (!rsp.getData().isJsonNull() && rsp.getData().getAsJsonObject().has("items")) {
                        JsonParser parser = new JsonParser();
                        // Re-parses the "items" value from its JSON text into a standalone element
                        // that is then tested for array or object.
                        JsonElement jsonElements = parser.parse(rsp.getData().getAsJsonObject().get("items").toString());
                        if (parseHelper != null && jsonElements.isJsonArray()) {
                            // An empty array yields an empty list without calling parseHelper.
                            List listData = new ArrayList();
                            if (jsonElements.getAsJsonArray().size() != 0) {
                                listData = parseHelper.parseList(jsonElements.getAsJsonArray());//转成Bean数组
                            }
                            // Chooses how many arguments onSuccess gets. With "extra" that passes
                            // MyUtil.checkIsNotNull, the call is (list, total, extra). Otherwise
                            // it is (list, total) when total > 0 and (list) otherwise. For
                            // example, items [] with total 0 gives onSuccess(emptyList).
                            // Subclasses tell the forms apart by obj.length.
                            if (rsp.getData().getAsJsonObject().has("total")) {
                                int total = Integer.parseInt(rsp.getData().getAsJsonObject().get("total").toString());
                                if (rsp.getData().getAsJsonObject().has("extra")) {
                                    String extra = rsp.getData().getAsJsonObject().get("extra").toString();
                                    if (MyUtil.checkIsNotNull(extra)) {
                                        onSuccess(listData, total, extra);
                                    } else {
                                        if (total > 0)
                                            onSuccess(listData, total);
                                        else
                                            onSuccess(listData);
                                    }
                                } else {
                                    if (total > 0)
                                        onSuccess(listData, total);
                                    else
                                        onSuccess(listData);
                                }
                            } else {
                                onSuccess(listData);
                            }
                        } else if (parseHelper != null && jsonElements.isJsonObject()) {//单个对象封装
                            // An object under "items" becomes one entity, passed with total only
                            // when total > 0.
                            Object obj = parseHelper.parseEntity(jsonElements.getAsJsonObject());

                            if (rsp.getData().getAsJsonObject().has("total")) {
                                int total = Integer.parseInt(rsp.getData().getAsJsonObject().get("total").toString());
                                if (total > 0)
                                    onSuccess(obj, total);
                                else
                                    onSuccess(obj);
                            } else {
                                onSuccess(obj);
                            }
                        } else {
                            // Reached when parseHelper is null or "items" is neither an array nor
                            // an object; only the response code is passed.
                            if (jsonElements != null) {
                                onSuccess(rsp.getCode());
                            } else {
                                onError(1000, "网络异常");
                            }
                        }
                    } else {//JSON 为单个bean
                        // Without "items", the whole data value is parsed as one entity, and
                        // getAsJsonObject requires it to be a JSON object.
                        if (parseHelper != null && MyUtil.checkIsNotNull(rsp.getData().toString())) {
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElements = parser.parse(rsp.getData().toString());
                            onSuccess(parseHelper.parseEntity(jsonElements.getAsJsonObject()));
                        } else {
                            onSuccess(rsp.getCode());
                        }
                    }

                } catch (Exception e) {
                    Log.e("onNext", String.valueOf(e.getMessage()));
                    onError(1001, "解析错误");
                }
            } else {
                // A null server message is passed as an empty string, so subclasses never receive
                // a null errorMsg from this branch.
                if (rsp.getMsg() != null) {
                    onError(rsp.getCode(), rsp.getMsg());
                } else {
                    onError(rsp.getCode(), "");
                    Log.e("HttpRxCallback.onNext", "数据解析失败，并返回值desc为null");
                }
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e("JsonSyntaxException:" + e.getMessage());
            onError(1001, "解析错误");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registration is what lets cancel() later dispose this request by tag.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().add(mTag, d);
        }
    }

    @Override
    public void cancel() {
        if (!TextUtils.isEmpty(mTag)) {
            // Disposing through the manager also triggers the doOnDispose action set up in
            // HttpRxObservable, which calls onCanceled.
            RxActionManagerImpl.getInstance().cancel(mTag);
        }
    }

    @Override
    public void onCanceled() {
        // Bridges HttpRequestListener's cancel notification to the subclass hook.
        onCancel();
    }

    public boolean isDisposed() {
        if (TextUtils.isEmpty(mTag)) {
            return true;
        }
        return RxActionManagerImpl.getInstance().isDisposed(mTag);
    }

    public void setParseHelper(ParseHelper parseHelper) {
        this.parseHelper = parseHelper;
    }

    public boolean isSuccess(int code) {
        // A code of 200 also counts as success alongside 0, 9 and 10.
        if (code == 0 || code == 200 || code == 9 || code == 10) {
            return true;
        }
        return false;
    }

    /**
     * 成功事件
     * @param obj
     */
    public abstract void onSuccess(Object... obj);
    /**
     * 错误事件
     * @param code
     * @param errorMsg
     */
    public abstract void onError(int code, String errorMsg);

    /**
     * 取消事件
     */
    public abstract void onCancel();

}
