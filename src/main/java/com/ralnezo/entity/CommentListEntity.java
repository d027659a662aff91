/*
 * Holds one listed comment: its id, the writer's id, name and icon, the content, star count and
 * spec name, its media, the anonymity value, ct and the reply. All members are Strings with plain
 * accessors, so nothing is converted or validated, and any field not filled reads null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

/**
 * One product/service comment as the comment list returns it. Members are a guess: no existing caller reads them yet (CommentAdapter is still missing).
 */
public class CommentListEntity implements Serializable {
    private String id;
    private String userId;
    private String userIcon;
    private String userName;
    private String content;
    /**
     * starNum stays text, so a rating display must parse it before using it as a number, for
     * example "5" to 5.
     */
    private String starNum;
    private String ct;
    /**
     * images and video are each a single String, not a list, so any splitting into several entries
     * happens outside this class.
     */
    private String images;
    private String video;
    private String specName;
    /**
     * anonymity is text as well, so any check on it is a string comparison made by the caller.
     */
    private String anonymity;
    private String reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
