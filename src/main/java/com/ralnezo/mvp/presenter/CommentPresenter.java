/*
 * Loads comments through CommentBiz and hands them to an ICommentView2. The callback expects
 * objects[0] to be the list and objects[1] an Integer that goes with it. onError shows a toast and
 * calls reLogin for codes 601 or 40490, and nothing happens when getView() returns null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.CommentBiz;
import com.ralnezo.mvp.iface.ICommentView2;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CommentPresenter extends BasePresenter<ICommentView2, LifecycleProvider> {

    private final String TAG = "CommentPresenter";

    public CommentPresenter(ICommentView2 view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void getCommentList(final Context context, TreeMap<String, Object> map) {
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCommentList") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty list is replaced by a new empty list with 0, so objects[1]
                    // is read only when items exist. For 3 items with objects[1] = 12, the view
                    // gets (list, 12).
                    if ((List) objects[0] != null && ((List) objects[0]).size() > 0) {
                        getView().showCommentList((List) objects[0], (Integer) objects[1]);
                    } else {
                        getView().showCommentList(new ArrayList<>(), 0);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().showToast(s);
                    if (601 == i || 40490 == i) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
        new CommentBiz().commentsListQuery(getActivity(), callback, context, map);
    }

}
