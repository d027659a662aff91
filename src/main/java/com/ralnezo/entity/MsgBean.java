package com.ralnezo.entity;

public class MsgBean {


    public Long id;//id
    public Integer status;//0未读  1 已读   2评论
    public Integer type;//消息类型
    public String ct;//创建时间
    public String title;//标题
    public String subjectId;//主题类型
    public String content;//内容
    public String cadminName;//来自于谁

    public String userId;//用户ID
    /**
     * Primitive int, so it reads 0 when unset, unlike the boxed type field above.
     */
    public int messageType;//消息类型
}
