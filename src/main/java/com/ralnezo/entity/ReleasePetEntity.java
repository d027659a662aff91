/*
 * Holds a single pet id string, which stays null until setPetId is called.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ReleasePetEntity implements Serializable {
    private String petId;

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }
}
