/*
 * Describes one feed item: its image or gif, its size, its description, the poster's icon and
 * nickname, and like and comment counters. The int fields default to 0 and the string fields to
 * null until set. All accessors pass values through without checks.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyWorldEntity implements Serializable {
    /**
     * commentCount and praiseCount are ints with default 0, so a missing count reads the same as
     * zero.
     */
    private int commentCount;
    private String description;
    /**
     * gif and image are independent strings, and nothing here picks between them or requires
     * either one.
     */
    private String gif;
    /**
     * width and height are ints. A caller deriving an aspect ratio must cast first: 300 / 400 is 0
     * in int arithmetic, while 300f / 400 is 0.75. A width of 0 makes the int division throw
     * ArithmeticException.
     */
    private int height;
    private String image;
    /**
     * likeStatus and type are plain ints with default 0. No set of allowed values is enforced.
     */
    private int likeStatus;
    private int praiseCount;
    private int type;
    private String userIcon;
    private String userNickName;
    private int width;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
