/*
 * Adds no state or behaviour: each of the three constructors passes its arguments straight to
 * CountDownView2, so instances built in code or inflated from XML, with or without a default
 * style, behave exactly like the parent.
 */
package com.ralnezo.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Countdown used by the goods and pet detail pages. Its members (setCountTime and the chained
 * setters, CountDownViewGravity, CountDownEndListener) are those of CountDownView2, so it is that
 * view under the name these callers use.
 */
public class CountDownView extends CountDownView2 {

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
