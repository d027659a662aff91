/*
 * Marks all messages as read in one request. getMessageQuickReadAll shows loading and sends params
 * through MessageQuickReadAllBiz's addressQuery, bound to the activity lifecycle. Success closes
 * loading and calls showResult with no payload. Errors close loading, show the message as a toast
 * and call reLogin for codes 601 or 40490, while cancel only closes loading.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.MessageQuickReadAllBiz;
import com.ralnezo.mvp.iface.IMessageQuickReadAllView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 描述：消息快速全部已读
 */
public class MessageQuickReadAllPresenter extends BasePresenter<IMessageQuickReadAllView, LifecycleProvider> {
    private final String TAG = "MessageQuickReadAllPresenter";

    public MessageQuickReadAllPresenter(IMessageQuickReadAllView iMessageQuickReadAllView, LifecycleProvider lifecycleProvider) {
        super(iMessageQuickReadAllView, lifecycleProvider);
    }


    /**
     * 快速全部已读
     */
    public void getMessageQuickReadAll(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The tag joins TAG and the method name into
        // MessageQuickReadAllPresentergetMessageQuickReadAll.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getMessageQuickReadAll") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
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

        // The call goes to addressQuery on MessageQuickReadAllBiz and passes params unchanged.
        new MessageQuickReadAllBiz().addressQuery((LifecycleProvider) getActivity(), callback, context, params);
    }
}
