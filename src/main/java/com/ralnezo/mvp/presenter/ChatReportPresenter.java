/*
 * Submits a chat report for an IChatReportView through a new ChatReportBiz, passing params
 * unchanged. Loading is shown first and closed on success, error or cancel. Success ignores any
 * returned data and calls showResult. Errors toast msg, and codes 601 or 40490 run the
 * application's reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ChatReportBiz;
import com.ralnezo.mvp.iface.IChatReportView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ChatReportPresenter extends BasePresenter<IChatReportView, LifecycleProvider> {

    private final String TAG = "ChatReportPresenter";

    public ChatReportPresenter(IChatReportView view, LifecycleProvider activity) {
        super(view, activity);
    }

    //举报
    public void getChatReport(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG +"getChatReport") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Success takes no argument from e, so any payload the biz delivers is dropped
                    // here.
                    getView().showResult();
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only these two codes trigger reLogin. The cast requires the application
                    // context to be a TaziApplication.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        ChatReportBiz biz = new ChatReportBiz();
        // The request runs against getActivity(), the lifecycle provider handed to the
        // constructor's super call.
        biz.chatReport(this.getActivity(),callback,context,params);
    }
}
