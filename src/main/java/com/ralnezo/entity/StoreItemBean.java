/*
 * Describes an order as a serializable record. It holds amounts, buyer and merchant details,
 * status codes, and two product lists, ops and rps.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class StoreItemBean  implements Serializable{
    public String ct;

    public String reason;
    public String orderNo;
    public Double totalAmount;
    public String address;
    public Double payAmount;
    public String customerNickName;
    public Integer reStatus;
    public String merOrderNo;
    public String customerId;
    public Integer status;
    public String retiredSn;
    public String tel;
    public String merchantName;

    public String merOrderSn;
    public Integer totalNum;
    public String description;
    public String images;
    public String userId;
    public String merchantAddress;
    public String merchantId;
    public Integer expressStatus;
    public Integer returnStatus;
    /**
     * The two product lists are read through getOps, which can replace a null ops with rps.
     */
    public List<OrderProducts> ops;
    public List<OrderProducts> rps;

    /**
     * The fallback is stored back into ops, so later calls and direct reads of the field see rps
     * too. If both lists are null, the method returns null.
     */
    public List<OrderProducts> getOps() {
        // fall back to the returned products when no order products are set
        if (ops==null){
            ops = rps;
        }
        return ops;
    }
}
