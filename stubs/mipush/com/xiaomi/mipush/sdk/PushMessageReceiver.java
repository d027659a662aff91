// Stand-in for Xiaomi MiPush PushMessageReceiver (not served): a BroadcastReceiver that delivers nothing by itself.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here, so no broadcast ever reaches a subclass callback, unlike MiPush, which hands
     * each message on.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
