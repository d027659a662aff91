/*
 * Sends a report request through AdoptReportBiz and tells an AdoptReportView when it succeeds.
 * showReport shows loading, then builds an HttpRxCallback labelled with TAG plus "showReport" and
 * hands it to a new AdoptReportBiz with getActivity(), the context and the parameter map. Every
 * outcome closes the indicator; errors also show the message and, for codes 601 or 40490, call
 * reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AdoptReportBiz;
import com.ralnezo.mvp.iface.AdoptReportView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 功能描述：领养
 */
public class AdoptReportPresenter extends BasePresenter<AdoptReportView, LifecycleProvider> {

    /**
     * Combined with the method name to label the callback, giving
     * "AdoptReportPresentershowReport".
     */
    private final String TAG = "AdoptReportPresenter";

    public AdoptReportPresenter(AdoptReportView iGetDataView, LifecycleProvider liftP) {
        super(iGetDataView, liftP);
    }

    /**
     * 举报展示
     */
    public void showReport(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "showReport") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The view's showReport is only the success notification. No result element is
                    // read, so the view receives no data from the response.
                    getView().showReport();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptReportBiz().showReport(getActivity(), httpRxCallback, context, treeMap);
    }
}
