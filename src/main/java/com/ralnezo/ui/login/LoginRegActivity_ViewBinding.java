/*
 * Wires LoginRegActivity's views, and its four tappable views (back, send code, register,
 * agreement link), to its single onClick, which tells them apart by id; unbind reverses all of it.
 * Each required lookup throws, naming the quoted field or method, when the layout lacks the id.
 * For fields, it also throws when the id holds a view of another type.
 */
package com.ralnezo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

/** Binds LoginRegActivity's views by id (a missing id or a view of another type throws) and sends their clicks to it. */
public class LoginRegActivity_ViewBinding implements Unbinder {
    private LoginRegActivity target;

    private View view_iv_back;
    private View view_reg_tv_sandcode;
    private View view_reg_btn_register;
    private View view_tv_xy;

    /**
     * Uses the window's decor view as the search root, so it must run after the content view is
     * set.
     */
    public LoginRegActivity_ViewBinding(LoginRegActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginRegActivity_ViewBinding(final LoginRegActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found, cast into its field, kept in a view_
        // field for unbind, then given a listener.
        View view;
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
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.reg_et_account, "field 'etAccount'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.reg_et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reg_tv_sandcode, "field 'tvSandCode' and method 'onClick'");
        target.tvSandCode = Utils.castView(view, R.id.reg_tv_sandcode, "field 'tvSandCode'", TextView.class);
        view_reg_tv_sandcode = view;
        // DebouncingOnClickListener filters rapid repeat taps before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.reg_et_pwd, "field 'etPwd'", EditText.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.reg_btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.reg_btn_register, "field 'btnRegister'", SuperTextView.class);
        view_reg_btn_register = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement link has a click handler but no field, so it is found without a cast and
        // kept only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
        view_tv_xy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginRegActivity target = this.target;
        // A second unbind throws here instead of failing on view_ fields that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etAccount = null;
        target.etCode = null;
        target.tvSandCode = null;
        target.etPwd = null;
        target.rb = null;
        target.btnRegister = null;

        // The listeners captured the activity through the constructor parameter, not through the
        // target field, so clearing target alone would not release it. All four listeners are
        // removed here.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_reg_tv_sandcode.setOnClickListener(null);
        view_reg_tv_sandcode = null;
        view_reg_btn_register.setOnClickListener(null);
        view_reg_btn_register = null;
        view_tv_xy.setOnClickListener(null);
        view_tv_xy = null;
    }
}
