/*
 * Rejects responses that are unsuccessful or have no body, and passes the rest on untouched; the
 * result is typed Object, so callers cast it back to Response<HttpResponse>.
 */
package com.ralnezo.core.net.http.function;

import com.ralnezo.core.net.http.exception.ApiException;
import com.ralnezo.core.net.http.retrofit.HttpResponse;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * 服务器应答：HTTP 失败或没有应答体时转成 {@link ApiException}，否则原样交给回调解析
 */
public class ServerResultFunction implements Function<Response<HttpResponse>, Object> {

    @Override
    public Object apply(Response<HttpResponse> response) throws Exception {
        // A 404 becomes ApiException(404, message), and a 200 whose body is null still fails, with
        // code 200.
        if (!response.isSuccessful() || response.body() == null) {
            throw new ApiException(response.code(), response.message());
        }
        return response;
    }
}
