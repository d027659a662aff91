/*
 * Carries a store's authentication details: names, company address, registered money, dates, a
 * photo and a social code. All fields are Strings except type, which is an int and reads 0 until
 * set. Nothing here validates any field.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class StoreAuthInfoEntity implements Serializable {
    /**
     * authType is a String and type is an int. They are separate fields, and setting one never
     * changes the other.
     */
    private String authType;
    private String bisDate;
    private String bisPhoto;
    private String companyAddress;
    /**
     * The field and its getDiscription/setDiscription pair share this spelling, so the bean
     * property is discription, and any mapping by name must use it exactly.
     */
    private String discription;
    private String legalName;
    private String name;
    /**
     * registMoney is text, so the amount must be parsed before arithmetic.
     */
    private String registMoney;
    private String setupDate;
    private String socialCode;
    private int type;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getBisDate() {
        return bisDate;
    }

    public void setBisDate(String bisDate) {
        this.bisDate = bisDate;
    }

    public String getBisPhoto() {
        return bisPhoto;
    }

    public void setBisPhoto(String bisPhoto) {
        this.bisPhoto = bisPhoto;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistMoney() {
        return registMoney;
    }

    public void setRegistMoney(String registMoney) {
        this.registMoney = registMoney;
    }

    public String getSetupDate() {
        return setupDate;
    }

    public void setSetupDate(String setupDate) {
        this.setupDate = setupDate;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
