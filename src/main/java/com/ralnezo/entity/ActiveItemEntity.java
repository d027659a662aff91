/*
 * Holds one item record with its own time bounds and two optional nested objects, PetBean and
 * ProductBean. Each is a separate Serializable class, so the whole graph can be serialized
 * together. Fields are set and read back as given, with no validation and no link between pet and
 * product.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ActiveItemEntity implements Serializable {
    private long endTime;
    private String itemIcon;
    private String itemId;
    private String itemTitle;
    /**
     * itemType is a String, and the class never uses it to decide whether pet or product should be
     * present, so both, either or neither may be set.
     */
    private String itemType;
    /**
     * Null until setPet is called, so callers check it before reading any PetBean field.
     */
    private PetBean pet;
    private ProductBean product;
    /**
     * startTime and endTime are longs that read 0 when unset.
     */
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public static class PetBean implements Serializable {
        private String birthday;
        private String level;
        /**
         * A double here, unlike the String newPrice in ActiveEntity.ItemsBean, so values such as
         * 0.1 are held as binary approximations.
         */
        private double newPrice;
        private String sex;
        private String type;
        /**
         * userType is an int that defaults to 0, while the other fields of PetBean are Strings
         * that default to null.
         */
        private int userType;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(double newPrice) {
            this.newPrice = newPrice;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }

    public static class ProductBean implements Serializable {
        /**
         * showPrice is the only field, a double that defaults to 0.0.
         */
        private double showPrice;

        public double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(double showPrice) {
            this.showPrice = showPrice;
        }
    }
}
