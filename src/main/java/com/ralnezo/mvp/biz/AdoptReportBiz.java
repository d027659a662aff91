/*
 * Sends an adoption report to the server as a JSON POST and registers a parser that extracts no
 * data from the reply. The caller builds the request fields; showReport adds the endpoint to that
 * same map, issues the request, then attaches the parse helper.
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

public class AdoptReportBiz extends BaseBiz {

	/**
	 * 提交领养举报 post
	 */
	public void showReport(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		// The endpoint travels inside the caller's map under the getBASE_API key, so the passed
		// map is modified in place and a reused map keeps this entry.
		param.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_REPORT_ADD);
		getRequest().request(HttpRequest.Method.POST_JSON, param, lifecycleProvider,callback, mContext);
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
				return data;
			}

			@Override
			public List<?> parseList(String startTime, String endTime) {

				return null;
			}

		});//NO ENTITY
	}

}
