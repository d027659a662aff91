/*
 * Describes an app release with an id, version text, a description, an int forces value and a url.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ApkVersion implements Serializable {
    /**
     * The fields are public as well as having accessors, so they can be changed without going
     * through the setters.
     */
    public int appId;
    public String appVersion;
    public String description;
    /**
     * forces is an int that reads 0 when unset.
     */
    public int forces;
    public String url;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getForces() {
        return forces;
    }

    public void setForces(int forces) {
        this.forces = forces;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
