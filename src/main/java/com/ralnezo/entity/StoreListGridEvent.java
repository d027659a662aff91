/*
 * Carries one mutable boolean, set by the constructor or setGrid and read by isGrid.
 */
package com.ralnezo.entity;

/**
 * @ClassName StoreListGridEvent
 */
public class StoreListGridEvent {
    private boolean isGrid;

    public StoreListGridEvent(boolean isGrid) {
        this.isGrid = isGrid;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }
}
