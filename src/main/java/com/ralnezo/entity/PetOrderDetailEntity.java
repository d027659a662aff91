/*
 * Describes one order in full. It holds buyer and merchant ids, times, address and coordinates,
 * express recipient details, price fields and statuses, plus a list of ItemBean lines and an
 * optional AftersalesBean record. All scalar fields are strings that start null, so every number,
 * time and coordinate is parsed by the caller. The nested beans implement Serializable because
 * Java serialization of the outer object walks into them: a non-serializable nested value held in
 * a field would make writeObject throw NotSerializableException. The whole graph, including the
 * List implementation stored in itemBeanList, must be serializable for the object to be written.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class PetOrderDetailEntity implements Serializable {
    private String address;
    /**
     * aftersales stays null until setAftersales is called, so readers must check it before using
     * any of its fields.
     */
    private AftersalesBean aftersales;
    private String buyUserId;
    /**
     * couponPrice, price, postage and totalPrice are independent strings. totalPrice is not
     * computed from the others here, so a caller that changes one has to keep the rest consistent.
     */
    private String couponPrice;
    /**
     * ct is a String in this class but a long in MyAdoptListEntity2. The same name carries
     * different types across entities.
     */
    private String ct;
    private String image;
    /**
     * itemBeanList is null until set. An empty list and a missing list are different states that
     * callers must tell apart.
     */
    private List<ItemBean> itemBeanList;
    /**
     * latitude and longitude are text. Using them as coordinates needs Double.parseDouble, which
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String latitude;
    private String longitude;
    private String merchantId;
    private String orderNo;
    private String payTime;
    private String pickUpTime;
    private String platform;
    private String postage;
    private String postageType;
    private String price;
    /**
     * reStatus, status and the aftersales status are three separate fields, and setting one leaves
     * the others unchanged.
     */
    private String reStatus;
    private String sendTime;
    private String status;
    private String totalPrice;
    /**
     * The three userExpress fields hold delivery recipient details separately from userName and
     * userIcon. Nothing links them to the buyer fields.
     */
    private String userExpressAddress;
    private String userExpressName;
    private String userExpressPhone;
    private String userIcon;
    private String userId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the held AftersalesBean itself, so changes made through it show up in this order
     * object.
     */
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list reference itself. Adding or removing items through it changes this
     * order's items directly.
     */
    public List<ItemBean> getItemBeanList() {
        return itemBeanList;
    }

    /**
     * Keeps the passed list by reference without copying, so later changes the caller makes to
     * that list also change this order.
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

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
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

    public String getUserExpressAddress() {
        return userExpressAddress;
    }

    public void setUserExpressAddress(String userExpressAddress) {
        this.userExpressAddress = userExpressAddress;
    }

    public String getUserExpressName() {
        return userExpressName;
    }

    public void setUserExpressName(String userExpressName) {
        this.userExpressName = userExpressName;
    }

    public String getUserExpressPhone() {
        return userExpressPhone;
    }

    public void setUserExpressPhone(String userExpressPhone) {
        this.userExpressPhone = userExpressPhone;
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
     * One line of the order, with its own id, title, content, icon, count and unit price, all as
     * strings. A line total such as num "3" and price "2.50" giving 7.50 must be computed by the
     * caller after parsing. It is a static nested class, so it holds no reference to an enclosing
     * order and can be created on its own.
     */
    public static class ItemBean implements Serializable {
        private String content;
        private String icon;
        private String id;
        /**
         * num and price are text, so a blank or null value only fails when a caller parses it.
         */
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
     * The after-sales record attached to an order. It holds its own order number, type, creation
     * value, description, reason names, status and three separate image strings. It is static and
     * Serializable for the same reasons as ItemBean, and every field starts null.
     */
    public static class AftersalesBean implements Serializable {
        private String asOrderNo;
        private String asType;
        /**
         * ct and status here belong to the after-sales record. They are separate from the outer
         * order's ct and status, which share the same names.
         */
        private String ct;
        private String description;
        private String id;
        /**
         * images, merASImage and userASImage are three independent strings, and no setter fills
         * one from another.
         */
        private String images;
        private String merASImage;
        private String orderSuccess;
        private String reasonName;
        /**
         * refuseReason and reasonName are stored separately, and neither one is required when the
         * other is set.
         */
        private String refuseReason;
        private String status;
        private String userASImage;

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

        public String getMerASImage() {
            return merASImage;
        }

        public void setMerASImage(String merASImage) {
            this.merASImage = merASImage;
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

        public String getUserASImage() {
            return userASImage;
        }

        public void setUserASImage(String userASImage) {
            this.userASImage = userASImage;
        }
    }
}
