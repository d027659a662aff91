/*
 * Retrofit GET to the geocoder path; each map entry becomes a query parameter and the body comes
 * back as text.
 */
package com.ralnezo.location;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IApiServer {

    @GET("geocoder/v2/")
    Call<String> locationInfo(@QueryMap Map<String, String> map);
}
