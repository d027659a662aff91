/*
 * Carries a single images value as one String; nothing here splits or checks it.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class HomeAdoptEntity implements Serializable {
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
