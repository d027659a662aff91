/*
 * Fetches one service's details for a view. It shows loading, hands the service id and token to
 * ServiceDetailBiz with a callback, and when the request ends it closes loading and then passes
 * the view a Service, an error toast or nothing.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.Service;
import com.ralnezo.mvp.biz.ServiceDetailBiz;
import com.ralnezo.mvp.iface.IServiceDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ServiceDetailPresenter extends BasePresenter<IServiceDetailView,
                                                        LifecycleProvider> {

    private final String TAG = "ServiceDetailPresenter";

    public ServiceDetailPresenter(IServiceDetailView iBaseView,
                                LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    /**
     * Starts the request and returns at once, and the result arrives later through the callback.
     * Each callback branch looks up getView() again and does nothing when it is null.
     */
    public void getServiceInfoDetail(Context context, String serviceId,
                                   String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getGoodInfoDetail") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success argument is cast to Service, so the biz layer has to
                    // deliver a Service as e[0].
                    getView().showServiceResult((Service) e[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Codes 601 and 40490 call reLogin after the toast. The cast requires the
                    // application context to be a TaziApplication.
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
        ServiceDetailBiz serviceDetailBiz = new ServiceDetailBiz();
        serviceDetailBiz.serviceDetailQuery(getActivity(), httpRxCallback, context,
                                            serviceId, token);

    }
}
