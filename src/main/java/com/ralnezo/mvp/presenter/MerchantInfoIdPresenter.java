/*
 * Fetches merchant details by id without any loading indicator. getMerchantInfo forwards params to
 * MerchantInfoIdBiz, bound to the activity lifecycle, and passes data[0], cast to
 * MerchantInfoIdEntity, to IMerchantInfo.showMerchantInfo. Errors are toasted, codes 601 or 40490
 * trigger reLogin, and cancellation is ignored.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.MerchantInfoIdEntity;
import com.ralnezo.mvp.biz.MerchantInfoIdBiz;
import com.ralnezo.mvp.iface.IMerchantInfo;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class MerchantInfoIdPresenter extends BasePresenter<IMerchantInfo, LifecycleProvider> {

    private final String TAG = "MerchantInfoIdPresenter";
    public MerchantInfoIdPresenter(IMerchantInfo iMerchantInfo, LifecycleProvider provider) {
        super(iMerchantInfo, provider);
    }

    /**
     * 获取商家详情
     */
    public void getMerchantInfo(Context context, TreeMap<String, Object> params) {
        HttpRxCallback callback = new HttpRxCallback(TAG + "getMerchantInfo") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    // The cast needs the biz layer to deliver a MerchantInfoIdEntity as the first
                    // value; anything else throws ClassCastException inside the callback.
                    getView().showMerchantInfo((MerchantInfoIdEntity) data[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
            }
        };

        new MerchantInfoIdBiz().getMerchantInfo((LifecycleProvider) getActivity(), callback, context, params);
    }

}
