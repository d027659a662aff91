/*
 * Sends feedback text and a contact detail through FeedbackBiz and reports the outcome to an
 * IFeedbackView. The single method shows loading, then passes getActivity(), a callback, the
 * context, the content and the contact to FeedbackBiz.sendFeesback. The callback closes loading on
 * success, error or cancel.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.FeedbackBiz;
import com.ralnezo.mvp.iface.IFeedbackView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FeedbackPresenter extends BasePresenter<IFeedbackView, LifecycleProvider> {

    private final String TAG = "FeedbackPresenter";

    public FeedbackPresenter(IFeedbackView iView, LifecycleProvider activity) {
        super(iView, activity);
    }


    public void sendFeedback(final Context context, String content, String contact) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "sendFeedback") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // values[0] is cast to Integer for showResult, and a reply of any other type
                    // throws ClassCastException here.
                    getView().showResult((Integer) values[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    // Besides the toast, codes 601 and 40490 call reLogin on the TaziApplication,
                    // but only while getView() is non-null.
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
        new FeedbackBiz().sendFeesback(getActivity(), callback, context, content, contact);
    }
}
