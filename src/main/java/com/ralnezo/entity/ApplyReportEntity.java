/*
 * Pairs an id with a name. The two-argument constructor takes id first and then name, even though
 * the fields are declared name first.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ApplyReportEntity implements Serializable {
    private String name;
    private String id;

    public ApplyReportEntity() {
    }

    public ApplyReportEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
