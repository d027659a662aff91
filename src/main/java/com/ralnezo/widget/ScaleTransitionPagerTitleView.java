/*
 * Pager title view that adds scaling on top of the parent's color transition. The title grows to
 * full size as its page is entered and shrinks to mMinScale as it is left, with the scale linear
 * in the percent.
 */
package com.ralnezo.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 为了支持放大缩小功能，需要扩展ColorTransitionPagerTitleView
 * <p>
 * <p>
 * 颜色渐变TitleView
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a title whose page is fully left; 1.0 is full size.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 5);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);  // 实现颜色变化
        // Scales linearly from mMinScale to 1; with 0.75 and an enterPercent of 0.5, the scale is
        // 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);  // 实现颜色变化
        // Mirror of onEnter: a leavePercent of 0 keeps 1.0, and 1 gives mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /**
     * Sets only the left and right padding in pixels, replacing the 5 dp padding applied in the
     * constructor.
     */
    public void setMPadding(int mPadding) {
        setPadding(mPadding, 0, mPadding, 0);
    }
}
