/*
 * Connects OneKeyLoginActivity to its layout. The constructor finds the back image and the switch
 * text in a root view, stores the back image in the activity's ivBack field, and sends clicks on
 * both to the activity's onClick through debouncing listeners. unbind undoes this once by clearing
 * the field and both listeners, and calling it again throws.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
    private OneKeyLoginActivity target;

    private View view7f090266;
    private View view7f090799;

    public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
        // Without an explicit root, the lookups search the whole decor view of the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove this view's listener.
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The switch view gets only a click handler and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
        view7f090799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OneKeyLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;

        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090799.setOnClickListener(null);
        view7f090799 = null;
    }
}
