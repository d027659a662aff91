/*
 * Connects TiXianSuccessActivity's annotated fields to views found by id under a root view. Clicks
 * on the back button and on tvFinish both go to the activity's onClick. The single-argument
 * constructor uses the window decor view as the root, so the content view must exist first. unbind
 * nulls all five fields, detaches both listeners, and throws if it is called again.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class TiXianSuccessActivity_ViewBinding implements Unbinder {
    private TiXianSuccessActivity target;

    /**
     * These fields keep the two clickable views after the target's fields are nulled, so their
     * listeners can still be removed.
     */
    private View view2899;
    private View view2b1a;

    public TiXianSuccessActivity_ViewBinding(TiXianSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TiXianSuccessActivity_ViewBinding(final TiXianSuccessActivity target, View source) {
        this.target = target;

        View view;

        // A required lookup fails with the quoted text if iv_back is absent.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvRight and imgRight are bound without listeners, so they receive no click handling.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        // tvFinish serves as the countdown display and also as a button, so it takes both a field
        // and a listener.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", SuperTextView.class);
        view2b1a = view;
        // DebouncingOnClickListener drops rapid repeat taps, so finish is triggered once per quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        TiXianSuccessActivity target = this.target;
        // The target is set to null first, so calling unbind again is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imgRight = null;
        target.tvFinish = null;

        view2899.setOnClickListener(null);
        view2899 = null;
        // Removing the listener stops tvFinish from holding the activity through the anonymous
        // class.
        view2b1a.setOnClickListener(null);
        view2b1a = null;


    }
}
