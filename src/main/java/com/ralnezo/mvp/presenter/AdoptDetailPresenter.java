/*
 * Sends each adoption-detail request for a screen and routes the reply back to its view. Every
 * public method follows the same sequence. It shows the loading indicator, builds an
 * HttpRxCallback that closes it and forwards the outcome, then hands that callback, the context
 * and the unchanged request map to a new AdoptDetailBiz. The view and lifecycle provider given to
 * the constructor are held by BasePresenter and read back through getView() and getActivity().
 * getView() may return null by the time a reply arrives, so every callback re-checks it. Errors
 * with status 601 or 40490 also call reLogin on the application object.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.mvp.biz.AdoptDetailBiz;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

/**
 * <p>
 * 项目 物流流程处理 p层
 */
public class AdoptDetailPresenter extends BasePresenter<IAdoptDetailNewView, LifecycleProvider> {


    /**
     * Both arguments go to BasePresenter; getView() and getActivity() later return what it keeps,
     * and every request method below depends on them.
     */
    public AdoptDetailPresenter(IAdoptDetailNewView view, LifecycleProvider provider) {
        super(view, provider);

    }

    /**
     * Requests the detail record; on success the view receives the AdoptDetailEntity from
     * params[0], on error a toast with the server message.
     */
    public void adoptDetail(Context context, TreeMap<String, Object> folwmap) {
        // With no attached view the request is still sent; only the loading indicator is skipped.
        if (getView() != null) {
            getView().showLoading();
        }
        // The anonymous callback captures context, which onError needs to reach the application
        // object.
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                // Checked again here because getView() may return null by the time the reply comes
                // back; without the check the callback would throw.
                if (getView() != null) {
                    getView().closeLoading();
                    // params[0] must be an AdoptDetailEntity; any other type throws
                    // ClassCastException here, while a null is passed to the view as is.
                    getView().showAdoptDetail((AdoptDetailEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    // closeLoading comes first so the indicator is cleared even when the error
                    // goes on to reLogin.
                    getView().closeLoading();
                    getView().showToast(msg);
                    // Only these two statuses call reLogin; every other error ends with the toast.
                    // The cast requires the application context to be a TaziApplication, otherwise
                    // it throws ClassCastException.
                    if (601 == status || 40490 == status) {
                        //重新登陆
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            // Cancellation only clears the loading indicator: no toast and no view result.
            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        // A new AdoptDetailBiz is made for each call, so no request state is shared between calls.
        // getActivity() must return a LifecycleProvider, or the cast throws before any request is
        // sent.
        new AdoptDetailBiz().adoptDetail((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Same flow as adoptDetail, but the reply is read as an AdoptRecordDetailEntity and passed to
     * showAdoptRecordDetail.
     */
    public void adoptRecordDetail(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAdoptRecordDetail((AdoptRecordDetailEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptRecordDetail((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }


    /**
     * Posts a confirmation; success does not read params, and the view's confirmAdopt() is called
     * with no arguments.
     */
    public void confirmAdopt(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                // Loading is closed before the view reacts, so the indicator is already gone when
                // confirmAdopt() runs.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().confirmAdopt();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().confirmAdopt((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Sends the request map for an image update; as with confirmAdopt, success calls
     * showUpdateImage() without reading params.
     */
    public void adoptUpdateImg(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showUpdateImage();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptUpdateImg((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Fetches payment information; params[0] must be an AdoptPayInfoEntity.
     */
    public void adoptPayInfo(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    // If the view has detached, the pay info is dropped; nothing here keeps it for
                    // later.
                    getView().showAdoptPayInfo((AdoptPayInfoEntity) params[0]);
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptPayInfo((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Success of this request calls showConfirmSend() with no data; errors are handled exactly as
     * in the other methods.
     */
    public void adoptConfirmSend(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showConfirmSend();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptConfirmSend((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

    /**
     * Same pattern; on success only showConfirmBackHome() is called.
     */
    public void adoptConfirmBackHome(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showConfirmBackHome();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptConfirmBackHome((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }


    /**
     * Same pattern; on success only showAdoptOrderCancel() is called. The onCancel below is the
     * request's own cancellation callback, separate from the order cancellation this method asks
     * for.
     */
    public void adoptOrderCancel(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAdoptOrderCancel();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        // As in every method here, the Biz call comes last, after the view has been asked to show
        // loading.
        new AdoptDetailBiz().adoptOrderCancel((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }


    /**
     * Same pattern; success calls showAdoptDel() without reading params.
     */
    public void adoptDel(Context context, TreeMap<String, Object> folwmap) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpRxCallback httpRxCallback = new HttpRxCallback() {

            @Override
            public void onSuccess(Object... params) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showAdoptDel();
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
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
        new AdoptDetailBiz().adoptDel((LifecycleProvider) getActivity(), httpRxCallback, context, folwmap);
    }

}
