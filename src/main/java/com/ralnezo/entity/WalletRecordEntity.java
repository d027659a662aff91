/*
 * Serializable bean for one wallet record: a long ct, an id, an image, a price, a title and three
 * type Strings. All are exposed through plain accessors with no validation.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class WalletRecordEntity implements Serializable {
    /**
     * ct is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long ct;
    private String id;
    private String image;
    /**
     * price is kept as a String, so any formatting or arithmetic is left to callers.
     */
    private String price;
    /**
     * progressType, type and useType are free Strings, and no set of allowed values is enforced
     * here.
     */
    private String progressType;
    private String title;
    private String type;
    private String useType;

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProgressType() {
        return progressType;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
