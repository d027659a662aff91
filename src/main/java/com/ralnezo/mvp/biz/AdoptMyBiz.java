/*
 * Fetches the user's deposit summary with a single GET and turns the reply into an AdoptMyEntity.
 * adoptMy writes the ADOPT_MY endpoint into the caller's TreeMap, which it changes in place, then
 * sends the map through getRequest() and gives the callback a ParseHelper whose only active hook
 * is parseEntity.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AdoptMyEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的保证金
 */

public class AdoptMyBiz extends BaseBiz {

	/**
	 * 我的--保证金--获取保证金信息
	 */
	public void adoptMy(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_MY);
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper(){


			@Override
			public AdoptMyEntity parseEntity(JsonElement data) {
				// Round-trips the element through its JSON text. A JSON null yields a null entity,
				// and a Java null throws on toString().
				return getGson().fromJson(data.toString(), AdoptMyEntity.class);
			}

			@Override
			public List<?> parseList(JsonElement data) {
				return null;
			}

			@Override
			public Object[] parseObj(JsonElement data) {
				return new Object[0];
			}

			@Override
			public Map<Integer, String> parseMap(Map<Integer, String> data) {
				return data;
			}

			@Override
			public List<?> parseList(String key, String data) {
				return null;
			}
		});
	}

}
