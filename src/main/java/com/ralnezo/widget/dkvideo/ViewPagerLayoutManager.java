/*
 * Paging comes from PagerSnapHelper, attached in onAttachedToWindow. The listener calls come from
 * three hooks: a child-attach listener on the RecyclerView, onScrollStateChanged at idle, and the
 * scroll methods, which record the last drag direction in mDrift. The listener may be set at any
 * time; each hook checks for null and reports nothing without one.
 */
package com.ralnezo.widget.dkvideo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that pages one full-size item at a time (PagerSnapHelper) and reports
 * paging to an OnViewPagerListener: onInitComplete once the first page is attached,
 * onPageSelected when a swipe settles on a page, onPageRelease when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    /**
     * Typed as the base interface, so both the dkvideo OnViewPagerListener and the base one can be
     * set.
     */
    private com.ralnezo.widget.OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /** Positive when the last drag went forward (to the next page). */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Fires only while exactly one child is laid out, as when the first page
                    // attaches to an empty list.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener == null) {
                        return;
                    }
                    // The sign of the last scroll delta gives the direction: a drag with dy = +30
                    // reports true, one with dy = -30 reports false.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper also supplies findSnapView in onScrollStateChanged, so it is attached
        // together with the child listener.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removed again so a detached layout manager sends no more page releases.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            // There is no snap view when no child is laid out, for example with an empty list.
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            // The second argument is true on the last item: with 5 items, at position 4.
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before the scroll, so a page detached during it is released with this
        // direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnViewPagerListener(com.ralnezo.widget.OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }
}
