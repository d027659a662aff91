/*
 * Mutable data holder for one return order. It has a header of order numbers, type, status and
 * price fields, plus a list of ItemListBean lines. Every value, prices included, is stored as a
 * String, so callers must parse amounts themselves, and each field reads null until its setter
 * runs. The item list is held by reference. The object serializes only if that list and its
 * elements are serializable, which ItemListBean is.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderEntity implements Serializable {
    /**
     * asOrderNo is a separate number from orderNo; each is set on its own, and nothing here links
     * or checks them.
     */
    private String asOrderNo;
    private String asType;
    private String couponPrice;
    private String id;
    /**
     * Getter and setter share this exact list object and make no copy, so a caller's edits show up
     * here, and a null list stays null.
     */
    private List<ItemListBean> itemList;
    private String orderNo;
    private String orderSuccess;
    private String orderType;
    /**
     * payPrice, couponPrice and totalPrice are independent strings. No method here computes one
     * from the others, so any relation between them is up to whoever sets them.
     */
    private String payPrice;
    private String status;
    private String totalPrice;

    public String getAsOrderNo() {
        return asOrderNo;
    }

    public void setAsOrderNo(String asOrderNo) {
        this.asOrderNo = asOrderNo;
    }

    public String getAsType() {
        return asType;
    }

    public void setAsType(String asType) {
        this.asType = asType;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the caller's list exactly as given, null included.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSuccess() {
        return orderSuccess;
    }

    public void setOrderSuccess(String orderSuccess) {
        this.orderSuccess = orderSuccess;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /** One line of the order. Members are a guess for the order sub-adapter, which is still missing. */
    public static class ItemListBean implements Serializable {
        /**
         * Item fields are all Strings that start as null; price, num and freight stay text with no
         * numeric check.
         */
        private String id;
        private String icon;
        private String title;
        private String content;
        private String price;
        private String num;
        private String specName;
        private String freight;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
