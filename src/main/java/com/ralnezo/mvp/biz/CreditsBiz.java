/*
 * Fetches a user's points summary and a paged points history, and deletes an address. Each method
 * builds a fresh TreeMap, puts the endpoint under the getBASE_API key and sends it through
 * getRequest().request. It then attaches a ParseHelper to the callback that says how to read the
 * JSON reply. Each method fills its user or address id into the endpoint template with
 * MessageFormat, so ids travel in the path rather than as query keys.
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
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.CreditsBean;
import com.ralnezo.entity.CreditsDetail;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CreditsBiz extends BaseBiz {
    //    获取积分基本信息
    public void getCreditsQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String userID) {
        // No keys other than the endpoint; the user is identified only through the path.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getCreditsData, userID));
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CreditsBean parseEntity(JsonElement jsonObject) {
                // No try/catch here, unlike the entity parsers in ActivityVoteBiz, so a malformed
                // object lets Gson's exception leave parseEntity.
                return getGson().fromJson(jsonObject.toString(), CreditsBean.class);
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // Array replies on this request are read as AddressBean items.
                return getGson().fromJson(jsonArray, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }

    //    获取积分清单
    public void getCreditsDetail(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String userId, int current) {
        // current is passed through unchanged as the page index, and limit is fixed at 8, so
        // current=2 asks for page 2 of 8 records each.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 8);
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getCreditsList, userId));
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // History entries are read as CreditsDetail beans; parseEntity returns null for
                // this request.
                List<CreditsDetail> recordsList = getGson().fromJson(jsonArray, new TypeToken<List<CreditsDetail>>() {
                }.getType());
                return recordsList;
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }

    //    删除地址
    public void deleteAddressSend(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, String datasBean, Context context) {
        // DELETE with the address id only in the path and no other keys.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.deleteAddress, datasBean));
        getRequest().request(HttpRequest.Method.DELETE, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // Any array in the reply is read as CitiesBean.DatasBean items, using a new Gson
                // instead of getGson().
                List<CitiesBean.DatasBean> recordsList = new Gson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType());
                return recordsList;
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });

    }


}
