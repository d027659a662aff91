/*
 * Drives the order screens. Each public method first shows a loading indicator on the attached
 * IOrderV2View. It then builds an HttpRxCallback and hands it, with the caller's Context, the
 * parameters and the LifecycleProvider, to a new OrderV2Biz request. When the request ends, the
 * callback closes the indicator and either passes the first result value to the matching view
 * method, or shows the error text as a toast. For error codes 601 and 40490 it also asks
 * TaziApplication to log in again. Calls share no state beyond the constant TAG, so requests can
 * overlap, and each one closes the indicator on its own.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.biz.OrderV2Biz;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

/**
 * Description 订单相关的界面
 */
public class OrderV2Presenter extends BasePresenter<IOrderV2View, LifecycleProvider> {
    /**
     * Prefix for each callback's tag. The method name is appended with no separator, so TAG +
     * "getOrderList" gives "OrderV2PresentergetOrderList".
     */
    private final String TAG = "OrderV2Presenter";

    /**
     * The view and lifecycle provider go to BasePresenter, and every method below reads them back
     * through getView() and getActivity().
     */
    public OrderV2Presenter(IOrderV2View view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * 订单列表
     */
    public void getOrderList(final Context mContext, TreeMap<String, Object> params) {
        // Loading is shown before the callback is built, so the indicator covers the whole
        // request. If no view is attached, the request still runs, and each callback's own null
        // check leaves it with nothing to update.
        if (getView() != null) {
            getView().showLoading();
        }
        // The anonymous callback captures mContext, which is why the parameter is final. The
        // context is used only on the re-login path.
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getOrderList") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success value is passed on as a raw List whose element type is set
                    // by OrderV2Biz. A value of any other type fails this cast with
                    // ClassCastException.
                    getView().showOrderListResult((List) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // With no view attached the error is dropped entirely, including the re-login for
                // codes 601 and 40490, because that check sits inside this null guard.
                if (getView() != null) {
                    getView().closeLoading();
                    // errorInfo reaches the toast unchanged. Only codes 601 and 40490 go further,
                    // and the cast below throws ClassCastException if the application object is
                    // not a TaziApplication.
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation only closes the loading indicator. It shows no toast, delivers no
            // result and triggers no re-login, so the view keeps whatever it showed before.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        // A new OrderV2Biz is made for each call, and params is passed as given. Because it is a
        // TreeMap, its keys iterate in sorted order.
        new OrderV2Biz().getOrderList(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 获取商品订单详情
     */
    public void getProductOrderDetail(final Context mContext, TreeMap<String, Object> params) {
        // Same flow as getOrderList. Only the tag, the Biz call and the view method that receives
        // the result differ.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getProductOrderDetail") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first success value is cast to ProductOrderDetailEntity without a check.
                    getView().showProductOrderDetail((ProductOrderDetailEntity) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().getProductOrderDetail(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 获取寄养订单详情
     */
    public void getPetOrderDetail(final Context mContext, TreeMap<String, Object> params) {
        // Same flow as getProductOrderDetail, for a pet order. The result type is
        // PetOrderDetailEntity.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getPetOrderDetail") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The cast to PetOrderDetailEntity is unchecked, so OrderV2Biz must deliver
                    // exactly that type as value[0].
                    getView().showPetOrderDetail((PetOrderDetailEntity) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().getPetOrderDetail(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 获取服务订单详情
     */
    public void getServiceOrderDetail(final Context mContext, TreeMap<String, Object> params) {
        // Same flow again, for a service order. The result arrives as ServiceOrderDetailEntity.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "getServiceOrderDetail") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The unchecked cast ties this method to what OrderV2Biz.getServiceOrderDetail
                    // puts in value[0].
                    getView().showServiceOrderDetail((ServiceOrderDetailEntity) value[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorInfo);
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().getServiceOrderDetail(getActivity(), httpRxCallback, mContext, params);
    }


    /**
     * 删除订单
     */
    public void deleteOrder(final Context mContext, TreeMap<String, Object> params) {
        // From here on, the methods are actions rather than lookups. On success they call a view
        // method with no arguments and never read the success values.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "deleteOrder") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // deleteOrder() gets no data, so the view must already know which order it
                    // asked to delete.
                    getView().deleteOrder();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    // In the action methods the toast is shown before the loading indicator
                    // closes, the reverse of the lookup methods. Both steps still run on every
                    // error while a view is attached.
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().deleteOrder(getActivity(), httpRxCallback, mContext, params);
    }


    /**
     * 用户取消订单
     */
    public void cancelOrder(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow as deleteOrder. params must hold whatever fields OrderV2Biz.cancelOrder
        // sends.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "cancelOrder") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The view's cancelOrder() reports that the order was cancelled on the server.
                    // It is unrelated to onCancel below, which runs when the request itself is
                    // cancelled.
                    getView().cancelOrder();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().cancelOrder(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 商品提醒
     */
    public void productRemind(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow, for a product reminder request.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "productRemind") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The success values are ignored, so reaching onSuccess is the only signal the
                    // view receives.
                    getView().productRemind();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().productRemind(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 商品物流
     */
    public void productExpress(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow, for a product logistics request.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "productExpress") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The success values are not read, so no logistics data reaches the view
                    // through this callback.
                    getView().productExpress();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().productExpress(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 宠物物流
     */
    public void petExpress(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow as productExpress, for a pet shipment.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "petExpress") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // As with productExpress, the view is told only that the request succeeded.
                    getView().petExpress();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().petExpress(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 订单确认
     */
    public void orderComfirm(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow, for confirming an order.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "orderComfirm") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderComfirm();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().orderComfirm(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 二维码验证
     */
    public void qrCodeValidate(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow, for validating a QR code.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "qrCodeValidate") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Validation success is signalled only by reaching onSuccess. A rejected code
                    // comes through onError and is shown as errorInfo in a toast.
                    getView().qrCodeValidate();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        new OrderV2Biz().qrCodeValidate(getActivity(), httpRxCallback, mContext, params);
    }

    /**
     * 添加订单评论接口
     */
    public void addComment(final Context mContext, TreeMap<String, Object> params) {
        // Same action flow, for posting a comment on an order.
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG + "addComment") {
            @Override
            public void onSuccess(Object... value) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Any comment content returned by the server is ignored, and the view gets a
                    // bare completion call.
                    getView().addComment();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().showToast(errorInfo);
                    getView().closeLoading();
                    // 登录过期或令牌失效时重新登录
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) mContext.getApplicationContext()).reLogin();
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
        // As in every method here, the request starts at once and nothing is returned to the
        // caller. Results come back only through the view.
        new OrderV2Biz().addComment(getActivity(), httpRxCallback, mContext, params);
    }
}
