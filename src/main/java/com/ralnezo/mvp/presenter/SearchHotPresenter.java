/*
 * Presenter for the hot-search screen, combining a network query for the hot list with local
 * search history kept per type through SQLiteDbHelper. The hot list goes through an HttpRxCallback
 * handed to SearchHotBiz, while the history methods call the database directly on the caller's
 * thread. Each history method makes its change, re-reads the list for the same type, and pushes
 * that list to the view in a finally block, so the view shows the history after the change.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.SearchHotBiz;
import com.ralnezo.mvp.iface.ISearchHotView;
import com.ralnezo.utils.SQLiteDbHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchHotPresenter extends BasePresenter<ISearchHotView, LifecycleProvider> {

	private final String TAG = SearchHotPresenter.class.getSimpleName();

	public SearchHotPresenter(ISearchHotView view, LifecycleProvider provider) {
		super(view, provider);
	}

	public void getHotList(final Context context, int type) {
		if (getView() != null)
			getView().showLoading();
		HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {
			@Override
			public void onSuccess(Object... args) {
				if (null == getView())
					return;
				getView().closeLoading();
				// The hot list reaches the view as the raw List in args[0].
				getView().showHotResult((List) args[0]);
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
		SearchHotBiz biz = new SearchHotBiz();
		biz.hotListQuery(getActivity(), callback, context, type);
	}

	public void setHistory(final Context context,String hot, int type) {
		if (getView() != null)
			getView().showLoading();
		SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
		List<String> list = new ArrayList<>();
		try {
			sqLiteDbHelper.insertHistory(hot,type);
			list = sqLiteDbHelper.queryHistoryList(type);

		} finally {
			// finally closes loading even when the insert or query throws. In that case the view
			// gets the empty list created above, and the exception still propagates to the caller.
			if (null != getView()) {
				getView().closeLoading();
				getView().showHistoryResult(list);
			}
		}
	}

	public void updateHistory(final Context context, String hot, int type) {
		if (getView() != null)
			getView().showLoading();
		SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
		List<String> list = new ArrayList<>();
		try {
			sqLiteDbHelper.updateHitsory(hot, type);
			list = sqLiteDbHelper.queryHistoryList(type);

		} finally {
			if (null != getView()) {
				getView().closeLoading();
				getView().showHistoryResult(list);
			}
		}
	}

	public void getHistory(final Context context, int type) {
		if (getView() != null)
			getView().showLoading();
		SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
		// Starts as null rather than an empty list, so if the query throws, the view receives
		// null.
		List<String> list = null;
		try {
			list = sqLiteDbHelper.queryHistoryList(type);

		} finally {
			if (null != getView()) {
				getView().closeLoading();
				getView().showHistoryResult(list);
			}
		}
	}

	public void clearHistory(final Context context, int type) {
		if (getView() != null)
			getView().showLoading();
		SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
		List<String> list = null;
		try {
			sqLiteDbHelper.clearHistory(type);
			// Re-querying after clearing lets the view render whatever the helper returns for the
			// emptied type.
			list = sqLiteDbHelper.queryHistoryList(type);
		} finally {
			if (null != getView()) {
				getView().closeLoading();
				getView().showHistoryResult(list);
			}
		}
	}
}
