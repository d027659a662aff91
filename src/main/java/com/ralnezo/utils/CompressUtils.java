/*
 * Shrinks a photo before upload and returns the smaller of the new file and the original.
 * compressImg rejects GIFs by signature, reads only the image bounds, and decodes with a
 * power-of-two sample size. It then scales the long side down to MAX_SIDE and applies the EXIF
 * orientation from orientationMatrix. The result is written under cacheDir/compress. Every failure
 * returns the source file, and each bitmap that gets replaced is recycled once its successor
 * exists.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边缩到 MAX_SIDE 以内，按 QUALITY 重新编码到缓存目录。
 * PNG 保持 PNG（保留透明），其它图片存为 JPEG；GIF、视频等解不出位图的文件原样返回。
 */
public class CompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static File compressImg(Context context, String path) {
        // A null path becomes an empty path, so the caller always gets a non-null File back.
        File source = new File(path == null ? "" : path);
        if (path == null || !source.isFile()) {
            return source;
        }
        String type = CheckFileFormatUtil.getFileType(path);
        if ("gif".equals(type)) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        // Doubles the sample while half the long side is still at least MAX_SIDE, which keeps the
        // decoded long side at or above MAX_SIDE when the original is that large. For example, a
        // 4000x3000 image stops at sample 2 and decodes at 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            // The exact scale is applied here: 2000x1500 times 0.64 gives 1280x960.
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the bitmap it was given, and that one must not be
            // recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Rotating or flipping only swaps or mirrors the sides, so the long side stays within
        // MAX_SIDE.
        Matrix matrix = orientationMatrix(path);
        if (matrix != null) {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        boolean png = "png".equals(type);
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) dir.mkdirs();
        // The timestamp plus the path's hash keeps file names apart across sources and repeated
        // calls. A PNG keeps both its format and its extension, so transparency survives.
        File out = new File(dir, "img_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + (png ? ".png" : ".jpg"));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // Android ignores QUALITY for PNG, which is lossless.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (Exception e) {
            return source;
        } finally {
            bitmap.recycle();
        }
        // 压缩后反而更大时上传原图
        return out.length() > 0 && out.length() < source.length() ? out : source;
    }

    /**
     * Turns the EXIF orientation tag into the transform that shows the image upright. A normal,
     * undefined or unreadable orientation gives null, so no extra bitmap is made.
     */
    private static Matrix orientationMatrix(String path) {
        int o;
        try {
            o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return null;
        }
        Matrix m = new Matrix();
        switch (o) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: m.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: m.setRotate(180); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: m.setScale(1, -1); break;
            case ExifInterface.ORIENTATION_TRANSPOSE: m.setRotate(90); m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: m.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: m.setRotate(-90); m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: m.setRotate(-90); break;
            default: return null;
        }
        return m;
    }
}
