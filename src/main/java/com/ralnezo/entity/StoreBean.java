package com.ralnezo.entity;

/**
 * @ClassName StoreBean
 */
public class StoreBean {

    /**
     * This is the only field, and it is null until a merchant is set.
     */
    public Merchant merchant;//商铺对象
}
