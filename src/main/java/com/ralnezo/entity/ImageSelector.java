/*
 * Image record used both for local picking, through the selection flag, order number and file
 * path, and for server images, whose JSON keys addr and imgType map to url and img_type.
 */
package com.ralnezo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageSelector implements Serializable {

    public boolean isSelected;
    public int     selectedNum;
    public String  filePath;

    public int     height;

    public int     width;

    public int     type;               // 类型

    @SerializedName(value = "addr")
    public String  url;

    @SerializedName(value = "imgType")
    public int     img_type;           // 图片类型

    public String  petId;              // 宠物图片使用

    public String  userId;
}
