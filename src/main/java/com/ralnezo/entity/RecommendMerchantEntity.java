/*
 * Holds one flat record as a mutable, serializable bean: String fields with paired getters and
 * setters and no logic. Besides its own identity fields, it carries three parallel groups of
 * fields prefixed pet, product and service, each with its own id, icon, title and price. The pet
 * and product groups also carry a second, new price. Nothing here checks which groups are filled,
 * so a caller must test each for null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class RecommendMerchantEntity implements Serializable {
    private String address;
    private String icon;
    private String id;
    private String name;
    private String petIcon;
    private String petId;
    /**
     * petNewPrice and petPrice are separate strings that are never compared or derived from each
     * other. The difference between "80" and "100" is something a caller has to compute after
     * parsing.
     */
    private String petNewPrice;
    private String petPrice;
    private String petTitle;
    /**
     * Distinct from the record-wide type field; the two are never compared or synchronized here.
     */
    private String petType;
    private String productIcon;
    private String productId;
    private String productNewPrice;
    private String productPrice;
    private String productTitle;
    private String serviceIcon;
    private String serviceId;
    private String servicePrice;
    private String serviceTitle;
    /**
     * Stored as a String, so a numeric comparison needs parsing first. Compared as text, "4.5"
     * sorts after "10".
     */
    private String starNum;
    /**
     * Free text with no check. Nothing ties it to which of the pet, product or service groups is
     * filled.
     */
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPetIcon() {
        return petIcon;
    }

    public void setPetIcon(String petIcon) {
        this.petIcon = petIcon;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public String getPetNewPrice() {
        return petNewPrice;
    }

    public void setPetNewPrice(String petNewPrice) {
        this.petNewPrice = petNewPrice;
    }

    public String getPetPrice() {
        return petPrice;
    }

    public void setPetPrice(String petPrice) {
        this.petPrice = petPrice;
    }

    public String getPetTitle() {
        return petTitle;
    }

    public void setPetTitle(String petTitle) {
        this.petTitle = petTitle;
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNewPrice() {
        return productNewPrice;
    }

    public void setProductNewPrice(String productNewPrice) {
        this.productNewPrice = productNewPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
