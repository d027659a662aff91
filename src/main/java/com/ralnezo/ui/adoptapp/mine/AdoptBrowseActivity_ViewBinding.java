/*
 * Wires AdoptBrowseActivity's annotated view fields and its back-button handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.ralnezo.ui.adoptapp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class AdoptBrowseActivity_ViewBinding implements Unbinder {
  private AdoptBrowseActivity target;

  private View ivBack;

  public AdoptBrowseActivity_ViewBinding(AdoptBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdoptBrowseActivity_ViewBinding(final AdoptBrowseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdoptBrowseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
