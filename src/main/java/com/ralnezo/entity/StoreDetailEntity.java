/*
 * Describes one store: id, name, icon, address, phone, map coordinates, opening hours and two type
 * fields, all held as Strings that read null until set. It only stores values; nothing is parsed
 * or checked.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class StoreDetailEntity implements Serializable {
    private String address;
    /**
     * beginTime and endTime are free text; this class does not check that start precedes end or
     * that either has a time format.
     */
    private String beginTime;
    /**
     * businessType and type are separate strings with no link enforced here.
     */
    private String businessType;
    private String endTime;
    private String icon;
    private String id;
    /**
     * Coordinates are text and must be parsed to numbers before use; an empty or malformed value
     * only fails when it is parsed.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String tel;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
