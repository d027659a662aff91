/*
 * Queries and adds product attributes, and updates and deletes addresses. Each method puts a
 * MessageFormat-filled endpoint under the getBASE_API key and sends the map through
 * getRequest().request with GET, POST_JSON, PUT_JSON or DELETE. It then attaches a ParseHelper
 * whose array parser yields that reply's bean type, while every entity parser returns null. The
 * add and update methods write into the caller's map; query and delete build their own.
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
import com.ralnezo.entity.AttrInfo;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.GoodsAttribute;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodsAttributeBiz extends BaseBiz {
    /**
     * goodID fills the path template, while goodTypeId is autoboxed and sent under the
     * productTypeId key. For example, goodID "15" with type 3 gives the path filled with 15 plus
     * productTypeId=3.
     */
    public void attributeQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String goodID, int goodTypeId) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productTypeId", goodTypeId);
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getGoodsAttribute, goodID));
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply array is read as GoodsAttribute items through getGson().
                return getGson().fromJson(jsonArray, new TypeToken<List<GoodsAttribute>>() {
                }.getType());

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

    /**
     * The caller's attribute fields become the JSON body, with the endpoint key added to the same
     * map; goodId appears only in the path.
     */
    public void addAttributeSend(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> map, String goodId) {
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addGoodsAttribute, goodId));
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // The reply is read as AttrInfo items with a new Gson() instead of getGson(), so
                // settings on the getGson() instance do not apply here.
                List<AttrInfo> recordsList = new Gson().fromJson(jsonArray, new TypeToken<List<AttrInfo>>() {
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

    //   修改地址
    public void updateAddressSend(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, TreeMap<String, Object> map, Context context, String datasBean) {
        // Parameter order differs from deleteAddressSend: the map comes before the context and the
        // address id comes last. The caller's map is sent as a JSON PUT.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.updateAddress, datasBean));
        getRequest().request(HttpRequest.Method.PUT_JSON, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // Array replies are read as CitiesBean.DatasBean items through getGson().
                List<CitiesBean.DatasBean> recordsList = getGson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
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
        // Same request and parsing as CreditsBiz.deleteAddressSend. The id comes before the
        // context here, unlike updateAddressSend, where it comes last.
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
