// Stand-in for AMap search's AMapException: the error a search reports (codes as AMap's: 1000 is success).
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The place service could not be reached (no API stand-in host set, or it did not answer). */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
