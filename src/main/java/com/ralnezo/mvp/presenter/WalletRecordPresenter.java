/*
 * Fetches wallet record lists and single record details over HTTP and hands them to a
 * WalletRecordView. Each public method shows the loading indicator, builds an HttpRxCallback whose
 * onSuccess, onError and onCancel each close that indicator, then passes the callback, context and
 * request map to a new WalletRecordBiz. Results arrive only through the callback, after the method
 * has returned, so every branch first checks that a view is still attached. Error codes 601 and
 * 40490 also call reLogin on the application.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.WalletRecordInfoEntity;
import com.ralnezo.mvp.biz.WalletRecordBiz;
import com.ralnezo.mvp.iface.WalletRecordView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class WalletRecordPresenter extends BasePresenter<WalletRecordView, LifecycleProvider> {

    /**
     * Prefix for the callback tags; each method appends its own name with no separator, giving for
     * example "WalletRecordPresentergetWalletRecordList".
     */
    private final String TAG = "WalletRecordPresenter";

    public WalletRecordPresenter(WalletRecordView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * 钱包明细列表
     */
    public void getWalletRecordList(final Context ctx, TreeMap<String,Object> req) {
        // Loading is shown before the request starts, so every callback path below has to close it
        // again.
        if (null != getView()) {
            getView().showLoading();
        }
        // 得到Rx回调
        HttpRxCallback rxCallback = new HttpRxCallback( TAG + "getWalletRecordList") {
            @Override
            public void onSuccess(Object... value) {
                if (null != getView()) {
                    getView().closeLoading();
                    // The first callback argument is cast to a raw List without a type check; any
                    // other type would throw ClassCastException here.
                    List walletRecordEntities = (List) value[0];
                    // A list with items is forwarded as is; an empty one is swapped for a new
                    // ArrayList, so walletRecordList receives a list in both cases.
                    if (walletRecordEntities.size() > 0) {
                        getView().walletRecordList(walletRecordEntities);
                    } else {
                        getView().walletRecordList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (null != getView()) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Besides the toast, codes 601 and 40490 call reLogin; the cast requires the
                    // application context to be a TaziApplication, or it throws
                    // ClassCastException.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)ctx.getApplicationContext()).reLogin();
                    }
                }
            }

            // A cancelled request only closes loading, with no toast and no data call to the view.
            @Override
            public void onCancel() {
                if (null != getView()) {
                    getView().closeLoading();
                }

            }
        };
        // A new biz object is made for each call; the request map goes to it as given, since this
        // presenter adds no keys of its own.
        WalletRecordBiz walletRecordBiz = new WalletRecordBiz();
        walletRecordBiz.walletRecordList((LifecycleProvider) getActivity(), rxCallback, ctx,req);
    }

    /**
     * 账变详情
     */
    public void getWalletRecordInfo(final Context ctx, TreeMap<String,Object> req) {
        if (null != getView()) {
            getView().showLoading();
        }
        // 得到Rx回调
        HttpRxCallback rxCallback = new HttpRxCallback( TAG + "getWalletRecordInfo") {
            @Override
            public void onSuccess(Object... value) {
                if (null != getView()) {
                    getView().closeLoading();
                    // The detail result is cast to WalletRecordInfoEntity and passed to
                    // walletRecordInfo with no null or emptiness check.
                    WalletRecordInfoEntity entity = (WalletRecordInfoEntity) value[0];
                    getView().walletRecordInfo(entity);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (null != getView()) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Same handling as the list request: toast the message, then reLogin for codes
                    // 601 and 40490 through the TaziApplication cast.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)ctx.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (null != getView()) {
                    getView().closeLoading();
                }

            }
        };
        WalletRecordBiz walletRecordBiz = new WalletRecordBiz();
        walletRecordBiz.walletRecordInfo((LifecycleProvider) getActivity(), rxCallback, ctx,req);
    }
}
