/*
 * Fetches prices for an IGoodsPriceView: one call gets a goods price tied to a list position, the
 * other gets a SKU price for a given spuId. Each call shows loading, wraps the response handling
 * in an HttpRxCallback and starts the request on a new PetPriceBiz. Success, error and cancel all
 * close the loading indicator before anything else is shown, and every path first checks that
 * getView() is not null. The presenter keeps no request state between calls.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PetPrice;
import com.ralnezo.entity.SkuAttrInfo;
import com.ralnezo.mvp.biz.PetPriceBiz;
import com.ralnezo.mvp.iface.IGoodsPriceView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * 获取商品价格及SKU价格
 *
 */
public class GoodsPricePresenter extends BasePresenter<IGoodsPriceView, LifecycleProvider> {
    private final String TAG = GoodsPricePresenter.class.getSimpleName();

    public GoodsPricePresenter(IGoodsPriceView view, LifecycleProvider activity) {
        super(view, activity);
    }


    /**
     * position is not sent to the server. The callback captures it and hands it back with the
     * PetPrice, so the view can match the answer to the row that asked for it.
     */
    public void getGoodsPrice(final Context context, TreeMap<String, Object> params, int position) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "deleteAddAddress") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first response value must be a PetPrice, otherwise the cast throws a
                    // ClassCastException.
                    getView().showPetPrice((PetPrice) t[0], position);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // 601 and 40490 trigger a re-login through TaziApplication, so context must
                    // belong to an application of that type.
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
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

        new PetPriceBiz().priceGoodsQuery(getActivity(), rxHttpCallback, context, params);
    }

    public void getSkuPrice(final Context context, TreeMap<String, Object> params, String spuId) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxHttpCallback = new HttpRxCallback<Object>(TAG +
                "deleteAddAddress") {

            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Here t[0] is cast to SkuAttrInfo instead of PetPrice. spuId is used only by
                    // the biz call, not by this callback.
                    getView().showSkuPrice((SkuAttrInfo) t[0]);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == errCode || 40490 == errCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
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

        new PetPriceBiz().priceSkuQuery(getActivity(), rxHttpCallback, context, params, spuId);
    }
}
