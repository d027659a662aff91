/*
 * Carries a single order number as a String; it reads null until set.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ExtensionPaidEntity implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
