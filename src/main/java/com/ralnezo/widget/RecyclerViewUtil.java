/*
 * One instance tracks one list: initScrollListener attaches a listener that pauses and resumes
 * Glide requests and keeps the scrollTop flag current for isScrollTop.
 */
package com.ralnezo.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 评论列表滚动时暂停 Glide 加载图片，停下后恢复；同时记录列表是否已滚到顶部（isScrollTop）。
 */
public class RecyclerViewUtil {

    /**
     * True before any scroll, so a fresh list counts as being at the top.
     */
    private boolean scrollTop = true;

    public void initScrollListener(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                Context context = rv.getContext();
                try {
                    // Paused only while flinging, not while dragging, so images keep loading under
                    // a slow finger.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(context).pauseRequests();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(context).resumeRequests();
                    }
                } catch (IllegalArgumentException e) {
                    // The activity is already destroyed; nothing to load any more.
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(-1) is false when no content lies above, that is, at the
                // top.
                scrollTop = !rv.canScrollVertically(-1);
            }
        });
    }

    public boolean isScrollTop() {
        return scrollTop;
    }
}
