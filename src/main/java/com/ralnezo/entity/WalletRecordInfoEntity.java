/*
 * Serializable bean for the detail of a wallet record. It shares ct, image, price, progressType,
 * title, type and useType with WalletRecordEntity, adds order number, pay number and pay type, and
 * has no id field. Every field uses plain accessors with no checks.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class WalletRecordInfoEntity implements Serializable {
    /**
     * ct is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long ct;
    private String image;
    /**
     * orderNo and payNo are independent Strings that stay null until set.
     */
    private String orderNo;
    private String payNo;
    /**
     * payType is a free String, and no fixed set of values is enforced here.
     */
    private String payType;
    private String price;
    private String progressType;
    private String title;
    private String type;
    private String useType;

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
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

    public String getProgressType() {
        return progressType;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
