/*
 * Connects FindFragment's bound view fields and its onViewClicked handler to the views inside a
 * given root view, and undoes this on unbind. The constructor looks up each required view by id
 * and casts the three lists, the footer and the refresh layout into the fragment's fields. It
 * attaches click listeners to ll_sort and ll_dt, and both forward to onViewClicked. unbind works
 * once: it nulls those fields and detaches both listeners.
 */
package com.ralnezo.ui.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Holds the ll_sort view so unbind can detach its listener.
   */
  private View view7f0903c9;

  /**
   * Holds the ll_dt view so unbind can detach its listener.
   */
  private View view7f09033c;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rvDt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rvDt'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    view7f0903c9 = view;
    // The debouncing listener ignores clicks that follow too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dt, "method 'onViewClicked'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHot = null;
    target.rvSort = null;
    target.rvDt = null;
    target.footer = null;
    target.refreshLayout = null;

    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
  }
}
