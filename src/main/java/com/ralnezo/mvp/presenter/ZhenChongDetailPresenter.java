/*
 * Loads the ZhenChong application list for an IZhenChongDetailView. zhenChongDetailList shows
 * loading, creates an HttpRxCallback and passes it with the context and request map to a new
 * ZhenChongDetailBiz. The response comes back through the callback, where every branch closes
 * loading when a view is attached and only a non-empty list is forwarded.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ZhenChongDetailBiz;
import com.ralnezo.mvp.iface.IZhenChongDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class ZhenChongDetailPresenter extends BasePresenter<IZhenChongDetailView, LifecycleProvider> {

    /**
     * @param iView             继承 IBaseView接口的 view接口。例如 LoginView。
     * @param lifecycleProvider act
     */
    public ZhenChongDetailPresenter(IZhenChongDetailView iView, LifecycleProvider lifecycleProvider) {
        super(iView, lifecycleProvider);
    }

    /**
     * 震充申请列表
     */
    public void zhenChongDetailList(final Context ctx, TreeMap<String,Object> req) {
        if (null != getView()) {
            getView().showLoading();
        }
        // Unlike the callbacks in the other presenters, this one is built with the no-argument
        // constructor, so no tag is supplied.
        HttpRxCallback rxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... value) {
                if (null != getView()) {
                    getView().closeLoading();
                    List zhenChongDetailEntityList = (List) value[0];
                    // The list reaches showSuccessResult only when it is non-null and has items;
                    // for null or empty results the view just has loading closed and gets no
                    // result call at all.
                    if(null!=zhenChongDetailEntityList&&zhenChongDetailEntityList.size()>0){
                        getView().showSuccessResult(zhenChongDetailEntityList);
                    }

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (null != getView()) {
                    getView().closeLoading();
                    getView().showToast(errorMsg);
                    // Codes 601 and 40490 additionally call reLogin; the application context must
                    // be a TaziApplication or the cast throws.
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
        // The request map goes to the biz layer as given, together with the activity cast to
        // LifecycleProvider.
        ZhenChongDetailBiz zhenChongDetailBiz = new ZhenChongDetailBiz();
        zhenChongDetailBiz.zhenChongDetailList((LifecycleProvider) getActivity(), rxCallback, ctx,req);
    }

}
