/*
 * Sends the parameters for a scanned code through ScanCodeBiz and reports back to an
 * IScanCodeView. Loading is shown before the call, and whichever of success, error or cancel fires
 * closes it. Error shows the message as a toast and, on codes 601 or 40490, calls reLogin on
 * TaziApplication.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ScanCodeBiz;
import com.ralnezo.mvp.iface.IScanCodeView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class ScanCodePresenter extends BasePresenter<IScanCodeView, LifecycleProvider> {
  private final String TAG = "ScanCodePresenter";

  public ScanCodePresenter(IScanCodeView view, LifecycleProvider activity) {
    super(view, activity);
  }

  /**
   * 二维码结果返回
   *
   * @param context
   * @param params
   */
  public void getScanCode(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getScanCode") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          // Response values are discarded; the view only learns that the call succeeded.
          getView().scanCode();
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

    // The LifecycleProvider from BasePresenter is passed with the callback, so the request starts
    // only after loading is shown.
    new ScanCodeBiz().scanCode(getActivity(), callback, context, params);
  }
}
