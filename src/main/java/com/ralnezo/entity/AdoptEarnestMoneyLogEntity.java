/*
 * Holds one log entry like AdoptEarnestMoneyLogDjEntity, but with an id and the long ct in place
 * of jdTime.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptEarnestMoneyLogEntity implements Serializable {
    /**
     * ct reads 0 when unset, and price stays a String, so sorting or summing by price needs the
     * caller to parse it.
     */
    private long ct;
    private String icon;
    private String id;
    private String price;
    private String title;

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
