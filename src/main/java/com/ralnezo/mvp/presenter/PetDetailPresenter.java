/*
 * Loads one pet's details for an IPetDetailView. getPetDetailV2 shows a loading indicator, hands a
 * callback to PetDetailBiz, and the callback closes the indicator and then shows the Pet, a toast,
 * or nothing. Every callback branch checks getView() first, so a detached view gets no calls.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.Pet;
import com.ralnezo.mvp.biz.PetDetailBiz;
import com.ralnezo.mvp.iface.IPetDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PetDetailPresenter extends BasePresenter<IPetDetailView,LifecycleProvider> {
    private final String TAG = PetDetailPresenter.class.getSimpleName();



    public PetDetailPresenter(IPetDetailView iPetDetailView, LifecycleProvider lifecycleProvider) {
        super(iPetDetailView, lifecycleProvider);
    }



    public void getPetDetailV2(Context context, String petId) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Each branch closes the loading indicator opened above. onCancel does only that, so a
        // cancelled query leaves the screen as it was.
        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "getPetDetail") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    // The first callback argument must be a Pet; any other type throws
                    // ClassCastException here.
                    Pet pets = (Pet) message[0];
                    getView().closeLoading();
                    getView().showPetResult(pets);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Codes 601 and 40490 also call reLogin after the toast, which requires the
                    // application object to be a TaziApplication. Because this sits inside the
                    // view check, no re-login happens once the view is gone.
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

        new PetDetailBiz().PetDetailQueryV2((LifecycleProvider) getActivity(), httpCallback,context, petId);
    }




}
