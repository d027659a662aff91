package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReleasePetCardBiz;
import com.ralnezo.mvp.iface.IReleasePetCardView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class ReleasePetCardPresenter extends BasePresenter<IReleasePetCardView, LifecycleProvider> {

    private final String TAG = "ReleasePetCardPresenter";

    public ReleasePetCardPresenter(IReleasePetCardView view, LifecycleProvider activity) {
        super(view, activity);
    }

    //获取标签
    public void getTags(Context context, String type){
        // When getView() returns null, UI updates are skipped. The same check in every callback
        // keeps showLoading and closeLoading paired.
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getTags") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // data[0] is passed through as a raw List with no empty-list substitution, so
                    // an empty tag list reaches the view unchanged.
                    getView().showTags((List) data[0]);
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    // The toast with msg is shown before the code check. reLogin requires the
                    // context's application to be a TaziApplication, or the cast throws
                    // ClassCastException.
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleasePetCardBiz releasePetCardBiz = new ReleasePetCardBiz();
        // The type string is forwarded unchanged to tagsQuery. A fresh biz instance is made per
        // call, so nothing is shared between requests.
        releasePetCardBiz.tagsQuery((LifecycleProvider) getActivity(), subscriber, context, type);
    }

    //删除标签
    public void delTags(Context context, int id){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getTags") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // Deletion success carries no payload to the view. showDelResult is called
                    // with no arguments after loading is closed.
                    getView().showDelResult();
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };
    }

    //发表宠物卡
    public void releasePetCard(Context context, TreeMap<String,Object> params, String url){
        if(getView() != null)
            getView().showLoading();

        // The callback is typed HttpRxCallback<String>, but onSuccess ignores data and only closes
        // loading and calls showResult.
        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "releaseQunzi") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleasePetCardBiz releasePetCardBiz = new ReleasePetCardBiz();
        // The url is passed straight through to sendPetCard along with params, the context, the
        // callback and getActivity() cast to LifecycleProvider.
        releasePetCardBiz.sendPetCard((LifecycleProvider) getActivity(), subscriber, context, params, url);
    }

    //修改宠物宠物卡
    public void editPetCard(Context context, TreeMap<String,Object> params, String activityId){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "releaseQunzi") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showResult();
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleasePetCardBiz releasePetCardBiz = new ReleasePetCardBiz();
        // Mirrors releasePetCard, except that activityId is passed to editPetCard in place of a
        // url. Both report success through the same showResult.
        releasePetCardBiz.editPetCard((LifecycleProvider) getActivity(), subscriber, context, params, activityId);
    }

}
