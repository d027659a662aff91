/*
 * Carries the payment details of one adoption order as four independent fields with plain
 * accessors and no checks.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptPayInfoEntity implements Serializable {
    private String adoptOrderId;
    /**
     * payTime is a primitive long, so an unset value reads 0 rather than null, while price stays
     * as text.
     */
    private long payTime;
    private String payType;
    private String price;

    public String getAdoptOrderId() {
        return adoptOrderId;
    }

    public void setAdoptOrderId(String adoptOrderId) {
        this.adoptOrderId = adoptOrderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
