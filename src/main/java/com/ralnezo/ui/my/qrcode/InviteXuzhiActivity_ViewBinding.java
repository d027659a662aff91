/*
 * Binds and releases the three header views of InviteXuzhiActivity. The one-argument constructor
 * searches the activity's window decor view. The two-argument one looks up each id under the given
 * view and stores the typed view in the matching field. unbind clears those fields and may run
 * only once.
 */
package com.ralnezo.ui.my.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class InviteXuzhiActivity_ViewBinding implements Unbinder {
  private InviteXuzhiActivity target;

  public InviteXuzhiActivity_ViewBinding(InviteXuzhiActivity target) {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
