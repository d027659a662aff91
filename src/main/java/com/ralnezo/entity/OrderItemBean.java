package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class OrderItemBean implements Serializable {
    public String orderNo;//订单编号
    public String userId;
    public String ct;//创建时间
    public String merchantName;
    public String merchantId;
    public String address;
    public String tel;
    public String closeTime;//发货时间
    public Integer expressStatus;//发货状态
    public String retiredSn;//售后单
    public String reason;//售后原因
    public String description;//售后描述
    public String merOrderNo;
    public String merOrderSn;//订单号
    public Double payAmount;//价钱

    public Integer returnStatus;//0：没有售后，1：用户申请售后，2：商家审核（不通过） 3：商家审核通过（退货）
    public Double totalAmount;//应付总金额
    public Integer status;//0待付  1待发货  2待收货   3待评价	4 售后中 5关闭
    public Integer totalNum;
    /**
     * This is private, so it is read only through getOps, which applies the rps fallback.
     */
    private List<OrderProducts> ops;
    public List<OrderProducts> rps;

    /**
     * The first call copies the rps reference into ops, so reassigning rps afterwards is not seen.
     * It returns null when both are null.
     */
    public List<OrderProducts> getOps() {
        if (ops == null) {//没有ops时使用rps
            ops = rps;
        }
        return ops;
    }
}
