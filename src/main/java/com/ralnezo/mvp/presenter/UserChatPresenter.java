/*
 * Presenter that loads a user list for IUserChatView. getUsers sends paramsData through
 * UserChatBiz.adsQuery and delivers the raw List from args[0] to the view's showResult.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.UserChatBiz;
import com.ralnezo.mvp.iface.IUserChatView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class UserChatPresenter extends BasePresenter<IUserChatView, LifecycleProvider> {

	private final String TAG = UserChatPresenter.class.getSimpleName();


	public UserChatPresenter(IUserChatView view, LifecycleProvider provider) {
		super(view, provider);
	}

	/**
	 * No loading indicator is shown or closed. A cancel has no effect, and errors toast, with
	 * reLogin for statuses 601 and 40490.
	 */
	public void getUsers(final Context context, TreeMap<String, Object> paramsData) {
		HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				// Results that arrive after the view detaches are dropped by the check above.
				getView().showResult((List) args[0]);
			}

			@Override
			public void onCancel() {
				// Nothing follows the null check, so a cancel has no effect whether or not the
				// view exists.
				if (null == getView())
					return;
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
		UserChatBiz biz = new UserChatBiz();
		biz.adsQuery(getActivity(), callback, context, paramsData);
	}


}
