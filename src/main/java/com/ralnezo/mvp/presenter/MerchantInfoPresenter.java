/*
 * Loads merchant information for an IMerchantView. merchantInfo shows loading, sends params
 * through MerchantInfoBiz bound to the activity lifecycle, and on success shows data[0] as a
 * MerchantInfoEntity. Loading is closed on success, error and cancel, each guarded by a null check
 * on the view because the response may arrive after it detached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.MerchantInfoEntity;
import com.ralnezo.mvp.biz.MerchantInfoBiz;
import com.ralnezo.mvp.iface.IMerchantView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 描述：商家信息
 */
public class MerchantInfoPresenter extends BasePresenter<IMerchantView, LifecycleProvider> {


    public MerchantInfoPresenter(IMerchantView iMerchantView, LifecycleProvider lifecycleProvider) {
        super(iMerchantView, lifecycleProvider);
    }

    /**
     * 商家信息
     */
    public void merchantInfo(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The callback tag is the plain string merchantInfo, since this class has no TAG field.
        HttpRxCallback callback = new HttpRxCallback("merchantInfo") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMerchantInfo((MerchantInfoEntity) data[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Codes 601 and 40490 also make the TaziApplication run reLogin after the
                    // toast.
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new MerchantInfoBiz().merchantInfo((LifecycleProvider) getActivity(), callback, context, params);
    }
}
