/*
 * Holds the data needed to show and submit a pet order. It covers the pet (title, icon, birthday,
 * level, sex), the seller (name, nickname, icon, location, distance), the delivery address, the
 * postage choice, insurance and prices. Most values are strings stored exactly as given. level and
 * sex are ints that default to 0. No method here computes a total from the price, postage or
 * coupon fields.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class PetCommitOrderEntity implements Serializable {
    /**
     * activityPrice and price are separate strings, and nothing here chooses which one applies or
     * checks that either parses as a number.
     */
    private String activityPrice;
    /**
     * activityVO is held as a single String, not a nested object. Any structure inside it has to
     * be parsed by the reader.
     */
    private String activityVO;
    private String address;
    /**
     * addressId and address are set independently, so a caller can leave them describing different
     * addresses.
     */
    private String addressId;
    private String birthday;
    /**
     * distance is stored as display text. No unit or number format is imposed.
     */
    private String distance;
    private String icon;
    private String insurance;
    /**
     * level is an int here, unlike the String level in MyReleasePetEntity. An unset level reads as
     * 0.
     */
    private int level;
    private String location;
    private String name;
    private String nickname;
    private String petIcon;
    /**
     * postage and postageType are strings set separately. Changing the type does not update the
     * amount.
     */
    private String postage;
    private String postageType;
    private String price;
    /**
     * sex is an int with default 0, while other entities hold sex as a String. Converting between
     * them needs Integer.parseInt or String.valueOf.
     */
    private int sex;
    private String tel;
    private String title;
    /**
     * useCouponCount is a count kept as text and must be parsed before any comparison, such as
     * checking whether it is above zero.
     */
    private String useCouponCount;

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(String activityVO) {
        this.activityVO = activityVO;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPetIcon() {
        return petIcon;
    }

    public void setPetIcon(String petIcon) {
        this.petIcon = petIcon;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUseCouponCount() {
        return useCouponCount;
    }

    public void setUseCouponCount(String useCouponCount) {
        this.useCouponCount = useCouponCount;
    }
}
