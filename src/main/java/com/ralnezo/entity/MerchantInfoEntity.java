/*
 * Carries a merchant dashboard snapshot: money totals, after-sales counts, today's and this
 * month's order figures, and order counts per stage for products, pets and services. Every value,
 * amounts included, is a String, so the object never parses or checks numbers and passes text
 * through exactly as set. Each field starts null and has a plain getter and setter with no side
 * effects and no required call order, so any field left unset reads back as null.
 */
package com.ralnezo.entity;

/**
 * 商家信息
 */
public class MerchantInfoEntity {

    /**
     * Money fields are kept as text, not numbers; a caller that needs arithmetic must parse them
     * and handle null or non-numeric values itself.
     */
    private String frozenPrice;//冻结的金额
    /**
     * The three after-sales counts are split by item kind (products, pets, services) and are not
     * summed anywhere here.
     */
    private String asProductCount;//售后商品订单
    private String asPetCount;//售后宠物订单
    private String asServiceCount;//售后服务订单

    private String toYield;//待回款

    private String grandTotal;//累计销售额
    private String canWithdraw;//可提现

    /**
     * Daily and monthly figures each pair a count with a sales amount; the two are independent
     * strings, so nothing keeps the count consistent with the amount.
     */
    private String todayOrderCount; //今日订单数量
    private String todayOrderPrice; //今日订单销售额
    private String monthOrderCount; //月订单数量
    private String monthOrderPrice; //月订单销售额

    /**
     * Order-stage counts form a grid of stage by kind; services have a wait-to-use stage instead
     * of wait-to-send and wait-to-receive, so they have three fields where products and pets have
     * four.
     */
    private String waitPayProduct;//待付款商品
    private String waitSendProduct;//待发货商品
    private String waitGetProduct;//待收货商品
    private String waitCommentProduct;//商品待评价
    private String waitPayPet;//待付款宠物
    private String waitSendPet;//待发货宠物
    private String waitGetPet;//待收货宠物
    private String waitCommentPet;//宠物待评价
    private String waitPayService;//待付款服务
    private String waitUseService;//待使用服务
    private String waitCommentService;//服务待评价


    /**
     * Accessors do no conversion or defaulting: a getter returns the stored reference, null
     * included, and a setter replaces it.
     */
    public String getToYield() {
        return toYield;
    }

    public void setToYield(String toYield) {
        this.toYield = toYield;
    }

    public String getFrozenPrice() {
        return frozenPrice;
    }

    public void setFrozenPrice(String frozenPrice) {
        this.frozenPrice = frozenPrice;
    }

    public String getAsProductCount() {
        return asProductCount;
    }

    public void setAsProductCount(String asProductCount) {
        this.asProductCount = asProductCount;
    }

    public String getAsPetCount() {
        return asPetCount;
    }

    public void setAsPetCount(String asPetCount) {
        this.asPetCount = asPetCount;
    }

    public String getAsServiceCount() {
        return asServiceCount;
    }

    public void setAsServiceCount(String asServiceCount) {
        this.asServiceCount = asServiceCount;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * canWithdraw is held separately from grandTotal and frozenPrice, and this class does not
     * derive one from the others.
     */
    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(String todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getTodayOrderPrice() {
        return todayOrderPrice;
    }

    public void setTodayOrderPrice(String todayOrderPrice) {
        this.todayOrderPrice = todayOrderPrice;
    }

    public String getMonthOrderCount() {
        return monthOrderCount;
    }

    public void setMonthOrderCount(String monthOrderCount) {
        this.monthOrderCount = monthOrderCount;
    }

    public String getMonthOrderPrice() {
        return monthOrderPrice;
    }

    public void setMonthOrderPrice(String monthOrderPrice) {
        this.monthOrderPrice = monthOrderPrice;
    }

    public String getWaitPayProduct() {
        return waitPayProduct;
    }

    public void setWaitPayProduct(String waitPayProduct) {
        this.waitPayProduct = waitPayProduct;
    }

    public String getWaitSendProduct() {
        return waitSendProduct;
    }

    public void setWaitSendProduct(String waitSendProduct) {
        this.waitSendProduct = waitSendProduct;
    }

    public String getWaitGetProduct() {
        return waitGetProduct;
    }

    public void setWaitGetProduct(String waitGetProduct) {
        this.waitGetProduct = waitGetProduct;
    }

    public String getWaitCommentProduct() {
        return waitCommentProduct;
    }

    public void setWaitCommentProduct(String waitCommentProduct) {
        this.waitCommentProduct = waitCommentProduct;
    }

    public String getWaitPayPet() {
        return waitPayPet;
    }

    public void setWaitPayPet(String waitPayPet) {
        this.waitPayPet = waitPayPet;
    }

    public String getWaitSendPet() {
        return waitSendPet;
    }

    public void setWaitSendPet(String waitSendPet) {
        this.waitSendPet = waitSendPet;
    }

    public String getWaitGetPet() {
        return waitGetPet;
    }

    public void setWaitGetPet(String waitGetPet) {
        this.waitGetPet = waitGetPet;
    }

    public String getWaitCommentPet() {
        return waitCommentPet;
    }

    public void setWaitCommentPet(String waitCommentPet) {
        this.waitCommentPet = waitCommentPet;
    }

    public String getWaitPayService() {
        return waitPayService;
    }

    public void setWaitPayService(String waitPayService) {
        this.waitPayService = waitPayService;
    }

    public String getWaitUseService() {
        return waitUseService;
    }

    public void setWaitUseService(String waitUseService) {
        this.waitUseService = waitUseService;
    }

    /**
     * Like the other getters here, this returns null until the matching setter has run.
     */
    public String getWaitCommentService() {
        return waitCommentService;
    }

    public void setWaitCommentService(String waitCommentService) {
        this.waitCommentService = waitCommentService;
    }


}
