/*
 * Handles phone verification codes for an IPhoneCodeView through UserBiz. verifyCode submits a
 * phone number and a code, and getFindValidatecode requests a code for a mobile number. Both show
 * loading and start the request with an HttpRxCallback. The callback then closes loading and
 * either reports an int status to the view or shows the error message as a toast; on cancel it
 * only closes loading.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.UserBiz;
import com.ralnezo.mvp.iface.IPhoneCodeView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PhoneCodePresenter extends BasePresenter<IPhoneCodeView,LifecycleProvider> {
    private final String TAG = PhoneCodePresenter.class.getSimpleName();


    public PhoneCodePresenter(IPhoneCodeView iPhoneCodeView, LifecycleProvider lifecycleProvider) {
        super(iPhoneCodeView, lifecycleProvider);
    }

    public void verifyCode(Context context,String phoneNum,  String code) {
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "RefreshUserInfo") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    // The first callback argument is unboxed to int for showVerifyResult; a null
                    // throws NullPointerException and a non-Integer throws ClassCastException at
                    // that cast.
                    getView().closeLoading();
                    ((IPhoneCodeView) getView()).showVerifyResult((int) message[0]);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Codes 601 and 40490 also call reLogin on the TaziApplication from the
                    // context, but only while the view is attached.
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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

        // phoneNum and code are passed on unchanged; the presenter makes no format or empty check.
        new UserBiz().verifyCode((LifecycleProvider) getActivity(), httpCallback,context, phoneNum,code);
    }


    /**
     * The argument order differs from verifyCode: mobile comes before context, matching the order
     * of UserBiz.getFindValidatecode.
     */
    public void getFindValidatecode(String mobile,Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "getFindValidatecode") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    // status is unboxed from the first argument, so the same null and type rules
                    // as in verifyCode apply.
                    int status = (int) message[0];
                    ((IPhoneCodeView) getView()).showResult(status);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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
        new UserBiz().getFindValidatecode(mobile,(LifecycleProvider) getActivity(), httpCallback,context);
    }


}
