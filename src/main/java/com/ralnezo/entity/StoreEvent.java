/*
 * Carries an int type and an int count, both given to the constructor. Because both are ints,
 * passing them swapped compiles without complaint.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class StoreEvent implements Serializable {
    private int type;
    private int count;

    public StoreEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
