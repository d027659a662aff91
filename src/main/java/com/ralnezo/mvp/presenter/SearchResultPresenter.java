/*
 * Runs search requests for an ISearchResultView through SearchBiz: the merchant listing, pets by
 * query map or by merchant id, goods, and services. Each method follows the same order:
 * showLoading, build an HttpRxCallback, then start the SearchBiz call with the presenter's
 * LifecycleProvider. The callback closes loading on success, error or cancel. On success values[0]
 * is taken as the result list and values[1] as an Integer passed with it. An empty list is
 * replaced by a new empty list with 0, so the view always receives a list and a number. Error
 * handling is shared: a toast, then reLogin for codes 601 or 40490.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.SearchBiz;
import com.ralnezo.mvp.iface.ISearchResultView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SearchResultPresenter extends BasePresenter<ISearchResultView, LifecycleProvider> {
  private final String TAG = "SearchResultPresenter";

  public SearchResultPresenter(ISearchResultView view, LifecycleProvider activity) {
    super(view, activity);
  }

  /**
   * Fetches the merchant listing; results go to showAll as a list plus the Integer from values[1].
   */
  public void merchantAll(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "merchantAll") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          // Example: for a two-item list with values[1] = 40, the view gets both unchanged; for an
          // empty list values[1] is never read and 0 is sent instead.
          if (((List) values[0]).size() > 0) {
            getView().showAll((List) values[0], (Integer) values[1]);
          } else {
            getView().showAll(new ArrayList(), 0);
          }
        }
      }

      @Override
      public void onError(int code, String message) {
        if (getView() != null) {
          getView().closeLoading();
          getView().showToast(message);
          // Only codes 601 and 40490 trigger reLogin; the cast requires the Application to be a
          // TaziApplication.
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

    // A new SearchBiz per call; the request starts after showLoading, so closeLoading from any
    // callback path balances it.
    new SearchBiz().merchantAll(getActivity(), callback, context, params);
  }

  /**
   * 搜索宠物
   *
   * @param context
   * @param params
   */
  public void searchPet(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    // searchPet, getMerchantPet, searchGoods and searchService all build their callbacks with the
    // same label, TAG + "getSearch", rather than one per method.
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSearch") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          if (((List) values[0]).size() > 0) {
            // values[1] is unboxed from Integer by the view's parameter type only if that type is
            // int; here it is passed as the cast Integer.
            getView().showPetResult((List) values[0], (Integer) values[1]);
          } else {
            getView().showPetResult(new ArrayList(), 0);
          }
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

    new SearchBiz().searchPet(getActivity(), callback, context, params);
  }

  /**
   * Loads pets for one merchant: headParams and merchantId go to the searchPet overload of
   * SearchBiz that takes them, and results reach the same showPetResult that searchPet uses.
   */
  public void getMerchantPet(Context context, TreeMap<String, Object> headParams, String merchantId) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSearch") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          List list = (List) values[0];
          // This is the only callback in this class that also checks for a null list, so both null
          // and empty produce an empty list with 0.
          if (list != null && list.size() > 0) {
            getView().showPetResult((List) values[0], (Integer) values[1]);
          } else {
            getView().showPetResult(new ArrayList(), 0);
          }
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

    // Differs from searchPet only in the biz overload and its arguments; the callback handling is
    // the same.
    new SearchBiz().searchPet(getActivity(), callback, context, headParams, merchantId);
  }

  /**
   * 搜索商品
   *
   * @param context
   * @param params
   */
  public void searchGoods(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSearch") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          if (((List) values[0]).size() > 0) {
            // Goods results follow the same empty-list rule: an empty list becomes new ArrayList()
            // with 0, otherwise the list and values[1] go through unchanged.
            getView().showGoodsResult((List) values[0], (Integer) values[1]);
          } else {
            getView().showGoodsResult(new ArrayList(), 0);
          }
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

    new SearchBiz().searchGoods(getActivity(), callback, context, params);
  }

  /**
   * 搜索服务
   *
   * @param context
   * @param params
   */
  public void searchService(Context context, TreeMap<String, Object> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    HttpRxCallback callback = new HttpRxCallback(TAG + "getSearch") {
      @Override
      public void onSuccess(Object... values) {
        if (getView() != null) {
          getView().closeLoading();
          if (((List) values[0]).size() > 0) {
            // Service results use the same rule, delivered through showServiceResult.
            getView().showServiceResult((List) values[0], (Integer) values[1]);
          } else {
            getView().showServiceResult(new ArrayList(), 0);
          }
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

    // Request goes through SearchBiz.searchService with the presenter's LifecycleProvider and the
    // shared-label callback.
    new SearchBiz().searchService(getActivity(), callback, context, params);
  }
}
