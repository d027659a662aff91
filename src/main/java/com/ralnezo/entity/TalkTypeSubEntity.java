/*
 * Serializable bean for one entry under a talk type: content, a head image, id, name and two
 * counts, each a String set and read through plain accessors with no validation.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class TalkTypeSubEntity implements Serializable {
    private String content;
    private String headImage;
    private String id;
    private String name;
    private String releaseCount;
    private String viewCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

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

    /**
     * Both counts are Strings, so nothing here does arithmetic or range checks. A caller that sums
     * or compares them must parse first and handle null or non-numeric text.
     */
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
