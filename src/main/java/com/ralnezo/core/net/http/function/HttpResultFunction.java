/*
 * Maps any failure in an Observable chain to an ApiException and emits it again as an error, a
 * shape that fits onErrorResumeNext.
 */
package com.ralnezo.core.net.http.function;

import com.google.gson.JsonParseException;
import com.ralnezo.core.net.http.exception.ApiException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * 请求出错：统一转成 {@link ApiException} 交给回调
 */
public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(toApiException(throwable));
    }

    /**
     * An existing ApiException, such as one thrown by ServerResultFunction, passes through with
     * its code unchanged. A timeout is an IOException and becomes code 1004, and an unlisted error
     * such as a NullPointerException falls through to 1000.
     */
    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(httpException.code(), httpException.message());
        }
        if (e instanceof JsonParseException) {
            return new ApiException(1001, "解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(1004, "网络错误");
        }
        return new ApiException(1000, "网络异常");
    }
}
