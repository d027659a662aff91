/*
 * Holds the badge counts for a user's order and account shortcuts: after-sales, messages,
 * merchant, wishes, and four order stages from awaiting payment to awaiting review. Each is a
 * String with a plain getter and setter, null until set and returned unchanged.
 */
package com.ralnezo.entity;

/**
 * @ClassName MyOrderCountEntity
 */
public class MyOrderCountEntity {

    private String afterSalesCount;//售后
    private String myMessage; //我的消息
    private String myMerchant; //我的商户
    private String myTip; //我的心愿
    /**
     * The four wait fields are separate counts per order stage; nothing here sums them or ties
     * them to afterSalesCount.
     */
    private String waitPay; //待付款
    private String waitSend; //待发货
    private String waitGet; //待收货
    private String waitComment; //待评价

    /**
     * Getters return the stored reference directly, so an unset count comes back as null rather
     * than zero.
     */
    public String getAfterSalesCount() {
        return afterSalesCount;
    }

    public void setAfterSalesCount(String afterSalesCount) {
        this.afterSalesCount = afterSalesCount;
    }

    public String getMyMessage() {
        return myMessage;
    }

    public void setMyMessage(String myMessage) {
        this.myMessage = myMessage;
    }

    public String getMyMerchant() {
        return myMerchant;
    }

    public void setMyMerchant(String myMerchant) {
        this.myMerchant = myMerchant;
    }

    public String getMyTip() {
        return myTip;
    }

    public void setMyTip(String myTip) {
        this.myTip = myTip;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }

    public String getWaitSend() {
        return waitSend;
    }

    public void setWaitSend(String waitSend) {
        this.waitSend = waitSend;
    }

    public String getWaitGet() {
        return waitGet;
    }

    public void setWaitGet(String waitGet) {
        this.waitGet = waitGet;
    }

    public String getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(String waitComment) {
        this.waitComment = waitComment;
    }
}
