// Stand-in for the old Douyin/Toutiao account SDK BaseResp (not served): errorCode 0 means success.
package com.bytedance.sdk.account.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
