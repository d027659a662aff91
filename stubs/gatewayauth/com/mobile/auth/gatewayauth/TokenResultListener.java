// Stand-in for Aliyun one-tap login TokenResultListener (not served): both callbacks carry a TokenRet JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
