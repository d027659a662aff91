/*
 * Describes one adoption entry as seen from a listing, with its order id, counters, status flags,
 * poster nickname and icon, and pet details. Every field except ct is a string that starts null.
 * The getters and setters pass values through unchanged, so number parsing and status
 * interpretation happen in the code that uses the entry.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyAdoptListEntity2 implements Serializable {
    private String adoptOrderId;
    /**
     * applyCount and collectionCount are counts held as strings, so arithmetic needs a parse
     * first. Integer.parseInt throws NumberFormatException on null or non-digit text: "12" gives
     * 12, but "" or null throws.
     */
    private String applyCount;
    private String birthday;
    private String browser;
    private String collectionCount;
    /**
     * ct is the only primitive field. It defaults to 0 rather than null, so an unset value cannot
     * be told apart from a stored 0.
     */
    private long ct;
    private String day;
    /**
     * failStatus, successStatus, petStatus and status are four independent fields. Setting one
     * never changes another.
     */
    private String failStatus;
    private String icon;
    /**
     * id and adoptOrderId are separate values, and neither is derived from the other.
     */
    private String id;
    private String images;
    private String nickname;
    private String petStatus;
    private String sex;
    private String status;
    private String successStatus;
    private String title;

    public String getAdoptOrderId() {
        return adoptOrderId;
    }

    public void setAdoptOrderId(String adoptOrderId) {
        this.adoptOrderId = adoptOrderId;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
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

    public String getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(String collectionCount) {
        this.collectionCount = collectionCount;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFailStatus() {
        return failStatus;
    }

    public void setFailStatus(String failStatus) {
        this.failStatus = failStatus;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getSuccessStatus() {
        return successStatus;
    }

    public void setSuccessStatus(String successStatus) {
        this.successStatus = successStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
