/*
 * Describes one listed pet or pet item with its publisher, merchant, location, price, images,
 * vaccine and deworming records, and engagement counts. Nearly all fields are public and read or
 * written directly, while activityVO sits behind a getter and setter. At construction sex and
 * level start at -1 and d at 0; every other field starts null, zero or false.
 */
package com.ralnezo.entity;

import java.util.List;

public class Pet {

    public String id;//宠物ID
    public String type;//类型名称  1 宠物 2 宠物商品 3 宠物服务
    public String name;//宠物名称
    public String icon;//宠物图标
    public String petSizeName;
    public String petTypeName;
    public String petCode;
    public String bodyType;//0 幼年 1成年

    public String bisPhoto;//营业证照片
    public String title;//标题
    public String content;//描述
    public String userId;
    public String userName;//用户名
    public String userNickName;
    public String merchantIcon;//商户图标
    public String phone;

    public String latitude; //纬度
    public String longitude;//经度

    public String muserid;
    public String cuserid;

    /**
     * price is a Double while postage is a String, so code that adds shipping to price must
     * convert postage itself.
     */
    public Double price;//单价

    public Integer sale;//销量
    public Integer status;//状态 0审核中 1通过 2未通过  如果没通过  发布的品 没数据  但评论还是有的
    public Integer typeId;//商品类型id  1 普通商品 2 秒杀商品
    public Integer sex;//性别 1 公   2 母
    public String color;//颜色 数据返回中文
    /**
     * The chained assignment sets sex to -1 and then gives level that same value, so a new Pet
     * reads -1 for both rather than null; sex has no initializer of its own.
     */
    public Integer level = sex = -1;//等级
    public Integer d = 0;//删除标志
    public String birthday;//生日
    public String ct;//创建时间
    public String mt;//修改时间

    /**
     * As a primitive int, an unset publishType reads 0, the same as the transfer case, so the two
     * cannot be told apart.
     */
    public int publishType;//发布类型 0 转让 1出售

    public String code;//商品编码
    public String userIcon;
    public String postageType;//类型  1包邮 2自提 3需要邮费
    public String postage;
    public Integer ptype;//是否为花瓶 0 不为 1 为 (是否为公仔)
    public String merchantId;
    public String merchantName;//店铺名称
    public Merchant merchant;

    /**
     * Holds one promotion's data in private fields behind getters and setters; the three time
     * fields are longs defaulting to 0, the string fields default to null.
     */
    public static class ActivityVO {
        private String ct;
        private String discount;
        private long endTime;
        private String id;
        private String image;
        private String releaseType;
        private long startTime;
        private long systemTime;
        private String title;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getReleaseType() {
            return releaseType;
        }

        public void setReleaseType(String releaseType) {
            this.releaseType = releaseType;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }
    }

    /**
     * Private, unlike the fields around it, so it is reached through the getter and setter below,
     * which store and return the reference unchanged.
     */
    private ProductDetailEntity.ActivityVO activityVO;
    public ProductDetailEntity.ActivityVO getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(ProductDetailEntity.ActivityVO activityVO) {
        this.activityVO = activityVO;
    }

    public AddressBean address;

    public Integer num;//数量

    public Long browser;//浏览量

    /**
     * The image list and both medicine lists start null; vaccineCount and killWormCount are
     * separate strings, not derived from these list sizes.
     */
    public List<ImageSelector> petImgs;//宠物图片集合

    public List<Vi> vaccines;//疫苗集合

    public List<Vi> repellents;//除虫药集合
    public String vaccineCount;//疫苗数量
    public String killWormCount;//除虫数量


    public Double distance;//和商户距离
    public Long addressId;//收货地址ID
    public String merchantScore;//商家评分
    public Integer recommendType;//是否推荐 0 是 1不是



    public String refreshTime;//(刷新时间)
    public Integer refreshNum;//(刷新次数)

    public Integer superTypeId;//顶级类型

    public String citycode;
    public String cityName;
    public Integer favouriteStatus;
    public Integer likeCount;
    public Integer isCollect;
    public Integer shareCount;//分享数
    public Integer isMeet;//代表见面领取状态

}
