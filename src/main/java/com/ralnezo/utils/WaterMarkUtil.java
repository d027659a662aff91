/*
 * Both public methods copy the source into a mutable bitmap with mutableCopy and draw on a Canvas
 * over that copy. drawTextToLeftTop first measures the text, turning the top padding into the
 * baseline that drawText needs. The context parameters are never read.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 在图片上加文字或图片水印。所有尺寸和边距都是像素；每次都返回新的位图，原图不变。
 */
public class WaterMarkUtil {

    /**
     * 在左上角画文字：文字顶边距左 paddingLeft、距上 paddingTop
     *
     * @param size 字号（px）
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color,
                                           int paddingLeft, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        Rect bounds = new Rect();
        String s = text == null ? "" : text;
        paint.getTextBounds(s, 0, s.length(), bounds);
        // Canvas.drawText places text by its baseline, so the measured height is added to
        // paddingTop. For example, paddingTop 10 with bounds 24 px tall puts the baseline at y =
        // 34.
        return drawText(bitmap, s, paint, paddingLeft, paddingTop + bounds.height());
    }

    /**
     * 把 watermark 画在 src 的右下角，距右 paddingRight、距下 paddingBottom。watermark 为 null 时返回 src 的副本。
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark,
                                                    int paddingRight, int paddingBottom) {
        // A null source returns null rather than throwing.
        if (src == null) return null;
        Bitmap result = mutableCopy(src);
        if (watermark == null) return result;
        Canvas canvas = new Canvas(result);
        // Positions are measured from the source's bottom-right corner. A 1000×800 source, a
        // 200×100 watermark and paddings of 20 place it at (780, 680). A watermark wider than the
        // source gets a negative x, and the part left of the edge is cropped.
        canvas.drawBitmap(watermark,
                src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom, null);
        return result;
    }

    private static Bitmap drawText(Bitmap bitmap, String text, Paint paint, int x, int baseline) {
        if (bitmap == null) return null;
        Bitmap result = mutableCopy(bitmap);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, baseline, paint);
        return result;
    }

    private static Bitmap mutableCopy(Bitmap bitmap) {
        // getConfig can return null, so ARGB_8888 is the fallback. The true argument makes the
        // copy mutable, which a Canvas needs to draw on it.
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        return bitmap.copy(config, true);
    }
}
