/*
 * Supplies the player with a TextureRenderView that picks its scale type from each reported video
 * size before applying the size; create() is simply a factory entry point.
 */
package com.ralnezo.widget.dkvideo;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render view factory for the full-screen video feed: portrait videos fill the screen
 * (centre-crop), landscape ones keep their whole frame.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                // Sizes of 0 or below keep the previous scale type. For example, 720x1280 is
                // taller than wide and gets centre-crop, while 1920x1080 keeps the default fit.
                if (videoWidth > 0 && videoHeight > 0) {
                    super.setScaleType(videoHeight > videoWidth
                            ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
                }
                // The size is always passed on, after the scale type has been set, including for
                // zero sizes.
                super.setVideoSize(videoWidth, videoHeight);
            }
        };
    }
}
