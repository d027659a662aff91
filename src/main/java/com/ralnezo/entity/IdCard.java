/*
 * Holds fields read from an identity card, together with imgPath and errormsg, all as strings.
 */
package com.ralnezo.entity;

public class IdCard {

    public String authority;
    public String imgPath;
    public String name;
    public String valid_date;
    public String id;
    public String errormsg;
    public String address;
    public String nation;
    public String sex;
    public String birth;
}
