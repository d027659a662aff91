/*
 * Lazily created singleton with no fields of its own: createVideoThumbnail pulls one frame with
 * MediaMetadataRetriever and shrinks it according to kind, and getVideoThumbnail crops that result
 * to an exact size.
 */
package com.ralnezo.widget.dkvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * 取本地视频的缩略图（第一帧附近的关键帧）。取不到时返回 null。
 */
public class VideoUtils {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile VideoUtils instance;

    private VideoUtils() {
    }

    public static VideoUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param kind MediaStore.Video.Thumbnails.MINI_KIND（长边 512）或 MICRO_KIND（96x96）
     */
    @SuppressWarnings("deprecation")
    public Bitmap createVideoThumbnail(String filePath, int kind) {
        if (filePath == null) return null;
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // A negative time lets the retriever pick a representative frame itself.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            // Not a readable video file.
        } finally {
            try {
                // The retriever is released on every path, and errors raised while releasing are
                // ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) return null;
        if (kind == MediaStore.Video.Thumbnails.MICRO_KIND) {
            // MICRO_KIND is centre-cropped to 96x96, and the flag recycles the source bitmap.
            return ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = Math.max(width, height);
        if (max > 512) {
            // Scales the longest side to 512 and keeps the ratio: 1920x1080 gives scale 0.2667 and
            // a 512x288 bitmap.
            float scale = 512f / max;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(scale * width), Math.round(scale * height), true);
            // The original is recycled only when scaling produced a new bitmap.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * 取视频缩略图并居中裁成 width x height
     */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = createVideoThumbnail(videoPath, kind);
        if (bitmap == null) return null;
        // Crops whatever createVideoThumbnail returned and recycles it; returns null when no frame
        // was read.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
