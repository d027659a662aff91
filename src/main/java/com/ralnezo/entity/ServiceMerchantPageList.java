/*
 * Describes one merchant entry in a page of service listings: identity, address, icon, rating
 * text, three capability flags, a show-more flag and a list of ServiceListBean offerings. Boolean
 * fields default to false and String fields to null until set. The service list is stored by
 * reference, and the whole object serializes only when that list is serializable.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceMerchantPageList implements Serializable {
    private String address;
    /**
     * The three has* flags are independent booleans; any combination is possible, and none is
     * derived from serviceList.
     */
    private boolean hasPet;
    private boolean hasProduct;
    private boolean hasService;
    private String icon;
    private String id;
    private String name;
    private String relateId;
    private List<ServiceListBean> serviceList;
    /**
     * showMore is a plain stored flag; nothing here sets it from the size of serviceList.
     */
    private boolean showMore;
    /**
     * starNum is text, so a star rating must be parsed before any numeric use.
     */
    private String starNum;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The getter is named isHasPet, so the bean property is hasPet, matching the field; renaming
     * either side breaks any mapping by property name.
     */
    public boolean isHasPet() {
        return hasPet;
    }

    public void setHasPet(boolean hasPet) {
        this.hasPet = hasPet;
    }

    public boolean isHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(boolean hasProduct) {
        this.hasProduct = hasProduct;
    }

    public boolean isHasService() {
        return hasService;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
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

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public static class ServiceListBean implements Serializable {
        /**
         * Each service offering keeps price and sale as Strings with no numeric check.
         */
        private String id;
        private String price;
        private String sale;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
