/*
 * Holds one record with a title, a type, time bounds and a list of ItemsBean entries, as plain
 * fields with getters and setters and no checks. The class and ItemsBean both implement
 * Serializable, because serializing the outer object also serializes each nested item.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ActiveEntity implements Serializable {
    /**
     * endTime, startTime and systemTime are raw longs read back unchanged; an unset one reads 0,
     * and the class never compares them.
     */
    private long endTime;
    private String id;
    /**
     * Null until setItems is called; getItems returns the same list object, so changes made
     * through it alter this entity.
     */
    private List<ItemsBean> items;
    private long startTime;
    private long systemTime;
    /**
     * timeType and type are free Strings, and nothing here restricts their values.
     */
    private String timeType;
    private String title;
    private String type;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ItemsBean implements Serializable {
        private String itemIcon;
        private String itemId;
        private String itemTitle;
        /**
         * newPrice and price are Strings, so the caller must parse them before any arithmetic;
         * ItemsBean does no formatting itself.
         */
        private String newPrice;
        /**
         * num is also a String rather than a number.
         */
        private String num;
        private String price;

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

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
