/*
 * Wires BindingPhoneActivity's annotated views and its click handler when bound, and undoes both
 * in unbind. The constructor fills the activity's view fields and routes taps on back, get-code
 * and commit to its single onClick, which tells them apart by id. The view_ fields keep those
 * three views so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/** Binds BindingPhoneActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    private View view_iv_back;
    private View view_tv_get_code;
    private View view_tv_commit;

    /**
     * Searches the window's decor view, so it must run after the content view is set; otherwise
     * the required lookups throw.
     */
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into its field, remembered
        // for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view_tv_get_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", SuperTextView.class);
        view_tv_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindingPhoneActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on view_ fields that
        // were already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvOldPhone = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvCommit = null;

        // The listeners captured the activity through the final constructor parameter, not through
        // the target field. Clearing target alone would not release it, so each listener is
        // removed here.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_get_code.setOnClickListener(null);
        view_tv_get_code = null;
        view_tv_commit.setOnClickListener(null);
        view_tv_commit = null;
    }
}
