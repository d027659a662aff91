/*
 * Serializable advert record with a title, image, content, link url, city code and a related item
 * identified by relateType and relateId.
 */
package com.ralnezo.entity;

import java.io.Serializable;

/**
 * 广告
 */
public class AdvertisementBean implements Serializable {

    public Long   id;
    public String title;
    public String image;
    public String content;
    public int    type;
    public String url;
    public String cityCode;
    public int    relateType;
    public String relateId;
}
