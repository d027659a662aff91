/*
 * Holds five String values in a mutable, serializable bean with paired getters and setters and no
 * logic. Every field is null until set, and price is text that a caller must parse.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class QuanziGuanlianEntity implements Serializable {
    private String icon;
    private String id;
    private String price;
    private String title;
    /**
     * Stored as free text; no method restricts it to a fixed set of values.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
