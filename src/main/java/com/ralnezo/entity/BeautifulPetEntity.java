/*
 * Holds one pet listing with a mix of types. level, ptype and sex are ints that read 0 when unset,
 * while birthday, icon, id, price and title are Strings that read null. All access goes through
 * unchecked getters and setters.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class BeautifulPetEntity implements Serializable {
    private String birthday;
    private String icon;
    private String id;
    private int level;
    private String price;
    private int ptype;
    /**
     * sex is an int here, while the adoption entities keep sex as a String, so values cannot be
     * copied across without conversion.
     */
    private int sex;
    private String title;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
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
}
