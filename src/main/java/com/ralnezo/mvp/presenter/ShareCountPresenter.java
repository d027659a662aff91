/*
 * Reports share events to the server for four cases: a general share, a pet, goods and a service.
 * Each case has its own ShareCountBiz call, made with the caller's context and token. The four
 * methods are identical apart from that biz call. Each shows loading, and when the request
 * finishes it closes loading and shows either a fixed success toast or the server's error message.
 * Success payloads are never read.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.IBaseView;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ShareCountBiz;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Works with any IBaseView because only showLoading, closeLoading and showToast are used.
 */
public class ShareCountPresenter extends BasePresenter<IBaseView, LifecycleProvider> {

    private final String TAG = "ShareCountPresenter";

    public ShareCountPresenter(IBaseView iBaseView, LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    /**
     * Records a general share through ShareCountBiz.sendShareCount. Whatever arrives in e on
     * success is discarded.
     */
    public void sendShare(Context context, String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendFeedback") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The success text is a constant, not taken from the response.
                    getView().showToast("分享成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // For 601 or 40490 the server message is shown before reLogin runs on the
                    // TaziApplication instance. Other codes only show the toast.
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel closes loading without any toast.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        ShareCountBiz shareBiz = new ShareCountBiz();
        shareBiz.sendShareCount(getActivity(), httpRxCallback,context, token);
    }

    /**
     * Same flow as sendShare, but the request goes through ShareCountBiz.sharePet.
     */
    public void sharePet(Context context,String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendFeedback") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("分享成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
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
        ShareCountBiz shareBiz = new ShareCountBiz();
        shareBiz.sharePet(getActivity(), httpRxCallback,context, token);
    }

    /**
     * Same flow as sendShare, but the request goes through ShareCountBiz.shareGoods.
     */
    public void shareGoods(Context context,String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendFeedback") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("分享成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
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
        ShareCountBiz shareBiz = new ShareCountBiz();
        shareBiz.shareGoods(getActivity(), httpRxCallback,context, token);
    }

    /**
     * Same flow as sendShare, but the request goes through ShareCountBiz.shareService.
     */
    public void shareService(Context context,String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "sendFeedback") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("分享成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // As in the other share methods, cancel only clears the loading state.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        ShareCountBiz shareBiz = new ShareCountBiz();
        shareBiz.shareService(getActivity(), httpRxCallback,context, token);
    }
}
