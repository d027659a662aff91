/*
 * Holds a service type's int id, its name and an image string.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ServiceType implements Serializable {
    /**
     * Fields are public and also exposed through getters and setters, so direct writes bypass the
     * setters entirely.
     */
    public int id;
    public String name;
    public String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
