/*
 * Holds one released product, with id, title, content, icon, price and remark, all as strings that
 * start null. Its fields match MyReleaseServiceEntity one for one, but the two classes are
 * distinct types.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyReleaseProductEntity implements Serializable {
    private String content;
    private String icon;
    private String id;
    /**
     * price stays a string, so comparing or summing prices needs a parse. A BigDecimal built from
     * "9.90" keeps the exact decimal value.
     */
    private String price;
    private String remark;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
