/*
 * Home-page activity with a name, a background color and two image slots, top and middle, each
 * given as an image, a title and a link url. All nine fields are Strings behind plain getters and
 * setters with no checks, so the color stays in whatever text format the source used and missing
 * values remain null.
 */
package com.ralnezo.entity;

public class HomeActiveEntity {
    private String id;
    private String name;
    /**
     * The top and middle slots are separate field triples; setting one slot never touches the
     * other.
     */
    private String topImg;
    private String topImgTitle;
    private String topImgUrl;
    private String middleImg;
    private String middleImgTitle;
    private String middleImgUrl;
    /**
     * Kept as text; nothing here parses it into a color value.
     */
    private String bgColor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getTopImgTitle() {
        return topImgTitle;
    }

    public void setTopImgTitle(String topImgTitle) {
        this.topImgTitle = topImgTitle;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public void setTopImgUrl(String topImgUrl) {
        this.topImgUrl = topImgUrl;
    }

    public String getMiddleImg() {
        return middleImg;
    }

    public void setMiddleImg(String middleImg) {
        this.middleImg = middleImg;
    }

    public String getMiddleImgTitle() {
        return middleImgTitle;
    }

    public void setMiddleImgTitle(String middleImgTitle) {
        this.middleImgTitle = middleImgTitle;
    }

    public String getMiddleImgUrl() {
        return middleImgUrl;
    }

    public void setMiddleImgUrl(String middleImgUrl) {
        this.middleImgUrl = middleImgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
