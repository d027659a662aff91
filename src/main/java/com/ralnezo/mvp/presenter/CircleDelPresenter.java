/*
 * Deletes a circle item for an ICircleDeliView by passing params and a separate id to a new
 * CircleDelBiz. Loading is shown first and closed on success, error or cancel. Success ignores the
 * returned data and calls showDelResult. Errors toast msg, and codes 601 or 40490 make the
 * application run reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.CircleDelBiz;
import com.ralnezo.mvp.iface.ICircleDeliView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class CircleDelPresenter extends BasePresenter<ICircleDeliView, LifecycleProvider> {

    private final String TAG = "CircleDelPresenter";

    public CircleDelPresenter(ICircleDeliView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * id is passed to the biz as its own argument; the presenter does not put it into params.
     */
    public void delCircle(final Context context, TreeMap<String, Object> params, String id){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"delCircle") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Called with no data, so the view learns only that the delete succeeded.
                    getView().showDelResult();
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only codes 601 and 40490 cause reLogin. The cast needs the application
                    // context to be a TaziApplication.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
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

        CircleDelBiz biz = new CircleDelBiz();
        biz.delCircle(getActivity(), httpRxCallback, context, params, id);
    }
}
