/*
 * Comment record that also acts as a MultiItemEntity, so a single list adapter can render several
 * row layouts, chosen by itemType.
 */
package com.ralnezo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Comments implements Serializable,MultiItemEntity {
    public Long id;
    public String content;
    public String ct;
    public String replyuserId;
    public int itemType;
    /**
     * View-type codes 1 to 5, returned through getItemType; itemType is expected to hold one of
     * these five codes.
     */
    public static final int PIRENTCOM   =  1;
    public static final int CHILDCOM   =  2;
    public static final int MORECOM   =  3;
    public static final int LINE   =  4;
    public static final int CLOSECOM   =  5;

    public Reply reply;
    public Long worldId;
    public String userId;
    public String userNickName;
    public String userIcon;
    public Long commentId;
    public Integer d;
    public Integer praiseCount; //点赞数量
    public int replyCount;  //回复的数量

    public void setItemType(int itemType){
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
    /**
     * The no-argument constructor leaves itemType at 0, which matches none of the five codes until
     * setItemType is called.
     */
    public Comments(){}
    public Comments(int itemType){
        this.itemType = itemType;
    }
}
