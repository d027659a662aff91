// Stand-in for JiGuang JCollectionAuth (not served): the privacy consent call is accepted; nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean isAuth) {
    }
}
