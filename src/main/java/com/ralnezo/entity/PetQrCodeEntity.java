/*
 * Holds a user id and a petorderSn behind getters and setters; both start null and are stored as
 * given, without checks.
 */
package com.ralnezo.entity;

/**
 * @ClassName PetQrCodeEntity
 */
public class PetQrCodeEntity {


    private String userId;//用户Id
    private String  petorderSn;//商品编号

    public String getPetorderSn() {
        return petorderSn;
    }

    public void setPetorderSn(String petorderSn) {
        this.petorderSn = petorderSn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
