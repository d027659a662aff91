/*
 * Serializable address record in which Gson maps the JSON keys detailAdd, tel and status onto
 * street, phoneNumber and isDefault; getAllArea joins the location parts into one string.
 */
package com.ralnezo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressBean implements Serializable{
    public String   province;
    public String   city;
    public String   region;
    @SerializedName("detailAdd")
    public String   street;
    public long   id;
    public String   userId;
    public String   name;
    @SerializedName("tel")
    public String   phoneNumber;
    public String   code;
    public String   country;

    private int      v;
    private String   ct;

    @SerializedName("status")
    public int  isDefault;  //是否为默认

    /**
     * Plain concatenation with no separators, so a null part shows up as the text "null".
     */
    public String getAllArea(){
        return province + city + region + street;
    }
}
