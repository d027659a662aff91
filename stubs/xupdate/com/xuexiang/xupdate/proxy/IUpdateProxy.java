// Stand-in for XUpdate IUpdateProxy (not served).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateProxy {
    Context getContext();

    String getUrl();

    void update();

    void onBeforeCheck();

    void checkVersion();

    void onAfterCheck();

    boolean isAsyncParser();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy);

    void noNewVersion(Throwable throwable);
}
