/*
 * Gets upload tokens and private URLs through the biz layer, uploads files with the Qiniu SDK and
 * reports the results to an IUploadFileView. The token methods deliver strings through showToken
 * or showPrivateToken. The upload methods take a file, key and token from the caller, build an
 * UploadManager through newUploadManager and report success through uploadComplete. A failed
 * upload is turned into text by ResponseInfo.toString and posted by sendErrorInfo, whose callback
 * only closes the loading indicator. The HttpRxCallback branches check getView() again, and error
 * codes 601 and 40490 trigger TaziApplication.reLogin.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.mvp.biz.AuthBiz;
import com.ralnezo.mvp.biz.ReleaseQuanziBiz;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

import org.json.JSONObject;

public class UploadFilePresenter extends BasePresenter<IUploadFileView, LifecycleProvider> {

    private final String TAG = UploadFilePresenter.class.getSimpleName();

    public UploadFilePresenter(IUploadFileView view, LifecycleProvider activity) {
        super(view, activity);
    }

    /**
     * Requests a token with only the fixed "chongdu" argument; the overload below adds a caller
     * value ahead of it.
     */
    public void getToken(final Context context) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToken((String) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    // The cast assumes the application context is a TaziApplication, which is the
                    // same rule the other presenters keep.
                    if (601 == errno || 40490 == errno) {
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
        ReleaseQuanziBiz getTokenBiz = new ReleaseQuanziBiz();
        getTokenBiz.tokenQuery(getActivity(), callBack, context, "chongdu");
    }

    /**
     * Follows the same flow as getToken(Context), except that the caller's value goes to
     * tokenQuery before "chongdu".
     */
    public void getToken(final Context context, String value) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToken((String) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        ReleaseQuanziBiz getTokenBiz = new ReleaseQuanziBiz();
        getTokenBiz.tokenQuery(getActivity(), callBack, context, value, "chongdu");
    }

    /**
     * Differs from getToken only in the "chongdu_id" argument and in delivering the result through
     * showPrivateToken, which keeps the two token kinds on separate view methods.
     */
    public void getPrivateToken(final Context context) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showPrivateToken((String) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        ReleaseQuanziBiz getTokenBiz = new ReleaseQuanziBiz();
        getTokenBiz.tokenQuery(getActivity(), callBack, context, "chongdu_id");
    }

    /**
     * This overload passes the caller's value to tokenQuery ahead of "chongdu_id".
     */
    public void getPrivateToken(final Context context, String value) {
        if (getView() != null) getView().showLoading();
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showPrivateToken((String) args[0]);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        ReleaseQuanziBiz getTokenBiz = new ReleaseQuanziBiz();
        getTokenBiz.tokenQuery(getActivity(), callBack, context, value, "chongdu_id");
    }

    /**
     * Resolves a key into a URL through AuthBiz without showing a loading indicator. The type is
     * never sent; the callback captures it and returns it with the URL, so a view with several
     * pending requests can tell which one answered.
     */
    public void getPrivateUrl(final Context context, String key, int type) {
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().showUrl((String) args[0], type);
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                    if (601 == errno || 40490 == errno) {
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
        AuthBiz getTokenBiz = new AuthBiz();
        getTokenBiz.getPrivateUrl(getActivity(), callBack, context, key);
    }

    /**
     * Qiniu's default client finds its upload host through Qiniu's servers. With the
     * chongdu.api.host setting (the API stand-in) the upload goes to the image host
     * BaseInterface.QINIU_BASE instead, and the SDK's usage reports stay off.
     */
    private static UploadManager newUploadManager() {
        // When the property is unset or empty, the SDK's default UploadManager is returned and no
        // SDK settings are touched.
        String host = System.getProperty("chongdu.api.host");
        if (host == null || host.isEmpty()) {
            return new UploadManager();
        }
        // These are static fields for the whole SDK, so once a host is configured they stay off
        // for every later UploadManager in the process.
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        String upHost = BaseInterface.QINIU_BASE.replaceFirst("^https?://", "").replaceAll("/+$", "");
        // The one-element array makes this host the only upload target for the zone.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{upHost})).build());
    }

    /**
     * The isLast flag lets a caller upload a batch one file at a time. Only a successful upload
     * with isLast set closes the loading indicator and reports uploadComplete with type 0; earlier
     * successes report nothing and leave the indicator showing.
     */
    public void sendFile(final Context context, File file, String key, String token, final boolean isLast) {
        if (getView() != null) getView().showLoading();

        // A new manager is built on every call, so a change to the host property takes effect on
        // the next upload.
        UploadManager uploadManager = newUploadManager();
        // The trailing null passes no upload options, so the SDK defaults apply.
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            if (getView() != null && isLast) {
                                getView().closeLoading();
                                getView().uploadComplete(0, key);
                            }
                        } else {
                            // The failure is reported to the server only while a view is attached;
                            // if getView() is null, nothing is sent.
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast("上传失败");
                                sendErrorInfo(context, info.toString());
                            }
                        }
                    }
                }, null);
    }

    /**
     * Unlike sendFile, every successful upload reports uploadComplete with the caller's type, and
     * a failure closes the indicator without showing a toast.
     */
    public void sendReleaseFile(final Context context, File file, String key, String token, final int type) {
        if (getView() != null) getView().showLoading();
        UploadManager uploadManager = newUploadManager();
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().uploadComplete(type, key);
                            }
                        } else {
                            if (getView() != null) {
                                getView().closeLoading();
                                sendErrorInfo(context, info.toString());
                            }
                        }
                    }
                }, null);
    }

    /**
     * This variant shows no loading indicator. A failure is logged and passed to sendErrorInfo
     * even when no view is attached.
     */
    public void sendReleaseFile2(final Context context, File file, String key, String token, final int type) {
         UploadManager uploadManager = newUploadManager();
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            if (getView() != null) {
                                getView().uploadComplete(type, key);
                            }
                        } else {
                            LogUtils.d("yang", "sendErrorInfo=="+info.toString());
                            sendErrorInfo(context, info.toString());
                        }
                    }
                }, null);
    }

    /**
     * Posts an upload failure description through ReleaseQuanziBiz. The user never sees the
     * outcome: every branch only closes the loading indicator, so that the earlier upload failure
     * does not leave it showing.
     */
    public void sendErrorInfo(final Context context, String error) {
        HttpRxCallback<String> callBack = new HttpRxCallback<String>(TAG + "getTypesRelease") {
            @Override
            public void onSuccess(Object... args) {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void onError(int errno, String errMsg) {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        ReleaseQuanziBiz sendError = new ReleaseQuanziBiz();
        sendError.sendErrorInfo(getActivity(), callBack, context, error);
    }
}
