/*
 * Holds a short adoption record summary: a long ct, an images String, a title and a nested
 * UserBean with icon and nickname, all set and read through unchecked accessors.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptRecordFindEntity implements Serializable {
    /**
     * ct defaults to 0 when it is never set.
     */
    private long ct;
    private String images;
    private String title;
    private UserBean user;

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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

    /**
     * This is its own UserBean type, separate from the identically shaped ones in the other
     * adoption entities.
     */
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
