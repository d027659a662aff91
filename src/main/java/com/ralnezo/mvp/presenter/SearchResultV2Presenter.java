/*
 * Fetches search results for an ISearchResultViewV2 through SearchResultV2Biz, in two forms: a
 * general result list and a store search. Both methods show loading first and leave the callback
 * to close it on success, error or cancel. Only values[0] is read, so no count goes to the view.
 * Errors show the message as a toast and call reLogin on TaziApplication for codes 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.SearchResultV2Biz;
import com.ralnezo.mvp.iface.ISearchResultViewV2;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SearchResultV2Presenter extends BasePresenter<ISearchResultViewV2,LifecycleProvider> {
    private final String TAG = "SearchResultV2Presenter";
    public SearchResultV2Presenter(ISearchResultViewV2 view,LifecycleProvider activity){
        super(view,activity);
    }


    /**
     * Queries the general search result list with the given params; the result reaches the view
     * through showResult.
     */
    public void getSearchResultList(Context context,TreeMap<String,Object> params){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG+"getSearchResultList") {
            @Override
            public void onSuccess( Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A null or empty list is swapped for a new ArrayList, so showResult always
                    // receives a non-null list; casting a null value to List succeeds and yields
                    // null, which the first check catches.
                    if((List) values[0] != null && ((List) values[0]).size() > 0 ){
                        getView().showResult((List) values[0]);
                    }else{
                        getView().showResult(new ArrayList());
                    }

                }
            }

            @Override
            public void onError(int code ,String message) {
                if (getView() != null) {
                    // Here the toast is shown before loading is closed, the reverse of the order
                    // in searchStore's onError.
                    getView().showToast(message);
                    getView().closeLoading();
                    if (601 == code || 40490 == code) {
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
        // A new biz object is created for each call; the LifecycleProvider from BasePresenter is
        // its first argument.
        new SearchResultV2Biz().searchResultListQuery(getActivity(), callback, context,params);

    }


    /**
     * 搜索店铺
     * @param context
     * @param params
     */
    public void searchStore(Context context, TreeMap<String, Object> params){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG+"searchStore") {
            @Override
            public void onSuccess( Object... values) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Only emptiness is checked here, not null; an empty response becomes a fresh
                    // empty list for showStoreResult.
                    if(((List) values[0]).size() > 0 ){
                        getView().showStoreResult((List) values[0]);
                    }else{
                        getView().showStoreResult(new ArrayList());
                    }

                }
            }

            @Override
            public void onError(int code,String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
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
        // Starts the store search after the view is in its loading state; every callback path
        // closes it again.
        new SearchResultV2Biz().searchStore(getActivity(), callback, context,params);
    }
}
