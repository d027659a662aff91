/*
 * Loads the launch-screen advertisement. getLaunch shows loading, asks LaunchBiz for the ad with
 * no extra parameters, and hands the result to ILaunchView as an AdvertisementBean. Loading is
 * closed on success, error and cancel; errors are toasted and codes 601 or 40490 trigger reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.mvp.biz.LaunchBiz;
import com.ralnezo.mvp.iface.ILaunchView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LaunchPresenter extends BasePresenter<ILaunchView, LifecycleProvider> {

    private final String TAG = "LaunchPresenter";

    public LaunchPresenter(ILaunchView iLaunchView, LifecycleProvider lifecycleProvider) {
        super(iLaunchView, lifecycleProvider);
    }


    /**
     * 启动页广告接口
     */
    public void getLaunch(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Any exception from reading or casting data[0], or from the first showResult
                    // call, is swallowed and showResult(null) is called instead, so the view must
                    // accept a null advertisement. For example, an empty data array throws
                    // ArrayIndexOutOfBoundsException and ends in showResult(null).
                    try {
                        getView().showResult((AdvertisementBean) data[0]);
                    } catch (Exception e) {
                        getView().showResult(null);
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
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

        new LaunchBiz().launchQuery((LifecycleProvider) getActivity(), callback, context);
    }
}
