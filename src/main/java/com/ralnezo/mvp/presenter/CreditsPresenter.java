/*
 * Loads a credits summary and a list of credit details for an ICreditsView through CreditsBiz,
 * wrapping each request in an HttpRxCallback. Both methods show loading first and close it on
 * success, error and cancel, and every view call is skipped when getView() returns null.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.CreditsBean;
import com.ralnezo.entity.CreditsDetail;
import com.ralnezo.mvp.biz.CreditsBiz;
import com.ralnezo.mvp.iface.ICreditsView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class CreditsPresenter extends BasePresenter<ICreditsView, LifecycleProvider> {

    /**
     * The prefix for request tags. Both callbacks append the same "getAddressList" suffix, so the
     * two requests carry one identical tag.
     */
    private final String TAG = CreditsPresenter.class.getSimpleName();

    public CreditsPresenter(ICreditsView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Fetches the credits summary for id and passes result[0], cast to CreditsBean, to
     * showResult(CreditsBean).
     */
    public void getCreditsData(final Context context, String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((CreditsBean) result[0]);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 also trigger reLogin, which requires the application
                    // context to be a TaziApplication.
                    if (601 == errorCode || 40490 == errorCode) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancelling only closes the loading indicator; no message is shown.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        new CreditsBiz().getCreditsQuery((LifecycleProvider) getActivity(), callback, context, id);
    }


    /**
     * Fetches credit detail records for id, filtered by the scoreType the biz is given, and passes
     * them to the list overload of showResult.
     */
    public void getCreditsDetail(final Context context, String id, int scoreType) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // result[0] must be a non-null List, since size() is called on it directly. A
                    // size of 0 yields a new empty ArrayList, and a size of 5 passes the same list
                    // on.
                    int size = ((List<CreditsDetail>) result[0]).size();
                    if (size > 0) {
                        getView().showResult((List<CreditsDetail>) result[0]);
                    } else {
                        getView().showResult(new ArrayList<CreditsDetail>());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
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
        // A new CreditsBiz is made per call; the cast requires getActivity() to return a
        // LifecycleProvider.
        new CreditsBiz().getCreditsDetail((LifecycleProvider) getActivity(), callback, context, id, scoreType);
    }

}
