/*
 * Fetches a customer's pet card list: the customer id goes into the getPetCardList path, a fixed
 * paging pair is sent as parameters, and the response array is read by Gson into PetCard objects.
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
import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.PetCard;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PetCardBiz extends BaseBiz {
    /**
     * Callers pass only a customer id. The method creates its own map, so no other parameter can
     * be added.
     */
    public void petCardsListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context,String customerId) {
        TreeMap<String, Object> args = new TreeMap<>();
        // current is fixed at 1 and limit at 8, so this method cannot request any other page or
        // size.
        args.put("current", 1);
        args.put("limit", 8);
        // MessageFormat puts customerId into the {0} slot of the getPetCardList pattern.
        args.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getPetCardList, customerId));
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {

            @Override
            public GoodsType parseEntity(JsonElement jsonElement) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                // The TypeToken keeps the element type, so Gson builds PetCard objects;
                // parseEntity returns null, so this call yields only a list.
                return getGson().fromJson(jsonElement, new TypeToken<List<PetCard>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }
        });
    }
}
