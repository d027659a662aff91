/*
 * GridLayoutManager whose only change is that vertical scrolling is switched off.
 */
package com.ralnezo.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid that lets the enclosing scroll view do the scrolling (used for lists nested in a
 * page that scrolls as a whole).
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * With false, RecyclerView ignores vertical drags and flings, leaving them to the parent.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
