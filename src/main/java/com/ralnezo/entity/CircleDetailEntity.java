/*
 * Holds the detail of one circle post: author, text, image, counts, like and follow states, and an
 * optional related item. Every field is written and read through plain accessors with no checks.
 * The counts are never derived from other fields and accept any int, including negative values.
 * commentCount and praiseCount are ints that read 0 when unset; all other fields are Strings that
 * read null. The class mirrors most of CircleEntity but is a separate type, so moving data between
 * them means copying fields one by one.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CircleDetailEntity implements Serializable {
    private String addressName;
    /**
     * commentCount is an int here but a String in CircleEntity, which also has a separate int
     * commentsCount.
     */
    private int commentCount;
    /**
     * ct is kept as a String, unlike the long ct in the adoption record entities.
     */
    private String ct;
    private String description;
    private String followStatus;
    private String id;
    private String image;
    /**
     * likeStatus and followStatus are String flags, and their setters accept any text.
     */
    private String likeStatus;
    private int praiseCount;
    /**
     * The relate fields describe a linked item together, but nothing here requires them to be all
     * set or all null.
     */
    private String relateId;
    private String relateImage;
    private String relatePrice;
    private String relateType;
    private String talkId;
    private String talkName;
    private String userIcon;
    private String userId;
    private String userNickName;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getRelateImage() {
        return relateImage;
    }

    public void setRelateImage(String relateImage) {
        this.relateImage = relateImage;
    }

    public String getRelatePrice() {
        return relatePrice;
    }

    public void setRelatePrice(String relatePrice) {
        this.relatePrice = relatePrice;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
