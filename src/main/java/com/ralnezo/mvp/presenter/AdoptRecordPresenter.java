/*
 * Loads two record lists and submits an adoption record through AdoptRecordBiz, reporting to an
 * AdoptRecordsView. Each method builds an HttpRxCallback labelled with TAG plus the method name,
 * then passes it to a new AdoptRecordBiz call with getActivity(), the context and the parameter
 * map. The list methods turn an empty result into a fresh ArrayList before handing it to the view.
 * Errors show the message, and codes 601 or 40490 also call reLogin. The pet list differs from the
 * other two: it never shows or closes a loading indicator, and it ignores cancel.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AdoptRecordBiz;
import com.ralnezo.mvp.iface.AdoptRecordsView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdoptRecordPresenter extends BasePresenter<AdoptRecordsView, LifecycleProvider> {

    /**
     * Prefixed to each callback label. For example, "AdoptRecordPresenter" +
     * "getAdoptRecordFindList" gives "AdoptRecordPresentergetAdoptRecordFindList".
     */
    private final String TAG = "AdoptRecordPresenter";

    public AdoptRecordPresenter(AdoptRecordsView iGetDataView, LifecycleProvider liftP) {
        super(iGetDataView, liftP);
    }

    /**
     * 领养宠物列表
     */
    public void getAdoptRecordPetList(final Context context, TreeMap<String, Object> treeMap) {
        // No showLoading before this request. That is why none of its callbacks call closeLoading;
        // adding one without the other would leave the two out of step.
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getAdoptRecordPetList") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    // The size check needs a non-null List in objects[0]. A list of size 0 is
                    // replaced by a new ArrayList, and any larger list is passed on unchanged.
                    if (((List) objects[0]).size() > 0) {
                        getView().adoptRecordPetList((List) objects[0]);
                    } else {
                        getView().adoptRecordPetList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Left empty: a cancelled pet-list request has no indicator to close and sends nothing
            // to the view.
            @Override
            public void onCancel() {

            }
        };
        new AdoptRecordBiz().adoptRecordPetList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * 寻宠列表
     */
    public void getAdoptRecordFindList(final Context context, TreeMap<String, Object> treeMap) {
        // Here loading is shown, so every callback below closes it before doing anything else.
        if (getView() != null) getView().showLoading();
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getAdoptRecordFindList") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    if (((List) objects[0]).size() > 0) {
                        getView().adoptRecordFindList((List) objects[0]);
                    } else {
                        // The view gets a fresh empty list rather than the one from the biz layer
                        // when that list has no elements.
                        getView().adoptRecordFindList(new ArrayList<>());
                    }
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
        new AdoptRecordBiz().adoptRecordFindList(getActivity(), httpRxCallback, context, treeMap);
    }

    /**
     * 领养
     */
    public void getAdoptRecordAdd(final Context context, TreeMap<String, Object> treeMap) {
        if (getView() != null) getView().showLoading();
        // Success only calls adoptRecordAdd on the view. Any data in objects is not read.
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getAdoptRecordAdd") {
            @Override
            public void onSuccess(Object... objects) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().adoptRecordAdd();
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
        new AdoptRecordBiz().adoptRecordAdd(getActivity(), httpRxCallback, context, treeMap);
    }
}
