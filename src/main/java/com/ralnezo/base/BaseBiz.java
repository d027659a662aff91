/*
 * Creates one HttpRequest and one Gson per instance on first access and returns the same objects
 * afterwards. Subclasses also inherit the members of BaseInterface.
 */
package com.ralnezo.base;

import com.google.gson.Gson;
import com.ralnezo.core.net.http.retrofit.HttpRequest;

/**
 * 业务基类：请求入口与解析用的 Gson
 */
public class BaseBiz extends BaseInterface {

    private HttpRequest mHttpRequest;
    private Gson mGson;

    public HttpRequest getRequest() {
        if (mHttpRequest == null) {
            mHttpRequest = new HttpRequest();
        }
        return mHttpRequest;
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
