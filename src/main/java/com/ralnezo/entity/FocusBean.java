/*
 * Follow relation from userId to fuserId, with the followed user's name and icon and boxed
 * counters that stay null when absent; petCardIcons is a single String, not a list.
 */
package com.ralnezo.entity;

public class FocusBean {
    public long id;
    public String    userId;             //用户id
    public String    fuserId;            //被关注用户id
    public String    fuserNickName;
    public String fuserIcon;

    public Integer   shareCount;         //分享数
    public Integer   viewCount;          //查看数
    public String    petCardIcons;       //宠物名片头像列表
    public Integer   petCardCount;       //宠物名片数
    public Integer   praiseCount;        //点赞数
}
