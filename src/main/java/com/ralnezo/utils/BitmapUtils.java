/*
 * Prepares images for WeChat sharing and makes a time-based transaction tag. imageZoom measures
 * each candidate with jpegSize, which encodes through bmpToByteArray. The size it checks therefore
 * equals the byte count a caller later gets from bmpToByteArray on the same bitmap.
 */
package com.ralnezo.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat share helpers: a thumbnail small enough for thumbData (under 32 KB), its bytes, and a
 * transaction tag.
 */
public class BitmapUtils {

    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * 缩小图片，直到 JPEG 编码后不超过 32KB（微信缩略图上限）。不改动传入的位图。
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap current = bitmap;
        // 先把长边限制在 300px 以内
        int longSide = Math.max(current.getWidth(), current.getHeight());
        if (longSide > 300) {
            float scale = 300f / longSide;
            current = Bitmap.createScaledBitmap(current, Math.max(1, (int) (current.getWidth() * scale)),
                    Math.max(1, (int) (current.getHeight() * scale)), true);
        }
        int size = jpegSize(current);
        // Encoded size grows roughly with pixel area, so each side is divided by the square root
        // of the size ratio, plus a 10% margin. For example, 64 KB at 300x225 gives a ratio of
        // about 1.556, so the next size is 192x144. The loop also stops once a side is 10 px or
        // less, so the result can still be over the limit.
        while (size > MAX_THUMB_BYTES && current.getWidth() > 10 && current.getHeight() > 10) {
            double ratio = Math.sqrt((double) size / MAX_THUMB_BYTES) * 1.1;
            Bitmap next = Bitmap.createScaledBitmap(current, Math.max(1, (int) (current.getWidth() / ratio)),
                    Math.max(1, (int) (current.getHeight() / ratio)), true);
            // Only intermediate bitmaps are recycled; the caller's bitmap is never recycled here.
            if (current != bitmap) current.recycle();
            current = next;
            size = jpegSize(current);
        }
        return current;
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        if (bmp == null) return new byte[0];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }

    public static String buildTransaction(String type) {
        // Two calls within the same millisecond with the same type return the same tag.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static int jpegSize(Bitmap bmp) {
        return bmpToByteArray(bmp).length;
    }
}
