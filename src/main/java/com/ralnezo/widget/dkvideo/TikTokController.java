/*
 * Subclasses the player's base controller only to change two answers, no layout resource and no
 * network warning; all other control behaviour is inherited, and both constructors forward their
 * arguments unchanged.
 */
package com.ralnezo.widget.dkvideo;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the video feed. It has no layout of its own: the page's TikTokView is added as
 * its control component and shows the cover, play icon and texts.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** Plays on mobile data too, without the warning overlay. */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
