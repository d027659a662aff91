/*
 * Fetches one product detail record with a GET using the caller's map and decodes the reply as a
 * single ProductDetailEntity. Both list hooks return null, so parseEntity is the only hook that
 * decodes anything.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ProductDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductDetailBiz extends BaseBiz {
    public void productDetail(LifecycleProvider provider,
                              HttpRxCallback callback,
                              Context context,
                              TreeMap<String, Object> maps) {

        // Changes the caller's map in place; the endpoint entry replaces any earlier one under the
        // same key.
        maps.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_INFO_DETAIL);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                return null;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ProductDetailEntity parseEntity(JsonElement element) {
                // The element is serialized to text and parsed again by class rather than by
                // TypeToken. That is enough because ProductDetailEntity is not generic.
                return getGson().fromJson(element.toString(),ProductDetailEntity.class);
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }
}
