package com.ralnezo.entity;

/**
 * @ClassName TiXianRecord
 */
public class TiXianRecord {

    public Integer id;
    public String userId; //用户编号
    public Integer withdrawPlatform;//提现平台编号
    /**
     * The amount is a String, so parse it before comparing or summing.
     */
    public String transAmount;//交易金额
    public String transDate;//转账日期
    public String tradeNo;//三方支付流水号
    public String payFundNo;//支付宝订单号
    public String paymentNo;//支付订单号
    public String realName;//收款人姓名
}
