/*
 * Holds one application record as sixteen fields, all Strings except the long ct, with getters and
 * setters and no validation. Values are stored and returned exactly as set, so null, empty or
 * unexpected text passes straight through to whoever reads them.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptApplyEntity implements Serializable {
    /**
     * adoptStatus and status are separate fields, and changing one never changes the other.
     */
    private String adoptStatus;
    private String ageType;
    /**
     * ct is the only numeric field and reads 0 when unset.
     */
    private long ct;
    /**
     * hasExp, houseStatus and maritalStatus are Strings rather than booleans or enums, so callers
     * compare text.
     */
    private String hasExp;
    private String houseStatus;
    /**
     * icon and image are two separate String fields.
     */
    private String icon;
    private String id;
    private String image;
    private String maritalStatus;
    private String myJob;
    private String nickname;
    /**
     * phone is a String, so leading zeros and symbols are kept, and no format is checked.
     */
    private String phone;
    /**
     * remark stays null if it is never set.
     */
    private String remark;
    /**
     * sex is a String here, unlike the int sex in AddPetV2Entity.
     */
    private String sex;
    private String status;
    private String title;

    public String getAdoptStatus() {
        return adoptStatus;
    }

    public void setAdoptStatus(String adoptStatus) {
        this.adoptStatus = adoptStatus;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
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

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMyJob() {
        return myJob;
    }

    public void setMyJob(String myJob) {
        this.myJob = myJob;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
