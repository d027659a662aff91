/*
 * Handles phone rebinding and logout: requesting an SMS code for a phone number, sending the new
 * number with its code, and posting a logout. Each method builds its own TreeMap, so no caller map
 * is changed, stores the endpoint under getBASE_API and registers a ParseHelper on the callback.
 * The code request and the rebinding parse the reply into a UserBean, catching any parse failure
 * and returning null; logout parses nothing. The order varies: getValidatecode issues the request
 * before setting the helper, the other two set it first.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.UserBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BindingPhoneBiz extends BaseBiz {

	/**
	 * 重新绑定获取验证码
	 */
	public void getValidatecode(String phone, LifecycleProvider lifecycleProvider, HttpRxCallback callback,
			Context mContext) {
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("phone", phone);
		param.put(BaseInterface.getBASE_API, BaseInterface.getBindCode);
		getRequest().request(HttpRequest.Method.GET, param, lifecycleProvider, callback, mContext);
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<UserBean> parseList(JsonElement data) {
				return null;
			}

			@Override
			public UserBean parseEntity(JsonElement data) {
				UserBean userBean = null;
				try {
					// The element is serialized back to a JSON string and read into UserBean; on
					// any exception the message is logged under the refreshUserInfo tag and null
					// is returned.
					userBean = getGson().fromJson(data.toString(), UserBean.class);
				} catch (Exception e) {
					Log.i("refreshUserInfo", e.getMessage());
				}
				return userBean;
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
	 * 退出账号
	 */
	public void systemexit(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext) {
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		// Apart from the endpoint the map is empty, and the call uses the POST_TOKEN method.
		param.put(BaseInterface.getBASE_API, BaseInterface.sysytemexit);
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
		getRequest().request(HttpRequest.Method.POST_TOKEN, param, lifecycleProvider, callback, mContext);
	}

	/**
	 * 重新绑定手机号码
	 */
	public void updateBindingPhone(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context mContext,
			String phone, String smsCode, String urlParam) {
		TreeMap<String, Object> param = new TreeMap<String, Object>();
		param.put("phone", phone);
		param.put("smsCode", smsCode);
		// MessageFormat replaces {0} in the updatePhone pattern with urlParam, so a pattern
		// a/{0}/b with urlParam 7 gives a/7/b; single quotes in the pattern are treated as quoting
		// by MessageFormat.
		param.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.updatePhone, urlParam));
		callback.setParseHelper(new ParseHelper() {
			@Override
			public List<UserBean> parseList(JsonElement data) {
				return null;
			}

			@Override
			public UserBean parseEntity(JsonElement data) {
				// Builds a new Gson instead of using getGson(); parse errors are logged under the
				// otherlogin tag and yield null.
				Gson gson = new Gson();
				UserBean userBean = null;
				try {
					userBean = gson.fromJson(data.toString(), UserBean.class);
				} catch (Exception e) {
					Log.i("otherlogin", e.getMessage());
				}
				return userBean;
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
		getRequest().request(HttpRequest.Method.POST, param, lifecycleProvider, callback, mContext);
	}
}
