/*
 * Connects PrivateActivity's two header fields and its onClick handler to a layout. The
 * constructor finds each view, assigns the back button and title to the activity, and gives the
 * four clickable views a debouncing listener that calls target.onClick. Each clickable view is
 * kept in its own field so unbind can remove its listener. After that, unbind clears every
 * reference, and it can run only once.
 */
package com.ralnezo.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;

public class PrivateActivity_ViewBinding implements Unbinder {
  private PrivateActivity target;

  private View view_iv_back;

  private View view_rl_blacklist;

  private View view_rl_permission;

  private View view_rl_policy;

  public PrivateActivity_ViewBinding(PrivateActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The back view is found once, then cast to ImageView for the field, and the same reference
    // also receives the click listener.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_blacklist has no field on the activity, so the view is only found, given a listener and
    // kept in view_rl_blacklist for unbind; no cast is needed.
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onClick'");
    view_rl_blacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same onClick, which tells them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_permission, "method 'onClick'");
    view_rl_permission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onClick'");
    view_rl_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_rl_blacklist.setOnClickListener(null);
    view_rl_blacklist = null;
    view_rl_permission.setOnClickListener(null);
    view_rl_permission = null;
    view_rl_policy.setOnClickListener(null);
    view_rl_policy = null;
  }
}
