/*
 * Receives new push tokens from the HMS push service and forwards each non-empty token to the chat
 * client's server; null or empty tokens are only logged as a failure.
 */
package com.ralnezo.ui.chat.push;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        if (token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "service register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            EMLog.e("HWHMSPush", "service register huawei hms push token fail!");
        }
    }
}
