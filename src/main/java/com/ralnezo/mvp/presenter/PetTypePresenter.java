/*
 * Fetches pet types for a given id through PetTypeBiz and hands the raw List to
 * IPetTypeView.showResult. Loading is shown and the request is started with a callback. The
 * callback then closes loading and shows the list or a toast, or on cancel it only closes loading.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.PetTypeBiz;
import com.ralnezo.mvp.iface.IPetTypeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class PetTypePresenter extends BasePresenter<IPetTypeView, LifecycleProvider> {
    private final String TAG = PetTypePresenter.class.getSimpleName();


    public PetTypePresenter(IPetTypeView iPetTypeView, LifecycleProvider lifecycleProvider) {
        super(iPetTypeView, lifecycleProvider);
    }

    public void getPetType(Context context, String id) {
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "getPetType") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The list is raw, so its element types are not checked here; a first argument
                    // that is not a List throws ClassCastException.
                    List pets = (List) message[0];
                    ((IPetTypeView) getView()).showResult(pets);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Codes 601 and 40490 also call reLogin on the TaziApplication reached through
                    // the context.
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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

        new PetTypeBiz().petTypeQuery((LifecycleProvider) getActivity(), httpCallback, context, id);
    }



}
