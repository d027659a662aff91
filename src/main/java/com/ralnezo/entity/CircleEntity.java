/*
 * Holds one circle feed item with more fields than CircleDetailEntity has. These include media
 * (image, gif and video, with width and height), several status flags, two comment count fields
 * and a display time. All access goes through unchecked accessors, and no field is derived from
 * another, so whatever is shown depends only on what was set. Ints read 0 when unset and Strings
 * read null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CircleEntity implements Serializable {
    private String addressName;
    /**
     * commentCount (a String) and commentsCount (an int) are two independent fields. Setting one
     * leaves the other unchanged, so readers must use whichever one was actually filled.
     */
    private String commentCount;
    private int commentsCount;
    /**
     * ct and showTime are separate Strings, and showTime is never computed from ct.
     */
    private String ct;
    private String description;
    /**
     * focusStatus, likeStatus and praiseStatus are separate status Strings with no link between
     * them.
     */
    private String focusStatus;
    /**
     * followStatus is public, so it can be changed directly as well as through setFollowStatus; it
     * is the only public field in this class.
     */
    public String followStatus;
    private String gif;
    /**
     * height and width are ints that default to 0, so any division by either one must guard
     * against zero.
     */
    private int height;
    private String id;
    private String image;
    private String likeStatus;
    /**
     * praiseCount is an int with no lower bound, so the setter accepts negative values.
     */
    private int praiseCount;
    private String praiseStatus;
    private String relateId;
    private String relateImage;
    private String relatePrice;
    /**
     * relateTitle has no counterpart in CircleDetailEntity.
     */
    private String relateTitle;
    private String relateType;
    private String showTime;
    private String talkId;
    private String talkName;
    private String userIcon;
    private String userId;
    private String userNickName;
    /**
     * video and gif sit beside image, with no rule on which of them is filled.
     */
    private String video;
    private int width;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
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

    public String getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(String focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public String getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(String praiseStatus) {
        this.praiseStatus = praiseStatus;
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

    public String getRelateTitle() {
        return relateTitle;
    }

    public void setRelateTitle(String relateTitle) {
        this.relateTitle = relateTitle;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
