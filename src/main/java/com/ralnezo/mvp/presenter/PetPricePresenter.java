/*
 * Requests a pet price with the given parameters and reports it to an IPetPriceView. getPetPrice
 * shows loading, builds an HttpRxCallback and passes it with params to PetPriceBiz.priceQuery.
 * Success delivers t[0] as a PetPrice, an error shows the message as a toast, and every outcome
 * closes the loading indicator when a view is attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PetPrice;
import com.ralnezo.mvp.biz.PetPriceBiz;
import com.ralnezo.mvp.iface.IPetPriceView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 获取宠物价格
 *
 */
public class PetPricePresenter extends BasePresenter<IPetPriceView, LifecycleProvider> {
    private final String TAG = PetPricePresenter.class.getSimpleName();

    public PetPricePresenter(IPetPriceView view, LifecycleProvider activity) {
        super(view, activity);
    }


    /**
     * params is passed unchanged to the biz layer; this presenter adds no fields to it.
     */
    public void getPetPrice(final Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "deleteAddAddress") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Unlike the goods-price call in GoodsPricePresenter, no list position travels
                    // with the price here.
                    getView().showPetPrice((PetPrice) t[0]);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // 601 and 40490 trigger re-login, which requires the application context to be a
                    // TaziApplication.
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only hides the loading indicator and shows no message.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        new PetPriceBiz().priceQuery(getActivity(), rxHttpCallback, context, params);
    }
}
