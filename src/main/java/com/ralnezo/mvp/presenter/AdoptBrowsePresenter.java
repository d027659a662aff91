/*
 * Sends add, delete and list requests for adoption browse records. Each method shows loading,
 * wraps its view updates in an HttpRxCallback, and passes that callback with the caller's context
 * and field map to a new AdoptBrowseBiz. Add and delete report success through view calls that
 * take no arguments, while the list request delivers a list. Every handler skips the view when
 * getView() returns null, and errors show the message as a toast and call reLogin for codes 601
 * and 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AdoptBrowseBiz;
import com.ralnezo.mvp.iface.AdoptBrowseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 领养浏览
 */
public class AdoptBrowsePresenter extends BasePresenter<AdoptBrowseView, LifecycleProvider>{
    /**
     * Prefix joined to a name to label the add and delete callbacks.
     */
    private final String TAG = "AdoptBrowsePresenter";

    public AdoptBrowsePresenter(AdoptBrowseView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * 添加浏览
     * @param context
     * @param treeMap
     */
    public void getAdoptBrowseAdd(Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAdoptBrowse") {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Any result data is ignored here; the view only learns that the add finished.
                    getView().adoptBrowse();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Codes 601 and 40490 lead to reLogin after the toast, through the application
                    // context cast to TaziApplication. Other codes only show the message.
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
        AdoptBrowseBiz adoptBrowseBiz = new AdoptBrowseBiz();
        // The field map goes unchanged to adoptBrowseAdd; the caller builds its contents.
        adoptBrowseBiz.adoptBrowseAdd((LifecycleProvider) getActivity(),callback,context,treeMap);
    }

    /**
     * 删除浏览
     * @param context
     * @param treeMap
     */
    public void getAdoptBrowseDel(Context context, TreeMap<String, Object> treeMap){
        if (getView() != null)
            getView().showLoading();
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAdoptBrowseDel") {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    // As with adding, success carries no data to the view.
                    getView().adoptDelBrowse();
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
        AdoptBrowseBiz adoptBrowseBiz = new AdoptBrowseBiz();
        // Uses the same context and field-map arguments as adding, but calls adoptBrowseDel.
        adoptBrowseBiz.adoptBrowseDel((LifecycleProvider) getActivity(),callback,context,treeMap);

    }

    /***
     * 浏览列表
     * @param context
     * @param treeMap
     */
    public void adoptBrowseList(Context context, TreeMap<String, Object> treeMap){
        if (getView() != null)
            getView().showLoading();
        // Unlike the add and delete callbacks, this one uses the no-argument constructor, so no
        // label is given.
        HttpRxCallback callback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    List adoptBrowseBeans = (List) arris[0];
                    // A null result and an empty result both become a new empty ArrayList, so the
                    // view never receives null. For example, a list of 3 beans is passed through,
                    // while null gives an empty list.
                    if(adoptBrowseBeans != null && adoptBrowseBeans.size() != 0) {
                        getView().adoptBrowseList((List)arris[0]);
                    }else {
                        getView().adoptBrowseList(new ArrayList<>());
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
        AdoptBrowseBiz adoptBrowseBiz = new AdoptBrowseBiz();
        // The request is made through a new AdoptBrowseBiz, which the presenter does not keep
        // after the call.
        adoptBrowseBiz.adoptBrowseList((LifecycleProvider) getActivity(),callback,context,treeMap);
    }
}
