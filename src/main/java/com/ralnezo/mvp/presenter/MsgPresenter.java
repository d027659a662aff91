/*
 * Handles message requests: fetching a message list, sending one message's state, deleting
 * messages and reading an unread count. Each public method builds an anonymous HttpRxCallback
 * whose success, error and cancel handlers report back to the view. It then hands that callback,
 * together with the lifecycle provider from getActivity, to a new MsgBiz. Every handler that has a
 * body checks getView for null first, so when there is no view a late result is dropped. Every
 * error handler shows the message as a toast, and for codes 601 or 40490 it also asks the
 * TaziApplication to log in again.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.MsgBean;
import com.ralnezo.mvp.biz.MsgBiz;
import com.ralnezo.mvp.iface.IMsgView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MsgPresenter extends BasePresenter<IMsgView, LifecycleProvider> {
    /**
     * Prefix for the label string passed to each HttpRxCallback; a method-specific suffix is
     * appended to it.
     */
    private String  TAG = "MsgPresenter";

    public MsgPresenter(IMsgView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }


    /**
     * Shows loading, then asks MsgBiz.QuerySystemMsg for the list at interfaceUrl using params as
     * given; context is final so the anonymous callback can capture it for the reLogin cast.
     */
    public void getSystemMsgPresenter(final Context context, TreeMap<String, Object> params, String interfaceUrl) {
        if (null != getView()) {
            getView().showLoading();
        }
        HttpRxCallback<MsgBean> systemMsgCallback = new HttpRxCallback(TAG+"getSystemMsgPresenter") {

            @Override
            public void onSuccess(Object... result) {
                // result[0] is treated as a List of MsgBean. With one or more items it goes
                // straight to showResult; with zero items a new empty ArrayList is passed instead,
                // so the view receives a list in both cases.
                if(null != getView()) {
                    getView().closeLoading();
                    if (((List<MsgBean>) result[0]).size() > 0) {
                        getView().showResult((List<MsgBean>) result[0]);
                    } else {
                        getView().showResult(new ArrayList<MsgBean>());
                    }

                }
            }

            @Override
            public void onError(int code,String message) {
                // Loading closes before the toast. Only codes 601 and 40490 go on to reLogin, and
                // that cast needs the application context to be a TaziApplication or it throws
                // ClassCastException.
                if(null != getView()) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel only has to take down the loading indicator shown at the start; nothing
                // reaches showResult.
                if(null != getView()) {
                    getView().closeLoading();
                }
            }
        };

        MsgBiz msgBiz = new MsgBiz();
        // getActivity's result is cast to LifecycleProvider, so it must implement that interface
        // or the call throws ClassCastException before any request is made.
        msgBiz.QuerySystemMsg((LifecycleProvider)getActivity(), systemMsgCallback, context, params, interfaceUrl);
    }
    /**
     * Sends state for the message with msgId. On success the single MsgBean in result[0] goes to
     * showResult, and errors follow the same toast and reLogin path as the list request.
     */
    public void sendMsgState(Long msgId,String state,Context mContext){
        if (null != getView()) {
            getView().showLoading();
        }
        HttpRxCallback<MsgBean> systemMsgCallback = new HttpRxCallback(TAG+"getPlatformMsgPresenter") {

            @Override
            public void onSuccess(Object... result) {
                if(null != getView()) {
                    getView().closeLoading();
                    getView().showResult((MsgBean) result[0]);
                }
            }

            @Override
            public void onError(int code,String message) {
                if(null != getView()) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)mContext.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(null != getView()) {
                    getView().closeLoading();
                }
            }
        };

        MsgBiz msgBiz = new MsgBiz();
        msgBiz.SendMsgState((LifecycleProvider)getActivity(),systemMsgCallback,mContext,msgId,state);
    }

    /**
     * Deletes the messages described by params at interfaceUrl; the view gets result[0] cast to
     * Integer, so the Biz must deliver an Integer there.
     */
    public void delMsg(TreeMap<String, Object> params, String interfaceUrl, Context mContext) {
        if (null != getView()) {
            getView().showLoading();
        }
        HttpRxCallback<Integer> systemMsgCallback = new HttpRxCallback(TAG+"getPlatformMsgPresenter") {

            @Override
            public void onSuccess(Object... result) {
                if(null != getView()) {
                    getView().closeLoading();
                    getView().showResult((Integer) result[0]);
                }
            }

            @Override
            public void onError(int code,String message) {
                if(null != getView()) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)mContext.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(null != getView()) {
                    getView().closeLoading();
                }
            }
        };

        MsgBiz msgBiz = new MsgBiz();
        msgBiz.delMsg((LifecycleProvider)getActivity(), systemMsgCallback, mContext, params, interfaceUrl);
    }

    /**
     * No loading indicator is shown here, so neither handler calls closeLoading and onCancel is
     * empty; on success the Integer in result[0] goes to showUnRead.
     */
    public void getUnreadMsg(Context mContext,String interfaceUrl){
        HttpRxCallback<Integer> systemMsgCallback = new HttpRxCallback(TAG+"getPlatformMsgPresenter") {

            @Override
            public void onSuccess(Object... result) {
                if(null != getView()) {
                    getView().showUnRead((Integer) result[0]);
                }
            }

            @Override
            public void onError(int code,String message) {
                if(null != getView()) {
                    getView().showToast(message);
                    if(601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)mContext.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };

        MsgBiz msgBiz = new MsgBiz();
        msgBiz.getUnreadMsg((LifecycleProvider)getActivity(), systemMsgCallback, mContext,interfaceUrl);
    }
}
