package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.ReleaseBiz;
import com.ralnezo.mvp.iface.IReleaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class ReleasePresenter extends BasePresenter<IReleaseView, LifecycleProvider> {

    private final String TAG = "ReleasePresenter";

    public ReleasePresenter(IReleaseView view, LifecycleProvider activity) {
        super(view, activity);
    }
    //发表服务添加时，请求接口
    public void sendServiceRelease(Context activity, TreeMap<String,Object> params, String url){
        // Here the Context parameter is named activity. It is used both for the reLogin lookup and
        // as the context passed to sendService, while getActivity() supplies the lifecycle
        // provider.
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "sendServiceRelease") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // Success ignores the response body and calls showResult with an empty string.
                    getView().showResult("");
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);

                    // The application behind activity must be a TaziApplication, because it is
                    // cast before reLogin is called.
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) activity.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleaseBiz releaseBiz = new ReleaseBiz();
        // The url is forwarded unchanged to sendService together with params and the callback.
        releaseBiz.sendService((LifecycleProvider) getActivity(), subscriber, activity, params, url);
    }
    //发表服务更新时，请求接口
    public void updateServiceRelease(Context activity, TreeMap<String,Object> params, String url){
        // Differs from sendServiceRelease only in calling updateService. Its callbacks, including
        // the shared tag string, behave identically.
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback<String> subscriber = new HttpRxCallback<String>(TAG + "sendServiceRelease") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showResult("");
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);

                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) activity.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleaseBiz releaseBiz = new ReleaseBiz();
        releaseBiz.updateService((LifecycleProvider) getActivity(), subscriber, activity, params, url);
    }
    //服务类型
    public void getServiceTypes(Context context){
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getServiceTypes") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // The service types from data[0] are passed on as a raw List with no
                    // empty-list substitution.
                    getView().showServiceType((List) data[0]);
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if((601 == result) || (40490 == result)) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null){
                    getView().closeLoading();
                }
            }
        };

        ReleaseBiz releaseBiz = new ReleaseBiz();
        // serviceTypeQuery takes no params, only the lifecycle provider, the callback and the
        // context.
        releaseBiz.serviceTypeQuery((LifecycleProvider) getActivity(), subscriber, context);
    }
}
