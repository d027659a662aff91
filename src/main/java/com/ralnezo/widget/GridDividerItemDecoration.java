/*
 * getItemOffsets reserves space for the lines, and onDraw paints the drawable into that space.
 * Both use mSize as the thickness, and the column count comes from the layout manager.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as divider lines between the cells of a grid: to the right of every
 * cell but the last in its row, and below every row but the last. Its intrinsic width/height is
 * the line thickness (1px if it has none).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public GridDividerItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The larger intrinsic dimension is used; a drawable reporting -1 for both is raised to 1
        // on the next line.
        int size = mDivider == null ? 1 : Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth());
        mSize = Math.max(size, 1);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than a grid is treated as having a single column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        // A view that is being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Columns are counted by position alone: with 3 columns, positions 2, 5 and 8 end their
        // rows.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds count % spanCount items, or a full row when that is zero. With 3
        // columns, 10 items put position 9 in the last row, and 9 items put positions 6 and up in
        // it.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        outRect.set(0, 0, lastColumn ? 0 : mSize, lastRow ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom line.
            int left = child.getLeft() - lp.leftMargin;
            // Extending the bottom line by mSize fills the corner where it meets the right-hand
            // line.
            int right = child.getRight() + lp.rightMargin + mSize;
            int top = child.getBottom() + lp.bottomMargin;
            mDivider.setBounds(left, top, right, top + mSize);
            mDivider.draw(c);
            // Right line.
            int vTop = child.getTop() - lp.topMargin;
            int vBottom = child.getBottom() + lp.bottomMargin;
            int vLeft = child.getRight() + lp.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + mSize, vBottom);
            mDivider.draw(c);
        }
    }
}
