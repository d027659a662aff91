package com.ralnezo.entity;

import java.io.Serializable;

/**
 * Field codes: type 1 is image and 2 is video. imgType 1 is local and not uploaded, 2 is remote.
 */
public class ImageChoose implements Serializable {
    public int type; //1图片 2视频
    public String addr;   //图片地址
    public int imgType;  //1本地未上传 2远程地址
}
