/*
 * Holds one follow row: the other user's id, name and photo, a type and the follow status. All
 * five are Strings with plain accessors and no validation.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class FollowEntity implements Serializable {
    /**
     * followStatus is text, so toggling or testing it means comparing and replacing strings, not
     * flipping a boolean.
     */
    private String followStatus;
    private String type;
    private String userId;
    private String userName;
    private String userPhoto;

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
