/*
 * Sends a collect request and a collection-list request for adoption items. Each method shows
 * loading and builds an HttpRxCallback that updates the AdoptCollectionView only while getView()
 * is non-null. It passes that callback with the context and field map to a new AdoptCollectionBiz.
 * Errors show the message as a toast and call reLogin on the TaziApplication for codes 601 and
 * 40490, while cancelling only closes loading.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AdoptCollectionBiz;
import com.ralnezo.mvp.iface.AdoptCollectionView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/***
 * 领养收藏
 */
public class AdoptCollectionPresenter extends BasePresenter<AdoptCollectionView, LifecycleProvider> {
    /**
     * Prefix joined to the method name to label the collect callback.
     */
    private final String TAG = "AdoptCollectionPresenter";

    public AdoptCollectionPresenter(AdoptCollectionView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * 收藏
     * @param context
     * @param treeMap
     */
    public void getAdoptCollection(Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAdoptCollection") {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Result values are ignored; the view is only told the collect request
                    // succeeded.
                    getView().adoptCollection();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Codes 601 and 40490 also trigger reLogin, which needs context's application
                    // to be a TaziApplication.
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        AdoptCollectionBiz adoptCollectionBiz = new AdoptCollectionBiz();
        // The field map goes unchanged to adoptCollection.
        adoptCollectionBiz.adoptCollection((LifecycleProvider) getActivity(),callback,context,treeMap);
    }

    /***
     * 收藏列表
     * @param context
     * @param treeMap
     */
    public void adoptCollectionList(Context context, TreeMap<String, Object> treeMap){
        if (getView() != null)
            getView().showLoading();
        // Built with the no-argument constructor, so unlike the collect callback it gets no label.
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    List adoptBrowseBeans = (List) arris[0];
                    // Null and empty results both become a new empty ArrayList. Any non-empty
                    // list, e.g. of 2 items, goes to the view as it is.
                    if(adoptBrowseBeans != null && adoptBrowseBeans.size() != 0) {
                        getView().adoptCollectionList((List)arris[0]);
                    }else {
                        getView().adoptCollectionList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        AdoptCollectionBiz adoptCollectionBiz = new AdoptCollectionBiz();
        adoptCollectionBiz.adoptCollectionList((LifecycleProvider) getActivity(),callback,context,treeMap);
    }
}
