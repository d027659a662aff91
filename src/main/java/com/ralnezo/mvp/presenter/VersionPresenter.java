/*
 * Fetches the app's version information and passes it to an IVersionView as an ApkVersion. Errors
 * are toasted, and error codes 601 or 40490 trigger TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ApkVersion;
import com.ralnezo.mvp.biz.VersionBiz;
import com.ralnezo.mvp.iface.IVersionView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class VersionPresenter extends BasePresenter<IVersionView, LifecycleProvider>{

	private static final String TAG = "Http";

	public VersionPresenter(IVersionView view, LifecycleProvider activity) {
		super(view, activity);
	}

	// 获取APP版本信息
	public void getAppVersion(Context context) {

		// No showLoading call comes before this request, but each callback path still calls
		// closeLoading on the view.
		HttpRxCallback callback = new HttpRxCallback(TAG + "getAppVersion") {
			@Override
			public void onSuccess(Object... objs) {
				if (getView() != null) {
					getView().closeLoading();
					// The payload must be an ApkVersion, otherwise this cast throws
					// ClassCastException after loading is closed.
					getView().showResult((ApkVersion) objs[0]);
				}
			}

			@Override
			public void onError(int errCode, String errDesc) {
				if (getView() != null) {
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
				if (getView() != null) {
					getView().closeLoading();
				}
			}
		};

		VersionBiz versionBiz = new VersionBiz();
		// Runs the request on a fresh VersionBiz, passing getActivity(), the callback and the
		// context.
		versionBiz.GetAppVersion(getActivity(), callback,context);
	}

}
