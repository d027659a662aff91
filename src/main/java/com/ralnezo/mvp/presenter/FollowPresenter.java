/*
 * Loads the follow and fan lists and follows or unfollows a user for an IFollowView, each through
 * its own FollowBiz call. Each method shows loading and builds an HttpRxCallback that closes
 * loading on success, error or cancel and shows error messages as a toast. It then passes
 * getActivity(), the callback, the context and the caller's map to FollowBiz. The list methods
 * replace an empty result with a fresh ArrayList, while the follow and unfollow methods only
 * signal completion. Codes 601 and 40490 also call reLogin on the TaziApplication.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.FollowBiz;
import com.ralnezo.mvp.iface.IFollowView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FollowPresenter extends BasePresenter<IFollowView, LifecycleProvider> {

    private final String TAG = "FollowPresenter";

    public FollowPresenter(IFollowView iView, LifecycleProvider activity) {
        super(iView, activity);
    }

    /**
     * The callback reads values[0] as a List and calls size() on it. For example, a reply with
     * three entries goes to showFollowList as it is, while one with zero entries goes as a new
     * empty ArrayList.
     */
    public void getFollowList(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getFollowList") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) values[0]).size() > 0) {
                        getView().showFollowList((List) values[0]);
                    } else {
                        List followList = new ArrayList<>();
                        getView().showFollowList(followList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    // The application-context cast and reLogin run only while getView() is
                    // non-null.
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
        new FollowBiz().followList(getActivity(), callback, context, treeMap);
    }
    /**
     * Same flow as getFollowList, using FollowBiz.fansList and showFansList, with the same
     * empty-list replacement.
     */
    public void getFansList(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        // Labelled "FollowPresentergetFansList" through TAG, which keeps it apart from the other
        // three callbacks here.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getFansList") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) values[0]).size() > 0) {
                        getView().showFansList((List) values[0]);
                    } else {
                        List fansList = new ArrayList<>();
                        getView().showFansList(fansList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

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
        new FollowBiz().fansList(getActivity(), callback, context, treeMap);
    }

    /**
     * On success nothing is read from values. showFollow takes no arguments, so no reply data
     * reaches the view.
     */
    public void getUserFollow(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getUserFollow") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFollow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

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
        new FollowBiz().follow(getActivity(), callback, context, treeMap);
    }
    /**
     * Counterpart of getUserFollow: it calls FollowBiz.unFollow with the same kind of map and ends
     * in showUnFollow.
     */
    public void getUserNoFollow(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getUserNoFollow") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showUnFollow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            // A cancelled follow or unfollow only closes loading, with no toast and no
            // showUnFollow call.
            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new FollowBiz().unFollow(getActivity(), callback, context, treeMap);
    }

}
