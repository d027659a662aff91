/*
 * Holds one released pet entry: title, type, level, sex, birthday, icon, count, price and remark.
 * All ten fields are strings that start null and are stored as given. Any number in num or price
 * has to be parsed by the caller.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyReleasePetEntity implements Serializable {
    private String birthday;
    private String icon;
    private String id;
    /**
     * level is a String here but an int in PetCommitOrderEntity. Moving a value between the two
     * needs an explicit parse or String.valueOf.
     */
    private String level;
    /**
     * num and price are text, not numbers. A total such as num 2 and price "15.5" giving 31.0 has
     * to be computed by the caller after parsing both.
     */
    private String num;
    private String price;
    private String remark;
    private String sex;
    private String title;
    private String type;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
