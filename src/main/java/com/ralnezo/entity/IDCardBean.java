/*
 * Holds identity-card data: three photo addresses, the holder's card details, validity dates and
 * card number, plus citycode, s, ct and signFrom.
 */
package com.ralnezo.entity;

public class IDCardBean {
    public String frontPhoto;
    public String backPhoto;
    public String handPhoto;
    public Integer sex;
    public String birthday;
    public String realName;
    public String nation;
    public String cardAddress;
    public String beginTime;
    public String cardNum;
    public String endTime;
    public Integer citycode;
    public Integer s;
    public String ct;
    public String signFrom;
}
