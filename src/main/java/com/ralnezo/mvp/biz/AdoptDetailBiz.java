/*
 * Sends the requests that act on a single adoption order: three GET calls read an entity (the
 * order detail, the record detail and the payment info), and six POST calls carry out actions on
 * the order. Each of the nine methods first writes its endpoint constant into the caller's TreeMap
 * under BaseInterface.getBASE_API. It then passes that map to getRequest().request with a method
 * verb and gives the same callback a ParseHelper. Only the three GET methods turn the reply into
 * an entity. In every POST method each hook returns null, an empty array or its input map, so no
 * reply data is mapped to an object.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 领养详情
 */

public class AdoptDetailBiz extends BaseBiz {

	/**
	 * 领养详情
	 */
	public void adoptDetail(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// put replaces any value already stored under this key, so a map reused from another call
		// now targets ADOPT_DETAIL. The caller's map is changed in place and still holds this
		// entry after the method returns. A null map throws NullPointerException here, before any
		// request is sent.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_DETAIL);
		// The whole map, endpoint entry included, goes out as a GET. The helper attached below
		// goes to this same callback object.
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptDetailEntity parseEntity(JsonElement data) {
				// Gson reads the element back from its JSON text. A JSON null element becomes the
				// text "null" and yields a null entity, while a Java null element throws
				// NullPointerException on toString().
				return getGson().fromJson(data.toString(), AdoptDetailEntity.class);
			}

			@Override
			public List<?> parseList(JsonElement data) {
				// The reply is a single object, so both list hooks return null for this endpoint.
				return null;
			}

			@Override
			public Object[] parseObj(JsonElement data) {
				// Returns an empty array rather than null, so reading its length gives 0 instead
				// of throwing.
				return new Object[0];
			}

			@Override
			public Map<Integer, String> parseMap(Map<Integer, String> data) {
				// Hands back the same map reference it was given, not a copy, so changes made by
				// the receiver reach the original map.
				return data;
			}

			@Override
			public List<?> parseList(String key, String data) {
				return null;
			}
		});
	}

	/**
	 * 我领养的（领养记录）详情
	 */
	public void adoptRecordDetail(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Same flow as adoptDetail, using the ADOPT_RECORD_DETAIL endpoint. Only the endpoint and
		// the entity class built from the reply differ.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_RECORD_DETAIL);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptRecordDetailEntity parseEntity(JsonElement data) {
				// The reply is read the same way as in adoptDetail, and a Java null element fails
				// in the same way, but it is mapped to AdoptRecordDetailEntity.
				return getGson().fromJson(data.toString(), AdoptRecordDetailEntity.class);
			}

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
		});
	}

	/**
	 * 确认领养
	 */
	public void confirmAdopt(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Confirmation is sent as a POST. The map carries whatever order fields the caller put in,
		// plus the endpoint entry added above.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_CONFIRM);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptListEntity parseEntity(JsonElement data) {
				// The declared AdoptListEntity type is only a covariant return type: the method
				// yields null, so no reply data is turned into an entity for this action.
				return null;
			}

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
		});
	}

	/**
	 * 上传图片，促进进度签约
	 */
	public void adoptUpdateImg(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Whatever the caller placed in the map for the upload is sent as-is in a POST. This
		// method adds only the ADOPT_UPDATE_SIGN endpoint, which overwrites any earlier endpoint
		// in a reused map.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_UPDATE_SIGN);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptListEntity parseEntity(JsonElement data) {
				return null;
			}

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
		});
	}


	/**
	 * 支付信息
	 */
	public void adoptPayInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// Read-only lookup, so it goes out as a GET like the two detail methods above.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_PAY_INFO);
		getRequest().request(HttpRequest.Method.GET,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptPayInfoEntity parseEntity(JsonElement data) {
				// Builds an AdoptPayInfoEntity from the element's JSON text. A JSON null yields
				// null, and a Java null throws on toString().
				return getGson().fromJson(data.toString(), AdoptPayInfoEntity.class);
			}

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
		});
	}

	/**
	 * 商家确定发货
	 */
	public void adoptConfirmSend(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// POST action whose hooks parse nothing, in the same pattern as confirmAdopt.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_CONFIRM_SEND);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptPayInfoEntity parseEntity(JsonElement data) {
				// Declared as AdoptPayInfoEntity, but the method returns null, so the caller gets
				// no entity from this reply.
				return null;
			}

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
		});
	}

	/**
	 * 宠物回家-确定收到
	 */
	public void adoptConfirmBackHome(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// POST action for ADOPT_CONFIRM_BACKHOME. The map is modified in place exactly as in the
		// other methods.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_CONFIRM_BACKHOME);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptPayInfoEntity parseEntity(JsonElement data) {
				return null;
			}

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
		});
	}

	/**
	 * 撤销（取消）订单
	 */
	public void adoptOrderCancel(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// POST that cancels an order. The parameters that identify the order come only from the
		// caller's map.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_ORDER_CANCEL);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptPayInfoEntity parseEntity(JsonElement data) {
				return null;
			}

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
		});
	}

	/**
	 * 删除订单
	 */
	public void adoptDel(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap){
		// POST that deletes an order. As with the other actions, a reused map keeps only this last
		// endpoint.
		treeMap.put(BaseInterface.getBASE_API,BaseInterface.ADOPT_ORDER_DEL);
		getRequest().request(HttpRequest.Method.POST,treeMap,lifecycleProvider,callback,context);
		callback.setParseHelper(new ParseHelper(){

			@Override
			public AdoptPayInfoEntity parseEntity(JsonElement data) {
				return null;
			}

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
		});
	}

}
