// Stand-in for QQ Open SDK UserInfo (not served): QQ is not installed here, so the profile request answers an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /**
     * This always answers onError; the SDK sends the profile request and hands the profile to
     * onComplete.
     */
    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ未安装", "QQ is not installed"));
        }
    }
}
