/*
 * Serializable bean of profile fields for a user: fans, follow and like counts, a follow flag,
 * icon, merchant id, nickname and type. Each is a String passed through plain getters and setters
 * without parsing or checks.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    /**
     * The counts are Strings, so callers must parse them and handle null before doing any
     * arithmetic.
     */
    private String fansCount;
    private String followCount;
    /**
     * hasFollow is a String rather than a boolean, so callers must compare its text, and null
     * means it was never set.
     */
    private String hasFollow;
    private String icon;
    private String likeCount;
    private String merchantId;
    private String nickname;
    private String type;

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
