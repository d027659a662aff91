/*
 * Bundles the per-product values of an order line: product and SKU ids, current price, postage,
 * quantity and a remark. All are Strings with plain accessors, so none is computed or checked
 * here.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CommitProductDataEntity implements Serializable {
    /**
     * Price, postage and quantity are text, so a caller forming a total must parse them first. For
     * example, "12.50" times "2" gives 25.00 only after both are converted.
     */
    private String currentPrice;
    private String postage;
    private String productId;
    private String quantity;
    private String remark;
    private String skuId;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
