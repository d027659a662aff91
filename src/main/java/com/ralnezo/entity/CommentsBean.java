/*
 * Serializable review of a service or product with a star rating, media, counts and author
 * details; it can carry one reply as a CommentsReply and one nested review of its own type.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CommentsBean implements Serializable{
    public Integer id;
    public String content;
    public Double starNum;
    public String title;
    public Integer commentType;   //评论类型
    public Integer praiseStatus;   //点赞状态
    public String image;
    public String  video;
    public String serviceId;
    public Integer likeNum;   //点赞数量
    public Integer replyNum;
    public Integer shareNum;
    public String ct;
    public String userNickName;
    public String userIcon;
    public String userId;

    public Integer isAdd; //标识是否是 add item
    public Integer brower; //浏览数量
    public Integer d; //删除状态
    public CommentsReply commentReply;//评论的回复
    /**
     * Self-typed field, so reviews can nest to any depth; code that walks it must stop at null.
     */
    public CommentsBean commentReview; //评论的评论

    public Integer anonymity; //是否匿名

    /**
     * Non-static inner class, so creating one directly needs an enclosing CommentsBean instance.
     */
    public class CommentsReply implements Serializable{
        public Integer id;
        public Integer type;// 回复类型
        public String content;
        public String ct;
        public String replyuserId;
        public String replyUserNickName;
        public Integer commentId;
        public String userNickName;
        public String userIcon;
        public String userId;
        public Integer praiseCount;   //点赞数量
    }

}
