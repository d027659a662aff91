// Stand-in for JPush JPushInterface (not served): no push service here; init and alias calls are accepted and do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /**
     * No alias result ever reaches onAliasOperatorResult here, whereas JPush reports it to the
     * app's JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
