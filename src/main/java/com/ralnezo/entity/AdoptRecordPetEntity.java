/*
 * Describes one pet in an adoption record with six String fields and plain accessors. Nothing is
 * parsed or checked, and every field reads null until it is set. It carries the same fields as
 * AdoptRecordDetailEntity.AdoptPetBean minus userAddress, plus an id, and this class offers no
 * conversion between the two.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptRecordPetEntity implements Serializable {
    private String birthday;
    private String id;
    private String images;
    private String petStatus;
    private String sex;
    private String title;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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
}
