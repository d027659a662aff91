/*
 * Supports adoption rehoming posts: listing pets, listing posts and submitting a new post. The two
 * list methods send a GET and turn the reply into a typed list through parseList(JsonElement), and
 * adoptRecordAdd sends its map with POST_JSON and parses nothing. Each method writes its endpoint
 * into the caller's TreeMap before sending, so one map reused across calls keeps only the last
 * endpoint.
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
import com.ralnezo.entity.AdoptRecordFindEntity;
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * 发布领养寻主记录
 */

public class AdoptRecordBiz extends BaseBiz {

	/**
	 * 宠物列表
	 */
	public void adoptRecordPetList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// put replaces any earlier endpoint, and the map stays changed after the call. A null map
		// throws before the request is sent.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_PET_LIST);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptRecordPetEntity parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// The TypeToken keeps the AdoptRecordPetEntity element type for Gson. A JSON array
				// [] becomes an empty list, and a null element becomes null.
				return getGson().fromJson(data, new TypeToken<List<AdoptRecordPetEntity>>(){}.getType());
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
	 * 发布领养寻主
	 */
	public void adoptRecordFindList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Same list flow as adoptRecordPetList, pointed at ADOPT_RECORD_LIST.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_RECORD_LIST);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){


			@Override
			public AdoptRecordFindEntity parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// Builds AdoptRecordFindEntity items. For example, a two-element array becomes a
				// two-item list, and an empty array becomes an empty list.
				return getGson().fromJson(data, new TypeToken<List<AdoptRecordFindEntity>>(){}.getType());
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
	 * 发布领养寻主-点击发送
	 */
	public void adoptRecordAdd(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_RECORD_ADD);
		// This is the only call among these request helpers that uses Method.POST_JSON instead of
		// GET or POST. The endpoint entry travels inside the same map as the post's fields.
		getRequest().request(HttpRequest.Method.POST_JSON,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){


			@Override
			public AdoptRecordFindEntity parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// Every hook returns null, an empty array or the input map, so the reply to the
				// submission is not parsed into any entity or list.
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
