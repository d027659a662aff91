/*
 * Loads and changes pet, product and service entries through MyNewReleaseBiz in three families of
 * calls. List loaders pass a query map and deliver a raw List to petList, productList or
 * serviceList. State changers send an id, an int state and an extra string, then call modifyState.
 * Deleters send an id and an extra string, then call delete. Each method shows loading first and
 * builds a callback that closes loading on success, error and cancel after checking getView for
 * null. It passes that callback, with the lifecycle provider from getActivity, to a new
 * MyNewReleaseBiz. Error codes 601 and 40490 also trigger TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.MyNewReleaseBiz;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.TreeMap;

public class MyNewReleasePresenter extends BasePresenter<INewMyRelease,LifecycleProvider> {
    /**
     * Prefix for each callback's label; each method appends its own name to it.
     */
    private final String TAG="MyReleaseActivity";
    public MyNewReleasePresenter(INewMyRelease view,LifecycleProvider lifecycleProvider) {
        super(view,lifecycleProvider);
    }

    /**
     * Requests the pet list with params unchanged through MyNewReleaseBiz.getPetList; context is
     * final so the anonymous callback can capture it for the reLogin cast.
     */
    public void petListData(final Context context,TreeMap<String, Object> params){
        if(getView() != null) {
            getView().showLoading();
        }
        // Typed with a raw List, so result[0] reaches petList without any element type check.
        HttpRxCallback<List> rxCallback = new HttpRxCallback<List>(TAG+"petListData") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().petList((List) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Loading closes and the message is toasted for every error. Only codes 601 and
                // 40490 continue to reLogin, which needs the application context to be a
                // TaziApplication or the cast throws ClassCastException.
                if(getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel only removes the loading indicator; the view gets no list.
                if(getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  myNewReleaseBiz= new MyNewReleaseBiz();
        // The getActivity result must implement LifecycleProvider, or this cast throws
        // ClassCastException before the request is made.
        myNewReleaseBiz.getPetList((LifecycleProvider)getActivity(), rxCallback,context,params);
    }
    /**
     * Same flow as petListData, but the request goes to getProductList and the List lands in
     * productList.
     */
    public void productListData(final Context context, TreeMap<String, Object> params){
        if(getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<List> rxCallback = new HttpRxCallback<List>(TAG+"productListData") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().productList((List) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  myNewReleaseBiz= new MyNewReleaseBiz();
        myNewReleaseBiz.getProductList((LifecycleProvider)getActivity(), rxCallback,context,params);
    }
    /**
     * Same flow again for services: getServiceList supplies the List that serviceList receives.
     */
    public void serviceListData(final Context context, TreeMap<String, Object> params){
        if(getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<List> rxCallback = new HttpRxCallback<List>(TAG+"serviceListData") {

            @Override
            public void onSuccess(Object... result) {
                if (getView() != null) {
                    getView().closeLoading();
                    // serviceList receives the raw List exactly as result[0] holds it.
                    getView().serviceList((List) result[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  myNewReleaseBiz= new MyNewReleaseBiz();
        myNewReleaseBiz.getServiceList((LifecycleProvider)getActivity(), rxCallback,context,params);
    }

    /**
     * Sends the int state and extra string for the pet with this id via outPet. The success
     * payload is not read; the view only gets modifyState.
     */
    public void outPetData(final Context context, String id, int state, String extra){
        if (getView() != null) {
            getView().showLoading();
        }
        // Object is the type argument because onSuccess never reads result.
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"outPetData") {
            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().modifyState();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // Error handling matches the list loaders: close loading, toast, and reLogin only
                // for codes 601 and 40490.
                if(getView()!=null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        // A fresh MyNewReleaseBiz is built per call; the presenter holds no Biz, so separate
        // requests share no presenter state.
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        Biz.outPet((LifecycleProvider)getActivity(), rxCallback,context,id,state,extra);
    }
    /**
     * Same as outPetData but for goods, sent through outGoods; success also ends in modifyState.
     */
    public void outGoodsData(final Context context, String id, int state, String extra){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"outGoodsData") {
            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().modifyState();

                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        // id, state and extra are passed to outGoods in the same order as outPet receives them.
        Biz.outGoods((LifecycleProvider)getActivity(), rxCallback,context,id,state,extra);
    }
    /**
     * Same as outPetData but for services, sent through outService.
     */
    public void outServiceData(final Context context, String id, int state, String extra){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"outServiceData") {
            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    // Service state changes report back the same way as pets and goods, through
                    // modifyState alone.
                    getView().modifyState();

                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        Biz.outService((LifecycleProvider)getActivity(), rxCallback,context,id,state,extra);
    }

    /**
     * Deletes the pet with this id, passing extra along to delPet; success ignores the payload and
     * calls delete on the view.
     */
    public void delPetData(final Context context, String id, String extra){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"delPetData"){

            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().delete();

                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel closes loading without calling delete.
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        // Argument order here is provider, callback, context, id, extra, matching delGoods and
        // delService.
        Biz.delPet((LifecycleProvider)getActivity(),rxCallback, context,id,extra);
    }
    /**
     * Same as delPetData but routed to delGoods.
     */
    public void delGoodsData(final Context context, String id, String extra){
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"delGoodsData") {

            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    getView().delete();

                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    // Goods deletion errors take the same toast and reLogin path as pets.
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        Biz.delGoods((LifecycleProvider)getActivity(),rxCallback, context,id,extra);
    }
    /**
     * Same as delPetData but routed to delService; success, error and cancel behave identically.
     */
    public void delServiceData(final Context context, String id, String extra){

        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback<Object> rxCallback=new HttpRxCallback<Object>(TAG+"delServiceData") {

            @Override
            public void onSuccess(Object... result) {
                if(getView() != null){
                    getView().closeLoading();
                    // delete is called after closeLoading, so the indicator is gone before the
                    // view reacts to the removal.
                    getView().delete();

                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().closeLoading();
                    getView().showToast(message);
                    if(601 == code || 40490 == code){//用户Token错误跳转到登录页面重新进行登录
                        TaziApplication app = (TaziApplication)context.getApplicationContext();
                        app.reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if(getView()!=null){
                    getView().closeLoading();
                }
            }
        };
        MyNewReleaseBiz  Biz= new MyNewReleaseBiz();
        Biz.delService((LifecycleProvider)getActivity(),rxCallback, context,id,extra);
    }
}
