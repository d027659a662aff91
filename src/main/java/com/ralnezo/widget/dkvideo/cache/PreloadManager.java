/*
 * Keeps one shared instance that records preload requests as URL-to-position entries in insertion
 * order. Adding, removing and clearing only change that map, and isPreloaded only asks it.
 * getPlayUrl returns its argument unchanged, so callers play exactly the URL they passed.
 */
package com.ralnezo.widget.dkvideo.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preload queue of the video feed. The local caching proxy it fronts (AndroidVideoCache) is not
 * part of this build, so nothing is downloaded ahead: tasks are only remembered, and
 * getPlayUrl answers the original URL, which the player streams directly.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;
    /** url -> position of the queued task. */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
    }

    /**
     * Checks again inside the class lock so that a thread which waited there does not create a
     * second instance. The application context is stored rather than the caller's, and later calls
     * ignore their argument.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * Null or empty URLs are dropped. A repeated URL overwrites the stored position but keeps its
     * first place in the insertion order.
     */
    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || rawUrl.isEmpty()) {
            return;
        }
        mPreloadTasks.put(rawUrl, position);
    }

    public void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    public void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    /** True once a task for this URL is queued (no bytes are fetched ahead in this build). */
    public boolean isPreloaded(String rawUrl) {
        return rawUrl != null && mPreloadTasks.containsKey(rawUrl);
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
