/*
 * Wraps three invitation requests on InviteBiz for an IInviteView: listing invited users page by
 * page, sending an invite, and checking whether the current user has been invited. Every method
 * shows the loading indicator first, and its callback closes it on success, error and cancel. The
 * view is null-checked each time because the response may arrive after it detached. Errors are
 * toasted, codes 601 or 40490 call reLogin on the TaziApplication, and each request is bound to
 * getActivity() cast as the lifecycle provider.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.InviteUser;
import com.ralnezo.mvp.biz.InviteBiz;
import com.ralnezo.mvp.iface.IInviteView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class InvitePresenter extends BasePresenter<IInviteView, LifecycleProvider> {

    private final String TAG = "InvitePresenter";

    public InvitePresenter(IInviteView iInviteView, LifecycleProvider lifecycleProvider) {
        super(iInviteView, lifecycleProvider);
    }


    /**
     * 邀请用户列表
     */
    public void getInviteUserList(Context context, String filter, int pageNum) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // data[0] is the page of users and data[1] a count passed along with it. For
                    // an empty page data[1] is not read and 0 is passed instead. For example, a
                    // page of 3 with data[1]=25 gives showResult(list, 25), while an empty page
                    // gives showResult([], 0).
                    if (((List) data[0]).size() > 0) {
                        getView().showResult((List) data[0], ((int) data[1]));
                    } else {
                        getView().showResult(new ArrayList<>(), 0);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        // filter and pageNum are forwarded unchanged to inviteUserQuery.
        new InviteBiz().inviteUserQuery((LifecycleProvider) getActivity(), callback, context, filter, pageNum);
    }


    /**
     * 发送邀请
     */
    public void sendInvite(Context context, TreeMap<String, Object> params, String url) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "sendAddAddress") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // data[0] is unboxed to an int for the view's single-int showResult overload.
                    getView().showResult((int) data[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        // inviteSend takes params before context, unlike the other InviteBiz calls in this class.
        new InviteBiz().inviteSend((LifecycleProvider) getActivity(), callback, params, context, url);
    }


    /**
     * 获取当前用户是否被邀请
     */
    public void hasInvited(Context context, String filter) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback callback = new HttpRxCallback(TAG + "getAddressList") {
            @Override
            public void onSuccess(Object... data) {
                if (getView() != null) {
                    getView().closeLoading();
                    // data[0] is cast to InviteUser and passed to the InviteUser overload of
                    // showResult.
                    getView().showResult((InviteUser) data[0]);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        // hasInvited sends only the filter string, with no params map or url.
        new InviteBiz().hasInvited((LifecycleProvider) getActivity(), callback, context, filter);
    }
}
