/*
 * Assigns SettingActivity's eleven annotated view fields by looking them up by id under a root
 * view, and sets all eleven back to null on unbind. The one-argument constructor uses the window's
 * decor view as that root. Unlike MyLikeActivity's binding, it attaches no click handlers, because
 * the activity sets its own listeners in initView. A second unbind call throws
 * IllegalStateException.
 */
package com.ralnezo.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // The iv_back view is stored in the field named ivBack2. Each lookup throws if the id is
        // absent or the view has another type, and the quoted text names the field in that error.
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack2'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        target.rlAdvice = Utils.findRequiredViewAsType(source, R.id.rl_advice, "field 'rlAdvice'", RelativeLayout.class);
        target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
        target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tvLogOut'", SuperTextView.class);
        target.rlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
        target.rlKefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
        target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", Switch.class);
        target.switchPush2 = Utils.findRequiredViewAsType(source, R.id.switch_push2, "field 'switchPush2'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack2 = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlAbout = null;
        target.rlAdvice = null;
        target.rlAccountSecurity = null;
        target.tvLogOut = null;
        target.rlPrivate = null;
        target.rlKefu = null;
        target.switchPush = null;
        target.switchPush2 = null;
    }
}
