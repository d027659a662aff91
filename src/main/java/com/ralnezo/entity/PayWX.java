/*
 * Holds payment request parameters as strings; packageValue takes that name because package is a
 * reserved word in Java.
 */
package com.ralnezo.entity;

public class PayWX {


    public String appid;
    public String partnerid;

    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String sign;
    public String resultCode;
    public String timestamp;
}
