/*
 * Describes one coupon: id, name, price, fullReducePrice, discount type, start and end times,
 * validity date, use state, and the names of its use rule and use type. Everything is a String
 * with plain accessors, so the class neither parses dates nor checks that values agree.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CouponsEntity implements Serializable {
    /**
     * The use state is text, so code that branches on it compares strings, and null means it was
     * never set.
     */
    private String couponUseState;
    /**
     * couponValidDate is stored apart from startTime and endTime, and nothing here keeps the three
     * in step.
     */
    private String couponValidDate;
    private String discountType;
    private String endTime;
    /**
     * Both fullReducePrice and price are strings and must be parsed before any comparison or
     * subtraction, for example "100" and "10".
     */
    private String fullReducePrice;
    private String id;
    private String name;
    private String price;
    private String rangeRoot;
    private String startTime;
    /**
     * useRuleName and useTypeName hold names only; the class stores no separate code for the rule
     * or type.
     */
    private String useRuleName;
    private String useTypeName;

    public String getCouponUseState() {
        return couponUseState;
    }

    public void setCouponUseState(String couponUseState) {
        this.couponUseState = couponUseState;
    }

    public String getCouponValidDate() {
        return couponValidDate;
    }

    public void setCouponValidDate(String couponValidDate) {
        this.couponValidDate = couponValidDate;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFullReducePrice() {
        return fullReducePrice;
    }

    public void setFullReducePrice(String fullReducePrice) {
        this.fullReducePrice = fullReducePrice;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRangeRoot() {
        return rangeRoot;
    }

    public void setRangeRoot(String rangeRoot) {
        this.rangeRoot = rangeRoot;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUseRuleName() {
        return useRuleName;
    }

    public void setUseRuleName(String useRuleName) {
        this.useRuleName = useRuleName;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }
}
