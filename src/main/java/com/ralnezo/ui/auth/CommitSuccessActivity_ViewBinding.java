/*
 * The constructor fills three fields of CommitSuccessActivity and installs two listeners, one on
 * the back icon and one on the finish button, both calling the same onClick. unbind clears these
 * and can run only once.
 */
package com.ralnezo.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

/** Binds CommitSuccessActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class CommitSuccessActivity_ViewBinding implements Unbinder {
    private CommitSuccessActivity target;

    private View view_iv_back;
    private View view_tv_finish;

    public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a field and a click target. It is cast from the untyped View,
        // which is also kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // The finish button only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view_tv_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommitSuccessActivity target = this.target;
        // A second unbind throws instead of reaching the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTip = null;

        // Removing the listeners drops the views' references to the activity.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_finish.setOnClickListener(null);
        view_tv_finish = null;
    }
}
