/*
 * Holds one order record as a mutable, serializable bean of private fields with paired getters and
 * setters, none of which validate or compute. All values, including money amounts, times and
 * statuses, are Strings. Totals such as totalPrice are therefore never derived here from price,
 * couponPrice or the item list, and a caller wanting arithmetic must parse them. The record
 * references one nested holder singly and a list of another nested holder; both are static and can
 * be created without an outer instance.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only when the aftersales object, the itemList object and every element in
 * it are serializable. The nested types below declare Serializable, so this comes down to the list
 * implementation used.
 */
public class ProductOrderDetailEntity implements Serializable {
    /**
     * Null unless set, so readers must check it before reading its fields.
     */
    private AftersalesBean aftersales;
    private String couponPrice;
    /**
     * Stored as given. The nested aftersales holder has its own ct field, and the two are never
     * copied into each other.
     */
    private String ct;
    /**
     * expressCode and expressNo are kept apart from the express code and number pairs in the
     * nested aftersales holder; setting one pair never updates another.
     */
    private String expressCode;
    private String expressNo;
    /**
     * The getter returns this very list, so changes through it change the order. Nothing
     * recomputes price or totalPrice afterwards.
     */
    private List<ItemListBean> itemList;
    private String merchantId;
    private String orderNo;
    private String payTime;
    private String price;
    /**
     * reStatus and status are two independent strings. No method checks combinations of them or
     * compares them with the nested holder's status.
     */
    private String reStatus;
    private String sendTime;
    private String status;
    /**
     * Not derived from other fields. With price "100", couponPrice "10" and one item, totalPrice
     * still stays whatever was last set, even null.
     */
    private String totalPrice;
    private String userExpressAddress;
    private String userExpressName;
    private String userExpressPhone;
    private String userIcon;
    private String userId;
    private String userName;

    public AftersalesBean getAftersales() {
        return aftersales;
    }

    public void setAftersales(AftersalesBean aftersales) {
        this.aftersales = aftersales;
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

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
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
     * Element type of itemList. num and price are strings, so a line total such as num "2" times
     * price "15.00" giving 30.00 must be computed by the caller after parsing. freight is held per
     * item as its own string.
     */
    public static class ItemListBean implements Serializable {
        private String content;
        private String freight;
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

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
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
     * Referenced by the aftersales field. images is a single String rather than a list, so if it
     * carries more than one value, splitting it is left to the caller.
     */
    public static class AftersalesBean implements Serializable {
        private String asOrderNo;
        private String asType;
        private String ct;
        private String description;
        private String id;
        private String images;
        /**
         * Two code-and-number pairs, one prefixed mer and one prefixed user, are stored
         * independently of each other and of the outer order's express fields.
         */
        private String merExpressCode;
        private String merExpressNo;
        /**
         * A String, not a boolean; no method reads or interprets it.
         */
        private String orderSuccess;
        private String reasonName;
        /**
         * Independent of status; nothing here clears it or requires it depending on status.
         */
        private String refuseReason;
        private String status;
        private String userExpressCode;
        private String userExpressNo;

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

        public String getMerExpressCode() {
            return merExpressCode;
        }

        public void setMerExpressCode(String merExpressCode) {
            this.merExpressCode = merExpressCode;
        }

        public String getMerExpressNo() {
            return merExpressNo;
        }

        public void setMerExpressNo(String merExpressNo) {
            this.merExpressNo = merExpressNo;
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

        public String getUserExpressCode() {
            return userExpressCode;
        }

        public void setUserExpressCode(String userExpressCode) {
            this.userExpressCode = userExpressCode;
        }

        public String getUserExpressNo() {
            return userExpressNo;
        }

        public void setUserExpressNo(String userExpressNo) {
            this.userExpressNo = userExpressNo;
        }
    }
}
