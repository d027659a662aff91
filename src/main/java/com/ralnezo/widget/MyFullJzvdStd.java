/*
 * A JzvdStd player for full-screen use with the full-screen button hidden. Normal and full-screen
 * orientations are both set to portrait. Two presses on the surface container within one second
 * call backPress. Every touch still reaches the parent handler, so the player's normal controls
 * keep working.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.ralnezo.chongdu.R;

public class MyFullJzvdStd extends JzvdStd {

    /**
     * Presses on the surface since the last pair; firClick and secClick hold their wall-clock
     * times in milliseconds.
     */
    private int count = 0;
    private long firClick, secClick;

    public MyFullJzvdStd(Context context) {
        super(context);
    }

    public MyFullJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        fullscreenButton.setVisibility(GONE);
        // Both orientations are set to portrait every time setUp runs.
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container && event.getAction() == MotionEvent.ACTION_DOWN) {
            count++;
            if (count == 1) {
                firClick = System.currentTimeMillis();
            } else if (count == 2) {
                secClick = System.currentTimeMillis();
                // Presses at 0 ms and 700 ms call backPress; presses at 0 ms and 1500 ms do
                // nothing. Either way the counters reset, so the next press starts a new pair.
                if (secClick - firClick < 1000) {
                    backPress();
                }
                count = 0;
                firClick = 0;
                secClick = 0;
            }
        }
        // The event is always passed on, including the press that triggered backPress.
        return super.onTouch(v, event);
    }

}
