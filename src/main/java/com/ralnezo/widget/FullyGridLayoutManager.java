/*
 * Only vertical scrolling is turned off; layout, span handling and measuring all come unchanged
 * from GridLayoutManager.
 */
package com.ralnezo.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid placed inside a scrolling page: it does not scroll vertically
 * itself, so the grid takes the height of all its rows and the page scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
