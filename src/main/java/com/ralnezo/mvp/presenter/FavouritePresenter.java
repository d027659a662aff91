/*
 * Loads, deletes and likes favourites for an IFavouriteView. Each request method shows loading and
 * builds an HttpRxCallback that closes loading on success, error or cancel and shows error
 * messages as a toast. It then hands getActivity(), the callback, the context and the map to a new
 * FavouriteBiz. getfavouriteList and delfavourite only adapt their arguments and delegate to
 * getFavouriteList and delFavourite. Codes 601 and 40490 also call reLogin on the TaziApplication.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.FavouriteBiz;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FavouritePresenter extends BasePresenter<IFavouriteView, LifecycleProvider> {
    private final String TAG = "FavouritePresenter";

    public FavouritePresenter(IFavouriteView iView, LifecycleProvider lifecycleProvider) {
        super(iView, lifecycleProvider);
    }

    public void getFavouriteList(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        // The label comes out as "FavouritePresentergetFavouriteList" through the TAG prefix.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getFavouriteList") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The instanceof check guards the cast. A null or non-List values[0] becomes
                    // an empty ArrayList, and so does an empty list, so showListResult always
                    // receives a List. For example, a null payload reaches the view as an empty
                    // list.
                    if (values[0] instanceof List) {
                        if(((List) values[0]).size()>0){
                            getView().showListResult((List) values[0]);
                        }else {
                            List postsList = new ArrayList<>();
                            getView().showListResult(postsList);
                        }

                    } else {
                        List postsList = new ArrayList<>();
                        getView().showListResult(postsList);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    // reLogin is reached only while getView() is non-null, and the cast only
                    // succeeds if the application context is a TaziApplication.
                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new FavouriteBiz().favouriteQuery(getActivity(), callback, context, treeMap);
    }

    /**
     * id is not put into treeMap; it travels as its own argument to FavouriteBiz.delFavourite. The
     * reply's values[0] is cast to Integer for showDelResult.
     */
    public void delFavourite(final Context context, TreeMap<String, Object> treeMap, String id) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "delFavourite") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showDelResult((Integer) values[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new FavouriteBiz().delFavourite(getActivity(), callback, context, treeMap, id);
    }

    /**
     * Older form used by ui.user.MyCollectionFragment: the user id travels as "userId".
     */
    public void getfavouriteList(final Context context, TreeMap<String, Object> treeMap, String userId) {
        // Writes into the caller's own map, replacing any existing "userId" entry, before the
        // shared list request is built.
        treeMap.put("userId", userId);
        getFavouriteList(context, treeMap);
    }

    /**
     * Older spelling of delFavourite; its last argument fills the {0} of delFavourite (the user id).
     */
    public void delfavourite(final Context context, TreeMap<String, Object> treeMap, String userId) {
        // Passes userId through unchanged as delFavourite's id argument and does nothing else.
        delFavourite(context, treeMap, userId);
    }

    /**
     * A successful like carries nothing to the view: values is not read, and showLikeResult takes
     * no arguments.
     */
    public void doLike(final Context context, TreeMap<String, Object> treeMap) {

        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "doLike") {
            @Override
            public void onSuccess(Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showLikeResult();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);

                    if (601 == code || 40490 == code) {
                        TaziApplication realApplication = (TaziApplication) context.getApplicationContext();
                        realApplication.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null)
                    getView().closeLoading();
            }
        };
        new FavouriteBiz().doLikeQuery(getActivity(), callback, context, treeMap);
    }
}
