/*
 * Fetches purchase information for a pet order with a GET and parses the reply into a single
 * BuyInfoEntity. The caller's map receives the endpoint key, the request is sent, and the helper
 * is attached afterwards.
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
import com.ralnezo.entity.BuyInfoEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BuyInfoBiz extends BaseBiz {

	/**
	 * 获取购买信息
	 */
	public void getPayInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		param.put(BaseInterface.getBASE_API, BaseInterface.PET_ORDER_BUY_INFO);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<?> parseList(JsonElement data) {
				return null;
			}

			@Override
			public BuyInfoEntity parseEntity(JsonElement data) {
				// A TypeToken of a non-generic class gives the same Type as BuyInfoEntity.class;
				// the shared getGson() instance does the conversion, and both list hooks return
				// null.
				return getGson().fromJson(data,new TypeToken<BuyInfoEntity>(){}.getType());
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

}
