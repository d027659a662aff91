/*
 * Holds one static helper: a view that still has a parent cannot be added to another container, so
 * the shared player is detached from its old ViewGroup first.
 */
package com.ralnezo.widget.dkvideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers for the single shared video player that moves between list pages.
 */
public class Utils {

    /**
     * 把 view 从它的父布局里移除（没有父布局时什么也不做）
     */
    public static void removeViewFormParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
