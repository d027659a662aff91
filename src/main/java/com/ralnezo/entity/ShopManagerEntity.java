/*
 * Holds one shop-management entry: an int id, count text, an int img and a name.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ShopManagerEntity implements Serializable {
    private String count;
    /**
     * img is an int while count stays a String, so count needs parsing before any arithmetic.
     */
    private int img;
    private String name;
    private int id;

    public ShopManagerEntity() {
    }

    /**
     * Argument order is id, count, img, name, unlike field order. id and img are both ints, so
     * swapping them compiles silently.
     */
    public ShopManagerEntity(int id, String count, int img, String name) {
        this.id = id;
        this.count = count;
        this.img = img;
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
