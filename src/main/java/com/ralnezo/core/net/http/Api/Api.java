/*
 * Declares the Retrofit endpoints that the networking layer calls. Each method takes its URL from
 * the caller, sends parameters as a query string, form fields or a request body, and puts the
 * token in the Authorization header. Every method returns Observable<Response<HttpResponse>>, so
 * the HTTP status stays visible to later steps such as ServerResultFunction. Retrofit skips any
 * header whose argument is null.
 */
package com.ralnezo.core.net.http.Api;

import com.ralnezo.core.net.http.retrofit.HttpResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口定义：地址由调用方给出完整路径，参数以表单、查询或 JSON 提交，token 放在 Authorization 头
 */
public interface Api {

    /**
     * This overloads the body version below, and Java picks between them by the static type of the
     * second argument, so a bare null there does not compile. Retrofit throws if the query map
     * holds a null value.
     */
    @GET
    Observable<Response<HttpResponse>> get(@Url String url, @QueryMap Map<String, Object> params,
                                           @Header("Authorization") String token);

    @HTTP(method = "GET", hasBody = true)
    Observable<Response<HttpResponse>> get(@Url String url, @Body RequestBody body,
                                           @Header("Authorization") String token);

    @FormUrlEncoded
    @POST
    Observable<Response<HttpResponse>> post(@Url String url, @FieldMap Map<String, Object> params,
                                            @Header("Authorization") String token);

    /**
     * cityCode and token are both Strings, so swapping the two arguments still compiles and sends
     * each value in the other header.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<HttpResponse>> post(@Url String url, @FieldMap Map<String, Object> params,
                                            @Header("cityCode") String cityCode,
                                            @Header("Authorization") String token);

    @POST
    Observable<Response<HttpResponse>> post(@Url String url, @Body RequestBody body,
                                            @Header("Authorization") String token);

    /**
     * The map is written out by whatever converter the Retrofit instance was built with.
     */
    @POST
    Observable<Response<HttpResponse>> post_obj(@Url String url, @Body Map<Object, Object> params,
                                                @Header("Authorization") String token);

    @FormUrlEncoded
    @PUT
    Observable<Response<HttpResponse>> put(@Url String url, @FieldMap Map<String, Object> params,
                                           @Header("Authorization") String token);

    @PUT
    Observable<Response<HttpResponse>> put(@Url String url, @Body RequestBody body,
                                           @Header("Authorization") String token);

    @DELETE
    Observable<Response<HttpResponse>> delete(@Url String url, @QueryMap Map<String, Object> params,
                                              @Header("Authorization") String token);
}
