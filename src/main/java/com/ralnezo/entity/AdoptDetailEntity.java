/*
 * Holds a detail record that combines pet fields with fields prefixed user, such as userId,
 * userName and userIcon. Every field except adoptTypeNameList, ct and mt is a String, read back as
 * set with no parsing, so values that look numeric or yes/no stay text. The class implements
 * Serializable and holds only String, long and List fields.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class AdoptDetailEntity implements Serializable {
    /**
     * The only list field; getAdoptTypeNameList returns the stored list rather than a copy, and it
     * stays null until it is set.
     */
    private List<String> adoptTypeNameList;
    /**
     * alreadyGiveCount and waitGetCount are Strings, so adding them, for example "2" and "3",
     * needs Integer.parseInt on each, which throws on null or non-numeric text.
     */
    private String alreadyGiveCount;
    /**
     * birth and birthday are independent fields, and setting one leaves the other unchanged.
     */
    private String birth;
    private String birthday;
    private String browser;
    private String content;
    /**
     * ct and mt are longs that default to 0, and nothing here orders them.
     */
    private long ct;
    private String id;
    /**
     * images is a single String, not a list, so any splitting into several images happens outside
     * this class.
     */
    private String images;
    /**
     * isCollect and userIsReal are Strings, not booleans, so callers compare text rather than test
     * a flag.
     */
    private String isCollect;
    private String killWorm;
    private long mt;
    /**
     * petStatus and status are separate fields with no link between them.
     */
    private String petStatus;
    private String sex;
    private String status;
    private String title;
    /**
     * userAddress and userCityName are stored apart and are not derived from each other.
     */
    private String userAddress;
    private String userCityName;
    private String userIcon;
    private String userId;
    private String userIsReal;
    private String userName;
    /**
     * vaccine and killWorm are each one String, unlike the vaccineList and killWormList of
     * AddPetV2Entity.
     */
    private String vaccine;
    private String waitGetCount;

    public List<String> getAdoptTypeNameList() {
        return adoptTypeNameList;
    }

    public void setAdoptTypeNameList(List<String> adoptTypeNameList) {
        this.adoptTypeNameList = adoptTypeNameList;
    }

    public String getAlreadyGiveCount() {
        return alreadyGiveCount;
    }

    public void setAlreadyGiveCount(String alreadyGiveCount) {
        this.alreadyGiveCount = alreadyGiveCount;
    }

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

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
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

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getKillWorm() {
        return killWorm;
    }

    public void setKillWorm(String killWorm) {
        this.killWorm = killWorm;
    }

    public long getMt() {
        return mt;
    }

    public void setMt(long mt) {
        this.mt = mt;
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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserCityName() {
        return userCityName;
    }

    public void setUserCityName(String userCityName) {
        this.userCityName = userCityName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIsReal() {
        return userIsReal;
    }

    public void setUserIsReal(String userIsReal) {
        this.userIsReal = userIsReal;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVaccine() {
        return vaccine;
    }

    public void setVaccine(String vaccine) {
        this.vaccine = vaccine;
    }

    public String getWaitGetCount() {
        return waitGetCount;
    }

    public void setWaitGetCount(String waitGetCount) {
        this.waitGetCount = waitGetCount;
    }
}
