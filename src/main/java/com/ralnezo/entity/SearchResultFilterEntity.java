/*
 * Name and id pair for one filter choice.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class SearchResultFilterEntity implements Serializable {
    private String id;
    private String name;

    public SearchResultFilterEntity() {
    }

    /**
     * Takes name first, then id, the reverse of field order. Both are Strings, so swapped
     * arguments compile without error.
     */
    public SearchResultFilterEntity(String name, String id) {
        this.name = name;
        this.id = id;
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
}
