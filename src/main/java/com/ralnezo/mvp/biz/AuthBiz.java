/*
 * Wraps three account calls: fetching a download token for a private link by GET, and submitting
 * personal or merchant identity verification as JSON POSTs. Each method puts the endpoint into a
 * TreeMap of parameters, issues the request, then attaches a ParseHelper to the same callback.
 * Only the token request pulls a value out of the reply; the two verification calls parse nothing.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.UserBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AuthBiz extends BaseBiz {

	/**
	 * 获取私有链接的下载token
	 */
	public void getPrivateUrl(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,String url) {
		// A fresh map is built here, so unlike the verification methods no caller map is altered.
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put(BaseInterface.getBASE_API, BaseInterface.getDownloadToken);
		param.put("url", url);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider, callback, mContext);
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<?> parseList(JsonElement data) {
				return null;
			}

			@Override
			public String parseEntity(JsonElement data) {
				// Reads the reply as a JSON object and returns its token field as a string; with
				// Gson, a reply that is not an object throws IllegalStateException, and a missing
				// token field makes get return null so getAsString throws NullPointerException.
				return data.getAsJsonObject().get("token").getAsString();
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
	 * 个人实名认证
	 */
	public void privateAuth(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext, TreeMap<String,Object> param) {
		// The caller's map gains the endpoint key in place, next to the verification fields it
		// already holds.
		param.put(BaseInterface.getBASE_API, BaseInterface.PRIVATE_AUTH);
		getRequest().request(HttpRequest.Method.POST_JSON, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<UserBean> parseList(JsonElement data) {
				return null;
			}

			@Override
			public UserBean parseEntity(JsonElement data) {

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
	 * 商家实名认证
	 */
	public void merchantAuth(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,TreeMap<String,Object> param) {
		// Same flow as privateAuth with a different endpoint; the helper below likewise returns
		// null for the entity and both list hooks.
		param.put(BaseInterface.getBASE_API, BaseInterface.COMPANY_AUTH);
		getRequest().request(HttpRequest.Method.POST_JSON, param, lifecycleProvider,callback, mContext);
		callback.setParseHelper(new ParseHelper() {

			@Override
			public List<UserBean> parseList(JsonElement data) {
				return null;
			}

			@Override
			public UserBean parseEntity(JsonElement data) {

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
}
