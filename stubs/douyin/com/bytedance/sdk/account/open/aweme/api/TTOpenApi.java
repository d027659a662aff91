// Stand-in for the old Douyin/Toutiao account SDK TTOpenApi (not served).
package com.bytedance.sdk.account.open.aweme.api;

import android.content.Intent;

import com.bytedance.sdk.account.common.api.BDApiEventHandler;
import com.bytedance.sdk.account.common.model.SendAuth;

public interface TTOpenApi {
    boolean handleIntent(Intent intent, BDApiEventHandler eventHandler);

    String getWapUrlIfAuthByWap(SendAuth.Response response);
}
