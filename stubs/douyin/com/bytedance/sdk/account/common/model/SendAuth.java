// Stand-in for the old Douyin/Toutiao account SDK SendAuth (not served): auth response model (type 2).
package com.bytedance.sdk.account.common.model;

public class SendAuth {
    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return 2;
        }
    }
}
