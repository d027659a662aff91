/*
 * Builds the update library's update entity from a JSON version record, deciding whether an update
 * exists by comparing the record's appId with the installed app's version code. Parsing is
 * synchronous, and both parseJson overloads delegate to getParseResult, so the direct and callback
 * paths give the same entity.
 */
package com.ralnezo.update;

import android.content.Context;

import com.ralnezo.entity.ApkVersion;
import com.ralnezo.utils.GsonUtils;
import com.ralnezo.utils.MyUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class CustomUpdateParser implements IUpdateParser {
    private Context context;
    public CustomUpdateParser(Context context) {
        this.context = context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return this.getParseResult(json);
    }

    /**
     * An update is reported only when appId is greater than the installed version code and the url
     * is not empty; with appId 12 and installed code 11 the result has an update. A nonzero forces
     * value makes it forced. Literal backslash-n pairs in the description become real line breaks.
     * Returns null when Gson yields no object.
     */
    private UpdateEntity getParseResult(String json) {
        ApkVersion app = GsonUtils.fromJson(json, ApkVersion.class);
        if (app!=null){
            return new UpdateEntity()
                    .setHasUpdate(app.getAppId() > UpdateUtils.getVersionCode(context)&& MyUtil.checkIsNotNull(app.getUrl()))
                    .setIsIgnorable(false)
                    .setForce(app.getForces()==0?false:true)
                    .setVersionCode(app.getAppId())
                    .setVersionName(app.getAppVersion())
                    .setUpdateContent(app.getDescription().replace("\\n", "\n"))
                    .setDownloadUrl(app.getUrl())
                    .setSize(45* 1024);
        }else {
            return null;
        }
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
       callback.onParseResult( getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        // Returning false tells callers that check isAsyncParser to use the one-argument parseJson
        // and read its return value directly.
        return false;
    }
}
