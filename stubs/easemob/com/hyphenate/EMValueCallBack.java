// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x, native code, not loadable on a JVM): a callback with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
