/*
 * Serializable post record with video, gif or image media, a topic, location, distance, counters
 * and several status flags, plus a Bitmap held in memory alongside the data.
 */
package com.ralnezo.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Mements implements Serializable {
    public Long id;
    public String video;
    public String showTime;//最近展示时间
    public String talkName;//话题名称
    public Integer joinCount;//参与人数
    /**
     * commentCount and commentsCount are separate fields, so code must read whichever one the
     * source filled.
     */
    public int commentCount;//评论数
    public int commentsCount;//评论数
    public Integer shareCount;//分享数
    public String gif;//gif图片
    public Double width;//宽
    public Double height;//高
    /**
     * likeStatus, praiseStatus, followStatus and focusStatus are four independent Integers; none
     * is derived from another.
     */
    public Integer likeStatus;//点赞状态
    public Integer praiseCount;//点赞数量
    public Integer praiseStatus;   //点赞状态
    public Integer followStatus;   //关注状态

    public String userNickName;
    public String userIcon;
    public String userId;
    public String talkId;
    public String ct;
    public String activityName;
    public String description; //描述
    public String longitude;
    public String latitude;
    public String addressName;
    public Integer type;
    public Double distance;
    public String relateId;
    public String relateType;
    public String image;
    public Integer d; //删除状态
    public Integer joinStatus;//参与状态
    public Integer focusStatus;//关注状态
    public int commentStatus;//评论开关：0 显示评论
    public Bitmap bitmap;
}
