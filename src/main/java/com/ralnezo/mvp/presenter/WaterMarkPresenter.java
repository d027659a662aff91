/*
 * Presenter that fetches watermark data. getWaterMark sends paramsData through WaterMarkBiz and
 * passes the WaterMarkEntity from args[0] to the view's waterMark method.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.WaterMarkEntity;
import com.ralnezo.mvp.biz.WaterMarkBiz;
import com.ralnezo.mvp.iface.IWaterMark;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class WaterMarkPresenter extends BasePresenter<IWaterMark, LifecycleProvider> {

	private final String TAG = WaterMarkPresenter.class.getSimpleName();


	public WaterMarkPresenter(IWaterMark view, LifecycleProvider provider) {
		super(view, provider);
	}

	public void getWaterMark(final Context context, TreeMap<String, Object> paramsData) {
		// No loading is shown, and both cancel and error leave the view untouched, so a failed
		// request produces no visible feedback.
		HttpRxCallback callback = new HttpRxCallback(TAG + "getWaterMark") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().waterMark((WaterMarkEntity) args[0]);
			}

			@Override
			public void onCancel() {
				if (null == getView())
					return;
			}

			@Override
			public void onError(int status, String msg) {
			}
		};
		WaterMarkBiz biz = new WaterMarkBiz();
		biz.waterMark(getActivity(), callback, context, paramsData);
	}
}
