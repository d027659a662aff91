/*
 * Requests adoption data through a new AdoptMyBiz and shows the AdoptMyEntity reply on an
 * IAdoptMyView, closing the loading indicator on success, error or cancel.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AdoptMyEntity;
import com.ralnezo.mvp.biz.AdoptMyBiz;
import com.ralnezo.mvp.iface.IAdoptMyView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class AdoptMyPresenter extends BasePresenter<IAdoptMyView, LifecycleProvider> {

    private final String TAG="AdoptMyPresenter";


    public AdoptMyPresenter(IAdoptMyView view, LifecycleProvider provider) {
        super(view, provider);

    }



    public void adoptMy(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback( ) {
            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    // params[0] must be an AdoptMyEntity or the cast throws.
                    getView().showAdoptMyResult((AdoptMyEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Logged before the view check, so the entry appears even after the view is gone.
                LogUtils.d("devlog", "onError");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only 601 and 40490 lead to reLogin; other errors just show the toast.
                    if (601 == status || 40490 == status) {
                        //重新登陆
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
        // getActivity() must be a LifecycleProvider; the request map is passed on as given.
        new AdoptMyBiz().adoptMy((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

}
