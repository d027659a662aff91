/*
 * Runs four comment requests through CommentsBiz and reports to an ICommentView: listing
 * first-level comments, adding a comment, listing replies and adding a reply. Each method shows
 * loading first, and each callback branch closes it. Errors are shown as toasts, and codes 601 or
 * 40490 trigger reLogin on the TaziApplication. All view updates are skipped when getView()
 * returns null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.CommentsBiz;
import com.ralnezo.mvp.iface.ICommentView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CommentsPresenter extends BasePresenter<ICommentView, LifecycleProvider> {

    private final String TAG = "CommentsPresenter";

    public CommentsPresenter(ICommentView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Fetches the given page of first-level comments for id. Unlike the other methods, it passes
     * its arguments directly instead of in a map.
     */
    public void getCommentsList(final Context context, String id, int page) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // objects[1] is cast to Integer only when the list has items, and a null or
                    // empty list yields (new empty list, 0). For example, 5 items with objects[1]
                    // = 40 give (list, 40).
                    if ((List) objects[0] != null && ((List) objects[0]).size() > 0) {
                        getView().showFirstCommentResult((List) objects[0], (Integer) objects[1]);
                    } else {
                        getView().showFirstCommentResult(new ArrayList<>(), 0);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    if (601 == i || 40490 == i) {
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
        new CommentsBiz().commentsListQuery(getActivity(), callback, context, id, page);
    }

    /**
     * Posts a comment for id with the fields in map. Success calls showResult without reading the
     * response, so the view decides what to refresh.
     */
    public void addComment(final Context context, TreeMap<String, Object> map, String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAreaData") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    if (601 == i || 40490 == i) {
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
        new CommentsBiz().addCommentQuery(getActivity(), callback, context, map, id);
    }

    /**
     * position is final so the callback can hand it back with the replies, letting the view place
     * them under the entry that asked. objects[0] is passed on without a null or empty check.
     */
    public void getReplyList(final Context context, TreeMap<String, Object> map, final int position) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCity") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showSecondCommentResult((List) objects[0], position);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    if (601 == i || 40490 == i) {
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
        new CommentsBiz().replyListQuery(getActivity(), callback, context, map);
    }

    /**
     * Posts a reply described by map. It shares showResult with addComment, so the callback alone
     * does not tell the view which of the two finished.
     */
    public void addReply(final Context context, TreeMap<String, Object> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAreaData") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    if (601 == i || 40490 == i) {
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
        new CommentsBiz().addReplyQuery(getActivity(), callback, context, map);
    }
}
