/*
 * Reports a page-view count to the server with a GET built from the caller's map, and registers a
 * parser that returns no entity, list or object data from the reply.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ActiveItemEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppPvBiz extends BaseBiz {

	/**
	 * PV统计 get
	 */
	public void appPv(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		param.put(BaseInterface.getBASE_API, BaseInterface.APP_PV);
		// The request is issued before the parse helper is attached, and the caller's map now
		// holds the endpoint key next to its own fields.
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<?> parseList(JsonElement data) {
				return null;
			}

			@Override
			public ActiveItemEntity parseEntity(JsonElement data) {
				return null;
			}

			@Override
			public Object[] parseObj(JsonElement data) {
				return new Object[0];
			}

			@Override
			public Map<Integer, String> parseMap(Map<Integer, String> data) {
				// parseMap returns its input unchanged and parseObj returns an empty array rather
				// than null, so these are the only hooks here that give non-null results.
				return data;
			}

			@Override
			public List<?> parseList(String startTime, String endTime) {

				return null;
			}

		});//NO ENTITY
	}

}
