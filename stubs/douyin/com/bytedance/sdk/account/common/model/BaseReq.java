// Stand-in for the old Douyin/Toutiao account SDK BaseReq (not served).
package com.bytedance.sdk.account.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
