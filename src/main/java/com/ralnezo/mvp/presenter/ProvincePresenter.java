/*
 * Queries provinces through ProvinceBiz and shows the returned list on IProvinceView. getProvince
 * shows loading, then builds an HttpRxCallback tagged TAG plus getPetType. It passes that callback
 * to provinceQuery with the activity as LifecycleProvider, the context and a single String
 * argument. Each callback closes loading if the view is still attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ProvinceBiz;
import com.ralnezo.mvp.iface.IProvinceView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class ProvincePresenter extends BasePresenter<IProvinceView, LifecycleProvider> {

    /**
     * Prefix for the callback tag; with the suffix below it yields ProvincePresentergetPetType.
     */
    private final String TAG = ProvincePresenter.class.getSimpleName();

    public ProvincePresenter(IProvinceView iProvinceView, LifecycleProvider lifecycleProvider) {
        super(iProvinceView, lifecycleProvider);
    }

    /**
     * 获取省份
     */
    public void getProvince(final Context context, String callBack) {
        if (getView() != null) {
            getView().showLoading();
        }

        final HttpRxCallback callback = new HttpRxCallback(TAG + "getPetType") {
            @Override
            public void onSuccess(Object... t) {
                if (getView() != null) {
                    getView().closeLoading();
                    // t[0] is cast to List and passed on as is, so a null payload reaches
                    // showResult as null.
                    getView().showResult((List) t[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 call reLogin, which requires the application context to
                    // be a TaziApplication or the cast throws ClassCastException.
                    if (601 == errorCode || 40490 == errorCode) {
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

        ProvinceBiz biz = new ProvinceBiz();
        // Unlike the map-based requests elsewhere, callBack here is a String, and it is handed to
        // provinceQuery unchanged.
        biz.provinceQuery((LifecycleProvider) getActivity(), callback, context, callBack);
    }
}
