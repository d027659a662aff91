/*
 * Fetches the list of documents for one pet and shows it in an IPetCardView, with a loading
 * indicator around the request. A new PetCardBiz runs the query. The callback passes the list to
 * showListResult, or shows the error text, and asks TaziApplication to log in again on codes 601
 * and 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.PetCardBiz;
import com.ralnezo.mvp.iface.IPetCardView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 获取宠物证件列表
 */

public class PetCardPresenter extends BasePresenter<IPetCardView, LifecycleProvider> {

    private final String TAG = "PetCardPresenter";

    public PetCardPresenter(IPetCardView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * 获取宠物证件列表
     */
    public void getPetCards(final Context mContext,String petId) {
        // Loading is shown before the request starts. Each callback re-checks the view, so a
        // missing view simply receives nothing.
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getTags") {

            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success value is cast to a raw List. The cast and the size() call
                    // below assume PetCardBiz supplies a non-null List.
                    List list = (List) value[0];
                    // A non-empty list goes through as received. An empty one is replaced by a new
                    // ArrayList, so a size of 0 gives the view a fresh empty list instead of the
                    // instance from PetCardBiz.
                    if(list.size() > 0){
                        getView().showListResult((List) value[0]);
                    }else{
                        getView().showListResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancellation only hides loading and leaves the current list on screen.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        // petId is passed as given to PetCardBiz.petCardsListQuery, and the method returns before
        // any result arrives.
        new PetCardBiz().petCardsListQuery(getActivity(), httpRxCallback, mContext,petId);
    }
}
