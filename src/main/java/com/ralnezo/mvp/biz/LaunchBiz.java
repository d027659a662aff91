/*
 * Fetches launch data with a GET whose only extra parameter is a city code read from Hawk storage.
 * The helper decodes a list response as AddressBean entries and a single-object response as an
 * AdvertisementBean, using getGson() with TypeTokens. The map is created on each call, so no
 * caller state is changed.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.utils.DefaultValue;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LaunchBiz extends BaseBiz {
    public void launchQuery(LifecycleProvider provider, HttpRxCallback callback, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Reads "cityCode" from Hawk, falling back to an empty string when nothing is stored, and
        // passes the value through DefaultValue.getCity before it is sent as cityCode.
        params.put("cityCode", DefaultValue.getCity(Hawk.get("cityCode","")));
        params.put(getBASE_API, BaseInterface.getLaunch);
        getRequest().request(HttpRequest.Method.GET, params, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<AddressBean> parseList(JsonElement data) {
                // Both this hook and parseEntity below return real values, so the callback can
                // decode either shape of data for this endpoint.
                return getGson().fromJson(data, new TypeToken<List<AddressBean>>() {
                }.getType());
            }

            @Override
            public List<AddressBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public AdvertisementBean parseEntity(JsonElement data) {
                // Decodes data as a single AdvertisementBean. The TypeToken here is equivalent to
                // AdvertisementBean.class because the type has no generic parameters.
                return getGson().fromJson(data, new TypeToken<AdvertisementBean>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }
}
