/*
 * Requests the adoption deposit data: a summary entity, a pending list, a paid-log entity, a log
 * list and a refund application. Every method puts its endpoint into the caller's TreeMap, sends
 * the map as a GET through getRequest() and attaches a ParseHelper. Which hook does any work
 * depends on the shape of the reply: parseEntity for the two single-object endpoints,
 * parseList(JsonElement) for the two list endpoints, and neither for the application.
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
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 领养保证金
 */

public class AdoptEarnestMoneyBiz extends BaseBiz {

	/**
	 * 保证金信息（待缴纳、余额、已缴纳）
	 * */
	public void adoptEarnestMoneyInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// put overwrites any endpoint left in a reused map, and the caller's map keeps this entry
		// after the call. A null map throws before any request is made.
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_EARNEST_MONEY_INFO);
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper() {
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

			@Override
			public AdoptEarnestMoneyInfoEntity parseEntity(JsonElement data) {
				// Serializes the element to text and parses it again. A JSON null element gives a
				// null entity, while a Java null element throws NullPointerException on
				// toString().
				return getGson().fromJson(data.toString(), AdoptEarnestMoneyInfoEntity.class);
			}
		});
	}

	/**
	 * 保证金待缴纳列表
	 * */
	public void adoptEarnestMoneyLogDjList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_EARNEST_MONEY_DJLIST);
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<?> parseList(JsonElement data) {
				// The anonymous TypeToken subclass captures List<AdoptEarnestMoneyLogDjEntity>, so
				// Gson builds typed elements rather than generic maps. A JSON array [] gives an
				// empty list, and a null element gives null without throwing, unlike the
				// toString() path used in parseEntity.
				return getGson().fromJson(data, new TypeToken<List<AdoptEarnestMoneyLogDjEntity>>() {
				}.getType());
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

			// This reply is read as a list, so the entity hook returns null, and its
			// ActiveItemEntity return type is never built.
			@Override
			public ActiveItemEntity parseEntity(JsonElement data) {
				return null;
			}
		});
	}

	/**
	 * 保证金日志信息(已缴纳)
	 * */
	public void adoptEarnestMoneyLogInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_EARNEST_MONEY_LOG_INFO);
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper() {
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

			@Override
			public AdoptEarnestMoneyLogInfoEntity parseEntity(JsonElement data) {
				// Maps the paid-log reply to AdoptEarnestMoneyLogInfoEntity, with the same null
				// behaviour as adoptEarnestMoneyInfo.
				return getGson().fromJson(data.toString(), AdoptEarnestMoneyLogInfoEntity.class);
			}
		});
	}

	/**
	 * 保证金日志列表
	 * */
	public void adoptEarnestMoneyLogList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_EARNEST_MONEY_LOG_LIST);
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<?> parseList(JsonElement data) {
				// Uses the same typed-list approach with AdoptEarnestMoneyLogEntity elements. For
				// example, a three-element JSON array becomes a three-item list.
				return getGson().fromJson(data, new TypeToken<List<AdoptEarnestMoneyLogEntity>>() {
				}.getType());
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

			@Override
			public ActiveItemEntity parseEntity(JsonElement data) {
				return null;
			}
		});
	}

	/**
	 * 保证金退押申请
	 * */
	public void adoptEarnestMoneyApply(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_EARNEST_MONEY_APPLY);
		// Sent as a GET like the read calls. The application's parameters are whatever the caller
		// placed in the map.
		getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
		callback.setParseHelper(new ParseHelper() {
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

			// All hooks return null, an empty array or their input, so no reply data is parsed for
			// the application.
			@Override
			public ActiveItemEntity parseEntity(JsonElement data) {
				return null;
			}
		});
	}
}
