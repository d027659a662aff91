/*
 * Pairs a title with a long time as one progress step; the no-argument constructor leaves title
 * null and time 0.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptProgressEntity implements Serializable {
    private long time;
    private String title;

    public AdoptProgressEntity() {
    }

    /**
     * The argument order is title first, then time.
     */
    public AdoptProgressEntity(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
