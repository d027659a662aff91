/*
 * Connects RecommendServicePageActivity's annotated fields to views in its layout and routes taps
 * on the back icon to onViewClicked through a debouncing listener that drops taps arriving too
 * close together. Lookups throw if an id is absent or the view has another type. unbind() reverses
 * both steps and throws if called twice.
 */
package com.ralnezo.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.chongdu.R;

public class RecommendServicePageActivity_ViewBinding implements Unbinder {
  private RecommendServicePageActivity target;

  /**
   * Kept so unbind can detach the back icon's listener and drop the reference.
   */
  private View view7f090266;

  public RecommendServicePageActivity_ViewBinding(RecommendServicePageActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendServicePageActivity_ViewBinding(final RecommendServicePageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.foot, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendServicePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvOrder = null;
    target.footer = null;
    target.refreshLayout = null;

    // Detaching the listener drops its hold on the activity, which the anonymous class captured as
    // target.
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
