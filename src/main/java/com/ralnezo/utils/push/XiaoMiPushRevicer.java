package com.ralnezo.utils.push;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送接收器，沿用 SDK 的默认实现
 */
public class XiaoMiPushRevicer extends PushMessageReceiver {
}
