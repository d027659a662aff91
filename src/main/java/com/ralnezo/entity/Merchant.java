package com.ralnezo.entity;

import java.io.Serializable;

public class Merchant implements Serializable {

    public String id;//商户ID
    public String name;//商户名称
    public String address;//商户地址
    public String icon;//商户图标URL
    /**
     * Coordinates are kept as Strings, so parse them before computing any distance.
     */
    public String latitude; //纬度
    public String longitude;//经度
    public String tel;//商户电话
    public String beginTime;//营业开始时间
    public String endTime;//营业结束时间
    public String citycode;//城市编码
    public String city;//城市名称
    public String starNum;//商户星级
    public String type;//商户类型
    public String userId;
    /**
     * Boxed Integer, so this is null when unset rather than 0.
     */
    public Integer attention;//关注状态
}
