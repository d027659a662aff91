// Stand-in for FlowLayoutManager (not served): lays children left to right in rows that wrap at the width, scrolling vertically.
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mVerticalOffset;
    private int mTotalHeight;
    private final List<Rect> mItemRects = new ArrayList<>();

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        mItemRects.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = Integer.MAX_VALUE / 2;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (left - getPaddingLeft() + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            Rect rect = new Rect(left + lp.leftMargin, top + lp.topMargin, left + w - lp.rightMargin, top + h - lp.bottomMargin);
            mItemRects.add(rect);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mTotalHeight = top + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        mVerticalOffset = Math.min(mVerticalOffset, maxOffset);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect r = mItemRects.get(getPosition(child));
            layoutDecorated(child, r.left, r.top - mVerticalOffset, r.right, r.bottom - mVerticalOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        int travel = dy;
        if (mVerticalOffset + dy < 0) {
            travel = -mVerticalOffset;
        } else if (mVerticalOffset + dy > maxOffset) {
            travel = maxOffset - mVerticalOffset;
        }
        mVerticalOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }

    public int getTotalHeight() {
        return mTotalHeight;
    }
}
