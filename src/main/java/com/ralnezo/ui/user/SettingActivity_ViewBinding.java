/*
 * Attaches a SettingActivity's view fields to the views with matching ids under a root view, and
 * detaches them again in unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor takes any root. Views are only looked up and stored: no listeners
 * are set here. unbind may run once per binding, and a second call throws.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching the decor view needs the activity's content view to be set already, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error. Here the field is ivBack2 but the id is iv_back.
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlAdvice = Utils.findRequiredViewAsType(source, R.id.rl_advice, "field 'rlAdvice'", RelativeLayout.class);
    target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    // This one view is typed as the library's SuperTextView, not a plain TextView.
    target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tvLogOut'", SuperTextView.class);
    target.rlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    target.rlKefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading target into a local and clearing the field before nulling the views makes unbind
    // one-shot: a repeat call finds null and throws.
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
  }
}
