/*
 * Loads focus lists for a user_id one page at a time, optionally filtered by a search string, and
 * adds or cancels a focus through UserFoucsBiz. Each result is passed to an IUserFocusView. Each
 * method shows a loading indicator and builds an HttpRxCallback that closes it on success, error
 * or cancel. It then passes that callback, with the lifecycle provider from getActivity(), to a
 * new UserFoucsBiz. Both list queries feed the same showFocusResult, so the callback alone does
 * not tell the view which query produced a page. The add and cancel methods report only a fixed
 * confirmation string through showResult. Error codes 601 and 40490 also trigger
 * TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.UserFoucsBiz;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class UserFocusPresenter extends BasePresenter<IUserFocusView, LifecycleProvider> {

    private final String TAG = UserFocusPresenter.class.getSimpleName();

    public UserFocusPresenter(IUserFocusView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * The page value is forwarded unchanged, and the List in args[0] is passed on without a size
     * check, so the view decides what an empty page means.
     */
    public void getFocusList(final Context context, String user_id, int page) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<List> callBack = new HttpRxCallback<List>(TAG + "getFocusList") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFocusResult((List) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    // Any other error code only shows the toast. The reLogin cast requires the
                    // application context to be a TaziApplication.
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
        UserFoucsBiz taskBiz = new UserFoucsBiz();
        taskBiz.focusListQuery(getActivity(), callBack, context, user_id, page);
    }

    /**
     * The callback behaves exactly as in getFocusList; only the biz call differs, with search
     * passed between user_id and page.
     */
    public void getSearchFocusList(final Context context, String user_id, String search, int page) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<List> callBack = new HttpRxCallback<List>(TAG + "getFocusList") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showFocusResult((List) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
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
        UserFoucsBiz taskBiz = new UserFoucsBiz();
        taskBiz.focusListSearchQuery(getActivity(), callBack, context, user_id, search, page);
    }

    /**
     * The treeMap is sent as the caller built it. Whatever String the request yields is ignored,
     * and a fixed confirmation text is shown instead.
     */
    public void addFocus(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getQuanzi") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult("关注成功");
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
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
        UserFoucsBiz taskBiz = new UserFoucsBiz();
        taskBiz.addFocus(getActivity(), callBack, context, treeMap);

    }

    /**
     * Mirrors addFocus, but calls cancelFocus on the biz and shows its own confirmation text.
     */
    public void cancelFocus(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getQuanzi") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult("取消关注成功");
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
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
        UserFoucsBiz taskBiz = new UserFoucsBiz();
        taskBiz.cancelFocus(getActivity(), callBack, context, treeMap);
    }

}
