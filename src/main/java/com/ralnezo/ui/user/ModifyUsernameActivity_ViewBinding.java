/*
 * Connects the five @BindView fields of ModifyUsernameActivity to views found by id, and clears
 * them again. Utils.findRequiredViewAsType fails when an id is missing or its view has a different
 * type, and names the quoted field in the error. unbind can run only once for each binding,
 * because it nulls its own target first.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class ModifyUsernameActivity_ViewBinding implements Unbinder {
    private ModifyUsernameActivity target;

    public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target, View source) {
        this.target = target;

        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyUsernameActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets a second unbind call hit the check above and
        // throw.
        this.target = null;

        target.btnConfirm = null;
        target.etUsername = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}
