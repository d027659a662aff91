/*
 * Runs an asynchronous GET on one shared OkHttpClient and delivers the outcome to a ResultCallback
 * on the main thread. The body is read on OkHttp's worker thread, and success converts it to the
 * callback's type argument. failure handles every error path: a malformed URL, a non-2xx status,
 * an I/O error or a Gson parse error. Each call ends in exactly one onSuccess or onFailure unless
 * the callback is null.
 */
package com.ralnezo.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 简单的 GET 请求（第三方登录换 token、取用户信息用）。结果在主线程回调：
 * ResultCallback&lt;String&gt; 得到原始响应文本，其它类型用 Gson 解析。
 */
public class OkHttpUtils {

    /**
     * One client for all calls shares its connection pool and threads. Both connect and read time
     * out after 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static void get(String url, final ResultCallback callback) {
        Request request;
        try {
            // A URL that OkHttp can't parse throws IllegalArgumentException here; it is reported
            // through the callback rather than thrown at the caller.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            failure(callback, e);
            return;
        }
        // enqueue runs the call on OkHttp's threads, so get returns at once.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A status outside 200 to 299 fails with the code in the message, such as
                        // "HTTP 404", and the body is never read.
                        failure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // string() reads the whole body into memory on this worker thread, before
                    // anything is posted to the main thread.
                    String text = body == null ? "" : body.string();
                    success(callback, text);
                } catch (Exception e) {
                    failure(callback, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void success(final ResultCallback callback, String text) {
        if (callback == null) return;
        final Object result;
        try {
            Type type = callback.mType;
            // A ResultCallback<String> receives the raw text; a ResultCallback<UserBean> gets the
            // text parsed into that class. Malformed JSON ends in failure instead.
            result = (type == null || type == String.class) ? text : GSON.fromJson(text, type);
        } catch (Exception e) {
            failure(callback, e);
            return;
        }
        // Parsing happens on the worker thread, and only the finished object is posted to the main
        // looper.
        MAIN.post(() -> callback.onSuccess(result));
    }

    private static void failure(final ResultCallback callback, final Exception e) {
        if (callback == null) return;
        MAIN.post(() -> callback.onFailure(e));
    }

    /**
     * 回调，泛型参数就是 onSuccess 拿到的类型
     */
    public abstract static class ResultCallback<T> {
        /**
         * Set once in the constructor and later read by success on the worker thread.
         */
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            // The type argument is read from the subclass's generic superclass, so callers should
            // subclass with a concrete type, as in new ResultCallback<UserBean>() {...}. A raw
            // subclass gets String.class and receives text.
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
