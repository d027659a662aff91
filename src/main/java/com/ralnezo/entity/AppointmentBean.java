/*
 * Serializable appointment order that links a Merchant and a Service with the booking time,
 * contact details, state and order number; its money fields and several ids are plain Strings.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AppointmentBean implements Serializable{
    public Integer                id;           //订单id
    public Merchant          merchant;       //商户信息
    public String                time;         //预约时间
    public Integer                state;      //订单状态
    public Service                 service;      //服务信息
    public String                 userName;   //用户姓名
    public String                 phone;      //手机号码
    public String                  mark;       //备注
    public String                   orderSn;        //订单号
    public String                serviceId;      //服务id
    public String               userId;         //用户id
    public String                  money;          //服务费
    public String                  price;          //服务费
    public String                  amount;          //金额
    /**
     * Boxed Integer, like id and state, so it is null when the source omits it.
     */
    public Integer                  isOK;

}
