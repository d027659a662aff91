/*
 * Turns AppBarLayout's raw vertical offset into a three-way state and a fraction, remembering the
 * last state so each transition is reported once.
 */
package com.ralnezo.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout offset listener that reports whether the bar is expanded, collapsed or in
 * between. onStateChanged fires only when the state changes; onOffsetChanged(State, float)
 * fires on every offset with the collapsed fraction (0 = expanded, 1 = collapsed).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset inside the range reports no state change, while a first
     * offset at either end does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
        // For example, offset -150 with range 300 gives 0.5; a range of 0 yields 0 instead of
        // dividing by zero.
        float percentage = range == 0 ? 0f : Math.abs(verticalOffset) / (float) range;
        onOffsetChanged(mCurrentState, percentage);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetChanged(State state, float verticalPercentage);
}
