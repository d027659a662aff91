/*
 * Wraps an int index in a Serializable object. It has the same shape as AdoptTabEvent but is a
 * distinct type.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ChangeProductServiceEvent implements Serializable {
    private int index;

    public ChangeProductServiceEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
