package com.ralnezo.entity;

/**
 * @ClassName VerifyServiceCode
 */
public class VerifyServiceCode {

    /**
     * Both fields are Strings and start null, and nothing here checks them.
     */
    public String orderSn;//服务订单号
    public String userId;//用户ID
}
