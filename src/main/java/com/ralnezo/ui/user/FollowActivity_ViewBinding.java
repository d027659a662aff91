/*
 * Wires a FollowActivity to its layout: the constructor finds the title text, list, footer and
 * refresh layout by id and type and stores them in the activity's fields. It also gives the back
 * view a debounced click listener that calls the activity's no-argument onClick. unbind reverses
 * this by nulling those fields and detaching the listener, and it throws if called a second time.
 */
package com.ralnezo.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view, which has no field of its own
   * on the activity.
   */
  private View ivBackView;

  public FollowActivity_ViewBinding(FollowActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.footer = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
