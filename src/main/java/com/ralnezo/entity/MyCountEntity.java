/*
 * Holds a user's profile counters for follows, fans, moments, favorites and moment likes, each as
 * a String behind a plain getter and setter. Values are stored and returned as given, with null
 * until set and no numeric parsing.
 */
package com.ralnezo.entity;

/**
 * @ClassName MyCountEntity
 */
public class MyCountEntity {

    /**
     * Counts are text, so a caller comparing or adding them must parse first and handle null.
     */
    private String  followCount;//我关注的数量
    private String fansCount;//我的粉丝数量
    private String momentCount;//我的动态数量
    private String favoritesCount;//我收藏关注和商券关注数量
    private String momentLikeCount;//点赞数量

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getMomentCount() {
        return momentCount;
    }

    public void setMomentCount(String momentCount) {
        this.momentCount = momentCount;
    }

    public String getMomentLikeCount() {
        return momentLikeCount;
    }

    public void setMomentLikeCount(String momentLikeCount) {
        this.momentLikeCount = momentLikeCount;
    }
}
