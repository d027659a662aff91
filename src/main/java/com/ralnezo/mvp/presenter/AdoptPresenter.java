/*
 * Drives every adoption request for an IAdoptView: type list, add, list, detail, the user's
 * releases and adoptions, merchant applications, apply, delete and confirm. Each method has the
 * same shape: show loading, build an HttpRxCallback, then hand it to a new AdoptBiz call with
 * getActivity(), the context and the caller's parameter map. The callback closes loading on
 * success, error and cancel alike. Success forwards the result elements to one view method, or
 * calls a no-argument view method for actions. Error shows the message, and codes 601 or 40490
 * also call reLogin on the TaziApplication.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.mvp.biz.AdoptBiz;
import com.ralnezo.mvp.iface.IAdoptView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdoptPresenter extends BasePresenter<IAdoptView, LifecycleProvider> {

    public AdoptPresenter(IAdoptView view, LifecycleProvider liftP) {
        super(view, liftP);
    }

    /**
     * The type list is the only result here that is normalised before reaching the view, so
     * showAdoptTypeList never receives null.
     */
    public void adoptTypeList(final Context context, TreeMap<String, Object> treeMap) {
        // Paired with closeLoading in all three callbacks below. Without any one of them, an
        // outcome of that kind would leave the indicator on screen.
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    List dataList = (List) objects[0];
                    // A null list and an empty list are treated alike. For example, objects[0] ==
                    // null or a list of size 0 both lead to a fresh empty ArrayList being shown,
                    // while a list of size 3 is passed through as is.
                    if (null == dataList || dataList.size() == 0) {
                        getView().showAdoptTypeList(new ArrayList<>());
                    } else {
                        getView().showAdoptTypeList((List) objects[0]);
                    }
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    // The relogin only runs while a view is attached, because it sits inside the
                    // getView() null check. If the view is gone, an error with code 601 is
                    // silently dropped.
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        // A new AdoptBiz is created per request, and no state is kept between calls in this
        // presenter, so concurrent requests do not share biz objects.
        new AdoptBiz().adoptTypeList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * Action request: success carries no data to the view, only the showAddAdoptPet notification.
     * The result elements are ignored.
     */
    public void adoptAdd(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAddAdoptPet();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().adoptAdd(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * Unlike the other list methods, success reads two result elements. objects must therefore
     * hold at least three entries, with a String at index 2. Index 1 is not used here.
     */
    public void adoptList(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // If the biz layer returns fewer than three elements, the index 2 access
                    // throws. If that slot is not a String, the cast throws.
                    getView().showAdoptList((List) objects[0], (String) objects[2]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().adoptList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * Success expects an AdoptDetailEntity, not a List, as objects[0].
     */
    public void adoptDetail(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAdoptDetail((AdoptDetailEntity) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().adoptDetail(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * This method and myAdoptList below mirror AdoptNewPresenter's methods of the same name, but
     * go through AdoptBiz and report to an IAdoptView.
     */
    public void myAdoptReleaseList(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMyAdoptReleaseList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().myAdoptReleaseList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * The result goes to showMerchantAdoptApplyList without the null or empty handling that
     * adoptTypeList applies.
     */
    public void merchantAdoptApply(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMerchantAdoptApplyList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().merchantAdoptApply(getActivity(), httpRxCallback, context, treeMap);
    }

    public void myAdoptList(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMyAdoptList((List) objects[0]);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().myAdoptList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * applyAdopt, delAdopt and confirmAdopt are actions whose success only calls the matching
     * no-argument view method, so the view has to refresh any list itself.
     */
    public void applyAdopt(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The view method shares the presenter method's name, but here it is the
                    // success notification, not a new request.
                    getView().applyAdopt();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().applyAdopt(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * The map supplies whatever the biz needs to identify the entry. The presenter passes it
     * through untouched.
     */
    public void delAdopt(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().delAdopt();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().delAdopt(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * Same pattern as delAdopt: loading is closed before the view is told of success, so the view
     * can start another request from confirmAdopt.
     */
    public void confirmAdopt(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().confirmAdopt();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) getView().closeLoading();
            }
        };
        new AdoptBiz().confirmAdopt(getActivity(), httpRxCallback, context, treeMap);
    }
}
