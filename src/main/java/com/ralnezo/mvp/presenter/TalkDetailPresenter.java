/*
 * Presenter for a talk's detail page with three independent requests: a top entry, a list, and a
 * sub entry. Each request goes through a new TalkDetailBiz with getActivity() and an anonymous
 * callback that casts args[0] and forwards it to the view. All callbacks drop results when
 * getView() is null. talkDetailList and talkDetailSub show and close loading, while talkDetailTop
 * never touches the indicator. No callback here passes a tag to HttpRxCallback.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.entity.TalkDetailSubEntity;
import com.ralnezo.mvp.biz.TalkDetailBiz;
import com.ralnezo.mvp.iface.ITalkDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TalkDetailPresenter extends BasePresenter<ITalkDetailView, LifecycleProvider> {

	public TalkDetailPresenter(ITalkDetailView view, LifecycleProvider provider) {
		super(view, provider);
	}

	/**
	 * No loading indicator and no callback tag. A cancel is ignored, and errors only toast, plus
	 * reLogin for statuses 601 and 40490.
	 */
	public void talkDetailTop(final Context context, TreeMap<String, Object> paramsData, String tel) {
		HttpRxCallback callback = new HttpRxCallback() {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				// args[0] must be a TalkDetailEntity, or the cast throws.
				getView().showTopTalkDetailResult((TalkDetailEntity) args[0]);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().showToast(msg);
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		TalkDetailBiz biz = new TalkDetailBiz();
		biz.talkDetailTop(getActivity(), callback, context, paramsData, tel);
	}

	public void talkDetailList(final Context context, TreeMap<String, Object> paramsData) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback() {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showTalkDetailListResult((List) args[0]);
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();
				// A cancel still delivers an empty list, so the view gets a list result on both
				// success and cancel. talkDetailSub's cancel only closes loading.
				getView().showTalkDetailListResult(new ArrayList<>());
			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showToast(msg);
				// reLogin goes through the application context cast to TaziApplication.
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		TalkDetailBiz biz = new TalkDetailBiz();
		// paramsData is passed to the biz layer unchanged.
		biz.talkDetailList(getActivity(), callback, context, paramsData);
	}

	public void talkDetailSub(final Context context, TreeMap<String, Object> paramsData) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback() {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				// Unlike the list request, the sub request yields a single TalkDetailSubEntity in
				// args[0].
				getView().showTalkDetailSubResult((TalkDetailSubEntity) args[0]);
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
				getView().closeLoading();
			}

			@Override
			public void onError(int status, String msg) {
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showToast(msg);
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		TalkDetailBiz biz = new TalkDetailBiz();
		biz.talkDetailSub(getActivity(), callback, context, paramsData);
	}
}
