// Stand-in for Douyin Open SDK BaseReq (not served).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;

    public abstract int getType();
}
