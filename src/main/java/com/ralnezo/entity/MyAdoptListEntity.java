/*
 * Holds one adoption listing as plain strings, including its pet details, status and contact
 * phone. Every field starts null and is read and written only through its getter and setter. No
 * setter checks, trims or converts its value, so whatever a caller stores comes back unchanged.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyAdoptListEntity implements Serializable {
    private String adoptStatus;
    /**
     * birth and birthday are separate fields, and no setter copies one into the other. A caller
     * that fills only one leaves the other null.
     */
    private String birth;
    private String birthday;
    private String content;
    /**
     * All images share one string. Splitting it into separate pictures is up to the code that
     * reads it.
     */
    private String images;
    private String killWorm;
    private String sex;
    /**
     * adoptStatus and status are stored independently, and nothing here keeps them consistent with
     * each other.
     */
    private String status;
    private String title;
    private String userPhone;
    private String vaccine;

    public String getAdoptStatus() {
        return adoptStatus;
    }

    public void setAdoptStatus(String adoptStatus) {
        this.adoptStatus = adoptStatus;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVaccine() {
        return vaccine;
    }

    public void setVaccine(String vaccine) {
        this.vaccine = vaccine;
    }
}
