/*
 * Fills VideoSelectorFragment's three @BindView fields from the fragment's root view.
 * ButterKnife.bind creates it in onCreateView, and onDestroyView calls unbind, which clears the
 * fields. A missing view or one of the wrong type makes the constructor throw.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class VideoSelectorFragment_ViewBinding implements Unbinder {
    private VideoSelectorFragment target;

    public VideoSelectorFragment_ViewBinding(VideoSelectorFragment target, View source) {
        this.target = target;

        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoSelectorFragment target = this.target;
        // A second unbind throws IllegalStateException, so each bind must be matched by exactly
        // one onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImage = null;
        target.llLeft = null;
        target.tvRight = null;
    }
}
