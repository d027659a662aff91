/*
 * Pairs an order serial string with a user id string; both start null and are set independently
 * through their setters.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ServiceQrCodeEntity implements Serializable {
    private String orderSn;
    private String userId;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
