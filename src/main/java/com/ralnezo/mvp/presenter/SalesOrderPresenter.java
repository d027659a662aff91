/*
 * Drives the after-sales order screen: each public method shows a loading indicator on the
 * attached ISalesOrderView, builds an HttpRxCallback, and hands the request map and that callback
 * to a new SalesOrderBiz, along with the LifecycleProvider held by BasePresenter. The callback is
 * the only route back to the view. Success closes loading and calls one view method per request,
 * and only the list query forwards data. Error closes loading, shows the message as a toast and,
 * for codes 601 or 40490, calls reLogin on the application; cancel just closes loading. Every
 * callback re-checks getView() because the response may arrive after the view is gone.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.SalesOrderBiz;
import com.ralnezo.mvp.iface.ISalesOrderView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class SalesOrderPresenter extends BasePresenter<ISalesOrderView, LifecycleProvider> {
  /**
   * Prefix for the label each callback is built with; the method name is appended with no
   * separator, giving for example "SalesOrderPresentergetSalesAudit", so each request here gets a
   * distinct label.
   */
  private final String TAG = "SalesOrderPresenter";

  /**
   * The view receives every result; the LifecycleProvider is kept by BasePresenter and returned by
   * getActivity() for each SalesOrderBiz call.
   */
  public SalesOrderPresenter(ISalesOrderView view, LifecycleProvider activity) {
    super(view, activity);
  }

  /**
   * 获取售后订单列表
   *
   * @param context
   * @param params
   */
  public void getSalesOrderList(Context context, TreeMap<String, Object> params) {
    // Loading is shown only when a view is attached; the matching closeLoading comes from
    // whichever of the three callback paths runs.
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSalesOrderList") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          // values[0] is cast to a raw List and passed on unchanged; any further values from the
          // callback are ignored.
          getView().showReturnOrderListResult((List) values[0]);
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
          // The toast is already shown before this check, so the message appears for every code.
          // The cast requires the app's Application class to be TaziApplication, or it throws
          // ClassCastException.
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

    // A new SalesOrderBiz is created per request, so calls share no biz state; the request starts
    // only after the view has been put into its loading state.
    new SalesOrderBiz().getOrderList(getActivity(), callback, context, params);
  }

  /**
   * Sends the after-sales audit request; success carries no data to the view, which only receives
   * the showSalesAudit signal.
   */
  public void getSalesAudit(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSalesAudit") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showSalesAudit();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().salesAudit(getActivity(), callback, context, params);
  }

  /**
   * Sends the user confirmation request with the given params; on success the response values are
   * dropped and only showUserConfirm is called.
   */
  public void getUserConfirm(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getUserConfirm") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showUserConfirm();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().userConfirm(getActivity(), callback, context, params);
  }

  /**
   * Sends the merchant confirmation request; like the other action methods, success just triggers
   * showMerchantConfirm without data.
   */
  public void getMerchantConfirm(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getMerchantConfirm") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showMerchantConfirm();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().merchantConfirm(getActivity(), callback, context, params);
  }

  /**
   * Sends the after-sales cancel request; the view learns of success only through showSalesCancel.
   */
  public void getSalesCancel(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSalesCancel") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showSalesCancel();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().salesCancel(getActivity(), callback, context, params);
  }

  /**
   * Sends the user's shipping request via userExpress; success calls showUserExPress with nothing
   * from the response.
   */
  public void getUserExpress(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getUserExpress") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showUserExPress();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().userExpress(getActivity(), callback, context, params);
  }

  /**
   * Sends the merchant's shipping request via merchantExpress; success calls showMerchantExPress.
   */
  public void getMerchantExpress(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getMerchantExpress") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showMerchantExPress();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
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

    new SalesOrderBiz().merchantExpress(getActivity(), callback, context, params);
  }

  /**
   * Same flow as the other methods, except that onError shows the toast before closing loading
   * rather than after it.
   */
  public void deleteOrder(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "deleteOrder") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showSalesDeleteOrder();
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().showToast(message);
          getView().closeLoading();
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

    new SalesOrderBiz().deleteOrder(getActivity(), callback, context, params);
  }
}
