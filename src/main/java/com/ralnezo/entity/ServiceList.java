/*
 * Describes one service offering: its images, provider, pricing, a featured comment with the
 * comment count, opening times, and a nested list of services of the same type.
 */
package com.ralnezo.entity;

import java.util.List;

public class ServiceList {

    /**
     * id is a primitive long, so it reads 0 rather than null when unset, unlike the boxed fields.
     */
    public long id;
    public String icon;
    public String topImg;
    public String infoImg;

    public Integer browser;
    public Integer typeId;
    public String userId;
    public String content;
    public String companyName;
    public String serviceName;
    public Integer s;

    public String serviceTypeName;

    public String area;
    public Double price;
    public String title;

    public CommentsBean goodCommentVo;
    public Integer commentCount;
    public String timeEnd;
    public String timeBegin;
    public Integer addressId;
    public Integer publishType;
    public Integer isLike;
    public List<ServiceList> sameTypeServiceList;
}
