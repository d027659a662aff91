/*
 * Builds dated, hard-to-collide object keys for uploads, and writes a bitmap as a full-quality
 * JPEG into the shared Pictures/chongdu folder. parseFileName keeps no shared state, so it can be
 * called from any thread. saveBitmap does disk I/O and always ends with a toast, so the user is
 * told the result and the caller gets it back in the same call.
 */
package com.ralnezo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Upload names for the image host, and saving a bitmap to the phone's gallery.
 */
public class ImageUtils {

    /**
     * 生成上传到七牛的文件名（key），形如 gg/20240101/{userId}_{uuid}.jpg。
     * 调用方把 BaseInterface.QINIU_BASE 加在前面得到访问地址。
     *
     * @param userId 当前用户 id
     * @param prefix 业务目录，如 gg（商品）、adopt、qy、ss、comment
     * @param type   文件后缀，不带点，如 jpg、png、mp4
     */
    public static String parseFileName(String userId, String prefix, String type) {
        // The day folder uses the device clock and the China locale. A new formatter is made on
        // each call because SimpleDateFormat is not thread-safe when shared.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // A UUID is 36 characters; removing its four dashes leaves 32 hex characters.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // A null or empty type falls back to jpg, and dots are stripped, so ".png" and "png" both
        // give png.
        String suffix = (type == null || type.isEmpty()) ? "jpg" : type.replace(".", "");
        // With userId "42", prefix "gg" and type ".png" the key is gg/<yyyyMMdd>/42_<32 hex>.png.
        // A null userId gives gg/<yyyyMMdd>/_<uuid>.jpg. A null prefix is concatenated as the text
        // null.
        return prefix + "/" + day + "/" + (userId == null ? "" : userId) + "_" + uuid + "." + suffix;
    }

    /**
     * 保存图片到相册（Pictures/chongdu），成功与否都会提示。
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        // The millisecond timestamp gives each save its own display name.
        String name = "chongdu_" + System.currentTimeMillis() + ".jpg";
        boolean ok = false;
        try {
            // From Android 10 the image goes in through MediaStore with a relative path, so no
            // direct file path into shared storage is used. Older versions write the file directly
            // and then ask the scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/chongdu");
                // insert returns null when the entry can't be created, which leaves ok false.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        // 100 is the highest JPEG quality. compress returns false if encoding
                        // fails, and a null stream also counts as failure.
                        ok = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } else {
                // The result of mkdirs is not checked; a folder that still doesn't exist shows up
                // as an exception from FileOutputStream, which the catch below turns into a
                // failure.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "chongdu");
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, name);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // 通知图库刷新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            // Any exception, such as a permission or I/O error, reports failure instead of
            // escaping to the caller.
            ok = false;
        }
        // ToastUtils posts to the main thread when needed, so this line works even if saveBitmap
        // runs on a worker thread.
        ToastUtils.showToast(context, ok ? "已保存到相册" : "保存失败");
        return ok;
    }
}
