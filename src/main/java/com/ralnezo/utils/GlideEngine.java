/*
 * Lets PictureSelector load its images through Glide by implementing ImageEngine. There is one
 * instance, created through the Holder class, whose static initializer runs once on first access.
 * Every method first asks canLoad, so calls with a null context, or with an activity that is
 * finishing or destroyed, do nothing.
 */
package com.ralnezo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载。单例：GlideEngine.createGlideEngine()。
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    private static final class Holder {
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!canLoad(context)) return;
        // override caps the decoded size at maxWidth x maxHeight instead of the view's own size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // An 8 dp corner radius converted to pixels, e.g. 24 at density 3.
        int radius = (int) (context.getResources().getDisplayMetrics().density * 8);
        // A 180x180 target times sizeMultiplier 0.5 loads at about 90x90; the image is
        // center-cropped first, so the corners are rounded on the cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // Grid cells load at 200x200 and are center-cropped to fill the cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!canLoad(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!canLoad(context)) return;
        Glide.with(context).resumeRequests();
    }

    /**
     * Glide throws for a destroyed activity, so such loads are skipped.
     */
    private static boolean canLoad(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always allowed.
        return true;
    }
}
