/*
 * Serializable bean for one talk type: a background image, an id, a name and a release count, all
 * kept as Strings and passed through plain getters and setters with no checks.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class TalkTypeEntity implements Serializable {
    private String bgImage;
    private String id;
    private String name;
    private String releaseCount;

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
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
     * The count is a String, so callers must parse it themselves and handle null.
     */
    public String getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(String releaseCount) {
        this.releaseCount = releaseCount;
    }
}
