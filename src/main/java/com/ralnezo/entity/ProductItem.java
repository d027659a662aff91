/*
 * One order line: pet and product ids, current price, quantity, remark, sku id and postage.
 */
package com.ralnezo.entity;

public class ProductItem {
    public String petId;
    public String productId;
    public Double currentPrice;
    public Integer quantity;
    public String remark;
    public Integer skuId;
    public Double postage;
}
