/*
 * A ViewPager whose swiping can be switched off. When isCanScroll is true, both touch methods
 * return false without calling ViewPager, so swipes and flings are ignored. When it is false, the
 * default, ViewPager works as usual. Only touch handling is affected.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Despite its name, true turns swiping off; it starts false.
     */
    private boolean isCanScroll = false;

    /**
     * 不能滑动，不能fling
     * @param noScroll
     */
    public void setNoScroll(boolean noScroll) {
        // Passing true disables swiping and false enables it.
        this.isCanScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only delegates; page changes made in code are not blocked.
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views keep every touch while swiping is off.
        if (isCanScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

}
