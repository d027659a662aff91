/*
 * Holds the strings of a product card as a plain bean with no checks, and every field starts as
 * null. It is Serializable so ImManager.toChat can pass it to the chat screen as an Intent extra.
 */
package com.ralnezo.ui.chat.customer;

import java.io.Serializable;

public class ChatExtraEntity implements Serializable {
    private String id;
    private String imgUrl;
    /**
     * Kept as text, so this class neither parses nor formats the price.
     */
    private String price;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
