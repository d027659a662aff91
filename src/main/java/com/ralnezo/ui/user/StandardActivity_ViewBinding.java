/*
 * Binds StandardActivity's back icon and title, and wires the back icon's clicks to the activity's
 * onClick. It keeps the clicked view so unbind can remove that listener. The binding is released
 * by calling unbind once.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnezo.chongdu.R;

public class StandardActivity_ViewBinding implements Unbinder {
  private StandardActivity target;

  /**
   * Held only so unbind can take the listener off the same view it was set on.
   */
  private View ivBackView;

  public StandardActivity_ViewBinding(StandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardActivity_ViewBinding(final StandardActivity target, View source) {
    this.target = target;

    View view;
    // The view is both a field and a click target, so it is looked up once, then cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, which was
    // captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
