/*
 * Submits pet orders and confirms their payment for an IPetOrderView through PetOrderBiz.
 * petCommitOrder and petSurePaid follow the same sequence: show loading, build an HttpRxCallback,
 * start the request, and let the callback close loading and route the outcome to the view. Error
 * codes 601 and 40490 also ask the TaziApplication to log in again. The caller fills the request
 * parameters into a TreeMap, which keeps its keys sorted.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PetCommitOrderEntity;
import com.ralnezo.mvp.biz.PetOrderBiz;
import com.ralnezo.mvp.iface.IPetOrderView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

public class PetOrderPresenter extends BasePresenter<IPetOrderView,LifecycleProvider> {

    public PetOrderPresenter(IPetOrderView iPetOrderView, LifecycleProvider lifecycleProvider) {
        super(iPetOrderView, lifecycleProvider);
    }

    /**
     * 宠物1号提交订单
     *
     * @param petCommitOrderEntity
     */
    public void petCommitOrder(Context context, final TreeMap<String, Object> petCommitOrderEntity) {
        if (getView() != null) {
            getView().showLoading();
        }

        // The callback captures context so that its error branch can reach the application object
        // for reLogin.
        HttpRxCallback httpCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    // A successful submission must deliver a PetCommitOrderEntity as the first
                    // argument; any other type throws ClassCastException.
                    PetCommitOrderEntity entity = (PetCommitOrderEntity) message[0];
                    getView().showCommitPetOrderSuccess(entity);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // Re-login runs only while the view is attached, since it is nested inside the
                    // view check.
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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
        // The order map is forwarded as given; the presenter neither reads nor checks its keys.
        new PetOrderBiz().petCommitOrder((LifecycleProvider) getActivity(), httpCallback, context, petCommitOrderEntity);

    }

    /**
     * 宠物1号确认订单已支付
     *
     */
    public void petSurePaid(Context activity,TreeMap<String, Object> petSureOrderUserOrderNum) {
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Payment confirmation reports a String as the first argument, which goes
                    // straight to surePaidOrder.
                    getView().surePaidOrder((String) message[0]);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        // The context parameter here is named activity, but only its application
                        // context is used, cast to TaziApplication.
                        TaziApplication petBathApplication = (TaziApplication) activity.getApplicationContext();
                        petBathApplication.reLogin();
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
        new PetOrderBiz().petSurePaidOrder((LifecycleProvider) getActivity(), httpCallback,activity, petSureOrderUserOrderNum);
    }





}
