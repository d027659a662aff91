/*
 * Requests four lists for an IBeautifulPetView through BeautifulPetBiz: the full pet list, a paged
 * pet list, recommended merchants and nearby pets. Each method runs in the same order: show
 * loading, build a callback, create a new biz, then start the query with getActivity(), the
 * callback, the context and the params. Each callback reads the list from the first success
 * argument and passes it to the matching view method. When that list is null or empty, it passes a
 * new empty ArrayList instead, so the view never receives null. Errors toast msg, and codes 601 or
 * 40490 ask the application to reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.BeautifulPetBiz;
import com.ralnezo.mvp.iface.IBeautifulPetView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BeautifulPetPresenter extends BasePresenter<IBeautifulPetView, LifecycleProvider> {

    /**
     * Prefixed to each callback's name with no separator, so the first request is named
     * "BeautifulPetPresentergetBeautifulPetList".
     */
    private final String TAG = "BeautifulPetPresenter";

    public BeautifulPetPresenter(IBeautifulPetView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Fetches the unpaged pet list, and the result goes to showBeautifulPetList.
     */
    public void getBeautifulPetList(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getBeautifulPetList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null list and a list with zero items are handled the same way. For
                    // example, a reply with 0 items leads to showBeautifulPetList(new
                    // ArrayList<>()), so the view always gets a list object.
                    if ((List) e[0] != null && ((List) e[0]).size() > 0){
                        ((IBeautifulPetView) getView()).showBeautifulPetList((List) e[0]);
                    }
                    else{
                        ((IBeautifulPetView) getView()).showBeautifulPetList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only codes 601 and 40490 cause reLogin. The cast requires the application
                    // context to be a TaziApplication.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
                    }
                }
            }

            // A cancelled request only closes loading; no toast is shown.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        BeautifulPetBiz biz = new BeautifulPetBiz();
        biz.beautifulPetListQuery(getActivity(), httpRxCallback, context, params);
    }

    /**
     * The paged variant reports to the same showBeautifulPetList, so the view cannot tell which of
     * the two queries produced a list. Any page selection has to come through params, since the
     * method takes nothing else.
     */
    public void getBeautifulPetPageList(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getBeautifulPetPageList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // This is the same null-or-empty fallback as the unpaged query: zero items
                    // still reach the view as an empty ArrayList.
                    if ((List) e[0] != null && ((List) e[0]).size() > 0){
                        ((IBeautifulPetView) getView()).showBeautifulPetList((List) e[0]);
                    }
                    else{
                        ((IBeautifulPetView) getView()).showBeautifulPetList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        BeautifulPetBiz biz = new BeautifulPetBiz();
        biz.beautifulPetPageListQuery(getActivity(), httpRxCallback, context, params);
    }

    /**
     * Recommended merchants are routed to showRecommendMerchantList rather than the pet list.
     * Query criteria come only through params.
     */
    public void getRecommendMerchantList(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getRecommendMerchantList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // If e is empty, reading e[0] throws ArrayIndexOutOfBoundsException. Only a
                    // present but null or size-0 list falls back to an empty ArrayList.
                    if ((List) e[0] != null && ((List) e[0]).size() > 0){
                        ((IBeautifulPetView) getView()).showRecommendMerchantList((List) e[0]);
                    }
                    else{
                        ((IBeautifulPetView) getView()).showRecommendMerchantList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        BeautifulPetBiz biz = new BeautifulPetBiz();
        biz.recommendMerchantListQuery(getActivity(), httpRxCallback, context, params);
    }

    /**
     * Nearby pets are routed to showPetNearList. As with the other queries, the criteria come only
     * through params.
     */
    public void getPetNearList(final Context context, TreeMap<String, Object> params){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getPetNearList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    if((List) e[0] != null && ((List) e[0]).size() > 0){
                        ((IBeautifulPetView) getView()).showPetNearList((List) e[0]);
                    }else{
                        ((IBeautifulPetView) getView()).showPetNearList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        BeautifulPetBiz biz = new BeautifulPetBiz();
        // A new biz is created for each request, so the four queries share no biz instance.
        biz.nearPetQuery(getActivity(), httpRxCallback, context, params);
    }
}
