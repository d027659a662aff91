/*
 * Runs the Quanzi requests for an IQuanziView: several list queries, a detail query, changeLike
 * and delQuanzi. Every method builds a fresh HttpRxCallback and a fresh QuanziBiz, and all except
 * changeLike show the loading indicator before the request and close it on success, error and
 * cancel. Results reach the view through showResult overloads taking a List, a Mements or an int,
 * while the recommended list goes to showRecommendResult. The view is fetched through getView()
 * and null-checked in every callback. It is the only state shared between calls, so concurrent
 * requests all report into the same view.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.Mements;
import com.ralnezo.mvp.biz.QuanziBiz;
import com.ralnezo.mvp.iface.IQuanziView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 圈子列表操作
 *
 */
public class QuanziPresenter extends BasePresenter<IQuanziView, LifecycleProvider> {
    /**
     * TAG is the simple class name and prefixes every callback label built below.
     */
    private final String TAG = QuanziPresenter.class.getSimpleName();

    /**
     * Passes both arguments to BasePresenter; this class keeps no other state.
     */
    public QuanziPresenter(IQuanziView view, LifecycleProvider activity) {
        super(view, activity);
    }


    /**
     * Queries the general list with caller-built params. Every outcome ends in showResult except
     * an error, which only shows a toast.
     */
    public void getQuanziList(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The callback label is TAG followed by a fixed suffix. Every method except
        // getMyQuanziList reuses the suffix getQuanzi.
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // An empty response list is replaced by a new ArrayList, so the view gets a
                    // fresh empty list instead of the response object. The same pattern repeats in
                    // every list query below.
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // An error shows msg as a toast and makes no showResult call.
                    getView().showToast(msg);
                    // 601 and 40490 trigger re-login. The cast requires the application context to
                    // be a TaziApplication.
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                    // Unlike the user-list, detail and own-list queries, cancelling this one also
                    // hands the view an empty list, the same result an empty response would
                    // produce.
                    getView().showResult(new ArrayList());
                }
            }
        };

        // getActivity(), from BasePresenter, supplies the lifecycle argument, and the biz call
        // starts the request whose completion runs the callbacks above.
        new QuanziBiz().quanziListQuery(getActivity(), rxHttpCallback, context, params);
    }

    /**
     * page, userId and tab are passed straight to quanziUserListQuery; no params map is involved.
     */
    public void getUserQuanziList(Context context, int page, String userId, String tab) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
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

        // Both overloads call the same biz method name; only the argument count differs.
        new QuanziBiz().quanziUserListQuery(getActivity(), rxHttpCallback, context, page, userId, tab);
    }

    /**
     * Same as the three-argument overload, except that publishState is forwarded as an extra
     * argument to quanziUserListQuery. The callbacks are identical.
     */
    public void getUserQuanziList(Context context, int page, String userId, String tab, int publishState) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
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

        new QuanziBiz().quanziUserListQuery(getActivity(), rxHttpCallback, context, page, userId, tab, publishState);
    }

    /**
     * Fetches a single entry. id and params go to quanziDetailQuery, and on success t[0] is cast
     * to Mements for that overload of showResult, with no empty-result check.
     */
    public void getQuanziDetail(Context context, TreeMap<String, Object> params, String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((Mements) t[0]);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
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

        new QuanziBiz().quanziDetailQuery(getActivity(), rxHttpCallback, context, params, id);
    }

    /**
     * Followed list for userId and page. The argument order differs from getUserQuanziList, which
     * takes page before userId.
     */
    public void getFocusQuanziList(Context context, String userId, int page) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                    // As in getQuanziList, cancellation delivers an empty list.
                    getView().showResult(new ArrayList());
                }
            }
        };

        new QuanziBiz().quanziFocusListQuery(getActivity(), rxHttpCallback, context, userId, page);
    }

    /**
     * Sends the like change without touching the loading indicator, so none of the callbacks calls
     * closeLoading.
     */
    public void changeLike(Context context, TreeMap<String, Object> params, String id) {
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    // The response content is ignored; success always reports the fixed int 2
                    // through showResult(int).
                    getView().showResult(2);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // Errors still show a toast and may trigger re-login, even though no loading was
                // shown.
                if (getView() != null) {
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation does nothing, which matches the absence of a loading indicator for this
            // request.
            @Override
            public void onCancel() {
            }
        };

        new QuanziBiz().changeLike(getActivity(), rxHttpCallback, context, params, id);
    }

    /**
     * Recommended list. Results go to showRecommendResult, and an empty response becomes an
     * empty list.
     */
    public void getQuanziRecommend(final Context context) {
        // Takes nothing besides context; quanziRecommendListQuery gets no params map, page or id.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Non-empty lists go to showRecommendResult unchanged and never to showResult,
                    // so recommended results travel on a view method separate from every other
                    // list.
                    if (((List) t[0]).size() > 0) {
                        getView().showRecommendResult((List) t[0]);
                    } else {
                        // Uses the diamond form new ArrayList<>() where the other methods use a
                        // raw ArrayList; the view receives an empty list either way.
                        getView().showRecommendResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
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

        new QuanziBiz().quanziRecommendListQuery(getActivity(), rxHttpCallback, context);
    }

    /**
     * Deletes the entry identified by id with the given params. Success expects t[0] to be an
     * Integer, whose int value is passed to showResult(int).
     */
    public void delQuanzi(Context context, TreeMap<String, Object> params, String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getQuanzi") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Here the int passed to showResult comes from the response, while changeLike
                    // always passes 2, so the same overload carries values from both requests.
                    getView().showResult(((Integer) t[0]).intValue());
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    // Cancellation only closes loading; no int reaches the view.
                    getView().closeLoading();
                }
            }
        };

        new QuanziBiz().delQuanzi(getActivity(), rxHttpCallback, context, params, id);
    }

    /**
     * 获取我的圈子列表
     */
    public void getMyQuanziList(Context context, TreeMap<String, Object> params) {
        // params go unchanged to myQuanziList, and the view receives the list through the List
        // overload of showResult.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "getMyQuanziList") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) t[0]).size() > 0) {
                        getView().showResult((List) t[0]);
                    } else {
                        getView().showResult(new ArrayList());
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Like the user-list queries, cancellation here only closes loading and sends no
                // list.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new QuanziBiz().myQuanziList(getActivity(), rxHttpCallback, context, params);
    }

}
