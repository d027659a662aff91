/*
 * Holds one adoption listing as plain mutable state: every field is set and read only through its
 * matching accessor, with no checks, defaults or derived values. All scalar fields are Strings, so
 * numbers, flags and dates are kept as text and callers must parse them; an unset field reads as
 * null. The nested UserBean carries just an icon and a nickname. It is a separate type from the
 * UserBean classes of the other entities, even though they look alike. Both classes are
 * Serializable, so an entity and its user can be passed on as a whole.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptListEntity implements Serializable {
    /**
     * birth and birthday are stored independently, and neither setter touches the other, so the
     * two can disagree.
     */
    private String birth;
    private String birthday;
    private String content;
    private String distance;
    private String id;
    /**
     * images is one String, not a list; splitting it into several pictures is up to the reader.
     */
    private String images;
    private String killWorm;
    private String sex;
    private String status;
    private String title;
    /**
     * user may be null, and getUser returns the same instance that was set, so later changes to
     * that instance show through this entity.
     */
    private UserBean user;
    /**
     * userCityName, userName and userRegionName sit beside user as flat Strings and are never kept
     * in step with it.
     */
    private String userCityName;
    private String userCount;
    private String userName;
    private String userRegionName;
    private String vaccine;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getKillWorm() {
        return killWorm;
    }

    public void setKillWorm(String killWorm) {
        this.killWorm = killWorm;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getUserCityName() {
        return userCityName;
    }

    public void setUserCityName(String userCityName) {
        this.userCityName = userCityName;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRegionName() {
        return userRegionName;
    }

    public void setUserRegionName(String userRegionName) {
        this.userRegionName = userRegionName;
    }

    public String getVaccine() {
        return vaccine;
    }

    public void setVaccine(String vaccine) {
        this.vaccine = vaccine;
    }

    public static class UserBean implements Serializable {
        private String icon;
        private String nickname;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
