/*
 * Fetches a user profile as a UserInfoEntity through UserInfoBiz and hands it to a UserInfoView.
 * The request runs inside a loading indicator that each callback branch closes while the view is
 * attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.UserInfoEntity;
import com.ralnezo.mvp.biz.UserInfoBiz;
import com.ralnezo.mvp.iface.UserInfoView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class UserInfoPresenter extends BasePresenter<UserInfoView, LifecycleProvider> {
    private final String TAG = UserInfoPresenter.class.getSimpleName();

    public UserInfoPresenter(UserInfoView view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void userInfo(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        // This callback is built without the tag argument that the other presenters pass.
        HttpRxCallback<UserInfoEntity> callBack = new HttpRxCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null args array or a null first element leads to an empty new
                    // UserInfoEntity, so the view's userInfo method is never given null.
                    if (args != null && args[0] != null) {
                        getView().userInfo((UserInfoEntity) args[0]);
                    } else {
                        getView().userInfo(new UserInfoEntity());
                    }
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                // The log call runs before the view check, so errors are logged even after
                // getView() has returned null.
                LogUtils.d("yang", "onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        UserInfoBiz taskBiz = new UserInfoBiz();
        taskBiz.userInfo(getActivity(), callBack, context, treeMap);

    }
}
