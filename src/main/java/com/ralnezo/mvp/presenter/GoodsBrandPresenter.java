/*
 * Fetches the product brand list without parameters through GoodsBrandBiz and passes it as a raw
 * List to IGoodsBrandView. It closes the loading indicator on every outcome and calls reLogin for
 * error codes 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.GoodsBrandBiz;
import com.ralnezo.mvp.iface.IGoodsBrandView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 商品品牌
 */

public class GoodsBrandPresenter extends BasePresenter<IGoodsBrandView, LifecycleProvider> {
    private final String TAG = "GoodsBrandPresenter";

    public GoodsBrandPresenter(IGoodsBrandView view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void getGoodsBrand(final Context context) {
        // Loading is shown first; each callback below closes it.
        if (getView() != null) getView().showLoading();
        // Tag resolves to "GoodsBrandPresentergetPetType".
        HttpRxCallback callback = new HttpRxCallback(TAG + "getPetType") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The list is forwarded unchecked, so an empty list reaches showResult as is.
                    getView().showResult((List) results[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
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
        // goodsBrandQuery takes no params map, only the lifecycle provider, the callback and the
        // context.
        new GoodsBrandBiz().goodsBrandQuery(getActivity(), callback, context);
    }
}
