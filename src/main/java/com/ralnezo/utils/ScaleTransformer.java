/*
 * Both the gallery and the ViewPager entry points pass their offset to apply, which turns the
 * distance from the centre into one shared scale and alpha.
 */
package com.ralnezo.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * 画廊缩放效果：居中的一项原大，向两边按偏移量缩小到 MIN_SCALE、变淡到 MIN_ALPHA。
 * 用于 GalleryLayoutManager（fraction 为 -1..1，0 表示居中），也可作 ViewPager 的 PageTransformer。
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer, ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        apply(item, fraction);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        apply(page, position);
    }

    private static void apply(View view, float fraction) {
        // Offsets beyond one item, such as a ViewPager position of -2 or 3, are clamped to 1, so
        // scale and alpha stop at their minimums. The sign is dropped, so both sides look the
        // same.
        float offset = Math.min(1f, Math.abs(fraction));
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        // Linear in the offset: at 0.5 the scale is 1 - 0.2 × 0.5 = 0.9 and alpha is 1 - 0.4 × 0.5
        // = 0.8.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
