/*
 * Wires ShareDialogActivity's views under a root view: it fills the two layout fields, attaches a
 * debouncing listener to each of six clickable views that routes the click to target.onClick, and
 * keeps those views so that unbind can clear the fields and detach every listener.
 */
package com.ralnezo.ui.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks bindings that were already released.
     */
    private ShareDialogActivity target;

    /**
     * Each of these six fields keeps one clicked view so that unbind can remove its listener.
     */
    private View view2131297166;
    private View view2131297249;
    private View view2131296802;
    private View view2131297170;
    private View view2131297094;
    private View view2131297601;

    @UiThread
    public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
        // Uses the window's decor view as the root for the lookups, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in its message; castView then checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view2131297249 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts runs on the
        // main thread, so a fast double tap dispatches only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onClick'");
        target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onClick'");
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_bg, "method 'onClick'");
        view2131297601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechat = null;
        target.llFriends = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297601.setOnClickListener(null);
        view2131297601 = null;
    }
}
