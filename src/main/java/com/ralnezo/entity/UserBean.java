/*
 * Serializable user profile bean that mixes String and int fields with an optional nested
 * MerchantBean. Each field has a matching getter and setter that store or return the value exactly
 * as given. Because the class and its nested bean are both Serializable, a whole instance,
 * merchant included, can be written with Java serialization. Int fields start at 0 and String
 * fields at null until a setter runs, so callers cannot tell an unset int from a real 0.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String adress;
    /**
     * authState is a primitive int, so an unset value reads as 0 rather than null. The same holds
     * for the other int status and count fields.
     */
    private int authState;
    /**
     * balance and balanceStr are separate Strings, and setting one never updates the other.
     */
    private String balance;
    private String balanceStr;
    private String businessType;
    /**
     * companyAuthentStatus and companyAutnent are independent ints, each with its own getter and
     * setter.
     */
    private int companyAuthentStatus;
    private int companyAutnent;
    private String ct;
    private String fullname;
    private String icon;
    private String id;
    private String imgId;
    private int isOtherLogin;
    private String isaudit;
    private String mail;
    /**
     * nickname is public, so other code may read or assign it directly as well as through
     * getNickname and setNickname. Both paths touch the same field.
     */
    public String nickname;
    private String phone;
    private int sumBrowser;
    private int sumCount;
    private String type;
    private int userAuthentPlusStatus;
    private String userid;
    private String username;
    private String vipInfo;
    /**
     * merchant is public like nickname and stays null until assigned, so callers must check it
     * before reading its id, name or icon.
     */
    public MerchantBean merchant;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getCompanyAuthentStatus() {
        return companyAuthentStatus;
    }

    public void setCompanyAuthentStatus(int companyAuthentStatus) {
        this.companyAuthentStatus = companyAuthentStatus;
    }

    public int getCompanyAutnent() {
        return companyAutnent;
    }

    public void setCompanyAutnent(int companyAutnent) {
        this.companyAutnent = companyAutnent;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public int getIsOtherLogin() {
        return isOtherLogin;
    }

    public void setIsOtherLogin(int isOtherLogin) {
        this.isOtherLogin = isOtherLogin;
    }

    public String getIsaudit() {
        return isaudit;
    }

    public void setIsaudit(String isaudit) {
        this.isaudit = isaudit;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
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

    public int getSumBrowser() {
        return sumBrowser;
    }

    public void setSumBrowser(int sumBrowser) {
        this.sumBrowser = sumBrowser;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserAuthentPlusStatus() {
        return userAuthentPlusStatus;
    }

    public void setUserAuthentPlusStatus(int userAuthentPlusStatus) {
        this.userAuthentPlusStatus = userAuthentPlusStatus;
    }

    /**
     * id and userid are two separate String fields, and nothing here keeps them in step.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    /**
     * MerchantBean must be Serializable because a Serializable UserBean holds it; serializing a
     * user whose merchant could not be serialized would throw NotSerializableException. Being a
     * static nested class, it carries no hidden reference to an enclosing UserBean, so only its
     * three Strings are written.
     */
    public static class MerchantBean implements Serializable {
        private String icon;
        private String name;
        private String id;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
