package com.ralnezo.entity;

public class ReturnInfo {
    public String retiredSn;//申请售后编号
    public String ct;//售后时间

    /**
     * Boxed Double, so this is null when no refund amount is set.
     */
    public Double refundFee;//退款金额
}
