// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): a callback without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
