/*
 * Sends the logout request. getLoginOut shows loading and passes params to LoginOutBiz, bound to
 * the activity lifecycle; on success it closes loading and calls showResult with no payload.
 * Loading is also closed on error and cancel. Errors are toasted, and codes 601 or 40490 still
 * trigger reLogin on the application even during logout.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.LoginOutBiz;
import com.ralnezo.mvp.iface.ILoginOutView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 描述：退出登录
 */
public class LoginOutPresenter extends BasePresenter<ILoginOutView, LifecycleProvider> {

    /**
     * TAG prefixes the callback's tag, so this request is named LoginOutPresentergetLoginOut.
     */
    private final String TAG = "LoginOutPresenter";

    public LoginOutPresenter(ILoginOutView iLoginOutView, LifecycleProvider lifecycleProvider) {
        super(iLoginOutView, lifecycleProvider);
    }


    /**
     * 退出接口
     */
    public void getLoginOut(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getLoginOut") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The returned data is ignored; only completion is reported to the view.
                    getView().showResult();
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

        new LoginOutBiz().loginOut((LifecycleProvider) getActivity(), callback, context, params);
    }
}
