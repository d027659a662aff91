/*
 * Fetches logistics tracking entries. logisticsDetail shows loading, queries LogisticsDetailBiz
 * with the caller's params, and passes the returned list to ILogisticsDetailView. Loading is
 * closed on success, error and cancel.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.LogisticsDetailBiz;
import com.ralnezo.mvp.iface.ILogisticsDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LogisticsDetailPresenter extends BasePresenter<ILogisticsDetailView, LifecycleProvider> {

    private final String TAG = "LogisticsDetailPresenter";

    public LogisticsDetailPresenter(ILogisticsDetailView iLogisticsDetailView, LifecycleProvider lifecycleProvider) {
        super(iLogisticsDetailView, lifecycleProvider);
    }


    /**
     * 物流详情
     */
    public void logisticsDetail(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "logisticsDetail") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    List list = (List) data[0];
                    // Both a null and an empty data[0] become a new empty ArrayList, so
                    // showLogisticsResult always gets a non-null list here. For example, null
                    // gives [] and a list of 4 entries is passed as it is.
                    if (list != null && list.size() != 0)
                        getView().showLogisticsResult((List) data[0]);
                    else
                        getView().showLogisticsResult(new ArrayList<>());
                }
            }

            @Override
            public void onError(int code, String message) {
                // The error message is not toasted here: the view only sees loading closed, and
                // codes 601 or 40490 call reLogin on the TaziApplication.
                if (getView() != null) {
                    getView().closeLoading();
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new LogisticsDetailBiz().listQuery((LifecycleProvider) getActivity(), callback, context, params);
    }
}
