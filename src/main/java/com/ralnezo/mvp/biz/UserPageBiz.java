/*
 * Fetches one user's page with a GET. userPageQuery builds its own map holding userId and fills
 * accountId into the getUserPage template to form the endpoint. It sets a ParseHelper that reads
 * the response as UserPageBean, and then issues the request.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.UserPageBean;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserPageBiz extends BaseBiz {
    public void userPageQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, String userId, String accountId) {
        // A new map is built on each call, so none of the caller's data is changed.
        TreeMap<String, Object> mJson = new TreeMap<>();
        mJson.put("userId", userId);
        // The two ids travel differently: MessageFormat places accountId in the endpoint, while
        // userId stays a map entry. A null accountId would appear as the text null.
        mJson.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserPage, accountId));
        callback.setParseHelper(new ParseHelper() {
            @Override
            public UserPageBean parseEntity(JsonElement jsonObject) {
                UserPageBean resultBean = null;
                try {
                    // The element is turned back into a JSON string and parsed again. Any
                    // exception here, including one from a null jsonObject, is logged under the
                    // login tag and yields null, so callers must handle a null result.
                    resultBean = getGson().fromJson(jsonObject.toString(), UserPageBean.class);
                } catch (Exception e) {
                    LogUtils.i("login", e.getMessage());
                    return null;
                }
                return resultBean;
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(String dateField, String jsonArray) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);
    }
}
