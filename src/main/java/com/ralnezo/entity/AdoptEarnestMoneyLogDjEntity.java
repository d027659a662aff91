/*
 * Holds one log line made of icon, title, price and the long jdTime, with plain accessors.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptEarnestMoneyLogDjEntity implements Serializable {
    private String icon;
    /**
     * jdTime reads 0 when unset, and price is a String, so callers parse it before any arithmetic.
     */
    private long jdTime;
    private String price;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getJdTime() {
        return jdTime;
    }

    public void setJdTime(long jdTime) {
        this.jdTime = jdTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
