/*
 * Wraps one sort string fixed at construction; setSort can change it later, and it may be null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class SearchSortEvent implements Serializable {
    private String sort;

    public SearchSortEvent(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
