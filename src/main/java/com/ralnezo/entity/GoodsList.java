/*
 * Listing entry for a goods or service item with shop, pricing, counts, a featured comment and an
 * address; related items nest inside it as further GoodsList entries.
 */
package com.ralnezo.entity;

import java.util.List;

public class GoodsList {
    public long id;
    public String userId;
    public String infoImg;/**< 信息图*/
    public Integer publishType;/**< 发布类型*/
    public String icon;/**< 商铺图标*/
    public Integer isLike;/**< 是否点赞*/
    public String companyName;/**< 公司名称*/
    public Integer companyAuthentState;/**< 认证状态*/
    public String topImg;/**< 顶部展示图*/
    public String title;/**< 标题*/
    public String content;
    public Double price;
    public Integer browser;//浏览量
    public String goodsName;
    public String goodsTypeName;
    public String goodsBrandName;
    public Integer typeId;
    public  Integer brandId;
    public Integer commentCount;
    public Integer stock;
    public CommentsBean goodCommentVo;
    public Integer addressId;
    /**
     * Holds area text separately from address; neither is derived from the other here.
     */
    public String allArea;
    /**
     * 相关商品
     */
    public List<GoodsList> sameTypeServiceList;

    public Integer s;

    public AddressBean address;

}
