/*
 * Sends one POST request to the SCAN_CODE endpoint with the caller's parameters, then attaches a
 * ParseHelper that decodes nothing from the reply.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScanCodeBiz extends BaseBiz {
    public void scanCode(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        // The endpoint key is written into the caller's own map, so that map still carries it
        // after the call returns.
        params.put(BaseInterface.getBASE_API, BaseInterface.SCAN_CODE);
        super.getRequest().request(HttpRequest.Method.POST, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {

            @Override
            public List<?> parseList(JsonElement responseData) {
                return null;
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            // Declared to return String but returns null, so text from the scan reply cannot be
            // obtained through this helper.
            @Override
            public String parseEntity(JsonElement responseData) {
                return null;
            }
        });
    }

}
