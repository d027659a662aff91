package com.ralnezo.entity;

/**
 * @ClassName StoreBean
 */
public class StoreBean {

    /**
     * Null until a merchant is set.
     */
    public Merchant merchant;//商铺对象
    public Double canWithdraw;//可提现金额
}
