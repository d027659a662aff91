/*
 * A draggable list adapter implements this callback pair: every drag step reports its source and
 * target positions, and the drop reports the end of the move.
 */
package com.ralnezo.widget.drag;

/**
 * Implemented by an adapter whose rows can be dragged (through an ItemTouchHelper callback):
 * onItemMove for each step of a drag, onMoveEnd when the row is dropped.
 */
public interface ItemTouchListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onMoveEnd();
}
