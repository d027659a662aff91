/*
 * Wires FreightListActivity to its layout: it looks up the title text, the refresh layout and the
 * list by id and stores them in the activity's fields, and it routes taps on the back, right and
 * add views to the activity's onViewClicked. The constructor must run after the activity's content
 * view is set, or the required lookups fail. unbind reverses this once, clearing the fields and
 * detaching the listeners.
 */
package com.ralnezo.ui.freight;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnezo.chongdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreightListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind; a null value is how unbind detects that it
   * has already run.
   */
  private FreightListActivity target;

  private View view_iv_back;
  private View view_tv_right;
  private View view_tv_add;

  public FreightListActivity_ViewBinding(FreightListActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // layout that is already set.
    this(target, target.getWindow().getDecorView());
  }

  public FreightListActivity_ViewBinding(final FreightListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and its
    // description text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // These three views have no activity field, so the view reference is kept here only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which must tell them apart by the id of the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view_tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view_tv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightListActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rv = null;

    // Removing the listeners drops the anonymous listeners' hold on the captured activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_tv_add.setOnClickListener(null);
    view_tv_add = null;
  }
}
