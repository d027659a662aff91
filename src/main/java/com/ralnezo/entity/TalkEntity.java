/*
 * Holds one talk post in a list: author nickname and icon, description, image and gif, like
 * status, comment and praise counts, talk names and two ids. All twelve fields are Strings that
 * read null until set. There is no constructor with arguments, so instances are built empty and
 * filled through setters.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class TalkEntity implements Serializable {
    /**
     * commentCount and praiseCount are text, so adding to a count needs parsing; for example, "4"
     * is parsed, 1 is added, and "5" is stored back.
     */
    private String commentCount;
    private String ct;
    private String description;
    private String gif;
    private String icon;
    /**
     * id and worldId are two separate identifiers; setting one leaves the other null, and nothing
     * checks that both are present.
     */
    private String id;
    private String image;
    /**
     * likeStatus is stored as a String, and no setter here keeps it consistent with praiseCount.
     */
    private String likeStatus;
    private String nickname;
    private String praiseCount;
    private String talkNames;
    private String worldId;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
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

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getTalkNames() {
        return talkNames;
    }

    public void setTalkNames(String talkNames) {
        this.talkNames = talkNames;
    }

    public String getWorldId() {
        return worldId;
    }

    public void setWorldId(String worldId) {
        this.worldId = worldId;
    }
}
