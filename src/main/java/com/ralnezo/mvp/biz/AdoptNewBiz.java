/*
 * Loads three lists of adoption data: the user's adoption orders, the user's released adoptions
 * and the merchant applications. Each method stores its endpoint in the caller's TreeMap,
 * replacing any earlier one, and sends the map as a GET. It then attaches a ParseHelper whose only
 * active hook is parseList(JsonElement), which builds a typed list through a Gson TypeToken.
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
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 领养首页
 */

public class AdoptNewBiz extends BaseBiz {

//	领养按钮-我领养的
	public void myAdoptList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Paging or filter fields, if there are any, come from the caller's map. This method adds
		// only ADOPT_ORDER_LIST, which replaces any endpoint already stored under that key.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_ORDER_LIST);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){


			@Override
			public MyAdoptListEntity2 parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// The TypeToken keeps the element type, so each item is a MyAdoptListEntity2. An
				// empty JSON array gives an empty list, and a null element gives null without
				// throwing.
				return getGson().fromJson(data, new TypeToken<List<MyAdoptListEntity2>>(){}.getType());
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
	/**
	 * Same flow and element type as myAdoptList, so both replies are parsed into the same item
	 * class. Only the ADOPT_MY_RELEASE_LIST endpoint differs.
	 */
	public void myAdoptReleaseList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_MY_RELEASE_LIST);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){


			@Override
			public MyAdoptListEntity2 parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				return getGson().fromJson(data, new TypeToken<List<MyAdoptListEntity2>>(){}.getType());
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
	/**
	 * 领养按钮-商家
	 */
	public void merchantAdoptApply(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Uses a GET even though the endpoint is named for applications. Any filter the caller
		// needs must already be in the map.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_APPLY_ORDER);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptListEntity parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// Items are parsed as AdoptApplyEntity. parseEntity declares AdoptListEntity but
				// returns null, so this list is the only result that carries data.
				return getGson().fromJson(data, new TypeToken<List<AdoptApplyEntity>>(){}.getType());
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
