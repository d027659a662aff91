/*
 * Describes one favourited item: its relateId and relateType, the merchant's id and name, the
 * userType, and three nested beans for a pet, a product or a service. The nested beans are
 * separate static classes that repeat similar fields (icon, title, price, hasActivity), each with
 * its own extras, and each is reached through its own getter. Every leaf value is a String or a
 * list of Strings with plain accessors, so nothing is parsed or cross-checked here.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class FavouriteEntity implements Serializable {
    private String merchantId;
    private String merchantName;
    /**
     * pet, product and service are independent fields, and nothing here makes exactly one of them
     * non-null, so a reader must null-check the one it uses.
     */
    private PetBean pet;
    private ProductBean product;
    /**
     * relateId and relateType are kept as plain text, and no code here links them to the nested
     * beans.
     */
    private String relateId;
    private String relateType;
    private ServiceBean service;
    private String userType;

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

    public PetBean getPet() {
        return pet;
    }

    public void setPet(PetBean pet) {
        this.pet = pet;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * userType, like the other keys, is a String whose values this class does not interpret.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * PetBean is Serializable, so serializing a FavouriteEntity that holds a non-null pet does not
     * fail with NotSerializableException.
     */
    public static class PetBean implements Serializable {
        private String birthday;
        private String hasActivity;
        private String icon;
        private String level;
        private String price;
        /**
         * sex, level and birthday are text here too, so any label mapping or age calculation
         * parses them outside this class.
         */
        private String sex;
        private String title;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHasActivity() {
            return hasActivity;
        }

        public void setHasActivity(String hasActivity) {
            this.hasActivity = hasActivity;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * ProductBean differs from ServiceBean only by the extra hasFree field, and both keep
     * relateName as a list.
     */
    public static class ProductBean implements Serializable {
        private String hasActivity;
        /**
         * hasFree and hasActivity are flag strings, not booleans, so tests on them compare text,
         * and they read null if never set.
         */
        private String hasFree;
        private String icon;
        private String price;
        /**
         * relateName is stored and returned as the same List reference, so changes made through
         * the getter show up in this bean. Serializing it also requires the list implementation
         * itself to be Serializable.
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

        public String getHasFree() {
            return hasFree;
        }

        public void setHasFree(String hasFree) {
            this.hasFree = hasFree;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

    /**
     * ServiceBean mirrors ProductBean without hasFree, and all its fields are Strings apart from
     * relateName.
     */
    public static class ServiceBean implements Serializable {
        private String hasActivity;
        private String icon;
        private String price;
        private List<String> relateName;
        private String title;
        private String typeName;

        public String getHasActivity() {
            return hasActivity;
        }

        public void setHasActivity(String hasActivity) {
            this.hasActivity = hasActivity;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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
}
