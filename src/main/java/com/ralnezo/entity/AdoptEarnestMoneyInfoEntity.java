/*
 * Holds one summary record of six String fields, each returned exactly as set.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptEarnestMoneyInfoEntity implements Serializable {
    /**
     * adoptPetCount is a String as well, not an int.
     */
    private String adoptPetCount;
    /**
     * freezePrice, totalPrice, transferPrice and unfreezePrice are all Strings. The class does not
     * relate totalPrice to the other three, so any sum or check is done outside it, and parsing a
     * null value throws.
     */
    private String freezePrice;
    /**
     * id is a String, like the id in AdoptEarnestMoneyLogEntity.
     */
    private String id;
    private String totalPrice;
    private String transferPrice;
    private String unfreezePrice;

    public String getAdoptPetCount() {
        return adoptPetCount;
    }

    public void setAdoptPetCount(String adoptPetCount) {
        this.adoptPetCount = adoptPetCount;
    }

    public String getFreezePrice() {
        return freezePrice;
    }

    public void setFreezePrice(String freezePrice) {
        this.freezePrice = freezePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getUnfreezePrice() {
        return unfreezePrice;
    }

    public void setUnfreezePrice(String unfreezePrice) {
        this.unfreezePrice = unfreezePrice;
    }
}
