/*
 * Drives the service-order screens: listing orders, submitting a new order, loading one order's
 * detail and confirming a service code. Every public method follows the same order. It shows
 * loading if a view is attached, then builds an HttpRxCallback that closes loading and routes the
 * outcome to one view method. Last, it creates a fresh ServiceOrderBiz and passes it
 * getActivity(), the callback, the context and the request data. The presenter keeps no state of
 * its own beyond the view and lifecycle provider held by BasePresenter.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AppointmentBean;
import com.ralnezo.mvp.biz.ServiceOrderBiz;
import com.ralnezo.mvp.iface.IServiceOrderView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ServiceOrderPresenter extends BasePresenter<IServiceOrderView,
                                                        LifecycleProvider> {

    private final String TAG = "ServiceOrderPresenter";

    public ServiceOrderPresenter(IServiceOrderView iBaseView,
                                 LifecycleProvider activity) {
        super(iBaseView, activity);
    }

    /**
     * Requests the order list with the caller's params and token. Whatever the server returns,
     * showServiceOrderResult receives a non-null list.
     */
    public void getOrderList(Context context, TreeMap<String, Object> params, String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +
                                                           "getCollectionList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    List result = (List) e[0];
                    // A null result and a result of size 0 both become a new empty ArrayList here.
                    // A list of, say, 3 orders is passed on unchanged as e[0].
                    if (result == null || result.size() == 0) {
                        ((IServiceOrderView) getView()).showServiceOrderResult(new ArrayList<>());
                    } else {
                        ((IServiceOrderView) getView()).showServiceOrderResult((List) e[0]);

                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // For 601 or 40490 the server message is shown first and then the
                    // application's reLogin runs. This requires the application context to be a
                    // TaziApplication. Any other code only shows the toast.
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel only closes loading and shows nothing to the user.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        // A new ServiceOrderBiz is made per call. getActivity() from BasePresenter is passed along
        // with the callback.
        ServiceOrderBiz serviceOrderBiz = new ServiceOrderBiz();
        serviceOrderBiz.orderQuery(getActivity(), httpRxCallback, context,
                                   params, token);

    }


    /**
     * Submits a new order. Unlike the other methods here, no token argument reaches the biz call,
     * only the params map.
     */
    public void addServiceOrder(Context context, TreeMap<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +
                                                           "addServiceOrder") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The success payload is cast to String and forwarded to showSubmitResult as
                    // is.
                    getView().showSubmitResult((String) e[0]);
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
        ServiceOrderBiz serviceOrderBiz = new ServiceOrderBiz();
        serviceOrderBiz.addServiceOrder(getActivity(), httpRxCallback, context,
                                        params);
    }


    /**
     * Loads a single order by id and token. The success payload must be an AppointmentBean, or the
     * cast throws ClassCastException.
     */
    public void getOrderDetail(Context context, String orderId, String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +
                                                           "getCollectionList") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showDetailResult((AppointmentBean) e[0]);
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
        ServiceOrderBiz serviceOrderBiz = new ServiceOrderBiz();
        serviceOrderBiz.getOrder(getActivity(), httpRxCallback, context,
                                   orderId, token);

    }

    /**
     * Confirms a service code. Failures go to showCheckCodeFail instead of showToast, so the view
     * decides how to present a rejected code. The 601/40490 reLogin rule still applies afterwards.
     */
    public void confirmServiceCode(Context context, TreeMap<String, Object> params, String token) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +
                                                           "confirmServiceCode") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The result is cast to Integer before it reaches showCheckCodeResult.
                    getView().showCheckCodeResult((Integer) e[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showCheckCodeFail(msg);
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
        ServiceOrderBiz serviceOrderBiz = new ServiceOrderBiz();
        serviceOrderBiz.confirmServiceCode(getActivity(), httpRxCallback, context,
                                   params, token);

    }
}
