package com.ralnezo.entity;

import java.io.Serializable;

public class Reply implements Serializable {

    public Long id;// id
    public String userId;// 评论人
    public String content;// 回复内容
    public Long commentId;// 评论id
    public String ct;// 创建时间
    public String replyuserId;// 回复人
    public Integer d = 0;// 是否删除
    /**
     * Boxed Integer, so praiseCount is null when absent. Check before unboxing.
     */
    public Integer praiseCount;//评赞数
    public String userNickName;//评论人昵称
    public String userIcon;//评论人头像
    public String replyUserNickName;//回复人昵称
}
