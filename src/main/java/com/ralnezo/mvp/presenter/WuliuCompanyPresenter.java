/*
 * Requests the company list through WuliuCompanyBiz.companyQuery and shows it on an
 * IWuliuCompanyView. getWuliuCompany shows loading, builds an HttpRxCallback that closes loading
 * on success, error or cancel, and passes it with the context to a new biz object; no request map
 * is sent. The result arrives through the callback, whose every branch first checks that a view is
 * attached.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.WuliuCompanyBiz;
import com.ralnezo.mvp.iface.IWuliuCompanyView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class WuliuCompanyPresenter extends BasePresenter<IWuliuCompanyView, LifecycleProvider> {

    private final String TAG = "WuliuCompanyPresenter";

    /**
     * @param iView             继承 IBaseView接口的 view接口。例如 LoginView。
     * @param lifecycleProvider act
     */
    public WuliuCompanyPresenter(IWuliuCompanyView iView, LifecycleProvider lifecycleProvider) {
        super(iView, lifecycleProvider);
    }

    public void getWuliuCompany(final Context ctx) {
        if (null != getView()) {
            getView().showLoading();
        }
        // 得到Rx回调
        HttpRxCallback rxCallback = new HttpRxCallback( TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... value) {
                if (null != getView()) {
                    getView().closeLoading();
                    // The raw List is handed to showResult as is, with no emptiness check, so an
                    // empty result still reaches the view.
                    List typesReleaseEntities = (List) value[0];
                    getView().showResult(typesReleaseEntities);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (null != getView()) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 also trigger reLogin through the application context,
                    // which must be a TaziApplication for the cast to succeed.
                    if(601 == code || 40490 == code){
                        ((TaziApplication)ctx.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (null != getView()) {
                    getView().closeLoading();
                }

            }
        };
        WuliuCompanyBiz wuliuCompanyBiz = new WuliuCompanyBiz();
        wuliuCompanyBiz.companyQuery((LifecycleProvider) getActivity(), rxCallback, ctx);
    }
}
