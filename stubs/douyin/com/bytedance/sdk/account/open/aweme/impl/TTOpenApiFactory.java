// Stand-in for the old Douyin/Toutiao account SDK TTOpenApiFactory (not served): no app to answer, so handleIntent is false and no wap url exists.
package com.bytedance.sdk.account.open.aweme.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.account.common.api.BDApiEventHandler;
import com.bytedance.sdk.account.common.model.SendAuth;
import com.bytedance.sdk.account.open.aweme.api.TTOpenApi;

public class TTOpenApiFactory {
    public static TTOpenApi create(Context context) {
        return new TTOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, BDApiEventHandler eventHandler) {
                return false;
            }

            @Override
            public String getWapUrlIfAuthByWap(SendAuth.Response response) {
                return null;
            }
        };
    }
}
