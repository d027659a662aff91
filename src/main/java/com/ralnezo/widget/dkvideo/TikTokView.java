/*
 * The layout is inflated into the view itself, and the player drives it through the
 * IControlComponent callbacks once attach has handed over the ControlWrapper. onTouchEvent detects
 * taps and turns them into performClick, whose listener toggles play through the wrapper. Only
 * onPlayStateChanged does visible work; the other callbacks are empty.
 */
package com.ralnezo.widget.dkvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnezo.chongdu.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Overlay of one page of the video feed (cover image, play icon, author, caption, like and
 * comment counts; the adapter fills them). As the player's control component it hides the cover
 * once playing, shows the play icon while paused, and a tap toggles play/pause.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView thumb;
    private ImageView mPlayBtn;
    /**
     * Null until attach is called; the click listener checks it, so taps before that do nothing.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Per-device distance in pixels a finger may move and still count as a tap.
     */
    private int mScaledTouchSlop;
    private int mStartX, mStartY;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.img_thumb);
        mPlayBtn = findViewById(R.id.img_play);
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A tap (no move beyond the touch slop) is a click; a drag goes to the pager. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Consuming the down event is what makes this view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // Both axes must stay within the slop: if it were 16 px, a move of (5, 3) is a tap
                // and a move of (0, 60) is not.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Move and up events are not consumed.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle shows the cover and hides the play icon, as before the first play.
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            // Prepared and error states change nothing, so the cover stays visible until playing
            // starts.
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
