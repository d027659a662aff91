/*
 * Glide transformation that center-crops to the requested size and then rounds the corners with a
 * radius fixed in the constructor. The pixel radius is part of equality, hashCode and the disk
 * cache key, so screens of different density get separate cache entries.
 */
package com.ralnezo.utils.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角图片：先居中裁剪到目标大小，再切 5dp 圆角。
 * (A transform() call replaces an earlier centerCrop(), which is why the crop is done here.)
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.ralnezo.utils.glidetransform.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransform(Context context) {
        // 5 dp is converted to pixels and rounded to the nearest whole number. For example,
        // density 2.75 gives 13.75 + 0.5 = 14.25, which truncates to 14.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * 5 + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Corners are cut on the already-cropped bitmap, so they fall on the edges of the final
        // output.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(Integer.toString(radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
