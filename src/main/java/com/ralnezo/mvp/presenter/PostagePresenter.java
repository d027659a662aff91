/*
 * Looks up postage for the given request parameters and shows it in an IPostageView. getPostage
 * shows loading, then PostageBiz.postageQuery runs the request with an HttpRxCallback whose
 * outcomes each close the loading indicator. Success pairs the Postage result with the caller's
 * position, and an error shows its message as a toast.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.Postage;
import com.ralnezo.mvp.biz.PostageBiz;
import com.ralnezo.mvp.iface.IPostageView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 获取邮费
 *
 */
public class PostagePresenter extends BasePresenter<IPostageView, LifecycleProvider> {
    private final String TAG = PostagePresenter.class.getSimpleName();

    public PostagePresenter(IPostageView view, LifecycleProvider activity) {
        super(view, activity);
    }


    /**
     * position never reaches PostageBiz. The callback keeps it and returns it with the result, so
     * the view knows which entry the postage belongs to.
     */
    public void getPostage(final Context context, TreeMap<String, Object> params, int position) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getCity") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showPostageResult((Postage) t[0], position);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // 601 and 40490 trigger re-login, so context's application must be a
                    // TaziApplication.
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request closes loading but sends no result.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new PostageBiz().postageQuery(getActivity(), rxHttpCallback, context, params);
    }
}
