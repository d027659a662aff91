/*
 * Turns AppBarLayout offset changes into transparency callbacks on a Transparency listener. The
 * raw offset is always forwarded first. Then a magnitude of 0 calls transparent, a magnitude below
 * value calls alphaValue with a fraction, and anything larger calls opcity.
 */
package com.ralnezo.widget;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppBarOnOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Offset distance at which the bar counts as fully opaque.
     */
    private final int value;

    private Transparency listener;

    public interface Transparency {
        void onOffsetChanged(int verticalOffset);

        void transparent();

        void alphaValue(double alpha);

        void opcity();
    }

    public MyAppBarOnOffsetChangeListener(int value, Transparency listener) {
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        listener.onOffsetChanged(i);
        int offSet = Math.abs(i);
        if (offSet < 1) {
            listener.transparent();
            return;
        } else if (offSet < value) {
            // With value 200 and an offset of -50, the magnitude is 50 and the fraction is 50 /
            // 200 = 0.25.
            double v = (double) offSet / (double) value;
            listener.alphaValue(v);
        } else {
            listener.opcity();
        }
    }
}
