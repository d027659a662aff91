/*
 * Holds the full detail of one service order: buyer and user identity, merchant id, location,
 * timing and price fields, a list of ItemBean lines and an optional AftersalesBean record. Every
 * value is a plain field with a getter and setter; nothing is computed, validated or kept
 * consistent across fields. All scalars, prices and coordinates included, are Strings that read
 * null until set, so callers parse them when needed. The object serializes only if the item list
 * it holds is serializable; both nested types implement Serializable.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceOrderDetailEntity implements Serializable {
    private String address;
    /**
     * aftersales is null until a record is set, so readers must check it before calling its
     * getters. An order without an after-sales record simply leaves it null.
     */
    private AftersalesBean aftersales;
    /**
     * buyUserId and userId are separate fields with no link here; setting one does not fill the
     * other.
     */
    private String buyUserId;
    private String couponPrice;
    private String ct;
    /**
     * The list is kept by reference: getItemBeanList returns the same object the setter received,
     * so edits made through either side are shared.
     */
    private List<ItemBean> itemBeanList;
    /**
     * Latitude and longitude are kept as text. They must be parsed to numbers before any distance
     * or map use, and an unparsable value fails only at that point.
     */
    private String latitude;
    private String longitude;
    private String merchantId;
    private String orderNo;
    /**
     * payTime and time are free text with no date format enforced here.
     */
    private String payTime;
    /**
     * price, couponPrice and totalPrice are independent strings; this class never subtracts the
     * coupon or checks that the totals agree.
     */
    private String price;
    /**
     * reStatus and serviceStatus are two separate status strings, each set on its own with no
     * check on allowed values.
     */
    private String reStatus;
    private String serviceStatus;
    private String time;
    private String totalPrice;
    private String userIcon;
    private String userId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AftersalesBean getAftersales() {
        return aftersales;
    }

    public void setAftersales(AftersalesBean aftersales) {
        this.aftersales = aftersales;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public List<ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    /**
     * Stores the list reference as given; null is accepted and later read back as null.
     */
    public void setItemBeanList(List<ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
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

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * One item line of the order. num and price are Strings, so the caller must parse and multiply
     * them to get a line total; for example, num 2 and price 15 give 30.
     */
    public static class ItemBean implements Serializable {
        private String content;
        private String icon;
        private String id;
        private String num;
        private String price;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * After-sales record for the order. Every field is a String that starts null, including status
     * and orderSuccess, whose values are not checked here.
     */
    public static class AftersalesBean implements Serializable {
        private String asOrderNo;
        private String asType;
        private String ct;
        private String description;
        private String id;
        /**
         * images holds one String, not a list; this class neither splits nor validates it.
         */
        private String images;
        private String orderSuccess;
        private String reasonName;
        /**
         * refuseReason and reasonName are separate texts, and neither is filled from the other.
         */
        private String refuseReason;
        private String status;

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

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getOrderSuccess() {
            return orderSuccess;
        }

        public void setOrderSuccess(String orderSuccess) {
            this.orderSuccess = orderSuccess;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
