/*
 * Glide transformation that crops a bitmap to a circle and, when the border width is positive,
 * strokes a ring of the given colour along its edge. The constructor converts the width from dp to
 * pixels once. The transform works on Glide's circle crop, drawing on a mutable copy if it must.
 * The disk cache key, equals and hashCode all include both the pixel width and the colour, so
 * instances with different borders never share a cached result.
 */
package com.ralnezo.utils.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 带描边的圆形图片。borderWidth 单位 dp，为 0 时不画描边；borderColor 是颜色值。
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private static final String ID = "com.ralnezo.utils.glidetransform.GlideCircleTransformWithBorder";
    /**
     * Bytes of ID written into the disk cache key; CHARSET comes from Glide's Key interface.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransformWithBorder(Context context, int borderWidth, int borderColor) {
        // Pixels are density times dp; for example, 2 dp at density 3.0 gives 6.0 px.
        this.borderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth <= 0) {
            return circle;
        }
        // circleCrop may hand back an immutable bitmap, so the border is drawn on a copy.
        Bitmap result = circle.isMutable() ? circle : circle.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        float size = Math.min(result.getWidth(), result.getHeight());
        // The stroke is centred on the circle's path, so pulling the radius in by half the width
        // keeps the whole ring inside the bitmap. A 100 px image with a 6 px border gives radius
        // 47, and the ring spans 44 to 50 px from the centre.
        float radius = size / 2f - borderWidth / 2f;
        canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius, paint);
        // Detaches the bitmap so the canvas keeps no reference to it.
        canvas.setBitmap(null);
        if (result != circle) {
            // When a copy was made, the original crop is not returned, so it goes back to the pool
            // for reuse.
            pool.put(circle);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold the float width followed by the int colour, so the key changes when
        // either one does.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransformWithBorder)) return false;
        GlideCircleTransformWithBorder other = (GlideCircleTransformWithBorder) o;
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }
}
