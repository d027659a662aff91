/*
 * Holds one comment line for a product. It covers the product fields (title, icon, price, num,
 * merchantId), the writer's text, star count, anonymity flag, user name and icon, and two image
 * collections. imgPathList starts as an empty ArrayList. The imgList of LocalMedia picks starts
 * empty too but is transient, so Java serialization writes none of its contents.
 */
package com.ralnezo.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductCommentEntity implements Serializable {
    private String anonymity;
    private String content;
    private String icon;
    private String id;
    /**
     * imgPathList starts as an empty list rather than null, so the getter returns a usable list
     * unless setImgPathList was given null.
     */
    private List<String> imgPathList = new ArrayList<>();
    /** The photos and videos picked for this line, uploaded when the comment is sent. */
    private transient List<LocalMedia> imgList = new ArrayList<>();
    /**
     * mContent and mId are separate from content and id, and no setter copies values between the
     * pairs.
     */
    private String mContent;
    /**
     * mId is an int and reads 0 until set, unlike the String id field.
     */
    private int mId;
    private String merchantId;
    private String num;
    private String price;
    /**
     * starNum is a string, so using it as a rating needs a parse. "4" parses to 4, but null or ""
     * throws NumberFormatException.
     */
    private String starNum;
    private String title;
    private String userIcon;
    private String userName;

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgPathList() {
        return imgPathList;
    }

    /**
     * Replaces the list reference with whatever is passed, without copying. Passing null removes
     * the empty-list default.
     */
    public void setImgPathList(List<String> imgPathList) {
        this.imgPathList = imgPathList;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * imgList is transient, and Java deserialization does not run field initializers for this
     * Serializable class. A copy read back with ObjectInputStream therefore returns null here
     * until setImgList is called again.
     */
    public List<LocalMedia> getImgList() {
        return imgList;
    }

    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
    }
}
