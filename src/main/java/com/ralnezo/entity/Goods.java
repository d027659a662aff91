/*
 * Product detail record: pricing, stock and sales, freight template, images, brand and type,
 * merchant, a single comment, attribute groups with their values, SKUs and pet types.
 */
package com.ralnezo.entity;

import java.util.List;

public class Goods {
    public String id;
    public String icon;
    public String title;
    public String content;
    public Double        price;
    public String        userId;
    public String bisPhoto;
    public Integer stock;//库存
    public Integer sale;//销量
    public String  productTypeName;
    public String freightId;//运费模板id
    public String freightName;//运费模板名称
    /**
     * Images reuse ImageSelector, whose url is filled from the JSON key addr.
     */
    public List<ImageSelector>productImgs;
    public Integer brandId;
    public String brandName;
    public Integer        typeId;
    public Integer status;//状态
    public Integer browser;//浏览数
    public Integer shareCount;//分享数量
    public String totalComment;
    public String      totalLike;
    public String      merchantId;
    public Integer isCollect;
    public String              merchantName;
    public CommentsBean comment;
    public Merchant merchant;
    public List<GoodsAttribute>attributeModels;
    /**
     * Each SKU is a SkuAttrInfo; the list stays null when the source omits it.
     */
    public List<SkuAttrInfo> skus;
    public List<PetTypeBean> productPetTypes;


}
