/*
 * Sends a page-view request through AppPvBiz and, on success, tells the AppPv view which page type
 * was recorded. The request runs in the background: no loading indicator is shown, and errors and
 * cancellation are ignored.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AppPvBiz;
import com.ralnezo.mvp.iface.AppPv;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 功能描述：统计接口
 */
public class AppPvPresenter extends BasePresenter<AppPv, LifecycleProvider> {

    private final String TAG = "AppPvPresenter";

    public AppPvPresenter(AppPv iGetDataView, LifecycleProvider liftP) {
        super(iGetDataView, liftP);
    }

    /**
     * 记录访问量
     *
     * @param type 页面类型
     */
    public void getAppPv(final Context context, TreeMap<String, Object> treeMap, final String type) {
        // type is final so the callback can capture it and hand it back to the view unchanged on
        // success, regardless of the response contents.
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getAppPv") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().appPv(type);
                }
            }

            // Failures are swallowed: no toast, no relogin for any code, and the view hears
            // nothing.
            @Override
            public void onError(int code, String errMsg) {

            }

            @Override
            public void onCancel() {

            }
        };
        new AppPvBiz().appPv(getActivity(), httpRxCallback, context, treeMap);
    }
}
