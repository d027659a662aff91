/*
 * Pairs a code with a name, set either by the two-argument constructor or by the setters.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class LabelEntity implements Serializable {
    private String code;
    private String name;

    public LabelEntity() {
    }

    /**
     * Stores both values as given, without trimming or null checks.
     */
    public LabelEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
