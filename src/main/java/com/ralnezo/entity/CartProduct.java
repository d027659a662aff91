/*
 * One cart line item with price, quantity, spec, an optional activity and a selected SKU; getSku
 * always hands callers a non-null SKU.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CartProduct implements Serializable {
    public String        id;
    public String        title;
    public String        icon;
    public String        content;
    public Double        price;
    public String        userId;
    public Integer        typeId;
    public Integer status;//状态
    public Integer num;//购买数量
    public Integer  cartNum;
    public String   cartSpec;
    public ActivityVO activityVO;
    public String  cartId;//购物车id
    public Double showPrice ;
    public SkuAttrInfo sku;
    public String birthday;

    /**
     * When sku is null it returns a new placeholder with id -1, price 0.0 and num 0. The
     * placeholder is not stored, so each call builds another one and the field stays null.
     */
    public SkuAttrInfo getSku() {
        SkuAttrInfo skuAttrInfo = null !=sku ?sku:new SkuAttrInfo();
        if(sku == null){
            skuAttrInfo.id=-1;
            skuAttrInfo.price=0.0;
            skuAttrInfo.num=0;
        }
        return skuAttrInfo;
    }

    /**
     * Static nested class, so it can be created without an enclosing CartProduct; its times are
     * held as longs.
     */
    public static class  ActivityVO{
        public String id;//活动id
        public String title;//活动名称
        public String image;//活动图片
        public String type;//活动类型
        public String ct;//创建时间
        public String discount;//活动优惠
        public String stock;//总库存
        public long startTime;//开始时间
        public long endTime;//结束时间
        public String releaseType; //是否发布
        public long systemTime;//系统时间
    }
}
