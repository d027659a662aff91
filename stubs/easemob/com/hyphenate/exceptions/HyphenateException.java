// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): the SDK's checked error.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
