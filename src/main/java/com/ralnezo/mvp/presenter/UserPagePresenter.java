/*
 * Presenter for a user's page. getUserPage sends userId and tel to UserPageBiz.userPageQuery and,
 * on success, hands the view the UserPageBean cast from args[0].
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.UserPageBean;
import com.ralnezo.mvp.biz.UserPageBiz;
import com.ralnezo.mvp.iface.IUserPageView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class UserPagePresenter extends BasePresenter<IUserPageView, LifecycleProvider> {

	private final String TAG = UserPagePresenter.class.getSimpleName();

	public UserPagePresenter(IUserPageView view, LifecycleProvider provider) {
		super(view, provider);
	}

	/**
	 * Loading is closed on success, cancel and error alike. Statuses 601 and 40490 also trigger the
	 * application's reLogin after the toast.
	 */
	public void getUserPage(final Context context, String userId, String tel) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {
			@Override
			public void onSuccess(Object... args) {
				// Each handler exits when the view is gone, so nothing touches a detached screen.
				if (null == getView())
					return;
				getView().closeLoading();
				// Any other type in args[0] throws ClassCastException inside the callback.
				getView().showResult((UserPageBean) args[0]);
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
				// The application context must be a TaziApplication for this cast to work.
				if (601 == status || 40490 == status) {
					((TaziApplication) context.getApplicationContext()).reLogin();
				}
			}
		};
		UserPageBiz biz = new UserPageBiz();
		biz.userPageQuery(getActivity(), callback, context, userId, tel);
	}
}
