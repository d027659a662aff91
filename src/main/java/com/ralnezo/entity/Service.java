package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class Service implements Serializable {

    public String id;//服务ID
    public String title;
    public String content;
    public String merchantId;
    public Double price;//服务价格
    public String endtime;//到期服务时间
    public String bisPhoto;//营业证照片
    public Integer typeId;//产品类型  1实物产品  2服务产品 3宠物产品 4拍卖产品 5变卖产品
    public Integer status;//	状态 0审核中 1通过  2未通过   5已下架
    /**
     * Boxed Integer here, unlike Pet.publishType, which is a primitive int.
     */
    public Integer publishType;	//是否变卖 0 转让 1出售 2变卖
    public String userId;
    public Integer totalComment;//评论数量
    public Integer isCollect;  //0代表未收藏 1代表收藏
    public Integer browser;//浏览量


    public Double score;
    //评论
    public CommentListEntity comment;


    public List<PetTypeBean> servicePetTypes;

    public Integer sale;//销量 订单数量

    public List<ImageSelector> serviceImgs;//服务图片集合
    /**
     * isNoReturn and isReservation hold "0" or "1" as Strings, not booleans. Compare them as text.
     */
    public String isNoReturn;//是否可以退款0 可以 1 不可以 不支持随时退
    public String isReservation;//是否需要预约 默认0 0 不需要 1 需要  需要的话来电预约

    public Integer appointmentState;// 0需要采集时间  1 表示该产品没有允许选择时间 失效时间到商品失效

    public String starttime;   //开始时间
    public String effectiveEndTime; //有效时间 到
    public String effectiveStartTime; //有效时间 起始
    public Double distance;//距离
    public String serviceTypeName;//服务分类
    public Integer d;

    /**
     * Merchant must stay Serializable, or serializing a Service with a merchant set fails at
     * runtime.
     */
    public Merchant merchant;

    public String merchantName;//商家名称

    public String myBookTime;//服务预约的时间

    public Integer shareCount;//分享数

    public String icon;
    public String totalLike;
}
