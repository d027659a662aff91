// Stand-in for YcCardView (com.zyp.cardview, not served): a plain CardView (no custom shadow colours).
package com.zyp.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class YcCardView extends CardView {
    public YcCardView(Context context) {
        super(context);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YcCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
