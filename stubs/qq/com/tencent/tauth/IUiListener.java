// Stand-in for QQ Open SDK IUiListener (not served); onWarning has an empty default, as not every listener overrides it.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
