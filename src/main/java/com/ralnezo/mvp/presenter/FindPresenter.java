/*
 * Fills the four lists of an IFindView from FindBiz. hotList and typeTalkList run with no loading
 * indicator and ignore cancelling, while talkList and talkTypeSubList show loading and close it on
 * every outcome. Each success delivers a non-null list, swapping a null or empty result for a new
 * ArrayList. Each failure shows the message and then calls the matching error method. Callbacks
 * here are built with the no-argument HttpRxCallback constructor, so they carry no tag.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;
import com.ralnezo.mvp.biz.FindBiz;
import com.ralnezo.mvp.iface.IFindView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FindPresenter extends BasePresenter<IFindView, LifecycleProvider> {

    public FindPresenter(IFindView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Loads hot entries without a loading indicator, so no outcome has to close one. A cancelled
     * request leaves the view untouched.
     */
    public void hotList(final Context context, TreeMap<String, Object> params) {
        HttpRxCallback callback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    // This cast checks only that result[0] is a List or null; for example, null
                    // becomes an empty ArrayList in the branch below.
                    List<HotEntity> list = (List<HotEntity>) result[0];
                    if (list != null && list.size() != 0) {
                        getView().showHotListResult((List<HotEntity>) result[0]);
                    } else {
                        getView().showHotListResult(new ArrayList<HotEntity>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToast(errorMsg);
                    getView().showHotListError();
                    // reLogin runs only after the view has shown both the toast and the hot list
                    // error.
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
        // A new FindBiz is made per call; the cast requires getActivity() to return a
        // LifecycleProvider.
        new FindBiz().hotList((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * Loads the talk type list without a loading indicator; the error handling is the same as in
     * hotList, and cancelling does nothing.
     */
    public void typeTalkList(final Context context, TreeMap<String, Object> params) {
        HttpRxCallback callback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    List<TalkTypeEntity> list = (List<TalkTypeEntity>) result[0];
                    if (list != null && list.size() != 0) {
                        getView().showTypeTalkListResult((List<TalkTypeEntity>) result[0]);
                    } else {
                        getView().showTypeTalkListResult(new ArrayList<TalkTypeEntity>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToast(errorMsg);
                    getView().showTypeTalkListError();
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
        new FindBiz().typeTalkList((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * Loads talks with a loading indicator. The list error callback is reached when the request
     * fails or is cancelled.
     */
    public void talkList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty list becomes a new ArrayList: 0 talks gives an empty list,
                    // and 12 talks passes the same list object on.
                    List<TalkEntity> list = (List<TalkEntity>) result[0];
                    if (list != null && list.size() != 0) {
                        getView().showTalkListResult((List<TalkEntity>) result[0]);
                    } else {
                        getView().showTalkListResult(new ArrayList<TalkEntity>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Errors close loading, toast, and then report the list error to the view.
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    getView().showTalkListError();
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showTalkListError();
                }
            }
        };
        new FindBiz().talkList((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * Loads the talk sub-type list with a loading indicator. Unlike talkList, cancelling here only
     * closes loading and does not call showTypeTalkSubListError.
     */
    public void talkTypeSubList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    List<TalkTypeSubEntity> list = (List<TalkTypeSubEntity>) result[0];
                    if (list != null && list.size() != 0) {
                        getView().showTypeTalkSubListResult((List<TalkTypeSubEntity>) result[0]);
                    } else {
                        getView().showTypeTalkSubListResult(new ArrayList<TalkTypeSubEntity>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // The view sees closeLoading, then the toast, then the sub-list error, in that
                    // order.
                    getView().showTypeTalkSubListError();
                    if (601 == errorCode || 40490 == errorCode) {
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
        new FindBiz().talkTypeSubList((LifecycleProvider) getActivity(), callback, context, params);
    }

}
