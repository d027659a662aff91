/*
 * Presenter that submits a talk post. releaseTalk shows loading, then passes a callback to a new
 * ReleaseTalkBiz; the callback's success, cancel and error paths each close loading on the view if
 * the view still exists.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReleaseTalkBiz;
import com.ralnezo.mvp.iface.IReleaseTalkView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ReleaseTalkPresenter extends BasePresenter<IReleaseTalkView, LifecycleProvider> {

	private final String TAG = ReleaseTalkPresenter.class.getSimpleName();

	public ReleaseTalkPresenter(IReleaseTalkView view, LifecycleProvider provider) {
		super(view, provider);
	}

	/**
	 * The params map goes to the biz layer unchanged. Success carries no data to the view, and
	 * statuses 601 and 40490 also trigger reLogin.
	 */
	public void releaseTalk(final Context context, TreeMap<String, Object> paramsData) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "releaseTalk") {
			@Override
			public void onSuccess(Object... args) {
				// Each handler returns early when getView() is null, so a result that arrives
				// after the view detaches does nothing.
				if (null == getView())
					return;
				getView().closeLoading();
				getView().showReleaseTalkResult();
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
				// The cast requires the application context to be a TaziApplication, otherwise
				// this error path throws ClassCastException.
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		ReleaseTalkBiz biz = new ReleaseTalkBiz();
		biz.sendTalk(getActivity(), callback, context, paramsData);
	}
}
