/*
 * Holds the full detail of one adoption record: applicant answers, a status, several timestamps
 * and two nested beans for the pet and the user. Every field has a plain getter and setter with no
 * validation, so the object only mirrors whatever is written into it. The five time fields are
 * primitive longs that read 0 when never set, while everything else is a String or a nested object
 * that reads null. AdoptPetBean and UserBean are static nested classes, separate from the
 * similarly named types in the other entities. Both are Serializable, so the whole object graph
 * can be serialized along with the outer object.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptRecordDetailEntity implements Serializable {
    private String adoptId;
    private String adoptNo;
    /**
     * adoptPet can be null, and its petStatus is stored apart from this record's own status; the
     * two are never synchronized here.
     */
    private AdoptPetBean adoptPet;
    private String ageType;
    /**
     * csTime, ct, lyTime, qxTime and qyTime are all long fields with no ordering enforced between
     * them, and a value of 0 cannot be told apart from one that was never set.
     */
    private long csTime;
    private long ct;
    private String hasExp;
    private String houseStatus;
    private long lyTime;
    private String maritalStatus;
    private String message;
    private String myAddress;
    private String myJob;
    /**
     * price is text, so formatting and arithmetic are left to the caller.
     */
    private String price;
    private long qxTime;
    private long qyTime;
    private String remark;
    /**
     * This sex field belongs to the record itself and is separate from AdoptPetBean's sex.
     */
    private String sex;
    private String status;
    private UserBean user;

    public String getAdoptId() {
        return adoptId;
    }

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }

    public String getAdoptNo() {
        return adoptNo;
    }

    public void setAdoptNo(String adoptNo) {
        this.adoptNo = adoptNo;
    }

    public AdoptPetBean getAdoptPet() {
        return adoptPet;
    }

    public void setAdoptPet(AdoptPetBean adoptPet) {
        this.adoptPet = adoptPet;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public long getCsTime() {
        return csTime;
    }

    public void setCsTime(long csTime) {
        this.csTime = csTime;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public String getHasExp() {
        return hasExp;
    }

    public void setHasExp(String hasExp) {
        this.hasExp = hasExp;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public long getLyTime() {
        return lyTime;
    }

    public void setLyTime(long lyTime) {
        this.lyTime = lyTime;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public String getMyJob() {
        return myJob;
    }

    public void setMyJob(String myJob) {
        this.myJob = myJob;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getQxTime() {
        return qxTime;
    }

    public void setQxTime(long qxTime) {
        this.qxTime = qxTime;
    }

    public long getQyTime() {
        return qyTime;
    }

    public void setQyTime(long qyTime) {
        this.qyTime = qyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Has the same two fields as the other UserBean classes in this package but is a distinct
     * type, so values must be copied field by field to move between them.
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

    /**
     * A trimmed pet view: it shares title, images, birthday, sex and petStatus with
     * AdoptRecordPetEntity, but it has no id and adds userAddress.
     */
    public static class AdoptPetBean implements Serializable {
        private String birthday;
        private String images;
        private String petStatus;
        private String sex;
        private String title;
        /**
         * userAddress is independent of the outer myAddress field.
         */
        private String userAddress;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPetStatus() {
            return petStatus;
        }

        public void setPetStatus(String petStatus) {
            this.petStatus = petStatus;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }
    }
}
