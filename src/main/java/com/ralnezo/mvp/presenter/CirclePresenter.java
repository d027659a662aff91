/*
 * Turns circle, post, hot-list and follow actions into calls on CircleBiz and routes each reply
 * back to an ICircleView. Every public method builds a one-off HttpRxCallback whose onSuccess,
 * onError and onCancel forward to the view. It then starts the request through a new CircleBiz,
 * passing the LifecycleProvider from getActivity() along with the caller's Context and parameters.
 * Methods that call showLoading before the request also call closeLoading in their success and
 * error branches. Every onError shows the message as a toast and, for codes 601 or 40490, calls
 * reLogin on the application object, and every callback skips all work when getView() returns
 * null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.mvp.biz.CircleBiz;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The first type argument is the view that receives results, and the second is the rxlifecycle2
 * LifecycleProvider that every CircleBiz call receives through getActivity().
 */
public class CirclePresenter extends BasePresenter<ICircleView, LifecycleProvider> {

    /**
     * Prefix for callback names: a named callback appends its method name, so "CirclePresenter" +
     * "getCircleList" gives "CirclePresentergetCircleList".
     */
    private final String TAG = "CirclePresenter";

    public CirclePresenter(ICircleView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Shows the loading indicator, then requests the circle list for the given parameters. On
     * success or cancel the view gets a list, possibly empty; on error it gets only a toast.
     */
    public void getCircleList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getCircleList") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // objects[0] must be a List. A list of size 0 is swapped for a new ArrayList,
                    // so the view gets a fresh empty list instead of the one from the response.
                    if (((List) objects[0]).size() > 0) {
                        getView().showCircleResult((List) objects[0]);
                    } else {
                        getView().showCircleResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    // The captured context must return a TaziApplication from
                    // getApplicationContext(), or this cast throws ClassCastException.
                    if (601 == i || 40490 == i) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showCircleResult(new ArrayList<>());
                }
            }
        };
        // Hands the callback, lifecycle provider, context and parameters to CircleBiz; results
        // reach the view only through the callback built above.
        new CircleBiz().circleListQuery(getActivity(), callback, context, params);
    }

    /**
     * Changes a like without a loading indicator, and userId goes to CircleBiz beside params. On
     * success the view gets showLikeResult without any response data, and cancel does nothing.
     */
    public void changeLike(final Context context, TreeMap<String, Object> params, String userId) {
        HttpRxCallback callback = new HttpRxCallback(TAG + "changeLike") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().showLikeResult();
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
        new CircleBiz().changeLike(getActivity(), callback, context, params, userId);
    }

    /**
     * Loads the hot list without a loading indicator, so onCancel has nothing to undo.
     */
    public void hotList(final Context context, TreeMap<String, Object> params) {
        // Built with the no-argument constructor, unlike the named callbacks above, so it does not
        // carry a TAG-based name.
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    // Here a null objects[0] is checked before size(), so both null and empty
                    // results lead to a new empty ArrayList.
                    if (((List) objects[0]) != null && ((List) objects[0]).size() != 0) {
                        getView().showHotListResult((List) objects[0]);
                    } else {
                        getView().showHotListResult(new ArrayList<>());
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
        new CircleBiz().hotList(getActivity(), callback, context, params);
    }

    /**
     * Sends the add-focus request between showLoading and closeLoading. Success calls showAddFocus
     * without reading the response, and cancel only closes the indicator.
     */
    public void addFocus(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "addFocus") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAddFocus();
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
        new CircleBiz().addFocus(getActivity(), callback, context, params);
    }

    /**
     * Mirror of addFocus that calls CircleBiz.cancelFocus and, on success, showCancelFocus. Its
     * loading, error and cancel handling are the same.
     */
    public void cancelFocus(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "cancelFocus") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showCancelFocus();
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
        new CircleBiz().cancelFocus(getActivity(), callback, context, params);
    }

    /**
     * Calls CircleBiz.addExitCircle without a loading indicator. Success reports through
     * showTalkAdd without reading the response, and cancel does nothing.
     */
    public void addExitCircle(final Context context, TreeMap<String, Object> params) {
        HttpRxCallback callback = new HttpRxCallback(TAG + "addExitCircle") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().showTalkAdd();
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
        new CircleBiz().addExitCircle(getActivity(), callback, context, params);
    }

    /**
     * Same flow as getCircleList, but it uses CircleBiz.myJoinCircleList and showMyJoinTalk. An
     * empty list becomes a new ArrayList, and cancel also pushes an empty list.
     */
    public void getMyJoinCircleList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getMyJoinCircleList") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) objects[0]).size() > 0) {
                        getView().showMyJoinTalk((List) objects[0]);
                    } else {
                        getView().showMyJoinTalk(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(s);
                    // Besides the toast, logs the code and message under the "circle" tag; code
                    // 601 with message "x" logs "code==601desc==x".
                    LogUtils.d("circle", "code==" + i + "desc==" + s);
                    if (601 == i || 40490 == i) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMyJoinTalk(new ArrayList<>());
                }
            }
        };
        new CircleBiz().myJoinCircleList(getActivity(), callback, context, params);
    }

    /**
     * Fetches the top part of a circle detail, with id passed separately from params and no
     * loading indicator. objects[0] is cast to HotEntity, so CircleBiz must deliver that type
     * first.
     */
    public void circleDetailTop(final Context context, TreeMap<String, Object> params, String id) {
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().showTopCircleDetailResult((HotEntity) objects[0]);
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
        new CircleBiz().circleDetailTop(getActivity(), callback, context, params, id);
    }

    /**
     * Loads the circle detail list behind a loading indicator; cancel closes it and pushes an
     * empty list.
     */
    public void circleDetailList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // objects[0] is passed on as it is, with no null or empty check; only onCancel
                    // substitutes an empty list.
                    getView().showCircleDetailListResult((List) objects[0]);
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
                    getView().showCircleDetailListResult(new ArrayList<>());
                }
            }
        };
        new CircleBiz().circleDetailList(getActivity(), callback, context, params);
    }

    /**
     * Loads the type talk list without a loading indicator. A null or empty result becomes a new
     * empty list, and cancel does nothing.
     */
    public void typeTalkList(final Context context, TreeMap<String, Object> params) {
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    if (((List) objects[0]) != null && ((List) objects[0]).size() != 0) {
                        getView().showTypeTalkListResult((List) objects[0]);
                    } else {
                        getView().showTypeTalkListResult(new ArrayList<>());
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
        new CircleBiz().typeTalkList(getActivity(), callback, context, params);
    }

    /**
     * Same result checks as typeTalkList, but with a loading indicator. Cancel only closes the
     * indicator and sends no list.
     */
    public void talkTypeSubList(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) objects[0]) != null && ((List) objects[0]).size() != 0) {
                        getView().showTypeTalkSubListResult((List) objects[0]);
                    } else {
                        getView().showTypeTalkSubListResult(new ArrayList<>());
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
        new CircleBiz().talkTypeSubList(getActivity(), callback, context, params);
    }

    /**
     * Loads one dynamic entry behind a loading indicator; objects[0] must be a CircleDetailEntity
     * for the cast in onSuccess.
     */
    public void dynamicDetail(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showDynamicDetailResult((CircleDetailEntity) objects[0]);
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
        new CircleBiz().dynamicDetail(getActivity(), callback, context, params);
    }
}
