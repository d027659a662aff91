// Stand-in for XUpdate UpdateUtils (not served): the app's version code, and the found/not-found decision on a parsed UpdateEntity.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public final class UpdateUtils {
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void processUpdateEntity(UpdateEntity updateEntity, String result, IUpdateProxy updateProxy) throws Exception {
        if (updateEntity == null) {
            _XUpdate.onUpdateError(2006, "json:" + result);
        } else if (updateEntity.isHasUpdate()) {
            updateProxy.findNewVersion(updateEntity, updateProxy);
        } else {
            updateProxy.noNewVersion(null);
        }
    }
}
