/*
 * Runs the address screen's list, add, update and delete requests. Each public method shows the
 * view's loading indicator and builds an HttpRxCallback whose handlers send the outcome back to
 * the IAddressView. It then passes that callback to a new AddressBiz, along with getActivity()
 * cast to LifecycleProvider. Every handler checks getView() for null first, so a result that
 * arrives after the view is gone changes nothing. Errors close loading and show the message as a
 * toast, and codes 601 or 40490 also ask the TaziApplication to log in again.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AddressBiz;
import com.ralnezo.mvp.iface.IAddressView;
import com.ralnezo.ui.address.AddAddressActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 地址管理
 */
public class AddressPresenter extends BasePresenter<IAddressView, LifecycleProvider> {
    /**
     * Prefix joined to each method name to label the callback it creates, e.g. "AddressPresenter"
     * + "getAddressList" gives "AddressPresentergetAddressList".
     */
    private final String TAG = "AddressPresenter";
    public AddressPresenter(IAddressView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * 获取地址列表
     * @param context
     */
    public void getAddressList(Context context, String cookie, int userId) {
        if (getView() != null)
            getView().showLoading();
        // Each of the three handlers closes loading, so the indicator opened above is dismissed
        // whether the query succeeds, fails or is cancelled.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {
            @Override
            public void onSuccess(Object... arris) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The first result element is cast to List. A non-empty list goes to the view
                    // as it is, and an empty one is swapped for a new ArrayList, so the view
                    // always gets a list object.
                    if (((List)arris[0]).size() > 0)
                        getView().showResult((List)arris[0]);
                    else
                        getView().showResult(new ArrayList());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    // After the toast, codes 601 and 40490 also call reLogin on the application
                    // object. The cast needs context's application to be a TaziApplication, or it
                    // throws ClassCastException.
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        // A new AddressBiz is made for each request and not kept, so the presenter holds no
        // request state between calls.
        AddressBiz addressBiz = new AddressBiz();
        // cookie and userId are passed unchanged to addressQuery. The presenter does not check
        // them, so an empty cookie or invalid id shows up only as an error callback from the
        // request.
        addressBiz.addressQuery((LifecycleProvider) getActivity(), callback, context, cookie, userId);
    }
    /**
     * 添加收货地址
     * @param activity
     */
    public void sendAddAddress(AddAddressActivity activity, TreeMap<String,Object> treeMap, Context context){
        if(getView() != null){
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "sendAddAddress") {
            @Override
            public void onSuccess(Object... arris) {

                if (getView() != null) {
                    getView().closeLoading();
                    // The first result element is unboxed to int, e.g. an Integer 1 becomes
                    // showResult(1), unlike getAddressList, which passes a List.
                    getView().showResult((int)(arris[0]));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        AddressBiz addressBiz = new AddressBiz();
        // The field map goes to addAddressSend as given. The presenter neither reads nor checks
        // its keys.
        addressBiz.addAddressSend((LifecycleProvider) getActivity(),callback,treeMap,context);
    }


    /**
     * 更新收货地址
     * @param activity
     */
    public void updateAddAddress(AddAddressActivity activity, TreeMap<String,Object> treeMap, Context context, String id){
        // Same flow as sendAddAddress, except that id is sent with the field map to pick the
        // address to change.
        if(getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "updateAddAddress") {
            @Override
            public void onSuccess(Object... arris) {

                if (getView() != null) {
                    getView().closeLoading();
                    // As with adding, success is reported as the int taken from the first result
                    // element.
                    getView().showResult((int)(arris[0]));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        AddressBiz addressBiz = new AddressBiz();
        addressBiz.updateAddressSend((LifecycleProvider) getActivity(),callback,treeMap,context,id);
    }

    /**
     * 删除收货地址
     * @param context
     * @param id
     */
    public void deleteAddAddress(String id, Context context){
        if(getView() != null){
            getView().showLoading();
        }
        // Same callback shape as add and update, but only the address id is sent.
        HttpRxCallback callback = new HttpRxCallback(TAG + "deleteAddAddress") {
            @Override
            public void onSuccess(Object... arris) {

                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((int)(arris[0]));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    //--用户失效
                    if (601 ==  code || 40490 == code) {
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
        AddressBiz addressBiz = new AddressBiz();
        // Only id and context go to deleteAddressSend. No field map is needed to remove an entry.
        addressBiz.deleteAddressSend((LifecycleProvider) getActivity(),callback,id,context);
    }
}
