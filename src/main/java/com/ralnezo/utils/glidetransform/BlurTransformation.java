/*
 * Glide passes the decoded bitmap to transform. transform draws a quarter-size copy into a pooled
 * bitmap, blurs that copy's pixel array, writes it back and returns the small bitmap. The blur
 * runs boxBlur over rows and, through its transposed output, over columns, for three rounds. ID
 * drives the cache key, equals and hashCode, so Glide treats every instance as the same
 * transformation.
 */
package com.ralnezo.utils.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 高斯模糊背景：缩小 SAMPLING 倍后做三遍盒式模糊（近似高斯），由 ImageView 再放大显示。
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.ralnezo.utils.glidetransform.BlurTransformation";
    /**
     * CHARSET is inherited from Glide's Key interface. The byte form is computed once for
     * updateDiskCacheKey.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;

    /**
     * The context is accepted but not kept.
     */
    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1 keeps tiny images valid: a 3×2 source becomes 1×1,
        // and a 1080×720 source becomes 270×180.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        // The pooled bitmap becomes the returned result, so Glide owns it afterwards; it is not
        // released here.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/4 draws the whole source into the small bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaches the canvas before the bitmap's pixels are read and written directly.
        canvas.setBitmap(null);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        // Each round blurs rows into tmp, which holds the image transposed. It then blurs tmp's
        // rows, which are the original columns, back into pixels, transposing again to restore the
        // original layout. Three box blurs in each direction approximate a Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, width, height, RADIUS);
            boxBlur(tmp, pixels, height, width, RADIUS);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One horizontal box-blur pass over src (w x h), written transposed into dst (h x w), so calling
     * it twice blurs both directions.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r) {
        // div is the window size: radius 10 averages 21 pixels for each output pixel.
        int div = r * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            long a = 0, red = 0, g = 0, b = 0;
            // The first window is centred on x = 0. Indices outside the row are clamped to the
            // edge pixel, so the border colour is repeated.
            for (int i = -r; i <= r; i++) {
                int p = src[row + clamp(i, w)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                // Each channel is the window average, truncated by integer division. Writing at
                // x*h + y transposes the image: row y of the w-wide source becomes column y of the
                // h-wide destination.
                dst[x * h + y] = (int) ((a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div));
                // The window slides right by one: the pixel at x + r + 1 enters and the one at x -
                // r leaves, so each output costs the same work whatever the radius.
                int pIn = src[row + clamp(x + r + 1, w)];
                int pOut = src[row + clamp(x - r, w)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int clamp(int i, int size) {
        // Clamping also handles rows narrower than the window: with size 1, every index maps to 0.
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no settings, so all of them are equal, matching the constant hashCode
        // and cache key.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
