/*
 * Fetches price data with GET requests: a pet price, a goods price, and the price of one SKU
 * picked by id. Each method stores its endpoint in the caller's map under
 * BaseInterface.getBASE_API and issues the request. It then installs a ParseHelper that reads a
 * single object into PetPrice or SkuAttrInfo and a list into AddressBean items. The first two
 * methods differ only in the endpoint constant.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.PetPrice;
import com.ralnezo.entity.SkuAttrInfo;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PetPriceBiz extends BaseBiz {
    //soshal price
    public void priceQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        // The endpoint is added to the caller's own map, so the map still holds it after the call
        // returns. Any earlier value under this key is replaced.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getPetPrice);


        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public PetPrice parseEntity(JsonElement jsonObject) {
                // TypeToken<PetPrice> is not generic, so this works the same as passing
                // PetPrice.class. A JSON null yields null.
                return getGson().fromJson(jsonObject, new TypeToken<PetPrice>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                // The list form is read as AddressBean elements, not PetPrice, so a list response
                // here comes back as addresses.
                return getGson().fromJson(jsonObject, new TypeToken<List<AddressBean>>() {
                }.getType());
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
    }


    //社交价格
    public void priceGoodsQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson) {
        // Same as priceQuery except for the getGoodsPrice endpoint; the parse helper below is
        // identical.
        mJson.put(BaseInterface.getBASE_API, BaseInterface.getGoodsPrice);


        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public PetPrice parseEntity(JsonElement jsonObject) {
                return getGson().fromJson(jsonObject, new TypeToken<PetPrice>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return getGson().fromJson(jsonObject, new TypeToken<List<AddressBean>>() {
                }.getType());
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
    }

    //用户选择价格id
    public void priceSkuQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, TreeMap<String, Object> mJson, String id) {
        // MessageFormat.format fills the template's placeholders from id. For example, a template
        // with {0} and id "17" gives the path with 17 in place of {0}. Because id is a String, it
        // is inserted without number formatting. A single quote in the template is read by
        // MessageFormat as an escape, not copied literally.
        mJson.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getGoodsSkuPrice, id));


        getRequest().request(HttpRequest.Method.GET, mJson, provider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public SkuAttrInfo parseEntity(JsonElement jsonObject) {
                // The single object is read as SkuAttrInfo, while the list form still yields
                // AddressBean items.
                return getGson().fromJson(jsonObject, new TypeToken<SkuAttrInfo>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonObject) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(JsonElement jsonObject) {
                return getGson().fromJson(jsonObject, new TypeToken<List<AddressBean>>() {
                }.getType());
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
    }
}
