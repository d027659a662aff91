/*
 * Handles a password reset for an IFindPwdView with two UserBiz calls. One requests a verification
 * code for a phone number; the other sends the phone, that code and the new password. Each call
 * shows loading first, and its callback closes it on success, error or cancel. Errors reach the
 * view twice, as a toast and through showError with the code and message.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.UserBiz;
import com.ralnezo.mvp.iface.IFindPwdView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FindPwdPresenter extends BasePresenter<IFindPwdView, LifecycleProvider> {
    private final String TAG = "FindPwdPresenter";


    public FindPwdPresenter(IFindPwdView iView, LifecycleProvider activity) {
        super(iView, activity);
    }

    public void getFindPasswordCode(String phone, final Context context) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getSmsLogin") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // This is an unboxing cast, so values[0] must be a non-null Integer. Otherwise
                    // the cast or the unboxing throws before showSandCodeResult runs.
                    int result = (int) values[0];
                    getView().showSandCodeResult(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // showError gets the same code and message after the toast. Codes 601 and
                    // 40490 then also call reLogin, still inside the getView() check.
                    getView().showError(code, msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new UserBiz().getFindValidatecode(phone, getActivity(), callback, context);
    }

    /**
     * All three strings go to UserBiz.FindUserPwd unchanged, followed by getActivity(), the
     * callback and the context. A successful reply's values[0] is cast to Integer for showResult.
     */
    public void FindUserPwd(String phone, String validatecode, String newPassword, final Context context) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "FindUserPwd") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((Integer) values[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    getView().showError(code, msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new UserBiz().FindUserPwd(phone, validatecode, newPassword, getActivity(), callback, context);
    }
}
