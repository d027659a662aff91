/*
 * Models one order: header fields such as status, prices and order number, plus a list of
 * ItemListBean lines. Every value is a String with a plain accessor, so amounts and flags are text
 * that callers must parse. Nothing here checks that price, couponPrice and totalPrice agree. The
 * item list is stored and returned as the same List reference that was passed in, so changes made
 * to it after setItemList show up through getItemList. Both classes are Serializable, but the list
 * serializes only if its own implementation does.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class BaseV2OrderEntity implements Serializable {
    /**
     * couponPrice, price and totalPrice are stored separately, and totalPrice is never computed
     * from the others.
     */
    private String couponPrice;
    /**
     * itemList is null until it is set, so callers must check it before iterating; an empty list
     * and a null one are different states here.
     */
    private List<ItemListBean> itemList;
    private String merchantId;
    private String orderNo;
    private String orderType;
    private String postageType;
    private String price;
    /**
     * reStatus, serviceStatus and status are three independent status Strings, and setting one
     * never changes another.
     */
    private String reStatus;
    /**
     * sendTime is text, unlike the long time fields in the adoption entities.
     */
    private String sendTime;
    private String serviceStatus;
    private String status;
    private String totalPrice;
    private String userName;

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPostageType() {
        return postageType;
    }

    public void setPostageType(String postageType) {
        this.postageType = postageType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReStatus() {
        return reStatus;
    }

    public void setReStatus(String reStatus) {
        this.reStatus = reStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** One line of the order. Members are a guess for the order sub-adapter, which is still missing. */
    public static class ItemListBean implements Serializable {
        /**
         * Every item field, including price, num and freight, is a String, so a line total has to
         * be parsed and computed by the caller.
         */
        private String id;
        private String icon;
        private String title;
        private String content;
        private String price;
        private String num;
        private String specName;
        /**
         * freight is stored per line and is never summed into the order's price fields.
         */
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
