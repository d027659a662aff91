/*
 * Gathers the fields of one pet entry that callers fill in: descriptive text, location, pricing
 * and postage, and three nested lists, petImgs, killWormList and vaccineList. All the nested
 * classes implement Serializable like the outer one, so the whole object can be serialized at
 * once. Nothing is validated: Strings start null, ints start 0 and lists start null.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class AddPetV2Entity implements Serializable {
    private String birthday;
    /**
     * citycode is a plain String, and the class does not tie it to latitude or longitude.
     */
    private String citycode;
    private String content;
    /**
     * killWormCount is stored apart from killWormList, and setting one never updates the other, so
     * a count of 2 beside a list of 3 entries is accepted as is.
     */
    private int killWormCount;
    private List<KillWormListBean> killWormList;
    /**
     * latitude and longitude are Strings, so the caller must parse them before any numeric use.
     */
    private String latitude;
    private int level;
    private String longitude;
    private String name;
    private List<PetImgsBean> petImgs;
    /**
     * postage, postageType and price are Strings and sendType is an int; none of them is checked
     * against the others.
     */
    private String postage;
    private String postageType;
    private String price;
    private int sendType;
    /**
     * sex is an int here, while AdoptApplyEntity and AdoptDetailEntity keep sex as a String.
     */
    private int sex;
    private String title;
    private int typeId;
    /**
     * Like killWormCount, vaccineCount is independent of vaccineList.size().
     */
    private int vaccineCount;
    private List<VaccineListBean> vaccineList;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getKillWormCount() {
        return killWormCount;
    }

    public void setKillWormCount(int killWormCount) {
        this.killWormCount = killWormCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this entity but leaves
     * killWormCount as it was.
     */
    public List<KillWormListBean> getKillWormList() {
        return killWormList;
    }

    public void setKillWormList(List<KillWormListBean> killWormList) {
        this.killWormList = killWormList;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PetImgsBean> getPetImgs() {
        return petImgs;
    }

    public void setPetImgs(List<PetImgsBean> petImgs) {
        this.petImgs = petImgs;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPostageType() {
        return postageType;
    }

    public void setPostageType(String postageType) {
        this.postageType = postageType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * setPrice accepts any String, including null or text that is not a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getVaccineCount() {
        return vaccineCount;
    }

    public void setVaccineCount(int vaccineCount) {
        this.vaccineCount = vaccineCount;
    }

    /**
     * getVaccineList likewise hands back the stored list reference.
     */
    public List<VaccineListBean> getVaccineList() {
        return vaccineList;
    }

    public void setVaccineList(List<VaccineListBean> vaccineList) {
        this.vaccineList = vaccineList;
    }

    /**
     * Shares brandId, content, image, indexNum, street and time with VaccineListBean and adds
     * brandName; the two are distinct types, so neither can stand in for the other.
     */
    public static class KillWormListBean implements Serializable {
        private int brandId;
        private String brandName;
        private String content;
        private String image;
        /**
         * indexNum is an int that defaults to 0, and the class does not keep it unique or in order
         * within the list.
         */
        private int indexNum;
        private String street;
        /**
         * time is a String, not a long like the time fields of the other entities.
         */
        private String time;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Keeps addr as a String beside two separate int fields, imgType and type, both of which
     * default to 0.
     */
    public static class PetImgsBean implements Serializable {
        private String addr;
        private int imgType;
        private int type;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Has the same fields as KillWormListBean except brandName.
     */
    public static class VaccineListBean implements Serializable {
        private int brandId;
        private String content;
        private String image;
        private int indexNum;
        private String street;
        private String time;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
