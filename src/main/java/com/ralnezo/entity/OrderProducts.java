package com.ralnezo.entity;

import java.io.Serializable;

public class OrderProducts implements Serializable {

    public Integer quantity;//数量
    public Double currentPrice;//单价
    public Double totalPrice;//总价
    public CartProduct product;
    public CartProduct pet;
    /**
     * Boxed Double, so this is null when absent. Check it before adding it to totalPrice.
     */
    public Double postage;
    public String remark;//售后备注
    public Integer reStatus;//1待审核 2有同意	3买家回寄	4卖家已收货 5售后完成(退款/换货给买家)
}
