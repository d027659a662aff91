/*
 * Holds one detailed log record: a price, two long times, two type Strings and a nested
 * AdoptPetBean held in adoptPet. AdoptPetBean implements Serializable too, so the record
 * serializes together with its nested object.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptEarnestMoneyLogInfoEntity implements Serializable {
    /**
     * Null until setAdoptPet is called, so callers check it before reading its fields.
     */
    private AdoptPetBean adoptPet;
    /**
     * kkTime and qyTime are separate longs, each 0 when unset, and the class never compares them.
     */
    private long kkTime;
    private String price;
    private long qyTime;
    /**
     * type and useType are free Strings, and nothing restricts them to known values.
     */
    private String type;
    private String useType;

    public AdoptPetBean getAdoptPet() {
        return adoptPet;
    }

    public void setAdoptPet(AdoptPetBean adoptPet) {
        this.adoptPet = adoptPet;
    }

    public long getKkTime() {
        return kkTime;
    }

    public void setKkTime(long kkTime) {
        this.kkTime = kkTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getQyTime() {
        return qyTime;
    }

    public void setQyTime(long qyTime) {
        this.qyTime = qyTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    /**
     * Reuses six field names from AdoptDetailEntity (birthday, images, petStatus, sex, title,
     * userAddress) but is a separate type, so neither class can be cast to the other.
     */
    public static class AdoptPetBean implements Serializable {
        private String birthday;
        /**
         * images is a single String here too.
         */
        private String images;
        private String petStatus;
        private String sex;
        private String title;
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
