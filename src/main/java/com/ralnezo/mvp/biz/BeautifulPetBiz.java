/*
 * Loads pet and merchant listings with GET requests: a recommended pet list, its paged variant,
 * recommended merchants, and nearby pets. Each method adds its endpoint to the caller's parameter
 * map, sends the request and registers a ParseHelper whose parseList turns the reply array into
 * typed entities through Gson, while the entity, object and map hooks return null, an empty array
 * or their input. nearPetQuery alone attaches the helper before calling request() and uses
 * getGson() instead of a new Gson.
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
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BeautifulPetBiz extends BaseBiz {

	/**
	 *热门推荐
	 */
	public void beautifulPetListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		param.put(BaseInterface.getBASE_API, BaseInterface.BEAUTIFUL_PET);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<BeautifulPetEntity> parseList(JsonElement data) {
				// An anonymous TypeToken subclass keeps the element type List<BeautifulPetEntity>
				// that erasure would otherwise drop, so Gson builds BeautifulPetEntity objects
				// rather than generic maps; a new Gson instance is made on each parse.
				return new Gson().fromJson(data,new TypeToken<List<BeautifulPetEntity>>(){}.getType());
			}

			@Override
			public BeautifulPetEntity parseEntity(JsonElement data) {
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
			public List<?> parseList(String startTime, String endTime) {
				return null;
			}

		});
	}
	/**
	 *热门推荐 分页
	 */
	public void beautifulPetPageListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		// Only the endpoint differs from beautifulPetListQuery; paging fields are whatever the
		// caller placed in the map, and the reply is parsed into the same entity list.
		param.put(BaseInterface.getBASE_API, BaseInterface.BEAUTIFUL_PET_PAGE);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<BeautifulPetEntity> parseList(JsonElement data) {
				return new Gson().fromJson(data,new TypeToken<List<BeautifulPetEntity>>(){}.getType());
			}

			@Override
			public BeautifulPetEntity parseEntity(JsonElement data) {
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
			public List<?> parseList(String startTime, String endTime) {
				return null;
			}

		});
	}

	/**
	 *推荐商家
	 */
	public void recommendMerchantListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		param.put(BaseInterface.getBASE_API, BaseInterface.RECOMMEND_MERCHANT);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<RecommendMerchantEntity> parseList(JsonElement data) {
				// Same TypeToken approach, producing RecommendMerchantEntity elements.
				return new Gson().fromJson(data,new TypeToken<List<RecommendMerchantEntity>>(){}.getType());
			}

			@Override
			public RecommendMerchantEntity parseEntity(JsonElement data) {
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
			public List<?> parseList(String startTime, String endTime) {
				return null;
			}

		});
	}

	/**
	 *附近的宠物列表
	 */
	public void nearPetQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		param.put(BaseInterface.getBASE_API, BaseInterface.PET_NEAR);

		// Here the helper is set on the callback before request() is called, the reverse of the
		// three methods above.
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<Pet> parseList(JsonElement data) {
				// Parses with the shared instance from getGson() rather than constructing a Gson
				// per call, producing a List of Pet.
				return getGson().fromJson(data,new TypeToken<List<Pet>>(){}.getType());
			}

			@Override
			public Pet parseEntity(JsonElement data) {
				// This helper offers only list parsing; a single-entity parse yields null.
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
			public List<?> parseList(String startTime, String endTime) {
				return null;
			}
		});
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider, callback, mContext);
	}

}
