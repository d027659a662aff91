/*
 * Serialisable holder of one banner item: ImageVideoBanner reads type to choose the page kind (1
 * for video, anything else for image), url for the media and the public icon field for a cover.
 */
package com.ralnezo.widget.banner;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private int type;
    private String url;
    public String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
