/*
 * Holds one entry with an id, a name, a head image, content, a follow flag, lists of icons and
 * images, and release and view counts. Lists and scalars alike are stored as given and returned by
 * reference, and unset fields read null.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class HotEntity implements Serializable {
    private String content;
    private String hasFollow;
    private String headImage;
    /**
     * icons and images are List<String> rather than one joined String, so callers can index them
     * directly but must null-check first.
     */
    private List<String> icons;
    private String id;
    private List<String> images;
    private String name;
    /**
     * releaseCount and viewCount are text, so a value such as "1200" must be parsed before sorting
     * or adding, and hasFollow is likewise a string flag.
     */
    private String releaseCount;
    private String viewCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(String releaseCount) {
        this.releaseCount = releaseCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
