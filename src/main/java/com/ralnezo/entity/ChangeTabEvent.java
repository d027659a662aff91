/*
 * Event value naming a tab index and a sub-tab index inside it; both are plain ints with no range
 * check, so a receiver must bound them itself.
 */
package com.ralnezo.entity;

public class ChangeTabEvent {

    private int index;
    private int subIndex;

    public ChangeTabEvent(int index, int subIndex) {
        this.index = index;
        this.subIndex = subIndex;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
