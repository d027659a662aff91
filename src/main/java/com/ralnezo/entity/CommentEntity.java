/*
 * Gathers the fields of one comment: the order, merchant, product and service it points at, its
 * text, star count, image and video, and the anonymity, commentType and isAdd values. Every field
 * is a String behind a plain getter and setter, so nothing is parsed, validated or defaulted here,
 * and unset fields read null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    /**
     * anonymity, commentType and isAdd are kept as text rather than booleans or enums, so whatever
     * values a caller stores pass through unchecked.
     */
    private String anonymity;
    private String commentType;
    private String content;
    private String image;
    private String isAdd;
    private String merchantId;
    private String orderSn;
    private String productId;
    private String serviceId;
    /**
     * The star count is also a String, so code doing arithmetic on it must parse it first, for
     * example "4" to 4.
     */
    private String starNum;
    private String video;

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
