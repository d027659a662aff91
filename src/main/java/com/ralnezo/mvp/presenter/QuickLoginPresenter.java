/*
 * Logs in through QuickLoginBiz and hands the resulting UserBean to IQuickLoginView. login shows
 * loading, then passes a callback tagged TAG plus login to QuickLoginBiz.login, together with the
 * activity as LifecycleProvider, the context and the request map. Each outcome closes loading when
 * a view is attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.biz.QuickLoginBiz;
import com.ralnezo.mvp.iface.IQuickLoginView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class QuickLoginPresenter extends BasePresenter<IQuickLoginView, LifecycleProvider> {

    private final String TAG = QuickLoginPresenter.class.getSimpleName();

    public QuickLoginPresenter(IQuickLoginView iQuickLoginView, LifecycleProvider lifecycleProvider) {
        super(iQuickLoginView, lifecycleProvider);
    }

    /**
     * 登录
     */
    public void login(final Context context, TreeMap<String, Object> callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback(TAG + "login") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // t[0] is cast to UserBean and passed on unchecked, so a null payload reaches
                    // showResult as null.
                    getView().showResult((UserBean) t[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Unlike the other presenters here, no error code triggers reLogin. A failure
                    // with an attached view only closes loading and shows errorMsg as a toast.
                    getView().showToast(errorMsg);
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        QuickLoginBiz biz = new QuickLoginBiz();
        biz.login((LifecycleProvider) getActivity(), callback, context, callBack);
    }
}
