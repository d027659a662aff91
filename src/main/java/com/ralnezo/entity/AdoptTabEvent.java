/*
 * Wraps an int index in a Serializable object; the value is stored as given, with no range check.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptTabEvent implements Serializable {
    private int index;

    public AdoptTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
