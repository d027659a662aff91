/*
 * Checks for a new app version through the app's own HTTP layer instead of the update library's
 * request. The request's parse helper decides in parseEntity whether the server version is newer
 * than the installed one. A newer version is turned back into JSON and passed through
 * onCheckSuccess and processCheckResult to the proxy's parser and UpdateUtils.processUpdateEntity.
 * Every outcome calls updateProxy.onAfterCheck before reporting, so the proxy's check cycle always
 * closes.
 */
package com.ralnezo.update;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.ApkVersion;
import com.ralnezo.utils.GsonUtils;
import com.ralnezo.utils.ToastUtils;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CustomerUpdateChecker implements IUpdateChecker {
    /**
     * When true, a toast is shown if the server has no newer version, for checks where the user
     * should see that result.
     */
    private boolean isToast = false;
    private Context context;
    public CustomerUpdateChecker(Context context,boolean isToast) {
        this.isToast = isToast;
        this.context = context;
    }

    @Override
    public void checkVersion(final boolean isManual, String url, Map<String, Object> params, final IUpdateProxy updateProxy) {
        //检测是否有新版本
        if (DownloadService.isRunning() || _XUpdate.isPrompterShow(url)) {
            updateProxy.onAfterCheck();
            _XUpdate.onUpdateError(2003);
            return;
        }
        // Request parameters are built here from constants; the url and params arguments of
        // checkVersion are not used.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("deviceType", 1);
        map.put(BaseInterface.getBASE_API, BaseInterface.getUpdateInfo);

        HttpRequest request = new HttpRequest();
        // onSuccess and onCancel are empty because the result is handled inside the parse helper's
        // parseEntity; only onError leads to onCheckError.
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... obj) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int code, String msg) {
                onCheckError(updateProxy, msg);

            }
        };

        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public ApkVersion parseEntity(JsonElement data) {
                ApkVersion app = GsonUtils.fromJson(data.toString(), ApkVersion.class);
                if (app == null || app.getAppId() == 0 || app.getAppId() <= UpdateUtils.getVersionCode(context)) {
                    updateProxy.onAfterCheck();
                    noNewVersion(null);
                    if (isToast){
                        ToastUtils.showToast(context,"您已经是最新版本了");
                    }

                } else {
                    // The ApkVersion is written back to JSON in its own field layout so the
                    // proxy's parser can read it as a check result.
                    onCheckSuccess(new Gson().toJson(app), updateProxy);
                }
                return app;
            }

            @Override
            public List<?> parseList(JsonElement data) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> data) {
                return null;
            }

            @Override
            public List<?> parseList(String data, String allDatas) {
                return null;
            }
        });
        request.request(HttpRequest.Method.GET, map, httpRxCallback,context);
    }

    private void onCheckSuccess(String result, IUpdateProxy updateProxy) {
        updateProxy.onAfterCheck();
        // An empty result is reported as an error code instead of being handed to the parser.
        if (!TextUtils.isEmpty(result)) {
            processCheckResult(result, updateProxy);
        } else {
            _XUpdate.onUpdateError(2005);
        }
    }

    private void onCheckError(IUpdateProxy updateProxy, String throwable) {
        updateProxy.onAfterCheck();
        _XUpdate.onUpdateError(2000, throwable);
    }

    @Override
    public void processCheckResult(final String result, final IUpdateProxy updateProxy) {
        try {
            // Async parsers deliver the entity through the callback, while synchronous ones return
            // it. Both paths then pass the entity and the raw JSON to processUpdateEntity. A
            // thrown exception from either path is reported with its message under the same error
            // code.
            if (updateProxy.isAsyncParser()) {
                updateProxy.parseJson(result, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        try {
                            UpdateUtils.processUpdateEntity(updateEntity, result, updateProxy);
                        } catch (Exception e) {
                            e.printStackTrace();
                            _XUpdate.onUpdateError(2006, e.getMessage());
                        }
                    }
                });
            } else {
                UpdateEntity updateEntity = updateProxy.parseJson(result);
                UpdateUtils.processUpdateEntity(updateEntity, result, updateProxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
            _XUpdate.onUpdateError(2006, e.getMessage());
        }
    }

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void onAfterCheck() {
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        // Sends the throwable's message, or null when none is given, as in the call from
        // parseEntity.
        _XUpdate.onUpdateError(2004, throwable != null ? throwable.getMessage() : null);
    }
}
