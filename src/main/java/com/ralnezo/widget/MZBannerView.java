/*
 * Generic banner view that only forwards the three standard view constructors to the library's
 * MZBannerView; it adds no behaviour of its own, so everything it does is inherited.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's banner (home ads, circle post images): a looping, auto-playing pager of
 * MZViewHolder-built pages with dot indicators. Its members (setPages, start, setCanLoop,
 * setIndicatorVisible/Res, addPageChangeListener, BannerPageClickListener) are those of
 * com.zhouwei.mzbanner.MZBannerView, which it extends.
 */
public class MZBannerView<T> extends com.zhouwei.mzbanner.MZBannerView<T> {

    public MZBannerView(Context context) {
        super(context);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
