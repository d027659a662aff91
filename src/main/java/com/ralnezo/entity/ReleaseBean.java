/*
 * Describes one published listing: its owner, title, type, price, stock, pet details, icon,
 * validity window, content and status codes.
 */
package com.ralnezo.entity;

public class ReleaseBean {
    public String id;
    public String userId;
    public String title;
    public Integer superTypeId;
    public Double price;
    public Integer stock;
    public Integer sex;
    public String birthday;
    public String icon;
    public Integer d;
    public Integer level;
    public String effectiveStartTime;
    public String effectiveEndTime;
    public String content;
    public Integer status;
    public Integer publishType;
    public Integer sale;
}
