/*
 * Files a report raised from a chat by sending the caller's fields with a plain POST, and
 * registers a parser that extracts nothing from the reply.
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

public class ChatReportBiz extends BaseBiz {

	/**
	 * 聊天中举报
	 */
	public void chatReport(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		// The endpoint key is written into the caller's map, so the map is changed in place;
		// unlike the adoption report this uses POST rather than POST_JSON.
		param.put(BaseInterface.getBASE_API, BaseInterface.INFORM_ADD);
		getRequest().request(HttpRequest.Method.POST, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<?> parseList(JsonElement data) {
				return null;
			}

			@Override
			public ActiveItemEntity parseEntity(JsonElement data) {
				// Both list hooks and parseEntity return null, so a successful reply yields no
				// parsed data here.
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

		});//NO ENTITY
	}

}
