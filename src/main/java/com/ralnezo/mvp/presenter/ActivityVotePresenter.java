/*
 * Drives vote screens through ActivityVoteBiz. Each public method shows a loading indicator,
 * builds an HttpRxCallback whose handlers report back to the IActivityVoteView, and passes it to a
 * new ActivityVoteBiz call along with the lifecycle provider. Success, error and cancel all close
 * the loading indicator, so showLoading and closeLoading stay paired for each request. Every
 * handler first checks getView(), so when it returns null the result is dropped, closeLoading
 * included.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.mvp.biz.ActivityVoteBiz;
import com.ralnezo.mvp.iface.IActivityVoteView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ActivityVotePresenter extends BasePresenter<IActivityVoteView, LifecycleProvider> {

    /**
     * The prefix for request tags. Every callback in this class appends the same "getCity" suffix,
     * so all five requests carry one identical tag.
     */
    private final String TAG = ActivityVotePresenter.class.getSimpleName();

    public ActivityVotePresenter(IActivityVoteView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Requests the vote list with the caller's params. The view always gets a non-null list: a
     * null or empty result becomes a new empty ArrayList, while a list of 3 people is passed on as
     * the same object.
     */
    public void getVoteList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // This cast checks only that result[0] is a List or null; the element types
                    // are not checked here.
                    List<VotePeopleBean> list = (List<VotePeopleBean>) result[0];
                    if (list != null && list.size() != 0) {
                        getView().showResult((List<VotePeopleBean>) result[0]);
                    } else {
                        getView().showResult(new ArrayList<VotePeopleBean>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 also trigger reLogin, while other codes only show the
                    // message. The application context must be a TaziApplication, or the cast
                    // throws.
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancelling only closes the loading indicator; no toast and no result reach the view.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        // The cast requires getActivity() to return a LifecycleProvider, or a ClassCastException
        // is thrown before any request starts. A new ActivityVoteBiz is made per call, so the
        // methods share no biz instance.
        new ActivityVoteBiz().listQuery((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * Fetches one vote by voteId. The cast on result[0] picks the showResult(ActivityVoteBean)
     * overload, so the payload must be an ActivityVoteBean or null.
     */
    public void getVoteDetail(final Context context, String voteId) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((ActivityVoteBean) result[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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
        new ActivityVoteBiz().detailGet((LifecycleProvider) getActivity(), callback, context, voteId);
    }


    /**
     * Fetches one participant's detail for voteUserId within voteId. The boxed voteUserId goes
     * straight to the biz, so this method does no null check on it.
     */
    public void getVotePeopleDetail(final Context context, Integer voteUserId, String voteId) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // result[0] must be a VotePeopleBean or null, or the cast throws inside
                    // onSuccess after the loading indicator has already closed.
                    getView().showPeopleResult((VotePeopleBean) result[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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
        new ActivityVoteBiz().detailPeopleGet((LifecycleProvider) getActivity(), callback, context, voteUserId, voteId);
    }


    /**
     * Submits a vote built from params. The presenter reads no success payload, so the view only
     * gets the no-argument showResult().
     */
    public void toVote(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The no-argument overload is the success signal shared with toJoinVote.
                    getView().showResult();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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
        new ActivityVoteBiz().toVote((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * Submits a join request for voteId with params. As in toVote, success ends in the no-argument
     * showResult().
     */
    public void toJoinVote(final Context context, TreeMap<String, Object> params, String voteId) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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
        new ActivityVoteBiz().toJoinVote((LifecycleProvider) getActivity(), callback, context, params, voteId);
    }

}
