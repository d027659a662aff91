/*
 * Validates a scanned QR code for an IPetServiceCodeView. qrCodeValidate shows loading and starts
 * OrderV2Biz.qrCodeValidate with the caller's TreeMap, and the callback reports back to the view.
 * On success the returned data is ignored and the view's no-argument qrCodeValidate is called.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.OrderV2Biz;
import com.ralnezo.mvp.iface.IPetServiceCodeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class PetServiceCheckPresenter extends BasePresenter<IPetServiceCodeView,LifecycleProvider> {
    private final String TAG = PetServiceCheckPresenter.class.getSimpleName();



    public PetServiceCheckPresenter(IPetServiceCodeView iLoginView, LifecycleProvider lifecycleProvider) {
        super(iLoginView, lifecycleProvider);
    }


    public void qrCodeValidate(Context context, TreeMap<String, Object> qrcode) {
        if (getView() != null) {
            getView().showLoading();
        }



        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "qrCodeValidate") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().qrCodeValidate();
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    // Here the toast is shown before loading closes. Codes 601 and 40490 also call
                    // reLogin, but only while the view is attached.
                    getView().showToast(message);
                    getView().closeLoading();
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
        new OrderV2Biz().qrCodeValidate((LifecycleProvider) getActivity(), httpCallback,context, qrcode);
    }


}
