/*
 * Fetches three recommendation lists for an IRecommendView. Each method builds an HttpRxCallback
 * and passes it, with the caller's params, to a new RecommendBiz. A result arrives in onSuccess as
 * data[0], is cast to a raw List and goes to the matching show method. Only getRecommendV2List
 * drives the loading indicator and reports errors. The adopt and active-adopt queries do nothing
 * on error or cancel, so the view hears nothing when they fail.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.RecommendBiz;
import com.ralnezo.mvp.iface.IRecommendView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RecommendPresenter extends BasePresenter<IRecommendView, LifecycleProvider> {

    private final String TAG = "RecommendPresenter";

    public RecommendPresenter(IRecommendView view, LifecycleProvider activity) {
        super(view, activity);
    }

    //推荐城市2
    public void getRecommendV2List(Context context, TreeMap<String,Object> params){
        // Loading is shown before the request is issued and closed in each of the three callbacks,
        // so success, error and cancel all leave the indicator closed.
        if(getView() != null)
            getView().showLoading();

        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getCity") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    getView().closeLoading();
                    // An empty result is replaced with a new ArrayList, and a non-empty one is
                    // passed as received. data[0] is assumed to be a List, because the cast and
                    // size() run before anything else.
                    if(((List)data[0]).size() == 0){
                        getView().showRecommendV2Result(new ArrayList<>());
                    }else{
                        getView().showRecommendV2Result((List) data[0]);
                    }
                }
            }

            @Override
            public void onError(int result, String msg) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    // The toast is shown for every error first. Codes 601 and 40490 then call
                    // reLogin, which requires the context's application object to be a
                    // TaziApplication, or the cast throws ClassCastException.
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

        // A new RecommendBiz is made for each call and given getActivity(), cast to
        // LifecycleProvider, together with the callback, context and params.
        RecommendBiz recommendBiz = new RecommendBiz();
        recommendBiz.recommendV2Query((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    public void getRecommendAdoptList(Context context, TreeMap<String,Object> params){
        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getRecommendAdoptList") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    // Unlike the V2 list, this query involves no loading indicator. Empty results
                    // are likewise replaced with a new ArrayList.
                    if(((List)data[0]).size() == 0){
                        getView().showRecommendAdoptResult(new ArrayList<>());
                    }else{
                        getView().showRecommendAdoptResult((List) data[0]);
                    }
                }
            }

            @Override
            public void onError(int result, String msg) {
            }

            @Override
            public void onCancel() {
            }
        };

        RecommendBiz recommendBiz = new RecommendBiz();
        recommendBiz.recommendAdopt((LifecycleProvider) getActivity(), subscriber, context, params);
    }

    //首页热门领养
    public void getHomeActiveAdoptList(Context context, TreeMap<String,Object> params){
        HttpRxCallback subscriber = new HttpRxCallback(TAG + "getHomeActiveAdoptList") {
            @Override
            public void onSuccess(Object... data) {
                if(getView() != null){
                    if(((List)data[0]).size() == 0){
                        getView().showActiveAdopt(new ArrayList<>());
                    }else{
                        getView().showActiveAdopt((List) data[0]);
                    }
                }
            }

            @Override
            public void onError(int result, String msg) {
            }

            @Override
            public void onCancel() {
            }
        };

        RecommendBiz recommendBiz = new RecommendBiz();
        recommendBiz.homeActiveAdopt((LifecycleProvider) getActivity(), subscriber, context, params);
    }

}
