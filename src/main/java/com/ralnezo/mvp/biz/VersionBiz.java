/*
 * Asks the server for app version information with a GET that carries deviceType 1. It attaches a
 * helper that can read the reply either as a list of ApkVersion or as a single ApkVersion. The
 * request is issued before the helper is set on the callback.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ApkVersion;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Describe: 获取版本信息
 */
public class VersionBiz extends BaseBiz {
    public void GetAppVersion(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context) {
        TreeMap<String, Object> mapParams = new TreeMap<>();
        mapParams.put("deviceType", 1);
        mapParams.put(BaseInterface.getBASE_API, BaseInterface.getUpdateInfo);
        getRequest().request(HttpRequest.Method.GET, mapParams, lifecycleProvider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<ApkVersion> parseList(JsonElement subJsonElement) {
                // The TypeToken keeps the element type ApkVersion for Gson; a new default Gson is
                // used, not getGson().
                return new Gson().fromJson(subJsonElement, new TypeToken<List<ApkVersion>>(){}.getType());
            }

            @Override
            public ApkVersion parseEntity(JsonElement jsonElement) {
                ApkVersion checkUrl=null;
                // jsonElement.toString() runs outside the try block, so a null element throws
                // NullPointerException here rather than yielding null.
                LogUtils.i("jsonElement",jsonElement.toString());
                try {
                    // Parses the element's JSON text with the shared Gson. Any exception only has
                    // its message logged, and null is returned, so callers can receive a null
                    // ApkVersion.
                    checkUrl = getGson().fromJson(jsonElement.toString(), ApkVersion.class);
                } catch (Exception e) {
                    LogUtils.i("FindUserPwd",e.getMessage());
                }
                return checkUrl;
            }

            @Override
            public List<?> parseList(String storeJson, String createJson) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement object) {
                return new Object[0];
            }

        });
    }
}
