/*
 * Holds one payment's platform, third-party serial number, order number, ct and orderCt as
 * strings.
 */
package com.ralnezo.entity;

public class PayInfo {
    public String payPlatform;
    public String payNo;// 三方支付流水号
    public String orderNo;
    public String ct;
    public String orderCt;
}
