/*
 * Loads video list data described by param and shows it on an IVideoDetailView, closing loading on
 * success, error and cancel. Errors are toasted, and error codes 601 or 40490 trigger
 * TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.VideoDetailBiz;
import com.ralnezo.mvp.iface.IVideoDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class VideoDetailPresenter extends BasePresenter<IVideoDetailView, LifecycleProvider> {
	public VideoDetailPresenter(IVideoDetailView view, LifecycleProvider activity) {
		super(view,activity);
	}

	/** 视频列表数据 */
	public void videoDetailList(Context context,TreeMap<String,Object> param) {

		if (getView() != null){
			getView().showLoading();
		}

		// Built with the no-argument HttpRxCallback constructor, so unlike the other presenters'
		// callbacks it is given no tag.
		HttpRxCallback callback = new HttpRxCallback() {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null){
					getView().closeLoading();
					// A payload that is not a List throws ClassCastException here, after loading
					// has already been closed.
					List list= (List) objs[0];
					// A null or empty list still closes loading but skips showVideoListResult, so
					// the view gets no result call for it.
					if(list!=null&&list.size()>0){
						getView().showVideoListResult((List) objs[0]);
					}
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null){
					getView().closeLoading();
					getView().showToast(errDesc);
					if (601 == errCode || 40490 == errCode) {
						TaziApplication tazi = (TaziApplication) context.getApplicationContext();
						tazi.reLogin();
					}
				}
			}

			@Override
			public void onCancel() {
				if (getView() != null){
					getView().closeLoading();
				}
			}
		};

		VideoDetailBiz vaccineBiz = new VideoDetailBiz();
		vaccineBiz.videoDetailList(getActivity(), callback,context,param);
	}

}
