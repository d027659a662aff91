/*
 * Holds one flat record as a mutable, serializable bean of private fields with paired getters and
 * setters and no logic. Flags such as hasActivity and hasFreeExpress, and the price, are plain
 * Strings that a caller must interpret or parse. Every field reads as null until set.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * RecommendServiceEntity has the same fields minus hasFreeExpress. The two types share no
 * supertype, so code handling both must treat them separately.
 */
public class ProductRecommendEntity implements Serializable {
    private String hasActivity;
    private String hasFreeExpress;
    private String icon;
    private String id;
    private String merchantId;
    private String merchantName;
    private String price;
    /**
     * The getter returns the stored list itself, not a copy. Serializing needs the list
     * implementation to be serializable; the String elements already are.
     */
    private List<String> relateName;
    private String title;
    private String typeName;

    public String getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public String getHasFreeExpress() {
        return hasFreeExpress;
    }

    public void setHasFreeExpress(String hasFreeExpress) {
        this.hasFreeExpress = hasFreeExpress;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getRelateName() {
        return relateName;
    }

    public void setRelateName(List<String> relateName) {
        this.relateName = relateName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
