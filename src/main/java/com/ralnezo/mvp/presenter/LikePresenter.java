/*
 * Drives the like list and the like toggle for an ILikeView. getLikeList shows loading, fetches
 * the list through LikeBiz and closes loading on success, error and cancel. On success or cancel
 * the view receives a list, which is empty when none came back or the request was cancelled.
 * changeLike runs through CircleBiz without any loading indicator and signals completion with
 * showLikeResult, which carries no data; both methods toast errors and call reLogin on codes 601
 * or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.CircleBiz;
import com.ralnezo.mvp.biz.LikeBiz;
import com.ralnezo.mvp.iface.ILikeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 描述：点赞列表
 */
public class LikePresenter extends BasePresenter<ILikeView, LifecycleProvider> {

    private final String TAG = "LikePresenter";

    public LikePresenter(ILikeView iLikeView, LifecycleProvider lifecycleProvider) {
        super(iLikeView, lifecycleProvider);
    }


    /**
     * 点赞列表
     */
    public void getLikeList(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getLikeList") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // An empty result is replaced by a fresh ArrayList, so the view never receives
                    // the original empty list. data[0] must be non-null because size() is called
                    // on it.
                    if (((List) data[0]).size() > 0)
                        getView().showCircleResult((List) data[0]);
                    else
                        getView().showCircleResult(new ArrayList<>());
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
                    // Cancel also passes an empty list to showCircleResult, while the error path
                    // only toasts.
                    getView().showCircleResult(new ArrayList<>());
                }
            }
        };

        new LikeBiz().likeListQuery((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * 点赞或取消点赞
     */
    public void changeLike(Context context, TreeMap<String, Object> params, String url) {

        HttpRxCallback callback = new HttpRxCallback(TAG + "changeLike") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().showLikeResult();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {

            }
        };

        // The toggle goes through CircleBiz.changeLike with the caller's url, not through LikeBiz.
        new CircleBiz().changeLike((LifecycleProvider) getActivity(), callback, context, params, url);
    }

}
