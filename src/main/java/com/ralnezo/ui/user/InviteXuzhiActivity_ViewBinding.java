/*
 * Finds the back image, title and right-hand text view by id and type and assigns them to an
 * InviteXuzhiActivity's fields. No listeners are attached, so unbind only clears those fields, and
 * it throws if the bindings were already cleared.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class InviteXuzhiActivity_ViewBinding implements Unbinder {
  private InviteXuzhiActivity target;

  public InviteXuzhiActivity_ViewBinding(InviteXuzhiActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public InviteXuzhiActivity_ViewBinding(InviteXuzhiActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteXuzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
