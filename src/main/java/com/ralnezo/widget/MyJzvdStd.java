/*
 * A JzvdStd player with the full-screen button shown and both orientations set to portrait. Two
 * presses on the surface container within one second toggle full screen. If screen is
 * SCREEN_FULLSCREEN the pair calls backPress, otherwise it calls gotoFullscreen. When state equals
 * 7, the second press only resets the counter and the event stops there. All other touches reach
 * the parent handler.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.ralnezo.chongdu.R;

public class MyJzvdStd extends JzvdStd {

    /**
     * Presses on the surface since the last pair; firClick and secClick hold their wall-clock
     * times in milliseconds.
     */
    private int count = 0;
    private long firClick, secClick;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        fullscreenButton.setVisibility(VISIBLE);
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
                // Example: presses 400 ms apart toggle; presses 1200 ms apart only reset the
                // counters.
                if (secClick - firClick < 1000) {
                    Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
                    // Here only the count resets and false is returned at once, so the parent
                    // never sees this press. The old times stay stored, but the next press
                    // overwrites firClick.
                    if (state == 7) {
                        count = 0;
                        return false;
                    }
                    if (screen == SCREEN_FULLSCREEN) {
                        backPress();
                    } else {
                        gotoFullscreen();
                    }
                }
                // Reset after every second press, whether it toggled or not.
                count = 0;
                firClick = 0;
                secClick = 0;
            }
        }
        return super.onTouch(v, event);
    }

}
