package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.ReleasePetEntity;
import com.ralnezo.mvp.biz.ReleasePetBiz;
import com.ralnezo.mvp.iface.IReleasePetView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ReleasePetPresenter extends BasePresenter<IReleasePetView, LifecycleProvider> {

    private final String TAG = "ReleasePetPresenter";

    public ReleasePetPresenter(IReleasePetView view, LifecycleProvider activity) {
        super(view, activity);
    }

    //发表宠物
    public void releasePet(Context context, TreeMap<String,Object> params){
        // Loading is shown only when getView() is non-null. Each callback closes it under the same
        // check.
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<ReleasePetEntity> subscriber = new HttpRxCallback<ReleasePetEntity>(TAG + "releasePet") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // data[0] must be a ReleasePetEntity, or the cast throws ClassCastException.
                    // Only its pet id is forwarded to the view.
                    ReleasePetEntity entity = (ReleasePetEntity) data[0];
                    getView().releasePetResultSuccess(entity.getPetId());
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    // The toast with msg is shown for every error code first. reLogin then needs
                    // the context's application to be a TaziApplication.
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

        ReleasePetBiz releasePetBiz = new ReleasePetBiz();
        // sendPet receives getActivity() cast to LifecycleProvider, the callback, the context and
        // params. A new biz is made for each submission.
        releasePetBiz.sendPet((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    //发表宠物
    public void releasePet2(Context context, TreeMap<String,Object> params){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<ReleasePetEntity> subscriber = new HttpRxCallback<ReleasePetEntity>(TAG + "releasePet") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // Same handling as releasePet: the pet id from the returned entity is the only
                    // value forwarded to the view.
                    ReleasePetEntity entity = (ReleasePetEntity) data[0];
                    getView().releasePetResultSuccess(entity.getPetId());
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

        ReleasePetBiz releasePetBiz = new ReleasePetBiz();
        // The only difference from releasePet is this call to sendPet2 instead of sendPet.
        releasePetBiz.sendPet2((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    //修改宠物
    public void releaseUpdatePet(Context context, TreeMap<String,Object> params){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "releaseUpdatePet") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // An update yields no entity to read, so success is signalled by
                    // updatePetResultSuccess with no arguments.
                    getView().updatePetResultSuccess();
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

        ReleasePetBiz releasePetBiz = new ReleasePetBiz();
        releasePetBiz.updatePet((LifecycleProvider) getActivity(), subscriber, context, params);
    }

}
