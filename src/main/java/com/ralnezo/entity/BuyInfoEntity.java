/*
 * Holds the payment summary of one purchase as six String fields with plain accessors and no
 * validation; every field reads null until it is set.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class BuyInfoEntity implements Serializable {
    private String orderNo;
    /**
     * payTime is a String here, whereas AdoptPayInfoEntity keeps payTime as a long, so one cannot
     * be copied directly into the other.
     */
    private String payTime;
    private String payType;
    private String postageType;
    /**
     * price is text and must be parsed by the caller.
     */
    private String price;
    private String userId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPostageType() {
        return postageType;
    }

    public void setPostageType(String postageType) {
        this.postageType = postageType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
