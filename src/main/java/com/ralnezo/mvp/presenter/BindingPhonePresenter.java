/*
 * Handles phone binding, unbinding, mandatory binding, system exit and verification-code requests
 * for an IBindingPhoneView, using a new BindingPhoneBiz per call. Each method shows loading, and
 * its callback closes loading on success, error or cancel. On success, the first result is cast to
 * an integer and passed to the view method that belongs to that request. All three binding methods
 * issue the same biz call, updateBindingPhone with type, account and token, and differ only in
 * which view method receives the result. Errors toast msg, and codes 601 or 40490 trigger the
 * application's reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.BindingPhoneBiz;
import com.ralnezo.mvp.iface.IBindingPhoneView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class BindingPhonePresenter extends BasePresenter<IBindingPhoneView, LifecycleProvider> {

    /**
     * Prefixed to each callback's name. The two other binding methods reuse the suffix
     * "updateBindingPhone", so their callbacks share a name with this one.
     */
    private final String TAG = "BindingPhonePresenter";

    public BindingPhonePresenter(IBindingPhoneView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Sends type, account and token through updateBindingPhone, and the result goes to
     * showBindingPhoneResult.
     */
    public void sendBindingPhone(final Context context, String type, String account, String token){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"updateBindingPhone") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // If the first result is not an Integer, this throws ClassCastException before
                    // the view is called.
                    getView().showBindingPhoneResult((Integer)e[0]);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only codes 601 and 40490 lead to reLogin. The cast requires the application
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

        BindingPhoneBiz biz = new BindingPhoneBiz();
        biz.updateBindingPhone(this.getActivity(),httpRxCallback,context,type,account,token);
    }

    /**
     * Issues the same updateBindingPhone call with type, account and token, but sends the integer
     * result to showUnBindPhoneResult.
     */
    public void SendUnBindPhone(final Context context, String type, String account, int verifyType, String token){

        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"updateBindingPhone") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showUnBindPhoneResult((Integer)e[0]);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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

        BindingPhoneBiz biz = new BindingPhoneBiz();
        biz.updateBindingPhone(this.getActivity(),httpRxCallback,context,type,account,token);
    }


    //系统退出
    public void systemExit (final Context context){
        // Passes only the lifecycle provider, the callback and the context to the biz; the integer
        // result goes to showExitResult.
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"systemExit") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showExitResult((Integer)e[0]);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    // A failed exit still closes loading and shows msg. Codes 601 or 40490
                    // additionally run reLogin.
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

        BindingPhoneBiz biz = new BindingPhoneBiz();
        biz.systemexit(this.getActivity(),httpRxCallback,context);

    }

    /**
     * Unlike the other methods, phone comes before context here, and biz.getValidatecode takes
     * phone first as well.
     */
    public void getValidatecode (String phone,final Context context){
        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"getBindCode") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    // Unboxing e[0] to int throws NullPointerException if the first result is
                    // null, and ClassCastException if it is not an Integer.
                    int result = (int) e[0];
                    getView().showSandCodeResult(result);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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

        BindingPhoneBiz biz = new BindingPhoneBiz();
        biz.getValidatecode(phone,this.getActivity(),httpRxCallback,context);
    }

    /**
     * Uses the same updateBindingPhone request with type, account and token; only the view target,
     * showMustBindingPhoneResult, differs.
     */
    public void SendMustBindingPhone(final Context context, String type, String account, int verifyType, String token){

        if(getView()!=null){
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback(TAG +"updateBindingPhone") {
            @Override
            public void onSuccess(Object... e) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showMustBindingPhoneResult((Integer)e[0]);
                }
            }

            @Override
            public void onError(int code,String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if(601 == code || 40490 == code){
                        ((TaziApplication)context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                // A cancel only closes loading, with no toast or reLogin.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        BindingPhoneBiz biz = new BindingPhoneBiz();
        biz.updateBindingPhone(this.getActivity(),httpRxCallback,context,type,account,token);
    }
}
