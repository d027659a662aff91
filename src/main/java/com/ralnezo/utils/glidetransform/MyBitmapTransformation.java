/*
 * Glide transformation with no parameters that only delegates to Glide's circle crop. Because it
 * holds no state, every instance is equal, shares one hashCode and writes the same fixed ID into
 * the disk cache key. A result cached by any instance can therefore be reused by any other.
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
 * 圆形头像：把图片居中裁成圆形（圆外透明）。
 */
public class MyBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.ralnezo.utils.glidetransform.MyBitmapTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * The context is neither kept nor used.
     */
    public MyBitmapTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyBitmapTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
